package app.forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import Y.d6_2

/**
 * A text field's supporting text that compares [first] with [second] ([kind] 3: the password
 * setup's confirmation, which tells when it differs from the password).
 */
// The plain function type that callers invoke: a class of a composable function type gets no
// invoke(Object, Object) bridge from the Compose compiler.
class TwoStateTextLambda(private val first: State<*>, private val second: State<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        val confirmation = first.value as String
        if (confirmation.isNotEmpty() && confirmation != second.value) Text("Passwords do not match")
    }
}
