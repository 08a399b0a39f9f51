package com.example.ellevel

import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no native side for android.graphics.pdf.PdfDocument (its document handle is 0, so
 * every page start fails with "document is closed"). This host stand-in gives the document and its
 * pages a handle, so the app's PDF renderers draw their pages on Robolectric's canvas; nothing is
 * written to the file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    companion object {
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
