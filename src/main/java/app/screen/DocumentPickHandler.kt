package app.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.SnapshotRestoreCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 expects an Int input (a snapshot's schema version); another type throws
 * ClassCastException. Kind 1, a picked folder, stands in FolderPickHandler.kt.
 */
internal class DocumentPickHandler(val scope: CoroutineScope, private val context: Context, val state: MutableState<String?>, private val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (this.kind) {
            0 -> {
                val intValue = input as Int
                scope.launch { SnapshotRestoreCoroutine(context, intValue, state).run() }
                return Unit
            }
        }
        return Unit
    }
}
