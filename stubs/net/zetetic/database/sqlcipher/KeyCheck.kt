// Part of the SQLCipher stand-in: the file is not encrypted, so a digest of the key it was made
// with is kept in its header (PRAGMA application_id) and a key with another digest is refused, as
// SQLCipher refuses it ("file is not a database"). A file with no digest yet (application_id 0: a
// new file, or one made before the digest was kept) takes the digest of the key that opens it.
package net.zetetic.database.sqlcipher

import android.database.sqlite.SQLiteException
import java.nio.ByteBuffer
import java.security.MessageDigest

internal object KeyCheck {

    /** The first four bytes of the key's SHA-256, never 0. */
    fun digest(key: ByteArray?): Int =
        ByteBuffer.wrap(MessageDigest.getInstance("SHA-256").digest(key ?: ByteArray(0))).int.takeIf { it != 0 } ?: 1

    /** Refuses [key] when the file holds another key's digest; stamps an unstamped writable file. */
    fun check(stored: Int, key: ByteArray?, writable: Boolean, stamp: (Int) -> Unit) {
        val expected = digest(key)
        if (stored == 0) {
            if (writable) stamp(expected)
        } else if (stored != expected) {
            throw SQLiteException("file is not a database")
        }
    }
}
