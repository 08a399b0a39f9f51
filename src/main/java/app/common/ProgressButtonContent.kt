package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import Y.d6_2

/**
 * A form's submit button content: a progress indicator while [busy] holds true, else the button's
 * label, which [kind] picks (6: the password setup's, 7: the application form's).
 */
// Written as the plain function type that the wrapping ComposableLambda calls: a class of type
// `@Composable (RowScope) -> Unit` gets no invoke(Object, Object, Object) bridge from the Compose compiler.
class ProgressButtonContent(private val busy: State<*>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        if (busy.value == true) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(if (kind == 6) "Set Password" else "Submit")
        }
    }
}
