package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import com.ellevel.app.App
import androidx.security.crypto.MasterKeys

/**
 * Provides EncryptedSharedPreferences, with a plain fallback and
 * migration of existing plain preference files.
 */
object EncryptedPrefs {

    // Master key alias, resolved on first use
    val keyHolder = lazy { MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC) }

    /**
     * Opens (or creates) an EncryptedSharedPreferences file.
     * Falls back to regular SharedPreferences if creating them fails.
     */
    fun openEncryptedPrefs(context: Context, prefsName: String): SharedPreferences {
        // Any Throwable, including keystore errors, falls back to a plain file under the same
        // name, so callers always get preferences back.
        return try {
            EncryptedSharedPreferences.create(
                prefsName,
                keyHolder.value as String,
                context.applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Throwable) {
            Log.e("EncryptedPrefsProvider", "Failed to create encrypted prefs for $prefsName, falling back to plain: ${e.message}")
            context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }

    /**
     * Migrates data from a legacy plain SharedPreferences file to an encrypted one.
     */
    /** Opens [prefsName] once up front so that later reads find the file and its key ready. */
    fun warmUp(context: Context, prefsName: String) {
        openEncryptedPrefs(context, prefsName)
    }

    fun migratePlainPrefs(app: App, prefsName: String) {
        try {
            // Check if old plain prefs file still exists on disk
            val oldFile = java.io.File(app.applicationContext.filesDir.parentFile, "shared_prefs/$prefsName.xml")
            // Assumes shared_prefs sits beside filesDir under the app data directory.
            if (!oldFile.exists()) return

            val plainPrefs = app.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val entries = plainPrefs.all
            // An existing but empty file is left on disk and not migrated.
            if (entries.isEmpty()) return
            // A file that already holds a keyset is an encrypted one and is not migrated.
            if (entries.keys.any { it.startsWith("__androidx_security_crypto_encrypted_prefs_") }) return

            // Copy all entries (snapshot before clearing)
            val snapshot = HashMap(entries)

            // Write to encrypted prefs and commit
            val encPrefs = openEncryptedPrefs(app, prefsName)
            // With the plain fallback the existing entries already are the data, so they stay.
            if (encPrefs !is EncryptedSharedPreferences) return
            val editor = encPrefs.edit()
            for ((key, value) in snapshot) {
                // Only the types SharedPreferences can store are copied; any other value is
                // skipped. Sets are cast because stored sets hold strings only.
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Set<*> -> @Suppress("UNCHECKED_CAST") editor.putStringSet(key, value as Set<String>)
                }
            }
            // commit writes synchronously; plain entries are kept if the write fails.
            if (!editor.commit()) {
                Log.e("EncryptedPrefsProvider", "Migration failed for $prefsName: encrypted commit failed")
                return
            }
            // Remove the plain entries only once their encrypted copies are stored
            val plainEditor = plainPrefs.edit()
            for (key in snapshot.keys) plainEditor.remove(key)
            plainEditor.commit()
            Log.d("EncryptedPrefsProvider", "Migrated $prefsName to encrypted prefs (${snapshot.size} keys)")
        } catch (e: Throwable) {
            // Failures are only logged; the method returns normally either way.
            Log.e("EncryptedPrefsProvider", "Migration failed for $prefsName: ${e.message}")
        }
    }
}

/** The app's encrypted preference file [name] (the crash handler keeps the install id in one). */
fun sharedPrefs(context: android.content.Context, name: String): android.content.SharedPreferences =
    EncryptedPrefs.openEncryptedPrefs(context, name)
