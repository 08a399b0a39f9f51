/*
 * A contract for streaming ciphers: it wraps a file output stream for writing and an input stream
 * for reading, each bound to associated data.
 */
package app.crypto2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public interface StreamCipher {
    OutputStream encryptingStream(FileOutputStream fileOutputStream, byte[] associatedData) throws IOException, GeneralSecurityException;

    InputStream decryptingStream(InputStream inputStream, byte[] associatedData);
}
