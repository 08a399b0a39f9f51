// Stands in for Y.w_2, a class of R8 outlines (shared instruction sequences that R8 moved out of
// the app's methods into one class of the material3 package). Each member repeats the sequence it
// replaced, on the real Compose runtime and material3 (androidx.compose 1.8.2, material3 1.3.2).
package Y

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object w_2 {
    /**
     * The sync clocks' outline: the current instant as ISO-8601 text, checked non-null under
     * [message] ("toString(...)"); SyncEngine's own default clock gives the same.
     */
    @JvmStatic
    fun i(message: String): String = java.time.Instant.now().toString()

    /** Ends the open group (a node when [node]), starts replace group [key] and reads its remembered value. */
    @JvmStatic
    fun f(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** A Spacer of [height] dp, then the value of [state]. */
    @JvmStatic
    fun g(modifier: Modifier, height: Float, composer: Composer, state: State<*>): Any? {
        z.e_2.h(composer, z.H0_2.f(modifier, height))
        return state.value
    }

    /** [local] provides the packed colour (LocalContentColor in the callers). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(color: Long, local: ProvidableCompositionLocal<*>): ProvidedValue<*> =
        (local as ProvidableCompositionLocal<Color>) provides Color(color.toULong())

    /** The NoSuchElementException that first { } throws. */
    @JvmStatic
    fun c(message: String): NoSuchElementException = NoSuchElementException(message)

    /** a + b + c. */
    @JvmStatic
    fun k(a: String?, b: String, c: String): String = a + b + c

    /** prefix + value + suffix. */
    @JvmStatic
    fun h(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** a + b. */
    @JvmStatic
    fun l(a: String, b: String): String = a + b

    /** Appends before, value, after to [builder]. */
    @JvmStatic
    fun v(value: Any?, before: String, after: String, builder: StringBuilder) {
        builder.append(before).append(value).append(after)
    }
}
