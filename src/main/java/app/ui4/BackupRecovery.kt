/*
 * Decrypts a recovery file kept in the app's files directory with an AES-256 GCM key held in the
 * Android Keystore under a fixed alias. decryptRecoveryFile fetches the key through
 * getOrCreateKey, which returns the stored key or generates one on first use. If the keystore
 * entry is gone, a fresh key is made, GCM tag verification then fails, and the caller gets null.
 */
@file:JvmName("BackupRecovery")
package app.ui4

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

private const val KEY_ALIAS = "bw_backup_recovery_key"
private const val RECOVERY_FILENAME = "backup_recovery.key"

fun getOrCreateKey(): SecretKey {
    // The AndroidKeyStore must be loaded, with a null parameter, before any entry can be read.
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }

    val spec = KeyGenParameterSpec.Builder(
        KEY_ALIAS,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    val generator =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    generator.init(spec)
    return generator.generateKey()
}

// The file holds one byte with the IV length, then the IV, then the ciphertext.
fun decryptRecoveryFile(ctx: Context): ByteArray? {
    val file = File(ctx.filesDir, RECOVERY_FILENAME)
    if (!file.exists()) return null
    return runCatching {
        val data = file.readBytes()
        // The mask reads the length byte as unsigned; for example, 0x0C gives a 12-byte IV at
        // indices 1 to 12 and ciphertext from index 13. An empty file throws here and yields null.
        val ivSize = data[0].toInt() and 0xFF
        val iv = data.sliceArray(1 until 1 + ivSize)
        val ciphertext = data.sliceArray(1 + ivSize until data.size)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the GCM tag length in bits; doFinal checks the tag at the end of the ciphertext
        // and throws on mismatch.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        cipher.doFinal(ciphertext)
    }.getOrNull()
}
