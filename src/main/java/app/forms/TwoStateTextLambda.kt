package app.forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * A text field's supporting text that compares [first] with [second] ([kind] 3: the password
 * setup's confirmation, which tells when it differs from the password).
 */
class TwoStateTextLambda(private val first: State<*>, private val second: State<*>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val confirmation = first.value as String
        if (confirmation.isNotEmpty() && confirmation != second.value) Text("Passwords do not match")
    }
}
