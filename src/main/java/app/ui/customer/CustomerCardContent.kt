/*
 * Builds the composable body of a customer card as a lambda over ColumnScope, laid out as a header
 * row, an optional row of contact buttons and an optional detail block. showAddress and
 * showContact gate which customer fields may appear at all. showExtended is owned by the caller
 * and flipped through onToggleExtended, and it opens the detail block. Every button only forwards
 * its tap to the matching callback, and the card itself starts no intents and keeps no state.
 */
package app.ui.customer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dates.DateFormatter
import guide.guideAnchor as guideTarget
import room.customer.CustomerEntity

/**
 * Body of a customer card: the name with an expand toggle, a row of contact
 * actions and, when expanded, the address, phone, email, timestamps, notes
 * and year built.
 */
fun CustomerCardContent(
    showAddress: Boolean,
    customer: CustomerEntity,
    showContact: Boolean,
    showExtended: Boolean,
    onToggleExtended: () -> Unit,
    onCall: () -> Unit,
    onSms: () -> Unit,
    onEmail: () -> Unit,
    onNavigate: () -> Unit,
    onCopyPhone: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cust = customer.name ?: "(No name)"
            // weight(1f) gives the name all width left over by the toggle button, so a long name
            // is cut with an ellipsis on one line instead of pushing the button off the row.
            Text(
                cust,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // The arrow points up while the details are open and down while they are closed.
            IconButton(onClick = onToggleExtended) {
                Icon(
                    if (showExtended) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }

        // Navigation is only offered when street, city and state are all present.
        val hasAddress = showAddress &&
            !customer.street.isNullOrBlank() &&
            !customer.city.isNullOrBlank() &&
            !customer.stateCode.isNullOrBlank()

        // The row is composed whenever either flag holds, so it can still come out empty, for
        // example with showContact true, phone and email blank and no full address.
        if (showContact || hasAddress) {
            // The row is registered as a guide anchor under both ids.
            Row(
                modifier = Modifier
                    .guideTarget("qs.customer.contact")
                    .guideTarget("guide.customer.contact"),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Call and text share one check, since both need a phone number.
                if (showContact && !customer.phone.isNullOrBlank()) {
                    IconButton(onClick = onCall) {
                        Icon(Icons.Filled.Call, contentDescription = null)
                    }
                    IconButton(onClick = onSms) {
                        Icon(Icons.Filled.Sms, contentDescription = null)
                    }
                }
                if (showContact && !customer.email.isNullOrBlank()) {
                    IconButton(onClick = onEmail) {
                        Icon(Icons.Filled.Email, contentDescription = null)
                    }
                }
                // hasAddress already includes showAddress, so this needs no separate flag check.
                if (hasAddress) {
                    IconButton(onClick = onNavigate) {
                        Icon(Icons.Filled.Place, contentDescription = null)
                    }
                }
            }
        }

        if (showExtended) {
            if (showAddress) {
                val street = customer.street
                // City and state join with a space and blanks are dropped, so Austin and TX give
                // Austin TX, while two blanks give null and the part is skipped below.
                val cityState =
                    listOf(customer.city, customer.stateCode)
                        .filter { !it.isNullOrBlank() }
                        .joinToString(" ")
                        .ifEmpty { null }
                val zip = customer.zip
                // Only nulls are filtered here, so street Main St, no city or state and zip 12345
                // give Main St, 12345.
                val addrStr =
                    listOf(street, cityState, zip)
                        .filter { it != null }
                        .joinToString(", ")

                // With every part null the string is empty and no address line is shown.
                if (addrStr.isNotBlank()) {
                    Text(addrStr, style = MaterialTheme.typography.bodyMedium)
                }
            }

            if (showContact && !customer.phone.isNullOrBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Digits only, shown as (xxx)yyy-zzzz.
                    val formatted = (customer.phone ?: "").filter { it.isDigit() }.let { d ->
                        when {
                            // Worked cases: 555-123-4567 keeps the digits 5551234567 and shows
                            // (555)123-4567, 12 shows (12), 55512 shows (555)12, and the eleven
                            // digits 15551234567 show (155)512-34567, since every digit past the
                            // sixth goes after the dash.
                            d.isEmpty() -> ""
                            d.length < 4 -> "($d)"
                            d.length < 7 -> "(${d.substring(0, 3)})${d.substring(3)}"
                            else -> "(${d.substring(0, 3)})${d.substring(3, 6)}-${d.substring(6)}"
                        }
                    }
                    Text(formatted, style = MaterialTheme.typography.bodyMedium)
                    // The copy button is held to 32 dp beside the number; the copying itself is
                    // done by onCopyPhone.
                    IconButton(onClick = onCopyPhone, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.ContentCopy, contentDescription = null)
                    }
                }
            }

            if (showContact && !customer.email.isNullOrBlank()) {
                // The isNullOrBlank check above guarantees a non-null value for the !! operator.
                Text(customer.email!!, style = MaterialTheme.typography.bodyMedium)
            }

            // Both timestamps are shown whenever the details are open, whatever the other flags
            // are.
            Text(
                "Created: ${DateFormatter.format(customer.createdAt)}",
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Updated: ${DateFormatter.format(customer.updatedAt)}",
                style = MaterialTheme.typography.bodySmall
            )

            // Notes, unlike phone and email, are not gated by showContact.
            if (!customer.notes.isNullOrBlank()) {
                Text(customer.notes!!, style = MaterialTheme.typography.bodySmall)
            }

            // The year line appears only when yearBuilt is non-null.
            customer.yearBuilt?.let {
                Text(
                    "Year Built: $it",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
