/*
 * Wraps a deep-link action as a no-argument callable that starts one coroutine in the given scope
 * each time it is invoked. Which coroutine it starts is fixed when the object is built. The two
 * public constructors take the same five values and differ only in parameter order, so the order
 * at the call site picks the mode.
 */
package app.auth2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.SyncActionCoroutine
import app.startup.StartupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mode 0 launches the sync action for the current token.
 * Mode 1 launches the startup coroutine with the same captured state.
 */
class DeepLinkLauncher private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val coroutineName: (String) -> Unit,
    private val token: MutableState<String?>,
    private val block: MutableState<Any?>,
    private val context: Context,
) : () -> Unit {

    /**
     * With the callback second, this sets mode 1, and the token state itself is passed on so the
     * startup coroutine reads it later.
     */
    constructor(
        scope: CoroutineScope,
        coroutineName: (String) -> Unit,
        token: MutableState<String?>,
        block: MutableState<Any?>,
        context: Context,
    ) : this(1, scope, coroutineName, token, block, context)

    /**
     * With token and context first, this sets mode 0.
     */
    constructor(
        scope: CoroutineScope,
        token: MutableState<String?>,
        context: Context,
        coroutineName: (String) -> Unit,
        block: MutableState<Any?>,
    ) : this(0, scope, coroutineName, token, block, context)

    override fun invoke() {
        when (mode) {
            0 -> {
                // The token is read when invoke runs and asserted non-null, so a null token throws
                // before any coroutine is launched.
                val value = this.token.value!!
                scope.launch(block = SyncActionCoroutine(context, value, coroutineName, block, null, 12))
            }
            else -> {
                scope.launch(block = StartupCoroutine(coroutineName, token, block, context, null))
            }
        }
    }
}
