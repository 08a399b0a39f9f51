package app.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import app.help.DatabaseFlags
import app.supabase.SupabaseProvider
import io.github.jan.supabase.storage.storage
import java.io.File
import java.io.FileOutputStream
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object StorageRepo {

    private val signedUrlExpiry = 30.toDuration(DurationUnit.MINUTES)


    // ── Logo cache ───────────────────────────────────────────────────────
    /**
     * Download a logo URL to local cache and return the local File.
     * Returns the cached file if it is already present, or null if the download fails.
     */
    fun cacheLogo(context: Context, url: String): File? {
        try {
            val cacheDir = File(context.cacheDir, "logos").also { it.mkdirs() }
            // The cache key is the last path segment, so a URL ending in "/brand/logo.png" is
            // stored as "logo.png", and URLs with the same last segment share one file. A URL with
            // no "/" is used whole, and one ending in "/" falls back to its hash code.
            val filename = url.substringAfterLast("/", url)
                .ifBlank { url.hashCode().toString() }
            val local = File(cacheDir, filename)
            // A zero-length file counts as not cached, so an earlier empty write is downloaded
            // again instead of being returned.
            if (local.exists() && local.length() > 0) return local // already cached
            val conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            // Both timeouts are in milliseconds, so this is 10 seconds each.
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            try {
                conn.inputStream.use { input ->
                    local.outputStream().use { output -> input.copyTo(output) }
                }
            } catch (e: Exception) {
                local.delete()
                throw e
            } finally {
                // This runs even when the copy throws, so the connection is released on every
                // path.
                conn.disconnect()
            }
            // An empty response body returns null. The empty file stays behind and is replaced on
            // the next call because of the length check above.
            return if (local.length() > 0) local else null
        } catch (e: Exception) {
            Log.w("StorageRepo", "Logo cache failed for $url: ${e.message}")
            return null
        }
    }

    /**
     * Copy bytes from a `content://` URI into private app storage inside filesDir.
     */
    fun copyAttachmentToFiles(context: Context, contentUri: Uri): File? {
        return try {
            val inputStream = context.contentResolver.openInputStream(contentUri) ?: return null
            val extension = getFileExtension(context, contentUri)
            // The millisecond timestamp makes a new file on every call. Copying the same URI twice
            // gives two separate files.
            val outputFile = File(context.filesDir, "cert_attach_${System.currentTimeMillis()}.$extension")

            inputStream.use { input -> outputFile.outputStream().use { output -> input.copyTo(output) } }
            return outputFile
        } catch (e: Exception) {
            Log.e("StorageRepo", "copyContentToFiles failed", e)
            return null
        }
    }

    private fun getFileExtension(context: Context, uri: Uri): String {
        val type = context.contentResolver.getType(uri)
        // Matching is by substring. Types outside this list keep their subtype: "application/zip"
        // gives "zip", and a type with no "/" gives "bin".
        return when {
            type == null -> "bin"
            type.contains("png") -> "png"
            type.contains("jpeg") || type.contains("jpg") -> "jpg"
            type.contains("webp") -> "webp"
            type.contains("pdf") -> "pdf"
            else -> type.substringAfter("/", "bin")
        }
    }

    private fun certCacheName(path: String): String =
        java.net.URLEncoder.encode(path, "UTF-8")

    /**
     * Returns true if this path points to a local file (a file:// or content:// URI or an absolute
     * path, as [resolveToLocalFile] reads them), not a cloud URL or a Storage path.
     */
    fun isLocalPath(path: String?): Boolean =
        !path.isNullOrBlank() &&
                (path.startsWith("file://") || path.startsWith("content://") || path.startsWith("/"))



    /**
     * Resolves a file URI (may be a `content://`, `file://`, or absolute path) into a
     * local [File]. `content://` URIs are copied into the app's private cache directory;
     * this never touches the network.
     *
     * Returns null if the file does not exist, the source URI cannot be read or
     * the input stream is unavailable.
     */
    fun resolveToLocalFile(context: Context, path: String): File? {
        try {
            return when {
                path.startsWith("file://") -> File(java.net.URI(path)).takeIf { it.exists() }
                path.startsWith("content://") -> {
                    // Content URIs are always copied into cacheDir, even when an earlier copy
                    // exists.
                    val inputStream = context.contentResolver.openInputStream(Uri.parse(path)) ?: return null
                    val extension = getFileExtension(context, Uri.parse(path))
                    val outputFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}.$extension")

                    inputStream.use { input -> outputFile.outputStream().use { output -> input.copyTo(output) } }
                    outputFile
                }
                else -> File(path).takeIf { it.exists() }
            }
        } catch (e: Exception) {
            Log.e("StorageRepo", "resolveToLocalFile failed: $path", e)
            return null
        }
    }

    /**
     * Seeds the cert cache from a local file, avoiding a re-download.
     *
     * This is the counterpart to [cacheCertAttachment]: it renames/copies the file into
     * the cert cache directory using the remote storage path as the cache key. Subsequent
     * [cacheCertAttachment] calls for the same path will find the file already present
     * and skip downloading.
     */
    fun seedCertCache(context: Context, path: String, localFile: File) {
        try {
            val cacheDir = File(context.cacheDir, "certs").also { it.mkdirs() }
            // This must derive the name exactly as cacheCertAttachment does, or the seeded file is
            // never found and the attachment is downloaded again.
            val filename = certCacheName(path)
            val target = File(cacheDir, filename)

            // Move the local file into the cache dir, falling back to copy + delete
            if (localFile.renameTo(target)) return
            // renameTo can fail, for example across filesystems. copyTo without overwrite throws
            // if the target already exists; that reaches the catch and the source file is kept.
            localFile.copyTo(target)
            localFile.delete()
        } catch (e: Exception) {
            Log.w("StorageRepo", "Seeding cert cache failed: ${e.message}")
        }
    }

    /**
     * Downloads a cert-docs file to local cache (unless already cached) and returns
     * a FileProvider Uri for it. Returns null on failure.
     */
    suspend fun cacheCertAttachment(
        context: Context,
        path: String
    ): Uri? {
        // When reset is enabled, no storage call is made and the result looks the same as a
        // failure.
        if (DatabaseFlags.isResetEnabled()) return null

        return try {
            val cacheDir = File(context.cacheDir, "certs").also { it.mkdirs() }
            val filename = certCacheName(path)
            val localFile = File(cacheDir, filename)

            // Files that are missing or empty are fetched again; any other existing file is served
            // as is.
            if (!localFile.exists() || localFile.length() == 0L) {
                val bytes = SupabaseProvider.client.storage["cert-docs"]
                    .downloadAuthenticated(path)
                FileOutputStream(localFile).use { it.write(bytes) }
            }

            // getUriForFile throws if the file is not under a path the provider exposes, and the
            // catch below turns that into null.
            androidx.core.content.FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                localFile
            )

        } catch (e: Exception) {
            Log.e("StorageRepo", "Caching cert attachment failed: ${e.message}", e)
            null
        }
    }

    // ── Certificate attachments ──────────────────────────────────────────────────
    /**
     * Generates a 30-minute signed download URL for a private cert-docs file.
     * Returns null on failure.
     */
    suspend fun signCertUrl(path: String): String? {
        if (DatabaseFlags.isResetEnabled()) return null

        return try {
            SupabaseProvider.client.storage["cert-docs"]
                .createSignedUrl(path, signedUrlExpiry)
        } catch (e: Exception) {
            Log.e("StorageRepo", "Signing cert URL failed: ${e.message}", e)
            null
        }
    }

    /**
     * Uploads a cert attachment [file] to the cert-docs bucket (upsert) and returns
     * its storage path. Failures are logged and null is returned.
     */
    suspend fun uploadCertAttachment(
        folderName: String,
        targetName: String,
        identifier: String,
        file: File
    ): String? {
        if (DatabaseFlags.isResetEnabled()) return null

        return try {
            val ext = file.extension.ifBlank { "bin" }
            // The path is deterministic, such as "site/pump/42.pdf", and upsert replaces an
            // earlier upload with the same identifier and extension.
            val path = "$folderName/$targetName/${identifier}.$ext"
            SupabaseProvider.client.storage["cert-docs"].upload(
                path, file.readBytes()
            ) {
                upsert = true
            }
            path
        } catch (e: Exception) {
            Log.e("StorageRepo", "Cert attachment upload failed: ${e.message}", e)
            null
        }
    }


    /**
     * Uploads a logo file to cloud storage and returns the public URL.
     */
    suspend fun uploadLogo(folderName: String, file: File): String? {
        if (DatabaseFlags.isResetEnabled()) return null

        return try {
            val ext = file.extension.ifBlank { "png" }
            // The timestamp gives every upload a new object name, so it never collides and needs
            // no upsert.
            val path = "$folderName/logo_${System.currentTimeMillis()}.$ext"
            val bucket = SupabaseProvider.client.storage["uploads"]
            bucket.upload(path, file.readBytes())
            bucket.publicUrl(path)
        } catch (e: Exception) {
            Log.e("StorageRepo", "Logo upload failed: ${e.message}", e)
            null
        }
    }
}
