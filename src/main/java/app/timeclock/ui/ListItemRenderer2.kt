/*
 * Draws a single lazy-list row by casting the item at the given index to the type tied to
 * caseIndex and handing it to a matching composable: audit entries, deposit summaries, bitmaps,
 * feedback messages, task lines, scheduled events and material lines, with time entries as the
 * fallback. The list and its kind are fixed at construction, so one instance serves every row of
 * one list.
 */
package app.timeclock.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.actions2.MessageRowContent
import app.finance.summary.JobDepositSummary
import app.invoice.ui.InvoiceScreens
import app.jobs.ui.MaterialsPanel
import app.jobs.ui.ScheduleEventCard
import app.materials.MaterialLine
import app.navigation.TimeEntryLambda
import app.ui4.InvoiceComposables
import com.example.ellevel.data.feedback.SbFeedbackMessageRow
import room.estimates.RalvaTraTaskLineEntity
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import room.time.TimeEntryEntity
import room.timeclock.TimeClockAuditEntity

/**
 * Renders one lazy list item; [caseIndex] selects which kind of list [items] holds.
 */
class ListItemRenderer2(
    private val caseIndex: Int,
    private val items: List<Any?>,
) {
    /**
     * Called once per row with that row's index; an index outside the list throws from the lookup,
     * and an item whose type does not match caseIndex throws ClassCastException at the cast.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Any caseIndex outside 0 to 6 falls through to the time entry branch, so a new list kind
        // needs its own branch before else.
        when (caseIndex) {
            0 -> {
                val entry = items[index] as TimeClockAuditEntity
                TimeClockScreensKt2.showAuditEntry(entry)
            }
            1 -> {
                val summary = items[index] as JobDepositSummary
                InvoiceComposables.showInvoiceSummary(summary)
            }
            2 -> {
                val captured = items[index] as Bitmap
                // Crop fills the full width, then scale enlarges the drawing by 15 percent around
                // its centre, so the picture's outer edges extend beyond the laid-out size.
                Image(
                    bitmap = captured.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().scale(1.15f),
                    contentScale = ContentScale.Crop,
                )
            }
            3 -> {
                val row = items[index] as SbFeedbackMessageRow
                // Only the exact sender value "staff" counts as the local side; any other value,
                // including a different letter case, is treated as the other party.
                val isMe = row.sender == "staff"
                // Local messages align to Start on secondaryContainer; others align to End on
                // primaryContainer.
                val arrangement = if (isMe) Arrangement.Start else Arrangement.End
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = arrangement,
                ) {
                    val background = if (isMe) {
                        MaterialTheme.colorScheme.secondaryContainer
                    } else {
                        MaterialTheme.colorScheme.primaryContainer
                    }
                    // Message bubble, capped at 300dp wide
                    Surface(
                        modifier = Modifier.widthIn(max = 300.dp),
                        shape = MaterialTheme.shapes.medium,
                        color = background,
                    ) {
                        MessageRowContent(isMe, row)
                    }
                }
            }
            4 -> {
                val line = items[index] as RalvaTraTaskLineEntity
                val task = line.name
                val space = line.roomName
                val qty = line.qty
                val unitLabel = line.unit
                // Trimming removes the trailing space left by a missing unit: qty 3 with unit "h"
                // gives "3 h", while qty 3 with a null unit gives "3 " and then "3".
                val qtyDescription = ("" + qty + " " + unitLabel.orEmpty()).trim()
                val total = app.invoice.ui.InvoiceScreens.formatCurrency(line.lineTotal)
                InvoiceScreens.showDocumentHeader(
                    title = task,
                    subtitle = space,
                    trailing = qtyDescription,
                    supporting = total,
                )
                // The divider follows every task line, including the last one in the list.
                HorizontalDivider()
            }
            5 -> {
                val event = items[index] as ScheduledEventEntity
                // An explicit event color wins; when it is null, the color comes from the default
                // of the event type parsed from its type string.
                val color = Color(
                    event.color ?: ScheduleEventType
                        .fromString(event.eventType).defaultColor
                )
                Card(modifier = Modifier.fillMaxWidth()) {
                    ScheduleEventCard(
                        entity = event,
                        eventColor = color,
                    )
                }
            }
            6 -> {
                val material = items[index] as MaterialLine
                MaterialsPanel(material)
            }
            else -> {
                val entry = items[index] as TimeEntryEntity
                Card {
                    TimeEntryLambda(entry)
                }
            }
        }
    }
}
