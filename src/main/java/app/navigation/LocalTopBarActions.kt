package app.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** The current screen's actions for the top bar; a screen sets them while it shows and clears them after. */
class TopBarActions {
    var onDelete: (() -> Unit)? by mutableStateOf(null)
        private set

    fun setDelete(action: () -> Unit) {
        onDelete = action
    }

    fun clearDelete() {
        onDelete = null
    }
}

val LocalTopBarActions = staticCompositionLocalOf { TopBarActions() }
