package navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** What a screen may change of the shell around it: whether the bottom bar shows. */
class ScreenChrome {
    var bottomBarVisible by mutableStateOf(true)
        private set

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisible = visible
    }
}

val LocalScreenChrome = staticCompositionLocalOf { ScreenChrome() }
