package app.actions2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.update.UpdateChecker
import kotlinx.coroutines.CoroutineScope

/** UpdateScreen's effect: puts the version info that the update job cached into [versionInfo]. */
class VersionLoadCoroutine(
    private val context: Context,
    private val versionInfo: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        versionInfo.value = UpdateChecker.checkForUpdateAsync(context, false)
    }
}
