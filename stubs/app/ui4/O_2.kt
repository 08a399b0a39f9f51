// Stands in for R8's getter of the Icons.Filled.Add vector (app.ui4.O_2, NAMES.md), called as
// app.ui4.O_2.a() (app/ui4/AddIcon.kt holds a copy of the vector).
package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object O_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Add
}
