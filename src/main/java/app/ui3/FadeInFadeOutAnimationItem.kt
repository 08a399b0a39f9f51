/*
 * Holds a key and a composable transition lambda; equality compares both.
 */
package app.ui3

import androidx.compose.runtime.internal.ComposableLambda

data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: ComposableLambda
)
