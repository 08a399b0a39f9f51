/*
 * Decides whether a Runnable that I.t_2 builds from the text, style and surroundings is handed to
 * a background Executor, and hands it over when allowed. executeOnBackground acts only when an
 * executor is present and canRunParallel accepts the text length. A rejected submission is
 * dropped.
 */
package app.ui2

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ParallelExecutorUtils {
    private const val MIN_TEXT_LENGTH = 8
    private const val MAX_TEXT_LENGTH = 1000
    /**
     * The default yields null, which turns background submission off wherever no executor is
     * supplied.
     */
    val executorLocal = b0.T0_2<Executor?> { null }
    /**
     * Filled on the first call that passes the API and length checks, then reused for later calls.
     */
    var parallelCapable: Boolean? = null

    @Composable
    fun executeOnBackground(
            text: a1.g_2,
            style: a1.N_2,
            resolver: e1.d_2,
            list: List<*>?
    ) {
        val executor = executorLocal.current
        if (executor != null && canRunParallel(text.h.length)) {
            val layoutDirection = Q0.p0_2.n.current
            val density = Q0.p0_2.h.current
            try {
                // remember keeps one task object while all six keys stay equal; execute is called
                // with it on every pass that reaches here.
                remember(
                    style,
                    layoutDirection,
                    list,
                    text,
                    density,
                    resolver
                ) {
                    I.t_2(
                        style,
                        layoutDirection,
                        list,
                        text,
                        density,
                        resolver
                    )
                }.let {
                    executor.execute(it)
                }
            } catch (e: RejectedExecutionException) {
                // The executor refused the task; it is simply skipped.
            }
        }
    }

    // Background work only on API 28+, for text of medium length, on devices with at least four cores.
    fun canRunParallel(length: Int): Boolean {
        // The length range is half-open: 8 and 999 pass, while 7 and 1000 fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && length >= MIN_TEXT_LENGTH && length < MAX_TEXT_LENGTH) {
            if (parallelCapable == null) {
                val availableProcessors = Runtime.getRuntime().availableProcessors()
                parallelCapable = availableProcessors >= 4
            }
            if (parallelCapable!!) {
                return true
            }
        }
        return false
    }
}
