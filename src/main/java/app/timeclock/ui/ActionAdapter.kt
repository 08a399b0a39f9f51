package app.timeclock.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt

/** Returns a one-argument callback built on [action]; [kind] selects how the argument is handled. */
fun adapter(kind: Int, action: () -> Any?): (Any?) -> Any? = { arg ->
    when (kind) {
        0 -> {
            // Each cast throws ClassCastException on a wrong argument type. Apart from the cast,
            // the argument is unused here.
            arg as Boolean
            action()
            Unit
        }
        1 -> {
            arg as Boolean
            action()
            Unit
        }
        2 -> {
            arg as m1.c_2
            action() as v0.b_2
        }
        3 -> {
            arg as m1.c_2
            action() as v0.b_2
        }
        // Passes the action's numeric result, converted to Float, to the argument's c.
        4 -> {
            (arg as w0.L_2).c((action() as Number).toFloat())
            Unit
        }
        5 -> {
            arg as Throwable
            action()
            Unit
        }
        6 -> {
            arg as v0.b_2
            action()
            Unit
        }
        7 -> {
            arg as v0.b_2
            action()
            Unit
        }
        8 -> {
            val receiver = arg as SemanticsPropertyReceiver
            // A non-NaN result must already be a Float, so a Double such as 0.5 fails the cast.
            // The range is fixed at 0 to 1.
            val value = action()
            // NaN progress is reported as 0.
            val progress = (if ((value as Number).toFloat().isNaN()) null else value as Float) ?: 0f
            receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
            Unit
        }
        9 -> {
            // The argument is ignored, and the action's number is returned as a Float.
            arg as Float
            (action() as Number).toFloat()
        }
        10 -> {
            arg as m2.a_2
            action()
        }
        11 -> ByteWriteChannelOperationsKt.a(action, arg as Throwable)
        12 -> ConcurrentMap.b(action, arg)
        13 -> {
            arg as J0.w_2
            action()
            Unit
        }
        else -> {
            // Any other kind, negatives included, behaves like kinds 0 and 1.
            arg as Boolean
            action()
            Unit
        }
    }
}
