package app.screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.navigation.DatabaseBackupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 expects an Int input and any other kind a nullable Uri; other input types throw
 * ClassCastException.
 */
internal class DocumentPickHandler(val scope: CoroutineScope, private val context: Context, val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (this.kind) {
            0 -> {
                val intValue = input as Int
                scope.launch { DatabaseBackupCoroutine(context, intValue, state, 2).invoke(this) }
                return Unit
            }
            else -> {
                val uri = input as Uri?
                if (uri != null) {
                    scope.launch { taskContinuation(context, uri, state).invoke(this) }
                }
                return Unit
            }
        }
    }
}
