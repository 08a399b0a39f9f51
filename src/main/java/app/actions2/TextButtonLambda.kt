/*
 * Composable button label: caseIndex 0 shows "Don't remind me", any other index shows "Dismiss",
 * and the two shared instances cover both.
 */
package app.actions2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextButtonLambda(private val caseIndex: Int) {
    companion object {
        val dismissInstance = TextButtonLambda(1)
        val remindInstance = TextButtonLambda(0)
    }

    @Composable
    operator fun invoke(s: RowScope) {
        if (caseIndex == 0) {
            Text("Don\'t remind me")
        } else {
            Text("Dismiss")
        }
    }
}
