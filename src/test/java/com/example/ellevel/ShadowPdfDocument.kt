package com.example.ellevel

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the native half of Android's PdfDocument, which Robolectric does not carry (a new
 * document reads as closed). The app starts, draws and finishes its pages on Robolectric's canvas
 * as on a device; writeTo writes a plain PDF file with a blank page of each finished page's size,
 * so the app's files, URIs, attachments and viewers have a real PDF to hand on. Named in
 * robolectric.properties, so it holds for the start and for every test.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @Implementation protected fun nativeCreateDocument(): Long = synchronized(documents) {
        (documents.keys.maxOrNull() ?: 0L).plus(1).also { documents[it] = Document() }
    }

    @Implementation protected fun nativeClose(document: Long) { synchronized(documents) { documents.remove(document) } }

    @Implementation protected fun nativeFinishPage(document: Long) {
        val doc = synchronized(documents) { documents.getValue(document) }
        doc.pending?.let(doc.pages::add)
        doc.pending = null
    }

    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val pages = synchronized(documents) { documents.getValue(document) }.pages
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>",
        ) + pages.map { (w, h) -> "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] >>" }
        val body = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> body.length.also { body.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = body.length
        body.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { body.append(String.format("%010d 00000 n \n", it)) }
        body.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(body.toString().toByteArray(Charsets.US_ASCII))
    }

    private class Document {
        val pages = mutableListOf<Pair<Int, Int>>()
        var pending: Pair<Int, Int>? = null
    }

    companion object {
        private val documents = HashMap<Long, Document>()

        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            synchronized(documents) { documents.getValue(document).pending = width to height }
            // The page's canvas: a canvas of Robolectric's, which the page releases when it is finished.
            return ReflectionHelpers.callStaticMethod(Canvas::class.java, "nInitRaster", ClassParameter.from(Long::class.javaPrimitiveType, 0L))
        }
    }
}
