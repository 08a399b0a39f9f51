/*
 * Handles the update prompt's actions by kind, flipping two Compose states and launching the
 * matching coroutine. The secondary constructor fixes kind 1 and takes context before state2,
 * unlike the primary.
 */
package app.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VersionUpdateAction(private val scope: CoroutineScope, private val state: MutableState<Any?>, private val state2: MutableState<Any?>, private val context: Context, private val kind: Int) : () -> Any {

    constructor(scope: CoroutineScope, state: MutableState<Any?>, context: Context, state2: MutableState<Any?>) : this(scope, state, state2, context, 1)

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                state.value = false
                state2.value = true
                // Runs on the IO dispatcher after the states flip.
                scope.launch(Dispatchers.IO) { contextTask(context, 3).invoke(this) }
                return Unit
            }
            1 -> {
                state.value = true
                // Sets state true before loading; the coroutine receives state2 first, then state.
                scope.launch { VersionLoadCoroutine(context, state2, state, 3).invoke(this) }
                return Unit
            }
            else -> {
                // Here state must hold a VersionInfo or null; any other value throws
                // ClassCastException.
                val value: VersionInfo? = state.value as VersionInfo?
                state2.value = null
                if (value != null) {
                    // The download starts only when version info is present; state2 is cleared
                    // either way.
                    scope.launch { DownloadCoroutine(context, value, 3).invoke(this) }
                }
                return Unit
            }
        }
    }
}
