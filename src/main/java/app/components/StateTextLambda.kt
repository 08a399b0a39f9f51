package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import Y.d6_2

/**
 * A text field's supporting text read from [state] ([kind] 26: the password setup's password, which
 * asks for six characters while it is 1 to 5 long).
 */
// The plain function type that callers invoke: a class of a composable function type gets no
// invoke(Object, Object) bridge from the Compose compiler.
class StateTextLambda(private val state: State<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        val length = (state.value as String).length
        if (length in 1..5) Text("Password must be at least 6 characters")
    }
}
