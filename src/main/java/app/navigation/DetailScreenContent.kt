/*
 * Renders one of many Compose UI bodies, chosen by an integer kind, from a single untyped data
 * value, so one class can stand in for many different composable lambdas. invoke builds the lambda
 * for the kind, casts it to a three-argument function and passes the caller's arguments straight
 * through, so the first argument becomes the scope, colour or modifier that lambda expects. Most
 * render methods cast data to the one type their kind needs, and a kind paired with the wrong data
 * fails with ClassCastException when the body runs. Kinds 12 and 13 return a Modifier instead of
 * emitting UI, and any kind above 20 or below 0 renders the job card.
 */
package app.navigation

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.cards.customerCardSupportingContent
import app.cards.jobCardSupportingContent
import app.finance.summary.CustomerFinanceSummary
import app.finance.summary.CustomerFinancesState
import app.finance.summary.DepositInfo
import app.finance.summary.JobFinanceRow
import app.finance.summary.formatCurrency
import app.guide.fullGuideButtonContent
import app.invoice3.DocId
import app.jobs.ui.formatMoney
import app.jobs.ui.formatQuantity
import app.materials.MaterialLine
import app.pricing.CostSummary
import app.tour.tourAnchor
import app.ui4.InvoiceSummary
import com.example.ellevel.data.feedback.SbFeedbackThreadRow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import room.changeorders.ChangeOrderEntity
import room.customer.CustomerEntity
import room.estimates.EstimateSnapshotEntity
import room.finance.InvoiceEntity
import room.jobs.JobEntity
import room.materials.MaterialCategoryEntity
import room.users.CertificationEntity

/**
 * kind selects the body and data is its payload; both are read-only vals, so an instance always
 * renders the same body with the same data.
 */
class DetailScreenContent(val kind: Int, val data: Any?) : Function3<Any?, Any?, Any?, Any?> {
    // Every kind is a composable body; compiled, it takes its receiver, the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The branches take different parameter types and share no common declared type, so the
        // chosen lambda is held as Any and cast only when invoked. A new lambda is created on
        // every invoke.
        val content: Any =
            when (kind) {
                // Kind 0 needs data to be an ItemKeyLambda; its label is used as the icon's
                // content description.
                0 -> @Composable { scope: BoxScope -> scope.renderBadgedIcon() }
                1 -> @Composable { scope: LazyItemScope -> scope.renderDateHeader() }
                2 -> @Composable { scope: ColumnScope -> scope.renderCertificationCard() }
                // Kinds 3 and 4 receive a Color as their parameter; kind 4 ignores it.
                3 -> @Composable { color: Color -> renderColoredContent(color) }
                4 -> @Composable { _: Color -> renderDrawable() }
                5 -> @Composable { scope: ColumnScope -> scope.renderChangeOrderCard() }
                6 -> @Composable { scope: LazyItemScope -> scope.renderFinancesSummary() }
                7 -> @Composable { scope: RowScope -> scope.renderSnapshotLastSent() }
                8 -> @Composable { scope: ColumnScope -> scope.renderFeedbackThread() }
                9 -> @Composable { scope: ColumnScope -> scope.renderJobFinanceRow() }
                10 -> @Composable { scope: ColumnScope -> scope.renderCustomerFinanceSummary() }
                11 -> @Composable { scope: ColumnScope -> scope.renderPaymentSummary() }
                // Kinds 12 and 13 take a Modifier and return an extended Modifier, so the caller
                // must use the returned value.
                12 -> @Composable { modifier: Modifier -> modifier.renderSlideModifier() }
                13 -> @Composable { modifier: Modifier -> modifier.renderFadeModifier() }
                14 -> @Composable { scope: RowScope -> scope.renderInvoiceCreated() }
                15 -> @Composable { scope: AnimatedVisibilityScope -> scope.renderAnimatedContent() }
                16 -> @Composable { scope: ColumnScope -> scope.renderEstimateTotal() }
                17 -> @Composable { scope: ColumnScope -> scope.renderLineItemCard() }
                18 -> @Composable { scope: LazyItemScope -> scope.renderCategoryHeader() }
                19 -> @Composable { scope: ColumnScope -> scope.renderFullGuideCard() }
                // Kind 20 is the last explicit case; every other number, including negative ones,
                // falls to the job card in the else branch.
                20 -> @Composable { scope: ColumnScope -> scope.renderCustomerCard() }
                else -> @Composable { scope: ColumnScope -> scope.renderJobCard() }
            }
        // The cast is unchecked. For kinds 12 and 13 the returned value is the built Modifier, and
        // for all other kinds it is Unit.
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }

    @Composable
    private fun BoxScope.renderBadgedIcon() {
        val item = data as ItemKeyLambda
        Icon(item.icon, item.label)
    }

    @Composable
    private fun LazyItemScope.renderDateHeader() {
        val date = data as LocalDate
        // The pattern gives the full weekday name, short month name and day without a leading
        // zero. ofPattern is given no locale, so names follow the default locale.
        val formatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
        Text(
            date.format(formatter),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    @Composable
    private fun ColumnScope.renderCertificationCard() {
        val cert = data as CertificationEntity
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    cert.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                val dateText = cert.expirationDate
                // A null or blank expiration skips parsing entirely and shows "No expiration".
                val statusText = if (dateText.isNullOrBlank()) {
                    "No expiration"
                } else {
                    try {
                        // Only the first ten characters are parsed as an ISO yyyy-MM-dd date, so a
                        // value with a trailing time part still works. A shorter or malformed
                        // string throws, and the catch below shows "—".
                        val expirationDate = LocalDate.parse(dateText.substring(0, 10))
                        // now() uses the system clock and default zone, so the status shown can
                        // change from one composition to the next across midnight.
                        val today = LocalDate.now()
                        when {
                            // The checks run in order: past, then today, then within 30 days.
                            // Because past and today are handled first, the day count is at least
                            // 1. An expiration 30 days ahead reads "Expiring soon", while one 31
                            // days ahead reads "Expires …".
                            expirationDate.isBefore(today) ->
                                "Expired on ${expirationDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))}"
                            expirationDate.isEqual(today) -> "Expires today"
                            ChronoUnit.DAYS.between(today, expirationDate) <= 30 ->
                                "Expiring soon (${expirationDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))})"
                            else -> "Expires ${expirationDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))}"
                        }
                    } catch (e: Exception) {
                        "—"
                    }
                }
                Text(statusText, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Composable
    private fun renderColoredContent(color: Color) {
        N.m_2.b((data as L.d_2).c, color)
    }

    @Composable
    private fun renderDrawable() {
        val icon = data as Drawable
        N.t_2.a.d(icon)
    }

    @Composable
    private fun ColumnScope.renderChangeOrderCard() {
        val co = data as ChangeOrderEntity
        Column(Modifier.padding(12.dp)) {
            Text(co.title, style = MaterialTheme.typography.titleMedium)
            // Known lowercase statuses get capitalised labels. Any other non-null value is shown
            // as stored, so "void" becomes "Status: void", and a null status becomes "Draft".
            val statusText = when (co.status) {
                "draft" -> "Draft"
                "sent" -> "Sent"
                "approved" -> "Approved"
                "rejected" -> "Rejected"
                else -> co.status ?: "Draft"
            }
            Text("Status: ${statusText}", style = MaterialTheme.typography.bodyMedium)
        }
    }

    @Composable
    private fun LazyItemScope.renderFinancesSummary() {
        val state = data as CustomerFinancesState
        // The summary box is tagged with the anchor key through tourAnchor; it is the only element
        // in this class that carries an anchor.
        Box(Modifier.tourAnchor("qs.finances.summary")) {
            InvoiceSummary(state.summary)
        }
    }

    @Composable
    private fun RowScope.renderSnapshotLastSent() {
        val snapshot = data as EstimateSnapshotEntity
        Text(
            "Last sent: " + DocId(snapshot.revision, "EST", snapshot.docNumber).displayName(),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @Composable
    private fun ColumnScope.renderFeedbackThread() {
        val thread = data as SbFeedbackThreadRow
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                thread.subject?.takeIf { it.isNotBlank() } ?: "(no subject)",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            val areas = thread.areas
            // The areas line is left out when areas is null or blank. The 4dp spacing then falls
            // only between the lines that remain.
            if (areas != null && areas.isNotBlank()) {
                Text(
                    areas,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                "Status: " + thread.status,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    private fun ColumnScope.renderJobFinanceRow() {
        val row = data as JobFinanceRow
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            val job = row.job
            // A null job name shows "(Job)".
            Text(job.jobName ?: "(Job)", style = MaterialTheme.typography.titleSmall)
            Text("Estimate: $" + formatCurrency(row.balance))
            // The deposits line appears only when some deposit has been received.
            if (row.depositTotalReceived > 0.0) {
                Text("Deposits Received: $" + formatCurrency(row.depositTotalReceived))
            }
            Text("Invoiced: $" + formatCurrency(row.invoicedTotal))
            Text("Paid: $" + formatCurrency(row.paidTotal))
            // Remaining = balance − deposits − paid, floored at zero. For example, 1000 − 300 −
            // 500 = 200 is shown in the error colour, while 1000 − 300 − 800 = −100 is clamped to
            // 0 and shown in outline.
            val jobRemainingBalance = Math.max(0.0, row.balance - row.depositTotalReceived - row.paidTotal)
            Text(
                "Remaining Balance: $" + formatCurrency(jobRemainingBalance),
                color = if (jobRemainingBalance > 0.0) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.outline
                },
            )
            // This line appears only for a positive estimateTotal.
            if (row.estimateTotal > 0.0) {
                Text("Invoice Balance Due: $" + formatCurrency(row.estimateTotal))
            }
        }
    }

    @Composable
    private fun ColumnScope.renderCustomerFinanceSummary() {
        val summary = data as CustomerFinanceSummary
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Summary", style = MaterialTheme.typography.titleMedium)
            // The count is joined as a plain number, without formatCurrency or a dollar sign.
            Text("Open invoices: " + summary.openInvoiceCount)
            Text("Open balance: $" + formatCurrency(summary.openBalance))
            Text("Total invoiced: $" + formatCurrency(summary.totalInvoiced))
            Text("Total paid: $" + formatCurrency(summary.totalPaid))
            Text("Unapplied deposits: $" + formatCurrency(summary.unappliedDeposits))
        }
    }

    @Composable
    private fun ColumnScope.renderPaymentSummary() {
        val info = data as DepositInfo
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(info.title, style = MaterialTheme.typography.titleSmall)
            // One row is shown per deposit, in list order. An empty list leaves only the title,
            // the divider and the totals.
            for (deposit in info.deposits) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("$" + formatCurrency(deposit.amount), style = MaterialTheme.typography.bodySmall)
                    // Statuses are matched exactly and case-sensitively. Any unlisted status gets
                    // outline, the same colour as APPLIED.
                    val statusColor = when (deposit.status) {
                        "CANCELLED" -> MaterialTheme.colorScheme.error
                        "APPLIED" -> MaterialTheme.colorScheme.outline
                        "RECEIVED" -> MaterialTheme.colorScheme.primary
                        "PARTIAL", "PENDING" -> MaterialTheme.colorScheme.tertiary
                        else -> MaterialTheme.colorScheme.outline
                    }
                    Surface(
                        shape = MaterialTheme.shapes.small,
                        color = statusColor.copy(alpha = 0.12f),
                    ) {
                        Text(deposit.status, color = statusColor)
                    }
                }
            }
            HorizontalDivider(Modifier.padding(vertical = 4.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Total Received:", style = MaterialTheme.typography.bodyMedium)
                Text("$" + formatCurrency(info.receivedAmount), style = MaterialTheme.typography.bodyMedium)
            }
            // The Applied row appears only when requiredAmount is positive, and its amount is
            // prefixed with "-$" as a deduction.
            if (info.requiredAmount > 0.0) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Applied:", style = MaterialTheme.typography.bodySmall)
                    Text(
                        "-$" + formatCurrency(info.requiredAmount),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Remaining Available:", style = MaterialTheme.typography.titleSmall)
                Text(
                    "$" + formatCurrency(info.remainingAmount),
                    color = if (info.remainingAmount > 0.0) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.outline
                    },
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }

    @Composable
    private fun Modifier.renderSlideModifier(): Modifier {
        val tabPosition = data as TabPosition
        // Width and left edge are animated separately with the same spatial spec. When a later
        // composition at this slot passes a different TabPosition, both move from their current
        // values toward the new ones.
        val currentTabWidth by animateDpAsState(tabPosition.width, MaterialTheme.motionScheme.defaultSpatialSpec())
        val indicatorOffset by animateDpAsState(tabPosition.left, MaterialTheme.motionScheme.defaultSpatialSpec())
        // wrapContentSize pins the indicator to the bottom-start of the full width, so the offset
        // counts from the start edge. The offset lambda reads the animated value during placement,
        // converting dp to whole pixels.
        return fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
            .width(currentTabWidth)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Modifier.renderFadeModifier(): Modifier {
        // The cast to Transition<Boolean> is unchecked. A true target gives full size and opacity;
        // false gives 0.8 scale and full transparency.
        val transition = data as Transition<Boolean>
        val scaleSpec = MaterialTheme.motionScheme.fastSpatialSpec<Float>()
        val alphaSpec = MaterialTheme.motionScheme.fastEffectsSpec<Float>()
        // Scale uses the fast spatial spec and alpha uses the fast effects spec, so both follow
        // the same transition with separate curves.
        val scale by transition.animateFloat(transitionSpec = { scaleSpec }) { if (it) 1f else 0.8f }
        val alpha by transition.animateFloat(transitionSpec = { alphaSpec }) { if (it) 1f else 0f }
        // graphicsLayer applies scale and alpha at draw time, so the animation does not change
        // layout size.
        return graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RowScope.renderInvoiceCreated() {
        // Reading value subscribes this body to the State, so it recomposes when the value
        // changes. The !! throws if the invoice is null, so this kind may only be composed once an
        // invoice exists.
        val invoice = (data as State<InvoiceEntity?>).value!!
        Text("Invoice " + invoice.number + " already created")
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AnimatedVisibilityScope.renderAnimatedContent() {
        // Kind 15 data must be a ColumnScope content lambda. The AnimatedVisibilityScope receiver
        // is not used; the content is placed in a full-width column with a 4dp start inset and 4dp
        // gaps.
        val content = data as @Composable ColumnScope.() -> Unit
        Column(
            Modifier.fillMaxWidth().padding(start = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            content()
        }
    }

    @Composable
    private fun ColumnScope.renderEstimateTotal() {
        val summary = data as CostSummary
        Column(Modifier.padding(16.dp)) {
            // In range mode both low and high are shown; otherwise only low is shown as the total
            // and high is ignored.
            if (summary.isRange) {
                Text(
                    "Estimate Range: $" + formatMoney(summary.low) + " – $" + formatMoney(summary.high),
                    fontWeight = e1.k_2.l,
                    style = MaterialTheme.typography.titleMedium,
                )
            } else {
                Text(
                    "Estimated Total: $" + formatMoney(summary.low),
                    fontWeight = e1.k_2.l,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }

    @Composable
    private fun ColumnScope.renderLineItemCard() {
        val line = data as MaterialLine
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(line.name, style = MaterialTheme.typography.titleMedium)
                val notes = ArrayList<String>()
                // The 1e-6 tolerance stops floating-point noise from flagging equal quantities as
                // rounded up. Because of the else, the measured-unit note appears only when no
                // rounding note was added.
                if (line.buyQty > line.exactQty + 1.0E-6) {
                    notes.add("${formatQuantity(line.exactQty)} needed, rounded up")
                } else if (!line.roundsToWholeUnits) {
                    notes.add("measured unit, not rounded")
                }
                // This note appears only when the material merges more than one source line.
                if (line.lineCount > 1) {
                    notes.add("from ${line.lineCount} lines")
                }
                // When both notes apply, they are joined as "<exact> needed, rounded up · from N
                // lines". With no notes, the detail line is omitted.
                val detail = if (notes.isEmpty()) null else notes.joinToString(" · ")
                if (detail != null) {
                    Text(
                        detail,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The trailing figure is exactQty, not buyQty. The unit is appended after a space only
            // when it is non-null.
            Text(
                formatQuantity(line.exactQty) + (line.unit?.let { " $it" } ?: ""),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }

    @Composable
    private fun LazyItemScope.renderCategoryHeader() {
        // This is the only nullable cast in the class; null data renders the header
        // "Uncategorized".
        val cat = data as MaterialCategoryEntity?
        val name = cat?.name ?: "Uncategorized"
        Text(
            name,
            Modifier.padding(start = 4.dp, top = 8.dp, end = 4.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // Each category header is followed by its own divider.
        HorizontalDivider(Modifier.padding(top = 4.dp, bottom = 4.dp))
    }

    @Composable
    private fun ColumnScope.renderFullGuideCard() {
        Column(Modifier.padding(16.dp)) {
            Text("Full Guide", fontWeight = e1.k_2.k, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Text(
                "In-depth walkthroughs of each feature, on sample data. Take them in any order, whenever you need one.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            // data is not cast here. It is handed as-is to ScreenAction with code 28, which must
            // be a () -> Unit because it is assigned to openGuide.
            val target = data
            // The handler is remembered with data as the key, so the same click handler is kept
            // across recompositions until data changes.
            val openGuide: () -> Unit = remember(target) { ScreenAction(target, 28) }
            // The button's label is the shared fullGuideButtonContent value, not text built here.
            Button(onClick = openGuide, content = fullGuideButtonContent)
        }
    }

    @Composable
    private fun ColumnScope.renderCustomerCard() {
        val customer = data as CustomerEntity
        // Only the headline reads the customer. The supporting content is the fixed
        // customerCardSupportingContent value from app.cards.
        ListItem(
            headlineContent = { Text(customer.name) },
            supportingContent = customerCardSupportingContent,
        )
    }

    @Composable
    private fun ColumnScope.renderJobCard() {
        val job = data as JobEntity
        // Like the customer card, only the headline reads the job, with "(Job)" shown for a null
        // name; the supporting content is the shared jobCardSupportingContent.
        ListItem(
            headlineContent = { Text(job.jobName ?: "(Job)") },
            supportingContent = jobCardSupportingContent,
        )
    }
}
