package app.feedback

import androidx.compose.runtime.mutableIntStateOf

/** The number of unread feedback replies, shown as a badge on the bottom bar's feedback button. */
object FeedbackCount {
    val unreadCount = mutableIntStateOf(0)
}
