/*
 * Shows a generated document's preview screen in Compose and collects file helpers.
 * DocumentPreview keeps several remembered state holders and passes them to loadPreview whenever
 * the customer, job or type changes. It reads them back to show the number, any error and the PDF,
 * and passes the same holders to sendDocument when Send is pressed. UriPreview draws a PDF URI's
 * pages as bitmaps in a lazy list. The other functions copy streams or raw resources into files,
 * create uniquely named cache files and memory-map a content URI read-only.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object DocumentPreviewUtils {
    /**
     * A spinner fills a 200 dp box until the page list is non-empty, so an empty render result
     * keeps showing the spinner. Pages from an earlier URI stay on screen until the new list
     * replaces them.
     */
    @Composable
    fun UriPreview(uri: Uri) {
        val context = LocalContext.current
        val bitmaps = remember { mutableStateOf(emptyList<Bitmap>()) }
        // Render the pages again whenever the URI changes
        LaunchedEffect(uri) {
            bitmaps.value = renderPdfPages(context, uri)
        }

        if (bitmaps.value.isEmpty()) {
            Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(bitmaps.value) { page ->
                    Image(bitmap = page.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }

    @Composable
    fun DocumentPreview(
        customer: String,
        jobName: String,
        docType: String,
        onClose: () -> Unit,
        onSend: (Uri) -> Unit,
        contentPadding: PaddingValues = PaddingValues(0.dp)
    ) {
        val context = LocalContext.current
        // These holders are passed to loadPreview and sendDocument. Below, closeEstimateOfConfig
        // is read as the document number, onDeepLinkClick as the error text and
        // browserDownloadState as the PDF URI.
        val onDeepLinkHandled = remember { mutableStateOf<String?>(null) }
        val kotlinxSerializationjson = remember { mutableStateOf<String?>(null) }
        val query = remember { mutableStateOf<String?>(null) }
        val closeEstimateOfConfig = remember { mutableStateOf<String?>(null) }
        val browserDownloadState = remember { mutableStateOf<Uri?>(null) }
        val onDeepLinkClick = remember { mutableStateOf<String?>(null) }
        val coroutineScope = rememberCoroutineScope()
        // Only passed to sendDocument; nothing in this composable reads it.
        val previewPersisted = remember { mutableStateOf<Boolean?>(null) }
        // Email gate hook
        val emailGate = rememberEmailGate()
        // The same gate object is given to EmailGateUi here and to sendDocument on Send.
        EmailGateUi(emailGate)
        // Load the document number and the PDF preview
        LaunchedEffect(customer, jobName, docType) {
            // Keyed on the three inputs, so a change to any of them cancels the running load and
            // starts a new one. The state holders are not reset here before the new load.
            loadPreview(
                context,
                customer,
                jobName,
                docType,
                closeEstimateOfConfig,
                onDeepLinkClick,
                browserDownloadState,
                onDeepLinkHandled,
                kotlinxSerializationjson,
                query
            )
        }
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding).padding(16.dp)) {
            Text("Document Preview", style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(8.dp))
            Text("Type: $docType")
            // Shows "..." while no number has been set.
            Text("Number: ${closeEstimateOfConfig.value ?: "..."}")
            Spacer(Modifier.height(16.dp))
            // The note appears only when docType is "INV" and the number holder contains the
            // literal "PREVIEW"; any other docType never shows it.
            if (docType == "INV" && closeEstimateOfConfig.value == "PREVIEW") {
                Text("Final number is assigned on Send.", style = MaterialTheme.typography.bodySmall)
            }
            // An error both appears here and disables Send through canSend.
            onDeepLinkClick.value?.let { err ->
                Text("Error: $err", color = MaterialTheme.colorScheme.error)
                Spacer(Modifier.height(8.dp))
            }
            // Actions row. Send is enabled once the PDF exists and there is no error
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // For example, Send is enabled when a PDF URI is set and there is no error; an
                // error that appears after the PDF exists disables it again.
                val canSend = browserDownloadState.value != null && onDeepLinkClick.value == null
                Button(
                    onClick = {
                        sendDocument(
                            coroutineScope,
                            onDeepLinkHandled,
                            docType,
                            jobName,
                            onSend,
                            emailGate,
                            customer,
                            context,
                            browserDownloadState,
                            query,
                            closeEstimateOfConfig,
                            kotlinxSerializationjson,
                            previewPersisted,
                            onDeepLinkClick
                        )
                    },
                    enabled = canSend
                ) { Text("Send") }
                // Close button
                TextButton(onClick = onClose) { Text("Close") }
            }
            Spacer(Modifier.height(16.dp))
            // Preview of the generated PDF
            val uri = browserDownloadState.value
            if (uri != null) {
                // Tapping the preview opens the PDF full screen in the device's viewer; only Send sends it.
                Box(Modifier.fillMaxWidth().clickable {
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI,
                    // and the chooser lets the user pick among apps that open PDFs.
                    val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(view, "Open PDF"))
                }) { UriPreview(uri) }
                Spacer(Modifier.height(8.dp))
                Text("Tap the preview to open full screen", style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(16.dp))
            Text("Note: This preview writes a PDF to cache and enqueues an Outbox entry. Email is disabled until Mailgun is wired.")
            Spacer(Modifier.height(16.dp))
            // Reserves the navigation bar's height at the bottom so the last text is not drawn
            // under it.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }

    /**
     * Does nothing for null and swallows only IOException from close; other exceptions still
     * propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // Ignored
            }
        }
    }

    /**
     * The stream is closed in finally whether the copy succeeds or fails. If openRawResource
     * throws, stream is still null, closing does nothing and the exception propagates.
     */
    fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
        var stream: InputStream? = null
        try {
            stream = resources.openRawResource(id)
            return copyStreamToFile(file, stream)
        } finally {
            closeQuietly(stream)
        }
    }

    /**
     * Writes the whole stream into the file, replacing its contents. It returns false on
     * IOException, and the file may then hold a partial copy. The caller's stream is not closed
     * here.
     */
    fun copyStreamToFile(file: File, stream: InputStream): Boolean {
        // Allows disk writes on the calling thread and keeps the previous policy, which finally
        // restores whether the copy succeeds or fails.
        val policy = StrictMode.allowThreadDiskWrites()
        var output: FileOutputStream? = null
        try {
            output = FileOutputStream(file, false)
            // Copies in 1024-byte chunks, writing only the count read each time; a read of -1
            // marks the end of the stream.
            val buffer = ByteArray(1024)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            return false
        } finally {
            closeQuietly(output)
            StrictMode.setThreadPolicy(policy)
        }
    }

    /**
     * Tries names like .font1234-1240-0 through .font1234-1240-99 (process id 1234, thread id
     * 1240) in the cache directory. It returns the first one that createNewFile creates, because
     * that call returns false for a name that already exists. Returns null when there is no cache
     * directory or all 100 names fail.
     */
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        for (i in 0 until 100) {
            val file = File(cacheDir, prefix + i)
            try {
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // Try the next name
            }
        }
        return null
    }

    /**
     * Maps the URI's whole content read-only. use closes the descriptor and the stream, but a
     * mapping does not depend on its channel staying open. Returns null when the resolver gives no
     * descriptor or an IOException occurs, including a missing file.
     */
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        val contentResolver = context.contentResolver
        return try {
            contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                if (descriptor == null) {
                    null
                } else {
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            }
        } catch (e: IOException) {
            null
        }
    }
}
