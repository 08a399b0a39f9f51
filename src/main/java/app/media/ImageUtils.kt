/*
 * Groups stateless helpers for closing resources, finding a MIME type from a URL, recognising
 * asset URIs and resolving sizes to pixels. It also holds bitmap config constants chosen by API
 * level.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.invoice.EmptyFlowHolder
import app.size.Pixels
import app.size.SizeMode
import app.ui4.ColorProvider
import collections.CollectionUtils
import compat.Api26BitmapConfigs
import java.io.Closeable
import pool.StringPool
import text.StringUtils

object ImageUtils {
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            // Checked exceptions from close() are ignored.
        }
    }

    fun mimeTypeFromUrl(mimeTypeMap: MimeTypeMap, url: String?): String? {
        // A null or blank URL returns null without consulting the map.
        if (url != null && !StringUtils.isBlank(url)) {
            // Cuts at '#' and then at '?', so a fragment or a query never reaches the extension
            // lookup.
            val path = StringUtils
                .substringBefore(
                    StringUtils
                        .substringBefore(url, '#'),
                    '?'
                )
            return mimeTypeMap.getMimeTypeFromExtension(
                StringUtils
                    .substringAfter(
                        '.',
                        StringUtils.substringAfter('/', path, path),
                        ""
                    )
            )
        } else {
            return null
        }
    }

    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" &&
            CollectionUtils.firstOrNull(uri.pathSegments) == "android_asset"
    }

    fun resolveDimension(dimension: ColorProvider, mode: SizeMode): Int {
        // A Pixels value returns its px directly. Any other value depends on the mode: ordinal 0
        // gives Int.MIN_VALUE, ordinal 1 gives Int.MAX_VALUE, and any other ordinal throws
        // EmptyFlowHolder.
        return if (dimension is Pixels) {
            dimension.px
        } else {
            when (mode.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw EmptyFlowHolder()
            }
        }
    }

    /**
     * Below API 26 the default is always ARGB_8888.
     */
    val DEFAULT_CONFIG: Bitmap.Config = if (Build.VERSION.SDK_INT >= 26)
        Api26BitmapConfigs.defaultConfig()
    else
        Bitmap.Config.ARGB_8888
    /**
     * ARGB_8888 is always the first entry. API 26 and above add one more config from
     * Api26BitmapConfigs.
     */
    val SUPPORTED_CONFIGS: Array<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26)
            arrayOf(
                Bitmap.Config.ARGB_8888, Api26BitmapConfigs.supportedConfig()
            )
        else
            arrayOf(
                Bitmap.Config.ARGB_8888
            )
    /**
     * The pool starts from an empty array, because the list with capacity 20 holds no elements
     * when converted.
     */
    val STRING_POOL = StringPool(ArrayList<String>(20).toTypedArray())
}
