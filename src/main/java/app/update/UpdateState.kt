package app.update

import java.io.File

/**
 * What the app update download shows: [UpdateDownloader] publishes one of these states and the
 * update screens draw each kind.
 */
sealed interface UpdateState

/** No download has started, or the last one was cancelled. */
object IdleProgress : UpdateState

/** A download in flight; [percent] and [totalMb] are null while the size is unknown. */
data class Downloading(
    @JvmField val percent: Int?,
    @JvmField val downloadedMb: Double,
    @JvmField val totalMb: Double?,
) : UpdateState

/** The APK is downloaded and verified, ready for the installer. */
data class Downloaded(@JvmField val apkFile: File) : UpdateState

/** The volume cannot hold the download: both byte counts are shown to the user. */
data class DownloadFailureException(
    @JvmField val requiredBytes: Long,
    @JvmField val availableBytes: Long,
) : UpdateState

/** A failed download: [userMessage] is shown, [cause] is for the log. */
data class UpdateError(val userMessage: String, val cause: String? = null) : UpdateState

/** How an attempt to start the installer ended. */
sealed interface InstallResult {
    /** The app may not install packages yet; nothing was launched. */
    object FileStatus : InstallResult

    object InstallStarted : InstallResult

    data class Failed(val message: String) : InstallResult
}
