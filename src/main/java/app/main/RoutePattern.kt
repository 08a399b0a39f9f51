package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.persistent.LocalEditorState
import app.navigation.MainScreenContent
import app.navigation.ScreenState
import app.navigation.ScreenStateHolder
import app.ui.theme.ColorSchemeHolder

/**
 * The signed-in root: the navigation shell for the account, with the screen-state holders that
 * its top bar and screens share. accountId is the account whose data is shown (the session state's
 * id); authUserId the signed-in user, which app.navigation.SuspendTask 4 reads from the session.
 */
object RoutePattern {
    @JvmStatic
    @Composable
    fun Screen(
        accountId: String,
        authUserId: String,
        themeMode: Int,
        onThemeModeChange: (Int) -> Unit,
        themeFamily: ColorSchemeHolder,
        onThemeFamilyChange: (ColorSchemeHolder) -> Unit,
        onLogout: () -> Unit,
    ) {
        val screenStateHolder = remember { ScreenStateHolder() }
        val screenState = remember { ScreenState() }
        // The screens put their top-bar actions in the shell's ScreenState (LocalEditorState).
        CompositionLocalProvider(LocalEditorState provides screenState) {
            MainScreenContent(
                accountId,
                authUserId,
                onLogout,
                screenStateHolder,
                screenState,
                themeMode,
                onThemeModeChange,
                themeFamily,
                onThemeFamilyChange,
            )
        }
    }
}
