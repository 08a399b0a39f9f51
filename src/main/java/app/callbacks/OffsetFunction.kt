/*
 * Returns a fixed IntOffset built from x and y, each truncated toward zero, so 2.7f becomes 2.
 */
package app.callbacks

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetFunction(val x: Float, val y: Float) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        value as Density
        return IntOffset(x.toInt(), y.toInt())
    }
}
