/*
 * Starts a TaskContinuation on scope with the context, the picked Uri and state when a Uri
 * arrives, and does nothing on null.
 */
package app.screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.materials.ui.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 1 of DocumentPickHandler, moved out of DocumentPickHandler.kt: a nullable Uri input;
 * another type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal class FolderPickHandler(val scope: CoroutineScope, private val context: Context, val state: MutableState<String?>, private val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (this.kind) {
            else -> {
                val uri = input as Uri?
                if (uri != null) {
                    // state is cast to MutableState<Any?> to fit TaskContinuation. The scope of
                    // the launched coroutine is what gets passed to the continuation.
                    scope.launch { (TaskContinuation(context, uri, state as MutableState<Any?>, null) as suspend (CoroutineScope) -> Unit).invoke(this) }
                }
                // Unit is returned at once, whether or not a job was launched.
                return Unit
            }
        }
    }
}
