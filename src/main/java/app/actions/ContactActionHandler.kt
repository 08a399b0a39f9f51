package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui4.PhoneDialer

/**
 * Handles a phone number (case 0) or an address to show on a map (any other case).
 */
class ContactActionHandler(
    val context: Context,
    val caseId: Int
) : (Any?) -> Any? {
    /**
     * Only 0 dials; every other value opens the map.
     */
    override fun invoke(o: Any?): Any? = when (caseId) {
        0 -> {
            val phone = o as String
            PhoneDialer.dialPhone(context, phone)
            Unit
        }
        else -> {
            val address = o as String
            // Encoding keeps spaces or '&' in the address from breaking the query: "1 Main St"
            // gives "geo:0,0?q=1%20Main%20St".
            val uri = Uri.parse("geo:0,0?q=" + Uri.encode(address))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
            Unit
        }
    }
}
