package app.ui4

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneDialer {
    /** Normalizes the number and opens a chooser for the dial intent. No-op if the number is invalid. */
    fun dialPhone(ctx: Context, number: String?) {
        // Null or digit-free input returns here, so no chooser is shown.
        val normalized = sanitizePhoneNumber(number) ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$normalized"))
        ctx.startActivity(Intent.createChooser(intent, "Call with"))
    }

    /** Returns the number reduced to digits and '+' signs, or null if it contains no digit. */
    fun sanitizePhoneNumber(input: String?): String? {
        val raw = input ?: return null
        val digitsOrPlus = raw.filter { ch -> ch.isDigit() || ch == '+' }
        // A '+' is kept wherever it appears: "+1 (555) 010-9999" becomes "+15550109999", while "+"
        // or "--" alone gives null.
        return digitsOrPlus.takeIf { candidate -> candidate.any { it.isDigit() } }
    }
}
