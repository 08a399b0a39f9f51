/*
 * Validates a download URL and the expected SHA-256 digest, then repeatedly calls
 * UpdateDownloader.downloadApk into a `.part` file named after the digest. A null result means the
 * file is complete: it is hashed, renamed to the final APK on a match, and deleted otherwise.
 * Fatal results stop at once; Retryable ones back off and retry. Every outcome is reported through
 * UpdateDownloader.progress, and UpdateDownloader.cancelRequested is checked around each attempt
 * so a cancel ends with Idle rather than an error.
 */
package app.update

import android.content.Context
import android.util.Log
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * The download runner: one downloadApk attempt at a time, bounded backoff retries on retryable
 * failures, one SHA-256 check against the expected digest, and Downloaded or a typed failure.
 */
internal suspend fun runDownload(url: String, apkSha256: String, context: Context) {
    try {
        // Reject an untrusted source before any network call.
        if (!UpdateDownloader.isTrustedUrl(url)) {
            UpdateDownloader.progress.value = UpdateProgress.Error("Untrusted download source")
            return
        }
        // Fail closed: a malformed checksum refuses the download instead of downloading unverified.
        val expectedSha = apkSha256
        // A SHA-256 hex digest is exactly 64 characters, and either letter case is accepted here.
        if (expectedSha.length != 64 || !expectedSha.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            Log.e("UpdateDownloadManager", "Refusing download: malformed apkSha256 (len=${expectedSha.length})")
            UpdateDownloader.progress.value =
                UpdateProgress.Error("This release is missing its security checksum, so it cannot be installed. This is a problem with the release, not your device or connection - please report it.")
            return
        }
        val updatesDir = File(context.cacheDir, "updates").apply { if (!exists()) mkdirs() }
        // For example, a digest beginning "ABCDEF0123456789" yields "abcdef0123456789", so the
        // same release always maps to the same `.part` name and the cleanup below spares it.
        val url16 = expectedSha.lowercase(Locale.ROOT).take(16)
        val part = File(updatesDir, "ellevel_update-$url16.part")
        val target = File(updatesDir, "ellevel_update.apk")
        val protected = part.name
        // Drop .part files not belonging to this attempt.
        updatesDir.listFiles()
            ?.filter { it.name.endsWith(".part") && it.name != protected }
            ?.forEach { it.delete() }

        var attempt = 0
        while (true) {
            // This check also runs after each backoff delay, so a cancel during the wait stops the
            // next attempt.
            if (UpdateDownloader.cancelRequested.get()) {
                UpdateDownloader.progress.value = UpdateProgress.Idle
                return
            }
            when (val result = UpdateDownloader.downloadApk(context, url, part, updatesDir)) {
                null -> {
                    // A cancel that arrives after a completed transfer discards the file instead
                    // of verifying it.
                    if (UpdateDownloader.cancelRequested.get()) {
                        part.delete()
                        UpdateDownloader.progress.value = UpdateProgress.Idle
                        return
                    }
                    // Single verification: SHA-256 of the complete .part against the expected digest;
                    // only a match publishes.
                    if (UpdateDownloader.verifySha256(part, expectedSha)) {
                        // Clears any older APK before renaming, because File.renameTo's handling
                        // of an existing destination is platform-dependent.
                        target.delete()
                        if (!part.renameTo(target)) {
                            Log.e("UpdateDownloadManager", "Verified APK could not be published")
                            part.delete()
                            UpdateDownloader.progress.value = UpdateProgress.Error("Could not finish saving the update.")
                        } else {
                            UpdateDownloader.progress.value = UpdateProgress.Downloaded(target)
                        }
                    } else {
                        Log.e("UpdateDownloadManager", "SHA-256 verification failed")
                        part.delete()
                        UpdateDownloader.progress.value = UpdateProgress.ChecksumMismatch
                    }
                    return
                }
                else -> {
                    // A cancel during a failed attempt reports Idle instead of the failure.
                    if (UpdateDownloader.cancelRequested.get()) {
                        UpdateDownloader.progress.value = UpdateProgress.Idle
                        return
                    }
                    when (result) {
                        // Permanent failure: stop without retrying and without deleting anything.
                        is Fatal -> { UpdateDownloader.progress.value = result.state; return }
                        is Retryable -> {
                            attempt++
                            if (attempt >= 5) {
                                Log.e("UpdateDownloadManager", "Download failed after $attempt attempts")
                                UpdateDownloader.progress.value = UpdateProgress.Error(result.message)
                                // The .part file is kept.
                                return
                            }
                            // Attempt 3, for example, waits 1000 shl 2 = 4000 ms.
                            delay(1000L shl (attempt - 1)) // bounded: 1s,2s,4s,8s
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Rethrown so coroutine cancellation propagates instead of being shown as a download
        // error.
        if (e is CancellationException) throw e
        // After a cancel request, a thrown error leaves progress untouched.
        if (UpdateDownloader.cancelRequested.get()) return
        Log.e("UpdateDownloadManager", "Download failed: ${e.message}")
        UpdateDownloader.progress.value = UpdateProgress.Error(e.message ?: "Unknown error")
    }
}
