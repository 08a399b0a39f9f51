/*
 * Runs one animateTo call on holder's animatable toward target when invoked as a suspend function,
 * and returns that call's result; variant 0 narrows spec to a finite one first, and any other
 * variant passes it as given.
 */
package app.ui3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec

class FloatAnimationCoroutine(
    val holder: FloatAnimationHolder,
    val target: Float,
    val spec: AnimationSpec<Float>,
    val variant: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (variant) {
            0 -> {
                // This variant only accepts finite specs
                val finiteSpec = spec as FiniteAnimationSpec<Float>
                return holder.animatable.animateTo(target, finiteSpec)
            }
            else -> {
                return holder.animatable.animateTo(target, spec)
            }
        }
    }
}
