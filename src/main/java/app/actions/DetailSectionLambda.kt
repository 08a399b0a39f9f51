/*
 * Renders one of about two dozen small Compose fragments, picked by the integer variant: location
 * headers, time-clock audit rows, update progress cards, estimate and change-order lines, outbox
 * and ledger rows, invoice and purchase rows, license-key cards, grouped snapshot lines, schedule
 * date headers, customer cards and dropdown items. The two untyped fields, payload and extra,
 * carry each branch's inputs, and each branch casts them to the types it expects. If the types
 * don't match, a ClassCastException is thrown during composition. Variants 9, 10 and 15 to 21 hand
 * off to private render functions that read the same two fields. Any variant the when does not
 * list, including negative numbers and numbers above 21, falls through to the dropdown-menu
 * branch.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.cleanup.DeleteDialogs
import app.account.cleanup.DeletePlan
import app.crew.CrewScreens.CrewListScreen
import app.crew.CrewScreens.LicenseKeyCards
import app.docs.DocRef
import app.docs.docDisplayLabel
import app.finance.summary.LedgerDisplayEntry
import app.repository.LicenseSummary
import app.repository.dropdownOptions
import app.schedule.ui.DayColumnWidth
import app.screen.DiagnosticActions
import app.timeclock.ui.TimeClockScreensKt2
import app.ui.LineItemRow
import app.update.Downloading
import app.util.DateFormatter
import com.ellevel.app.data.update.VersionInfo
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import room.changeorders.ChangeOrderTaskLineEntity
import room.customer.CustomerEntity
import room.docs.DocSnapshotLineEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import room.outbox.OutboxEntry
import room.timeclock.TimeClockAuditEntity
import room.timeclock.TimeClockEntryEntity

/** Composable card and list item content, selected by [variant]. */
class DetailSectionLambda(
    val variant: Int,
    val payload: Any?,
    val extra: Any?,
) {

    /**
     * Swaps the argument order so the action lambda is stored as payload and extra stays extra. A
     * call with (extra, action, variant) therefore reaches the same branch as the primary
     * constructor called with (variant, action, extra). This shape suits branches that cast
     * payload to a plain callback, such as 0, 3, 4 and 5.
     */
    constructor(extra: Any?, action: () -> Unit, variant: Int) : this(variant, action, extra)

    /**
     * Casts to generic types such as State<List<*>> or LinkedHashMap<String, List<...>> check only
     * the raw class at runtime. An element of the wrong type would fail later, where it is used,
     * rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 expects a click callback as payload and a State holding the location
                // list as extra.
                val onAddLocation = payload as () -> Unit
                val locations = extra as State<List<*>>
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reading locations.value here subscribes this composition to the State, so
                    // the count in the title recomposes when the list changes. For example, three
                    // entries give "Locations (3)".
                    Text(
                        text = "Locations (${locations.value.size})",
                        style = MaterialTheme.typography.titleMedium
                    )
                    Button(onClick = onAddLocation) {
                        Text("Add Location")
                    }
                }
            }

            1 -> {
                // Variant 1 renders one time-clock audit change. Extra is an already formatted
                // change time, declared nullable, and the !! below throws NullPointerException if
                // it is null.
                val entry = payload as TimeClockAuditEntity
                val changedAt = extra as String?
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = entry.fieldName,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = changedAt!!,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // The before/after line is shown when either side exists, and a missing side
                    // prints an em dash. For example, beforeValue null and afterValue "08:00"
                    // gives "— → 08:00".
                    if (entry.beforeValue != null || entry.afterValue != null) {
                        Text(
                            text = "${entry.beforeValue ?: "—"} → ${entry.afterValue ?: "—"}",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    if (entry.changedByName != null) {
                        // A missing role leaves empty parentheses, for example "by Sam ()". The
                        // whole line is skipped when the name is null, whatever the role.
                        Text(
                            text = "by ${entry.changedByName} (${entry.changedByRole ?: ""})",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    if (entry.reason != null) {
                        Text(
                            text = "Reason: ${entry.reason}",
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            2 -> {
                // Variant 2 reads the crew name from a State. The elvis operator evaluates the
                // payload cast only when the name is null, and in that case the entry's
                // crewMemberId is shown instead.
                val crewMemberName = (extra as State<String?>).value
                TimeClockScreensKt2.setFlagValue("Crew Member", crewMemberName ?: (payload as TimeClockEntryEntity).crewMemberId)
            }

            3 -> {
                // Variant 3 expects the downloaded VersionInfo as extra and the install callback
                // as payload. Only its latestVersionName is shown.
                val pending = extra as VersionInfo
                val onInstall = payload as () -> Unit
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("Update Ready to Install", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    Text("Version ${pending.latestVersionName} has been downloaded and verified.")
                    Spacer(Modifier.height(12.dp))
                    Button(onClick = onInstall, modifier = Modifier.fillMaxWidth()) {
                        Text("Install Now")
                    }
                }
            }

            4 -> {
                // Variant 4 shows live download progress. Both the progress bar and the labels
                // change form depending on whether percent and totalMb are known.
                val downloading = extra as Downloading
                val onCancel = payload as () -> Unit
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("Downloading update...", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(12.dp))
                    val percent = downloading.percent
                    val downloadedMb = downloading.downloadedMb
                    // With a known percent the bar is determinate, and the value is scaled to
                    // 0..1, so 42 becomes 0.42. With a null percent the bar animates without a
                    // value.
                    if (percent != null) {
                        LinearProgressIndicator(
                            progress = { percent / 100f },
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        val label = if (percent != null) "$percent%" else "Downloading"
                        Text(text = label, style = MaterialTheme.typography.bodySmall)
                        val totalMb = downloading.totalMb
                        // Both sizes are formatted to one decimal place with the default locale.
                        // For example, 12.34 downloaded of 50 gives "12.3 / 50.0 MB", and with an
                        // unknown total it gives "12.3 MB".
                        Text(
                            text = if (totalMb != null) {
                                "%.1f".format(downloadedMb) + " / " + "%.1f".format(totalMb) + " MB"
                            } else {
                                "%.1f".format(downloadedMb) + " MB"
                            },
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
                        Text("Cancel")
                    }
                }
            }

            5 -> {
                // Variant 5 shows the failure message passed in extra as is, with a dismiss
                // callback as payload.
                val errorMsg = extra as String
                val onDismiss = payload as () -> Unit
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("Download Failed", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    Text(errorMsg, style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.height(12.dp))
                    Button(onClick = onDismiss) {
                        Text("Dismiss")
                    }
                }
            }

            6 -> {
                // Variant 6 lists the price breakdown of an estimate material line. Each money
                // value is formatted with the NumberFormat passed in extra.
                val line = payload as RalvaTraMaterialLineEntity
                val nf = extra as NumberFormat
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(text = line.name, style = MaterialTheme.typography.titleMedium)
                    // trim() removes the trailing space left when unit is null. For example, qty 3
                    // with no unit gives "Qty: 3", not "Qty: 3 ".
                    Text(text = "Qty: ${line.qty} ${line.unit ?: ""}".trim())
                    Text(text = "Unit price: ${nf.format(line.unitPrice)}")
                    Text(text = "Base subtotal: ${nf.format(line.baseSubtotal)}")
                    Text(text = "Tax: ${nf.format(line.taxAmount)}")
                    Text(text = "Markup: ${nf.format(line.markupAmount)}")
                    Text(text = "Line total: ${nf.format(line.lineTotal)}")
                    // The notes section, with its divider, appears only for non-blank notes. The
                    // !! on the next lines relies on this check.
                    if (!line.notes.isNullOrBlank()) {
                        HorizontalDivider()
                        Text(text = "Notes")
                        Text(text = line.notes!!)
                    }
                }
            }

            7 -> {
                val line = payload as ChangeOrderTaskLineEntity
                val nf = extra as NumberFormat
                // Variant 7 builds the subtitle for LineItemRow. Unit is interpolated directly,
                // and a non-blank measurement summary is appended after a bullet. With a US
                // currency format this gives, for example, "2 ea @ $10.00 • 4x6 ft".
                var s = "${line.qty} ${line.unit} @ ${nf.format(line.unitPrice)}"
                val ms = line.measurementSummary
                if (ms != null && !ms.isBlank()) {
                    s += " • $ms"
                }
                LineItemRow(line.name, s, nf.format(line.lineTotal))
            }

            8 -> {
                // Variant 8 shows one outbox entry: its document label, optional status, optional
                // detail from a State, a timestamp and an optional error.
                val entry = payload as OutboxEntry
                val detail = extra as State<String?>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the label the width the status text leaves over. The
                        // label is cut to one ellipsized line, so the status stays visible.
                        Text(
                            text = docDisplayLabel(
                                DocRef(
                                    docType = entry.docType,
                                    docNumber = entry.docNumber,
                                    revision = entry.revision
                                )
                            ),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        if (entry.status != null) {
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = "Status: ${entry.status}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // The detail line is observed through the State and left out entirely while
                    // its value is null.
                    detail.value?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    // Uses the sent time when there is one and otherwise falls back to the
                    // creation time, so unsent entries still show a date.
                    Text(
                        DateFormatter.format(entry.sentAt ?: entry.createdAt),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // A null or blank error message shows nothing. Any other message is printed in
                    // the error colour.
                    if (!entry.errorMessage.isNullOrBlank()) {
                        Text(
                            text = "Error: ${entry.errorMessage}",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            9 -> renderAmountRow()
            10 -> renderInvoiceCard()
            11 -> {
                // Variants 10 and 11 reverse the usual roles: payload is the NumberFormat and
                // extra is the entity.
                val nf = payload as NumberFormat
                val purchase = extra as PurchaseEntity
                Row(
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(purchase.name, style = MaterialTheme.typography.titleMedium)
                        purchase.vendorName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        val qty = purchase.qty
                        // A whole quantity is printed without decimals and any other with two, so
                        // 3.0 gives "3" and 2.5 gives "2.50".
                        Text(
                            "${if (qty % 1.0 == 0.0) qty.toInt().toString() else "%.2f".format(qty)} × ${nf.format(purchase.unitCostPaid)} ${purchase.unit}",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // The row total is computed here rather than read from the entity. For
                    // example, a unit cost of 4.25 and qty 2.0 give 8.5 before formatting.
                    Text(
                        nf.format(purchase.unitCostPaid * purchase.qty),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }

            12 -> {
                // Variant 12 draws a bare icon, and its description may be null.
                val icon = payload as ImageVector
                val description = extra as String?
                Icon(imageVector = icon, contentDescription = description)
            }

            // Variant 13 always shows "Login" on the button, while the label from extra is handed
            // only to the callback. The spacer above it goes into the caller's layout.
            13 -> {
                val label = extra as String
                val onClick = payload as (String) -> Unit
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = { onClick(label) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Login")
                }
            }

            14 -> {
                // Variant 14 reads the license summary from a State, so the cards recompose when
                // it changes.
                val availability = (extra as State<LicenseSummary>).value
                val ctx = payload as Context
                // remember keyed on the context keeps the same DiagnosticActions instance across
                // recompositions. A new one is built only when the context instance changes.
                // Branches 16 and 17 pass different numbers to the same constructor.
                val onPurchase = remember(ctx) { DiagnosticActions(ctx, 9) }
                LicenseKeyCards(availability, onPurchase)
            }

            15 -> renderLicenseKeys()
            16 -> renderNoKeysCard()
            17 -> renderMissingAdminKey()
            18 -> {
                // Variant 18 hands a DeletePlan and a string straight to DeleteDialogs and draws
                // nothing itself.
                DeleteDialogs.showDeleteDialog(payload as DeletePlan, extra as String)
            }
            19 -> renderLocationGroups()
            20 -> renderDateHeaders()
            21 -> renderCustomerItem()

            else -> {
                // Extra is the menu's expanded flag. Choosing an item reports the option first and
                // then closes the menu by setting the flag to false.
                val onSelect = payload as (String) -> Unit
                val expanded = extra as MutableState<Boolean>
                // The items come from the shared dropdownOptions list and keep its order.
                for (option in dropdownOptions) {
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            onSelect(option)
                            expanded.value = false
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun renderAmountRow() {
        // Renders one ledger row: a direction arrow, the item name, and a signed amount.
        val item = payload as LedgerDisplayEntry
        val nf = extra as NumberFormat
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inflows get a down arrow in the primary colour. Outflows of type CANCEL or REFUND
            // get an up arrow in the tertiary colour, and any other outflow gets one in the error
            // colour.
            val (arrow, arrowColor) = when {
                item.isInflow -> "↓" to MaterialTheme.colorScheme.primary
                // The type match is exact and case-sensitive, so "refund" falls to the
                // error-colour branch.
                setOf("CANCEL", "REFUND").contains(item.type) -> "↑" to MaterialTheme.colorScheme.tertiary
                else -> "↑" to MaterialTheme.colorScheme.error
            }
            Text(arrow, color = arrowColor, style = MaterialTheme.typography.titleMedium)
            Text(
                item.itemName,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            // The sign and its colour depend only on isInflow, so a CANCEL or REFUND outflow shows
            // "-" in the error colour even though its arrow is tertiary.
            val (sign, amountColor) = if (item.isInflow) {
                "+" to MaterialTheme.colorScheme.primary
            } else {
                "-" to MaterialTheme.colorScheme.error
            }
            Text(
                text = sign + nf.format(item.amount),
                color = amountColor,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    @Composable
    private fun renderInvoiceCard() {
        // Renders an invoice row: number, status and balance on the left, and the total on the
        // right.
        val nf = payload as NumberFormat
        val inv = extra as InvoiceEntity
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // An invoice without a number is labelled "PREVIEW".
                Text(inv.number ?: "PREVIEW", style = MaterialTheme.typography.titleMedium)
                Text("Status: ${inv.status}", style = MaterialTheme.typography.bodySmall)
                Text("Balance: ${nf.format(inv.balanceDue)}", style = MaterialTheme.typography.bodyMedium)
            }
            Text(nf.format(inv.total), style = MaterialTheme.typography.titleMedium)
        }
    }

    @Composable
    private fun renderLicenseKeys() {
        // Unlike variant 14, extra here is a plain LicenseSummary rather than a State, and payload
        // is the purchase callback.
        val onPurchase = payload as () -> Unit
        val availability = extra as LicenseSummary
        Column(modifier = Modifier.padding(16.dp)) {
            Text("License Keys", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Two counters sit side by side, each given its available and total counts for one
                // key tier.
                CrewListScreen(label = "Admin", available = availability.availAdmin, total = availability.totalAdmin)
                CrewListScreen(label = "Crew", available = availability.availCrew, total = availability.totalCrew)
            }
            Spacer(Modifier.height(12.dp))
            TextButton(onClick = onPurchase, modifier = Modifier.align(Alignment.End)) {
                Text("Purchase Keys")
            }
        }
    }

    @Composable
    private fun renderNoKeysCard() {
        // Renders a warning row with a purchase action when no keys of one tier are left. For
        // example, the label "Crew" gives "No Crew keys available".
        val context = payload as Context
        val keyLabel = extra as String
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "No $keyLabel keys available",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "Purchase more keys to send invitations.",
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The callback is remembered per context, so it is not rebuilt on each recomposition.
            val onPurchase = remember(context) { DiagnosticActions(context, 10) }
            TextButton(onClick = onPurchase) {
                Text("Purchase Keys")
            }
        }
    }

    @Composable
    private fun renderMissingAdminKey() {
        val context = payload as Context
        // The tier is read from a State and quoted in the message. For example, "Owner" gives "No
        // ADMIN keys available. Owner requires an ADMIN-tier key."
        val tier = extra as State<String>
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                "No ADMIN keys available. ${tier.value} requires an ADMIN-tier key.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            val onPurchase = remember(context) { DiagnosticActions(context, 11) }
            TextButton(onClick = onPurchase) {
                Text("Purchase Keys")
            }
        }
    }

    @Composable
    private fun renderLocationGroups() {
        // The groups must arrive as a LinkedHashMap, so locations appear in the caller's insertion
        // order. A map of any other class fails the cast.
        val groupId = payload as String
        val groups = extra as LinkedHashMap<String, List<DocSnapshotLineEntity>>
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(groupId, style = MaterialTheme.typography.titleLarge)
            // A divider precedes every group, the first included, which separates it from the
            // title. A blank location key shows its lines with no heading.
            for ((location, items) in groups) {
                HorizontalDivider()
                if (!location.isBlank()) {
                    Text(
                        location,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                for (item in items) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(item.name, style = MaterialTheme.typography.bodyLarge)
                            val qty = item.qty
                            val unit = item.unit ?: ""
                            val labels = buildList {
                                // Builds the quantity line and adds a Taxable tag when it applies.
                                // For example, qty 2.0 with unit "sq ft" on a taxable line gives
                                // "2.0 sq ft • Taxable".
                                add("$qty $unit".trim())
                                if (item.taxable) {
                                    add("Taxable")
                                }
                            }
                            val separator = " • "
                            val label2 = labels.joinToString(separator)
                            if (!label2.isBlank()) {
                                Text(
                                    label2,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // The scope is shown only when it is non-null and non-blank.
                            val text = item.scope?.takeIf { !it.isBlank() }
                            if (text != null) {
                                Text(
                                    text,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        val amount = item.lineTotal
                        // The dollar sign is hard-coded, and "%,.2f" groups thousands in the
                        // default locale. In a US-style locale, 1234.5 gives "$1,234.50".
                        Text("\$" + "%,.2f".format(amount), style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
    }

    @Composable
    private fun renderDateHeaders() {
        // Draws one header cell per day, each DayColumnWidth wide, after a fixed 120 dp gap. The
        // cells therefore line up with columns of that same width.
        val days = payload as ArrayList<LocalDate>
        val dateFormatter = extra as DateTimeFormatter
        Row {
            Spacer(modifier = Modifier.width(120.dp))
            for (day in days) {
                Box(
                    modifier = Modifier.width(DayColumnWidth),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        dateFormatter.format(day),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        // This divider is emitted after the Row, into the caller's layout, so it sits below the
        // headers rather than inside the row.
        HorizontalDivider()
    }

    @Composable
    private fun renderCustomerItem() {
        // The whole card is clickable and passes the customer from extra back to the callback from
        // payload.
        val onCustomerClick = payload as (CustomerEntity) -> Unit
        val customer = extra as CustomerEntity
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCustomerClick(customer) }
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(customer.name, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
