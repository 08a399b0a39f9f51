// adapter's kinds 2 to 13 (density, offset, graphics, semantics, SQLite, Ktor callbacks over R8 names no
// stub holds: m1.c_2, v0.b_2, w0.L_2, m2.a_2, J0.w_2, ByteWriteChannelOperationsKt.a, ConcurrentMap.b),
// with their imports, moved out of ActionAdapter.kt as they stood.
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt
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
