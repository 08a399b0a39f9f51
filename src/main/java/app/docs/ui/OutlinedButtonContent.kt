/*
 * Shows an outlined button label chosen by variant; 0 to 2 have fixed labels, and any other value
 * shows Share.
 */
package app.docs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.OutlinedButtonContent(variant: Int) {
    when (variant) {
        0 -> Text("Open Full Screen")
        1 -> Text("Record Payment")
        2 -> Text("Create Invoice")
        else -> Text("Share")
    }
}
