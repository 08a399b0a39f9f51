// Stands in for app.palette.ColorTokens, R8's copy of material3's ColorDarkTokens (internal to
// androidx.compose.material3 1.3.2): the dark default of each role the app's dark scheme does not
// set, read from darkColorScheme() and packed as Longs for the Java caller.
package app.palette

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object ColorTokens {
    private val dark = darkColorScheme()

    @JvmField val inversePrimary = pack(dark.inversePrimary)
    @JvmField val inverseSurface = pack(dark.inverseSurface)
    @JvmField val inverseOnSurface = pack(dark.inverseOnSurface)
    @JvmField val scrim = pack(dark.scrim)
    @JvmField val surfaceBright = pack(dark.surfaceBright)
    @JvmField val surfaceDim = pack(dark.surfaceDim)
    @JvmField val surfaceContainer = pack(dark.surfaceContainer)
    @JvmField val surfaceContainerHigh = pack(dark.surfaceContainerHigh)
    @JvmField val surfaceContainerHighest = pack(dark.surfaceContainerHighest)
    @JvmField val surfaceContainerLow = pack(dark.surfaceContainerLow)
    @JvmField val surfaceContainerLowest = pack(dark.surfaceContainerLowest)

    private fun pack(color: Color): Long = color.value.toLong()
}
