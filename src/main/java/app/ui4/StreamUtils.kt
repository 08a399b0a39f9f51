/*
 * copyTo writes DEFAULT_BUFFER_SIZE chunks until read returns -1 and returns the byte count;
 * readBytes sizes its buffer from available() and drains the stream through copyTo.
 */
package app.ui4

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

internal fun InputStream.copyTo(output: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytesCopied = 0L
    var read = read(buffer)
    while (read >= 0) {
        output.write(buffer, 0, read)
        bytesCopied += read
        read = read(buffer)
    }
    return bytesCopied
}

internal fun InputStream.readBytes(): ByteArray {
    val output = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
    copyTo(output)
    return output.toByteArray()
}
