/*
 * Builds typefaces by copying font data into a temporary file and loading it from that file, picks
 * the font closest to a requested style, and shows a PDF one page at a time. Both typeface loaders
 * follow the same order: get a temp file, fill it, call Typeface.createFromFile, then delete the
 * file in finally on every exit. DocumentPage reads the page count once per URI. Each change of
 * pageIndex then starts a render on the IO dispatcher into a small state map, which the Box reads
 * back. showBitmap lays the finished bitmap out according to screen orientation.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.policy.ExternalApps
import app.shared.SharedInstance
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class FontProvider {
    /**
     * A ConcurrentHashMap, so it can be read and written from several threads without extra
     * locking.
     */
    private val sTypefaceCache: MutableMap<Any, Any> = ConcurrentHashMap()

    open fun createFromInputStream(context: Context?, `is`: InputStream?): Typeface? {
        // If no temp file can be made, the call ends with null before the stream is read.
        val tmpFile: File = app.ui4.M_2.l(context)
            ?: // Could not create a temp file
            return null
        val typeface: Typeface?
        typeface = try {
            // A failed copy into the file returns null; the finally block still deletes the file.
            if (!app.ui4.M_2.k(tmpFile, `is`)) {
                return null
            }
            // createFromFile can throw a RuntimeException for unreadable font data, and the catch
            // below turns that into null.
            Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on the early returns too, so no temp file is left behind; the typeface has
            // already been loaded by this point.
            tmpFile.delete()
        }
        return typeface
    }

    open fun createFromResources(
        context: Context?,
        res: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val tmpFile: File = app.ui4.M_2.l(context) ?: return null
        val typeface: Typeface?
        typeface = try {
            // Same steps as createFromInputStream, but the file is filled from resource id; path
            // and style are not read here.
            if (!app.ui4.M_2.j(tmpFile, res, id)) {
                return null
            }
            Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
        return typeface
    }

    open fun createFromFontInfoWithFallback(
        context: Context?,
        fonts: List<*>?,
        style: Int
    ): Typeface {
        // The base class has no implementation, so any call that reaches it throws.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Scores each font as 0 when font.d equals the requested italic flag, else 1, plus twice
     * |font.c - target weight|. The lowest score wins and the earlier font keeps ties. Example:
     * style 3 asks for 700 italic, so a font with d false and c 700 scores 1, and one with d true
     * and c 600 scores 200, and the first is chosen. An empty array gives null.
     */
    open fun findBestMatch(fonts: Array<z1.h>, style: Int): z1.h? {
        var result: z1.h? = null
        // The lowest bit of style picks the target weight: 0 gives 400, 1 gives 700.
        val targetWeight = if (style and 1 == 0) {
            400
        } else {
            700
        }
        // The bit with value 2 requests italic.
        val isItalic = style and 2 != 0
        var bestScore: Int = Int.Companion.MAX_VALUE
        for (font in fonts) {
            val score = (
                    if (isItalic == font.d) {
                        0
                    } else {
                        1
                    }) + Math.abs(
                font.c - targetWeight
            ) * 2
            // The null check makes the first font win even with no earlier score; strict > keeps
            // the earlier font when scores are equal.
            if (result == null || bestScore > score) {
                result = font
                bestScore = score
            }
        }
        return result
    }

    abstract fun createFromFamily(
        context: Context?,
        family: u1.e_2?,
        res: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context?,
        fonts: Array<z1.h?>?,
        style: Int
    ): Typeface?

    companion object {
        // @JvmField exposes this as a plain static field to Java callers, and nothing in this
        // class sets it.
        @JvmField
        var instance: SharedInstance? = null
    }
}

/**
 * All state is keyed on uri, so opening another document resets the page count, failure flag,
 * current page and bitmap cache together.
 */
@Composable
fun DocumentPage(id: String, onClose: () -> Unit, padding: PaddingValues = PaddingValues(0.dp)) {
    val fillModifier = Modifier.fillMaxSize().padding(padding)
    val context = LocalContext.current
    // id arrives percent-encoded and is decoded before being parsed into a Uri.
    val uri = remember(id) { Uri.parse(Uri.decode(id)) }
    val pageCount = remember(uri) { mutableStateOf(0) }
    val openFailed = remember(uri) { mutableStateOf(false) }

    // Reads the page count once per document
    LaunchedEffect(uri) {
        // Opens the file only to read pageCount. Any exception, or a null descriptor, gives null,
        // which is shown as the document being unavailable.
        val count = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                    PdfRenderer(descriptor).use { renderer -> renderer.pageCount }
                }
            }.getOrNull()
        }
        if (count == null) {
            openFailed.value = true
        } else {
            pageCount.value = count
        }
    }

    var pageIndex by remember(uri) { mutableStateOf(0) }
    // Rendered pages are cached by index, the last one rendered and its neighbours, so going back a
    // page does not render it again.
    val pages = remember(uri) { mutableStateMapOf<Int, Bitmap>() }

    // Renders the current page into the cache
    LaunchedEffect(uri, pageIndex) {
        // The effect restarts on every page change, which cancels a render still running for the
        // old page; index keeps the rendered page and its cache key the same.
        val index = pageIndex
        // A cached page is shown without opening the file again.
        if (pages[index] != null) return@LaunchedEffect
        val rendered = withContext(Dispatchers.IO) {
            runCatching {
                // Each render opens its own descriptor and renderer and closes them through use,
                // so nothing stays open between pages.
                context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(
                                page.width * 2,
                                page.height * 2,
                                Bitmap.Config.ARGB_8888
                            )
                            // The page is drawn onto a white fill, so areas the page leaves
                            // transparent show as white.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap
                        }
                    }
                }
            }.getOrNull()
        }
        // A failed render is not cached, so the spinner stays and the page is tried again when it
        // is revisited. Pages further away are dropped, so a long document keeps three bitmaps at most.
        if (rendered != null) {
            // Example: rendering index 6 keeps keys 5, 6 and 7 and drops everything else, such as
            // 4.
            pages.keys.removeAll { it < index - 1 || it > index + 1 }
            pages[index] = rendered
        }
    }

    Box(fillModifier) {
        val bitmap = pages[pageIndex]
        // A failed open takes priority over any cached page and shows the message instead.
        if (openFailed.value) {
            Text(
                "This document is no longer available on this device.",
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        } else if (bitmap == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            showBitmap(bitmap)
        }

        Row(
            modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The share button is hidden while ExternalApps.isBlocked() returns true.
            if (!ExternalApps.isBlocked()) {
                // Without a MIME type from the resolver, application/pdf is sent; the read grant
                // lets the chosen app open the URI.
                IconButton(onClick = {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType(context.contentResolver.getType(uri) ?: "application/pdf")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, null))
                }) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        Row(
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled on the first page, so pageIndex never drops below 0.
            IconButton(onClick = { pageIndex -= 1 }, enabled = pageIndex > 0) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            // max keeps the label at "1 / 1" while pageCount is still 0, before loading finishes
            // or after a failed open.
            Text(
                "${pageIndex + 1} / ${max(1, pageCount.value)}",
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.labelLarge
            )
            // While pageCount is 0 this test is pageIndex < -1, so forward stays disabled until
            // the count is known.
            IconButton(onClick = { pageIndex += 1 }, enabled = pageIndex < pageCount.value - 1) {
                Icon(Icons.Default.ArrowForward, contentDescription = null)
            }
        }
    }
}

/**
 * In landscape the image takes maxWidth from BoxWithConstraints and FillWidth scales its height to
 * match, so a tall page scrolls vertically. In portrait the whole page is scaled to fit the
 * screen.
 */
@Composable
fun showBitmap(bitmap: Bitmap) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isLandscape) {
            Image(
                bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.width(maxWidth).verticalScroll(rememberScrollState()),
                contentScale = ContentScale.FillWidth
            )
        } else {
            Image(
                bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
