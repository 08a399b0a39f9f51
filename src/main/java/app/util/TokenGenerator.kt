package app.util

import android.util.Base64
import java.security.SecureRandom

/** Random tokens for crew invite links: 32 bytes from SecureRandom, URL-safe Base64 without padding. */
object TokenGenerator {
    private val random = SecureRandom()

    fun generate(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
