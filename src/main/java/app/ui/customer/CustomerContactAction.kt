package app.ui.customer

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.ui4.PhoneDialer
import room.customer.CustomerEntity

/**
 * Contact action for a customer, chosen by [actionType]:
 * 0 = call, 1 = text, 2 = copy phone number, 3 = email, anything else = open the address in a map.
 */
class CustomerContactAction(
    val context: Context,
    val customer: CustomerEntity,
    val actionType: Int
) : () -> Unit {
    /**
     * Every actionType other than 0 to 3 opens the map.
     */
    override fun invoke() {
        when (actionType) {
            // The raw phone, possibly null, goes to the dialer as stored.
            0 -> PhoneDialer.dialPhone(context, customer.phone)
            1 -> {
                // When sanitizing gives null, nothing happens and no message is shown.
                val n = PhoneDialer.sanitizePhoneNumber(customer.phone)
                if (n != null) {
                    context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$n")), "Text with")
                    )
                }
            }
            2 -> {
                val n = PhoneDialer.sanitizePhoneNumber(customer.phone)
                if (n != null) {
                    // Without a clipboard service, the copy is skipped silently.
                    val cb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    if (cb != null) {
                        cb.setPrimaryClip(ClipData.newPlainText("Phone number", n))
                        // Android 13+ shows its own confirmation for clipboard writes.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            Toast.makeText(context, "Phone number copied", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            3 -> {
                // Only null is skipped here. The card hides the email button for blank values.
                // With no email app the tap is ignored.
                val e = customer.email
                if (e != null) {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$e"))
                        )
                    } catch (ex: ActivityNotFoundException) {
                    }
                }
            }
            else -> {
                // Every non-null part is joined, including zip. Uri.encode escapes the commas and
                // spaces, and the geo:0,0?q= form asks the map app to search the text rather than
                // open coordinates.
                val a = listOfNotNull(customer.street, customer.city, customer.stateCode, customer.zip)
                    .joinToString(", ")
                // With every part null, nothing is launched.
                if (a.isNotBlank()) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + Uri.encode(a))
                        )
                    )
                }
            }
        }
    }
}
