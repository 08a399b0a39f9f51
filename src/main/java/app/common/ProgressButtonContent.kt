package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A form's submit button content: a progress indicator while [busy] holds true, else the button's
 * label, which [kind] picks (6: the password setup's, 7: the application form's).
 */
class ProgressButtonContent(private val busy: State<*>, private val kind: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (busy.value == true) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(if (kind == 6) "Set Password" else "Submit")
        }
    }
}
