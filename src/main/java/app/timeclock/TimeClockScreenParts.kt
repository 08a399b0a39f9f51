package app.timeclock

import androidx.compose.ui.unit.dp

/** The time clock's state holder that [timeClockState] holds; nothing reads a member of it yet. */
class TimeClockState

/** The spacing step of the time clock's cards. */
object Spacing {
    val xs = 4.dp
}

/** The sign-in prompt's label, the words of the app's Sign in button. */
object SignInButton {
    const val text = "Sign in"
}
