package navigation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** What a screen may change of the shell around it: whether the bottom bar shows. */
class ScreenChrome {
    private val visibleState = mutableStateOf(true)
    val bottomBarVisible: Boolean get() = visibleState.value

    fun setBottomBarVisible(visible: Boolean) {
        visibleState.value = visible
    }
}

val LocalScreenChrome = staticCompositionLocalOf { ScreenChrome() }
