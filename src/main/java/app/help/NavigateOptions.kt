package app.help

import app.model.NavOptionsBuilder
import app.model.ToggleState

object NavigateOptions {
    val SINGLE_TOP: (NavOptionsBuilder) -> Unit = { builder ->
        builder.launchSingleTop = true
    }

    val POP_UP_TO: (ToggleState) -> Unit = { builder ->
        builder.selected = false
    }

    /**
     * Pops up to "home" with POP_UP_TO, which only clears selected.
     */
    val HOME: (NavOptionsBuilder) -> Unit = { builder ->
        builder.popUpTo("home", POP_UP_TO)
        builder.launchSingleTop = true
    }
}
