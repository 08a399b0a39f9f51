package app.ui.theme

import androidx.compose.material3.ColorScheme

/** The light and the dark colour scheme of one colour family. */
class DelayStep(@JvmField val light: ColorScheme, @JvmField val dark: ColorScheme)
