// Stands in for R8's getter of a Material icon vector (app.ui4.Y_2, NAMES.md), called as
// app.ui4.Y_2.b() by the time clock entry row of app/timeclock/ui/AssignmentCardRenderer.kt: the
// row's trailing 18 dp icon, Icons.Filled.ChevronRight, as the time clock's other "next" icons.
package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

object Y_2 {
    @JvmStatic
    fun b(): ImageVector = Icons.Filled.ChevronRight
}
