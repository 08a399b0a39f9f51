package app.backup.recovery

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import app.ui4.decryptRecoveryFile
import app.ui4.encodeRecoveryKey
import app.ui4.getOrCreateKey
import java.io.File
import javax.crypto.Cipher

/**
 * The recovery key file of this phone (written from RecoveryKeyScreen, its one caller, and the
 * readers beside it): "backup_recovery.key" holds the key sealed with the keystore key as
 * app.ui4.decryptRecoveryFile reads it (IV length, IV, ciphertext); "backup_recovery.confirmed"
 * marks that the user has written it down.
 */
object RecoveryKeyStore {
    private const val KEY_FILE = "backup_recovery.key"
    private const val CONFIRMED_FILE = "backup_recovery.confirmed"

    /** The saved key and whether it was confirmed. */
    class Stored(val bytes: ByteArray, val confirmed: Boolean)

    /** The saved key, or null when there is none this phone can read. */
    fun read(context: Context): Stored? {
        val bytes = decryptRecoveryFile(context) ?: return null
        return Stored(bytes, File(context.filesDir, CONFIRMED_FILE).exists())
    }

    /** Saves [key] in place of any earlier key; a new key is not confirmed until [markConfirmed]. */
    fun write(context: Context, key: ByteArray) {
        File(context.filesDir, CONFIRMED_FILE).delete()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val iv = cipher.iv
        File(context.filesDir, KEY_FILE).writeBytes(byteArrayOf(iv.size.toByte()) + iv + cipher.doFinal(key))
    }

    /** Records that the user has written the saved key down. */
    fun markConfirmed(context: Context) {
        File(context.filesDir, CONFIRMED_FILE).createNewFile()
    }
}

/** The recovery key as the user reads it: eight groups of four. */
object RecoveryKey {
    fun codeOf(bytes: ByteArray): String = encodeRecoveryKey(bytes)
}

/** Keeps the screen out of screenshots and the recents preview while this composable is shown. */
@Composable
fun SecureScreen() {
    val context = LocalContext.current
    DisposableEffect(context) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val window = (c as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}
