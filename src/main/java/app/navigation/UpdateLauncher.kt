/*
 * Clears a downloading flag and then, on the IO dispatcher, passes context, version info, an
 * optional token and the variant to VersionUpdate.downloadAndLaunchInstaller.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateLauncher(
    private val scope: CoroutineScope,
    private val downloading: MutableState<Boolean>,
    private val context: Context,
    private val info: VersionInfo,
    private val enterpriseToken: String?,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // The flag is set false before the launch, so it is already false while the background
        // work runs.
        downloading.value = false
        scope.launch(Dispatchers.IO) {
            VersionUpdate.downloadAndLaunchInstaller(context, info, enterpriseToken, variant)
        }
    }
}
