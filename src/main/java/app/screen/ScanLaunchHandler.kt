package app.screen

import android.content.Context
import app.navigation.AppCoroutineTask
import app.navigation.DatabaseBackupCoroutine
import app.ui.theme.ColorSchemeHolder
import com.example.ellevel.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 expects an Int input and any other kind a ColorSchemeHolder; a mismatched input throws
 * ClassCastException. Both branches launch and return Unit without waiting.
 */
internal class ScanLaunchHandler(private val scope: CoroutineScope, val context: Context, private val activity: MainActivity, private val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (this.kind) {
            0 -> {
                val intValue = input as Int
                scope.launch { DatabaseBackupCoroutine(context, activity, intValue, 3).invoke(this) }
                return Unit
            }
            else -> {
                val family = input as ColorSchemeHolder
                scope.launch { AppCoroutineTask(context, activity, family, 7).invoke(this) }
                return Unit
            }
        }
    }
}
