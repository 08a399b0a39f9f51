package database

import android.content.Context
import android.util.Base64
import app.prefs.EncryptedPrefs
import java.security.SecureRandom

/**
 * Holds the key the database file is encrypted with. The first call makes 32 random bytes and
 * keeps them in encrypted preferences; every later call returns the same bytes.
 */
object DatabaseKeyStore {
    private const val PREFS_NAME = "db_key_store"
    private const val KEY_NAME = "db_key"

    @Synchronized
    fun getKey(context: Context): ByteArray {
        val prefs = EncryptedPrefs.openEncryptedPrefs(context, PREFS_NAME)
        prefs.getString(KEY_NAME, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // commit, not apply: the key must be on disk before a database is written with it.
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }
}
