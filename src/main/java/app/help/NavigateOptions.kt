package app.help

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder as ToggleState

object NavigateOptions {
    val SINGLE_TOP: (NavOptionsBuilder) -> Unit = { builder ->
        builder.launchSingleTop = true
    }

    val POP_UP_TO: (ToggleState) -> Unit = { builder ->
        builder.inclusive = false
    }

    /**
     * Pops up to "home" with POP_UP_TO, which keeps home itself (inclusive false).
     */
    val HOME: (NavOptionsBuilder) -> Unit = { builder ->
        builder.popUpTo("home", POP_UP_TO)
        builder.launchSingleTop = true
    }
}
