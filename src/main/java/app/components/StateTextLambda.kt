package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * A text field's supporting text read from [state] ([kind] 26: the password setup's password, which
 * asks for six characters while it is 1 to 5 long).
 */
class StateTextLambda(private val state: State<*>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val length = (state.value as String).length
        if (length in 1..5) Text("Password must be at least 6 characters")
    }
}
