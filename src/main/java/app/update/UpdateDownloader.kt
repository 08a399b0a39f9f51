/*
 * Downloads an update APK into the app's cache, checks it, and hands it to the system installer.
 * startDownload takes a mutex so only one download runs at a time, then runDownload checks the
 * URL, retries downloadApk up to five times while keeping partial bytes, checks the SHA-256
 * digest, and renames the ".part" file to the final APK. Every stage reports through the single
 * progressFlow, which starts at IdleProgress and ends in Downloaded, an error state, or back at
 * IdleProgress after a cancel. cancelRequested is shared by all stages and is read between 8 KB
 * chunks and after each attempt. findDownloadedApk, clearUpdateCache and installApk work on the
 * same "updates" cache directory afterwards.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.example.ellevel.BuildConfig
import app.storage2.AllocateSpace
import app.storage2.InsufficientSpace
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

object UpdateDownloader {

    /** Hostname suffixes of the update origins. */
    private val trustedUrlRoots =
        listOf(
                ".supabase.co",
                ".vendor.example"
            )

    /**
     * Holds one state at a time. Each write replaces the previous one, so collectors see only the
     * latest progress and may miss fast intermediate updates.
     */
    private val _progress = MutableStateFlow<UpdateState>(IdleProgress)
    val progressFlow: StateFlow<UpdateState> = _progress.asStateFlow()

    /**
     * Public so callers can request a cancel. startDownload resets it to false. Setting it stops
     * the transfer at the next chunk and suppresses any error state.
     */
    val cancelRequested = AtomicBoolean(false)
    /**
     * Used only with tryLock, so a second caller is turned away at once instead of waiting in
     * line.
     */
    private val downloadMutex = Mutex()

    /** Five attempts in all; the waits before attempts 2 to 5 are 1, 2, 4 and 8 seconds. */
    private const val MAX_DOWNLOAD_ATTEMPTS = 5
    /**
     * Indexed by the number of the attempt that just failed. Index 0 is never read, and the last
     * attempt breaks out of the loop before indexing past the end.
     */
    private val DOWNLOAD_RETRY_SCHEDULE_MS = longArrayOf(0L, 1_000L, 2_000L, 4_000L, 8_000L)

    private fun downloadNetworkMessage(cause: String?): String =
        "Download failed. Check your connection and try again." + (cause?.let { " ($it)" } ?: "")

    suspend fun startDownload(
        context: Context,
        apkUrl: String,
        expectedSha256: String,
    ) {
        // A duplicate request returns without touching the progress state or the cancel flag of
        // the running download.
        if (!downloadMutex.tryLock()) {
            Log.w("UpdateDownloadManager", "Download already in flight; ignoring duplicate request")
            return
        }
        try {
            cancelRequested.set(false)
            // Published before the URL check so the screen leaves idle at once. totalMb stays null
            // until response headers give a size.
            _progress.value = Downloading(percent = 0, downloadedMb = 0.0, totalMb = null)

            // All retries and delays run inside the lock, which is released in finally on success,
            // failure or exception.
            withContext(Dispatchers.IO) { runDownload(context, apkUrl, expectedSha256) }
        } finally {
            downloadMutex.unlock()
        }
    }

    private suspend fun runDownload(
        context: Context,
        apkUrl: String,
        expectedSha256: String,
    ) {
        // The same path is used by findDownloadedApk and clearUpdateCache, so those helpers see
        // the files written here.
        val outDir = File(context.cacheDir, "updates").apply { mkdirs() }
        val outFile = File(outDir, "vendor_update.apk")
        // Bytes are written to this name first, so the final APK name only appears after the
        // checksum has matched.
        val partFile = File(outDir, "vendor_update.apk.part")

        // 1. SSRF guard — reject any URL that isn't HTTPS or points to an arbitrary host.
        if (!isTrustedUrl(apkUrl)) {
            _progress.value =
                UpdateError(
                    userMessage =
                        "This update link isn't safe to open. Please close the app and sign in again, or create a fresh session from the website, then return here.",
                    cause = "Rejected untrusted update URL",
                )
            return
        }

        // Removes an older APK so findDownloadedApk cannot return it while a new download is
        // running.
        if (outFile.exists() && !outFile.delete()) {
            Log.w("UpdateDownloadManager", "Could not delete stale APK cache entry before download")
        }

        // 2. Download with retries; partial bytes are kept between attempts so the next one resumes.
        var lastFailure: Throwable? = null
        for (attempt in 1..MAX_DOWNLOAD_ATTEMPTS) {
            // null means success or a cancel. Retryable leads to another try, and Fatal ends the
            // whole download.
            when (val outcome = downloadApk(context, apkUrl, partFile, outDir)) {
                null -> {
                    // After a cancel, no error state is published: the screen goes back to idle.
                    if (cancelRequested.get()) { _progress.value = IdleProgress; return }
                    lastFailure = null
                    break
                }

                is Retryable -> {
                    // Only the latest failure message is kept, and it appears in the final error
                    // if every attempt fails.
                    lastFailure = IOException(outcome.message)
                    if (cancelRequested.get()) return
                    // On the fifth failure the loop ends without waiting. The check below then
                    // publishes the network error.
                    if (attempt == MAX_DOWNLOAD_ATTEMPTS) break
                    Log.w(
                        "UpdateDownloadManager",
                        "Download attempt $attempt/$MAX_DOWNLOAD_ATTEMPTS failed; retry preserving partial bytes"
                    )
                    delay(DOWNLOAD_RETRY_SCHEDULE_MS[attempt])
                }

                is Fatal -> {
                    // A Fatal outcome means the partial bytes are not worth keeping for a later
                    // resume.
                    partFile.delete()
                    _progress.value = outcome.state
                    return
                }
            }
        }

        // lastFailure is non-null only when the loop ran out of attempts, because success clears
        // it before break.
        if (lastFailure != null) {
            partFile.delete()
            if (cancelRequested.get()) return
            Log.e(
                "UpdateDownloadManager",
                "APK download failed after $MAX_DOWNLOAD_ATTEMPTS attempts: ${lastFailure?.message}"
            )
            _progress.value =
                UpdateError(
                    userMessage = downloadNetworkMessage(lastFailure?.message),
                    cause = lastFailure?.message,
                )
            return
        }

        // 3. Integrity check — the SHA-256 digest must match the expected one.
        val hashMatches = withContext(Dispatchers.IO) { verifySha256(partFile, expectedSha256) }
        if (!hashMatches) {
            partFile.delete()
            Log.w(
                "UpdateDownloadManager",
                "SHA-256 mismatch — expected=$expectedSha256"
            )
            _progress.value =
                VerificationFailed(
                    userMessage =
                        "The downloaded update was blocked because its checksum didn’t match. " +
                            "Close the app and reinstall from the site, or download the APK directly. " +
                            "If the issue persists, contact info@vendor.example.",
                    cause = "SHA-256 mismatch after rename",
                )
            return
        }

        // Renaming within the same directory replaces the part file with the final one. A failed
        // rename leaves neither file.
        if (!withContext(Dispatchers.IO) { partFile.renameTo(outFile) }) {
            partFile.delete()
            _progress.value =
                UpdateError(
                    userMessage = "Couldn’t finish saving the update file. Please try again.",
                    cause = "APK rename failed",
                )
            return
        }

        _progress.value = Downloaded(outFile)
    }

    /**
     * One resumable download attempt. Resumes from the .part size via HTTP Range; if the server
     * honors it, only the remaining bytes transfer, otherwise it restarts cleanly from zero.
     * Returns null on success or after a cancel, a [Fatal] for problems a retry can't fix, or
     * [Retryable] for transient failures; on the latter, partial bytes are kept so the next attempt
     * resumes, unless the server rejected the requested range.
     */
    private suspend fun downloadApk(
        context: Context,
        apkUrl: String,
        partFile: File,
        tempDir: File,
    ): DownloadResult? {
        // A leftover ".part" from an earlier attempt or cancelled run decides where the transfer
        // resumes.
        var existingBytes = if (partFile.exists()) partFile.length() else 0L
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(apkUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 60_000
                // Asks for everything from the first missing byte. For example, 40,000 bytes on
                // disk gives "bytes=40000-".
                if (existingBytes > 0L) setRequestProperty("Range", "bytes=$existingBytes-")
            }
            val responseCode = connection.responseCode
            val resumed = when {
                // A 206 response means the server honoured the range, so new bytes are appended.
                responseCode == HttpURLConnection.HTTP_PARTIAL -> true
                responseCode == HttpURLConnection.HTTP_OK -> false
                // The partial file is deleted, so the next attempt sends no Range header and
                // starts from zero.
                responseCode == 416 -> {  // Range Not Satisfiable
                    Log.w("UpdateDownloadManager", "Server rejected our range (416); discarding partial")
                    partFile.delete()
                    return Retryable("The download restarted. Please try again.")
                }
                // Any other 2xx response is accepted only for a fresh download. Once a resume was
                // requested, only 200 or 206 are accepted.
                existingBytes == 0L && responseCode in 200..299 -> false
                else -> return Fatal(UpdateError("The update server refused the download (HTTP $responseCode)."))
            }

            val totalBytes = if (resumed) {
                // Takes the full size after the slash. "bytes 40000-99999/100000" gives 100000,
                // while "*" or a missing header gives null.
                connection.getHeaderField("Content-Range")
                    ?.substringAfter('/', "")?.trim()?.toLongOrNull()?.takeIf { it > 0 }
            } else {
                if (existingBytes > 0L) Log.w("UpdateDownloadManager", "Server ignored Range; restarting from zero")
                // A missing or zero Content-Length gives null, which turns off the space check and
                // the percentage.
                connection.contentLengthLong.takeIf { it > 0 }
            }
            // After a 200 response the server sends the whole file, so counting restarts at zero.
            // FileOutputStream below then truncates because append is false.
            if (!resumed) existingBytes = 0L

            // Before writing, make sure the volume can hold the remaining bytes; skipped when
            // `totalBytes` is unknown.
            totalBytes?.let { total ->
                val requiredFree = ceil((total - existingBytes) * 2.5).toLong()
                // The requirement is 2.5 times the bytes still to fetch, rounded up: a 100 MB
                // total with 40 MB already on disk needs 150 MB free.
                // AllocateSpace never suspends: it returns DownloadSuccess or InsufficientSpace.
                @Suppress("UNCHECKED_CAST")
                val space = coroutineScope(AllocateSpace(requiredFree, tempDir, context, null) as suspend CoroutineScope.() -> Any?)
                // Running out of space ends the download as Fatal, so no retries are spent on it.
                if (space is InsufficientSpace) {
                    return Fatal(
                        DownloadFailureException(
                            requiredBytes = space.neededBytes,
                            availableBytes = space.availableBytes,
                        ),
                    )
                }
            }

            // The append flag follows resumed, so a 206 response extends the part file and a 200
            // response overwrites it.
            connection.inputStream.use { input ->
                FileOutputStream(partFile, resumed).use { output ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    var downloaded = existingBytes
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        // A cancel leaves the bytes already written on disk. A later startDownload
                        // will send a Range request for the rest.
                        if (cancelRequested.get()) return null
                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        // Uses binary megabytes of 1,048,576 bytes.
                        val downloadedMb = downloaded.toDouble() / (1024 * 1024).toDouble()
                        _progress.value =
                            if (totalBytes != null && totalBytes > 0) {
                                // The percentage is counted over the full size, including bytes
                                // from earlier attempts. For example, 50 MiB of 200 MiB gives 25,
                                // and the value is clamped to the range 0 to 100.
                                Downloading(
                                    percent = ((downloaded * 100) / totalBytes).toInt().coerceIn(0, 100),
                                    downloadedMb = downloadedMb,
                                    totalMb = totalBytes.toDouble() / (1024 * 1024).toDouble(),
                                )
                            } else {
                                Downloading(percent = null, downloadedMb = downloadedMb, totalMb = null)
                            }
                    }
                }
            }
            // The stream has ended normally. Completeness is checked only by the SHA-256 step in
            // runDownload.
            return null
        } catch (e: Throwable) {
            // After a cancel, a failure is not reported.
            if (cancelRequested.get()) return null
            Log.w("UpdateDownloadManager", "Transfer attempt stopped: ${e.message}")
            // Timeouts, I/O errors and any other exception all become retryable, and the part file
            // is kept.
            return Retryable(e.message ?: "The download was interrupted.")
        } finally {
            // Runs on every return path, including the early returns inside the when block.
            connection?.disconnect()
        }
    }

    // ── Install ────────────────────────────────────────────────────────────────

    fun clearUpdateCache(ctx: Context) {
        // Deletes both the final APK and any ".part" file, so the next download starts from zero.
        val dir = File(ctx.cacheDir, "updates")
        // `delete()` results aren't checked.
        if (dir.exists()) dir.listFiles()?.forEach { it.delete() }
    }

    fun findDownloadedApk(ctx: Context): File? {
        val outFile = File(ctx.cacheDir, "updates/vendor_update.apk")
        // A zero-length file counts as absent.
        return if (outFile.exists() && outFile.length() > 0L) outFile else null
    }

    fun isTrustedUrl(url: String): Boolean {
        val host = try {
            // A URL that cannot be parsed, or that has no host, is rejected.
            URI(url).host ?: return false
        } catch (_: Throwable) { return false }
        val normalizedHost = host.lowercase()
        // Only HTTPS is accepted, and only as strictly lowercase "https://".
        val schemeOkay = url.startsWith("https://")
        val supaHost =
            try {
                // The configured host is used only if it parses and ends in ".supabase.co".
                // Otherwise supaHost is null.
                BuildConfig.SUPABASE_URL.trim().takeIf { it.isNotEmpty() }
                    ?.let { URI(it).host }
                    ?.lowercase()
                    ?.takeIf { it.isNotBlank() && it.endsWith(".supabase.co") }
            } catch (_: Throwable) {
                null
            }
        // The configured Supabase host (or any Supabase host when none is configured) and the vendor's domains.
        val allowed =
            (supaHost != null && normalizedHost == supaHost) ||
                normalizedHost == "vendor.example" ||
                normalizedHost.endsWith(".vendor.example") ||
                (supaHost == null && normalizedHost.endsWith(".supabase.co"))
        return schemeOkay && allowed
    }

    fun installApk(ctx: Context, apkFile: File): InstallResult {
        // From API 26 the app needs the user's permission to install packages. Without it,
        // FileStatus is returned and no activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !ctx.packageManager.canRequestPackageInstalls()
        ) {
            return InstallResult.FileStatus
        }
        return try {
            // The authority must match a FileProvider declared for this package, and the file must
            // be under one of its configured paths. Otherwise getUriForFile throws, and the catch
            // below reports Failed.
            val uri = FileProvider.getUriForFile(
                ctx, "${ctx.packageName}.fileprovider", apkFile
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK is needed because ctx may not be an Activity. The read grant lets the
                // installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            ctx.startActivity(intent)
            // Only means the installer screen was launched. It does not mean the install finished.
            InstallResult.InstallStarted
        } catch (e: Throwable) {
            // Any failure to start the installer is reported to the caller as a result.
            Log.e("UpdateDownloadManager", "Could not start the installer: ${e.message}")
            InstallResult.Failed(e.message ?: "The installer could not be opened.")
        }
    }

    /**
     * Opens the per-app settings screen where the user can allow installs from this app. The
     * action exists from API 26.
     */
    fun unknownSourcesSettingsIntent(ctx: Context): Intent =
        Intent(
            android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${ctx.packageName}")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun verifySha256(file: File, expected: String): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { fis ->
            val buf = ByteArray(8192)
            var n: Int
            // Reads the file in 8 KB chunks, so large APKs are never loaded into memory at once.
            while (fis.read(buf).also { n = it } != -1) digest.update(buf, 0, n)
        }
        // Each byte is written as two lowercase hex digits, giving a 64-character string. The
        // comparison ignores case, so an uppercase expected value also matches.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        return actual.equals(expected, ignoreCase = true)
    }
}
