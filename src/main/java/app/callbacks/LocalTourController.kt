@file:JvmName("LocalTourController")

package app.callbacks

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// The running tour's player, provided by the signed-in shell.
// Kind 0's invoke always throws IllegalStateException, so this default never yields a
// controller.
@Suppress("UNCHECKED_CAST")
@JvmField
val LocalTourController: ProvidableCompositionLocal<TourPlayer> =
    staticCompositionLocalOf(LocalTourDefault(0) as () -> TourPlayer)
