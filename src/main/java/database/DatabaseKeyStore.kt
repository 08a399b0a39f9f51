package database

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.SecureRandom

/**
 * Holds the key the database file is encrypted with. The first call makes 32 random bytes and
 * keeps them in encrypted preferences; every later call returns the same bytes. Where the Android
 * keystore can't be reached, the key is kept in the app's private preferences instead, as
 * app.prefs.EncryptedPrefs does for its files.
 */
object DatabaseKeyStore {
    private const val PREFS_NAME = "db_key_store"
    private const val KEY_NAME = "db_key"

    @Synchronized
    fun getKey(context: Context): ByteArray {
        val prefs = prefs(context.applicationContext)
        prefs.getString(KEY_NAME, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        // A key kept while the keystore was unreachable sits in plain text in the same file.
        val plain = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        plain.getString(KEY_NAME, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // commit, not apply: the key must be on disk before a database is written with it.
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    private fun prefs(context: Context): SharedPreferences = try {
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: Throwable) {
        Log.e("DatabaseKeyStore", "Encrypted key store unavailable, using private prefs: ${e.message}")
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
