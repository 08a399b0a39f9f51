/*
 * Splits a File's path into a root and its name segments and returns them as the standard
 * library's FilePathComponents. The file-level suppressions give access to its internal
 * constructor. getRootLength finds where the root ends, and buildPathSegments splits the rest on
 * the platform separator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui4

import androidx.compose.ui.graphics.vector.ImageVector
import java.io.File
import kotlin.io.FilePathComponents

object FilePathUtils {
    var iconCache: ImageVector? = null

    /**
     * Gives no segments when the root is the whole path. Otherwise "/usr/bin" with root length 1
     * gives usr and bin, and a trailing separator adds an empty last segment.
     */
    private fun buildPathSegments(path: String, rootLength: Int): List<File> {
        if (path.length == rootLength) {
            return emptyList()
        }
        return path.substring(rootLength).split(File.separatorChar).map { File(it) }
    }

    /**
     * With '/' as the separator, "/usr" gives 1, "//srv/share/x" gives 12, "C:/A" gives 3, "C:"
     * gives 2 and "a/b" gives 0.
     */
    fun getRootLength(path: String): Int {
        val ptrTable = path.indexOf(File.separatorChar, 0)
        if (ptrTable == 0) {
            // Unix absolute path, Windows share/device path, or invalid path
            if (path.length > 1 && path[1] == File.separatorChar) {
                val rootLength = path.indexOf(File.separatorChar, 2)
                if (rootLength >= 0) {
                    val shareEnd = path.indexOf(File.separatorChar, rootLength + 1)
                    // With no separator after the share name, the whole path is the root, so
                    // "//srv/share" gives 11; "//srv" alone falls through to 1.
                    return if (shareEnd >= 0) shareEnd + 1 else path.length
                }
            }
            return 1
        }
        if (ptrTable > 0 && path[ptrTable - 1] == ':') {
            // Volume path with a separator after the colon, i.e. C:/A/B
            return ptrTable + 1
        }
        if (ptrTable == -1 && path.contains(':')) {
            // Volume path without any separator, i.e. C: or C:A
            return path.length
        }
        // Relative path
        return 0
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun parsePath(file: File): FilePathComponents {
        val path = file.path
        val newFile = getRootLength(path)
        val root = path.substring(0, newFile)
        val segments = buildPathSegments(path, newFile)
        return FilePathComponents(File(root), segments)
    }
}
