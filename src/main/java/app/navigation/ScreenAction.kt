package app.navigation

/** One action a screen offers in the top bar's menu (ScreenState.selection): its label, whether it destroys data, and what it runs. */
data class ScreenAction(val label: String, val isDestructive: Boolean, val handle: () -> Any?)
