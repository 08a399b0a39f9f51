package app.persistent

import androidx.compose.runtime.staticCompositionLocalOf
import app.navigation.ScreenState

/** The shell's ScreenState, where the screen shown puts its top-bar actions. */
val LocalEditorState = staticCompositionLocalOf { ScreenState() }
