package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.IconCatalog

enum class ButtonContent {
    FeedbackBadge, RetryButton, DetailsButton, ReviewButton,
    SignInButton, StopButton, DetailsTextButton, ReviewTextButton;

    @Composable
    fun content() {
        // Both Details entries show "Details" and both Review entries show "Review"; only
        // FeedbackBadge renders an icon.
        when (this) {
            FeedbackBadge -> Icon(IconCatalog.feedback(), "Send feedback")
            SignInButton -> Text("Sign in")
            DetailsTextButton, DetailsButton -> Text("Details")
            ReviewTextButton, ReviewButton -> Text("Review")
            RetryButton -> Text("Retry")
            StopButton -> Text("Stop")
        }
    }
}
