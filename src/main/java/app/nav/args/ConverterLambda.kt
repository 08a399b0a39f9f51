/*
 * A single function object whose kind number picks one of several bodies. It can set up a
 * navigation argument builder as a string type, run a callback, do nothing, or convert Compose
 * values to and from animation vectors. Each body casts arg to the type its kind expects, so
 * passing the wrong type for a kind throws ClassCastException.
 */
package app.nav.args

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Shared lambda body; [kind] selects which one runs.
class ConverterLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The conversions come in pairs: 19 and 20 build a one-value vector from a Float or an Int,
     * and 21 reads it back. 22 and 23 go between Dp and a one-value vector. 24 through 28 and the
     * final branch go between DpOffset, Size or Offset and a two-value vector.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2, 6, 7, 8, 9, 11, 12, 13, 14, 15 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                return Unit
            }
            // Same string type as the first group, but an absent argument falls back to the empty
            // string.
            3, 4, 5 -> {
                val builder = arg as NavArgumentBuilder
                builder.defaultValue = ""
                builder.type = NavType.StringType
                return Unit
            }
            // The only kind that lets the argument be null, with null as its default.
            10 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
                return Unit
            }
            16 -> return Unit
            // Kind 17 is a copy of a Compose foundation modifier node's private read-observer
            // callback; only that node builds it, and its members are internal to the library, so
            // nothing here builds it and it does nothing.
            17 -> return Unit
            18 -> {
                (arg as () -> Unit).invoke()
                return Unit
            }
            19 -> return AnimationVector1D(arg as Float)
            20 -> return AnimationVector1D((arg as Int).toFloat())
            // toInt truncates toward zero, so a vector value of 2.7 returns 2.
            21 -> return (arg as AnimationVector1D).value.toInt()
            22 -> return AnimationVector1D((arg as Dp).value)
            23 -> return Dp((arg as AnimationVector1D).value)
            24 -> {
                val offset = arg as DpOffset
                return AnimationVector2D(offset.x.value, offset.y.value)
            }
            25 -> {
                val vector = arg as AnimationVector2D
                return DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            26 -> {
                val size = arg as Size
                return AnimationVector2D(size.width, size.height)
            }
            27 -> {
                val vector = arg as AnimationVector2D
                return Size(vector.v1, vector.v2)
            }
            28 -> {
                val offset = arg as Offset
                return AnimationVector2D(offset.x, offset.y)
            }
            else -> {
                // Reached for 29 and any other kind not listed above, including negative ones.
                val vector = arg as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }
        }
    }
}
