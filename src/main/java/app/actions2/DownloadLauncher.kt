package app.actions2

import android.content.Context
import app.update.UpdateDownloader
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the download of [info]'s update package in [scope]. Every kind (the first download and
 * each retry, on UpdateScreen and the update screen) does the same.
 */
class DownloadLauncher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val info: VersionInfo,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { UpdateDownloader.startDownload(context, info.downloadUrl, info.apkSha256) }
    }
}
