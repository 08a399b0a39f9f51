/*
 * Maps each of eight button kinds to the composable it shows: one feedback icon or a one-word text
 * label, with the text and plain Details and Review kinds sharing the same label.
 */
package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Feedback

enum class ButtonContent {
    FeedbackBadge, RetryButton, DetailsButton, ReviewButton,
    SignInButton, StopButton, DetailsTextButton, ReviewTextButton;

    @Composable
    fun content() {
        // The when covers every constant, so a new enum constant needs a branch here before the
        // code compiles.
        when (this) {
            FeedbackBadge -> Icon(Icons.Filled.Feedback, "Send feedback")
            SignInButton -> Text("Sign in")
            DetailsTextButton, DetailsButton -> Text("Details")
            ReviewTextButton, ReviewButton -> Text("Review")
            RetryButton -> Text("Retry")
            StopButton -> Text("Stop")
        }
    }
}
