/*
 * Renders one of seven Compose detail cards (scheduled event, change-order task lines, customer,
 * cut list, job materials, time entry, job pricing) from a single class. Each secondary
 * constructor stores its arguments in the untyped slots `first` through `fourth`, plus `flag`, and
 * tags them with a numeric `kind`. `invoke` dispatches on that kind to a private renderer, which
 * casts the slots back to their types. Slot order differs from one constructor to the next, so
 * each renderer must read exactly the positions its constructor wrote. `flag` carries a different
 * meaning per card, such as enabled, editable, read-only or menu visibility.
 */
package app.timeclock.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.changeorders.ui.ChangeOrderTaskLineRow
import guide.guideAnchor as guideTarget
import app.jobs.ui.JobMaterialsCard
import app.jobs.ui.formatDuration
import app.locale.formatIsoTime
import app.ui4.OptionLabel
import room.changeorders.ChangeOrderTaskLineEntity
import room.customer.CustomerEntity
import room.cutlist.CutListEntity
import room.jobs.JobPricingItemEntity
import room.schedule.ScheduledEventEntity
import room.time.TimeEntryEntity
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Content of one of several detail cards; [kind] selects which card is drawn
 * and how the captured values are read.
 */
@OptIn(ExperimentalFoundationApi::class)
class DetailCardRenderer private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val flag: Boolean,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) {

    /**
     * Kind 0: `first` holds the click callback, `second` the event, and `third`/`fourth` the
     * already formatted start and end strings; `flag` becomes the Open button's enabled state.
     */
    constructor(
        onClick: () -> Unit,
        enabled: Boolean,
        event: ScheduledEventEntity,
        start: String,
        end: String,
    ) : this(0, onClick, enabled, event, start, end)

    /**
     * Kind 6: the delete callback goes into `first` and `readOnly` into `flag`, which the renderer
     * inverts to decide whether the delete icon appears; `invoke` reaches this kind through its
     * else branch.
     */
    constructor(
        requester: BringIntoViewRequester,
        format: NumberFormat,
        item: JobPricingItemEntity,
        readOnly: Boolean,
        onDelete: () -> Unit,
    ) : this(6, onDelete, readOnly, requester, format, item)

    /**
     * Kind 4: note the order, with `onChange` in `second` ahead of the two texts in `third` and
     * `fourth`; `flag` is passed through unchanged as the card's enabled value.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        enabled: Boolean,
        onOpen: () -> Unit,
        onChange: (String) -> Unit,
    ) : this(4, onOpen, enabled, onChange, primaryText, secondaryText)

    /**
     * Kind 1: `format` may be passed as null, but the renderer asserts it non-null for every line
     * it draws, so a null format is only tolerated when `lines` is empty.
     */
    constructor(
        lines: List<ChangeOrderTaskLineEntity>,
        format: NumberFormat?,
        editable: Boolean,
        onLineChange: (ChangeOrderTaskLineEntity) -> Unit,
        selectedLine: MutableState<ChangeOrderTaskLineEntity?>,
    ) : this(1, lines, editable, format, onLineChange, selectedLine)

    /**
     * Kind 2: `showActions` becomes `flag` and controls whether the Edit/Delete row is drawn;
     * `lastJob` may be null or blank, and either hides the last-job line.
     */
    constructor(
        customer: CustomerEntity,
        lastJob: String?,
        showActions: Boolean,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
    ) : this(2, onEdit, showActions, customer, lastJob, onDelete)

    /**
     * Kind 3: `active` becomes `flag` and only switches the toggle button's label between Hide and
     * Show; the callbacks land in `first`, `third` and `fourth`.
     */
    constructor(
        cutList: CutListEntity,
        onOpen: () -> Unit,
        onToggle: () -> Unit,
        onDelete: () -> Unit,
        active: Boolean,
    ) : this(3, onOpen, active, cutList, onToggle, onDelete)

    /**
     * Kind 5: the three MutableStates belong to the caller; this card only writes them, and the
     * caller reacts to `showEdit` and `showDelete` turning true by showing its own dialogs.
     */
    constructor(
        showMenu: Boolean,
        entry: TimeEntryEntity,
        menuExpanded: MutableState<Boolean>,
        showEdit: MutableState<Boolean>,
        showDelete: MutableState<Boolean>,
    ) : this(5, entry, showMenu, menuExpanded, showEdit, showDelete)

    /**
     * Seven constructors produce kinds 0 through 6; kinds 0–5 are matched explicitly and kind 6
     * falls to the else branch.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> renderScheduledEventCard()
            1 -> renderChangeOrderTasks()
            2 -> renderCustomerCard()
            3 -> renderCutListCard()
            4 -> renderMaterialsItem()
            5 -> renderTimeEntryCard()
            else -> renderJobPricingCard()
        }
    }

    /**
     * Draws a padded row with the event's title, time range and optional location, followed by an
     * Open button.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderScheduledEventCard() {
        val onClick = first as () -> Unit
        val event = second as ScheduledEventEntity
        val start = third as String
        val end = fourth as String
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text column take all remaining width, so long titles are
            // ellipsized rather than pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    event.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The start and end strings are shown exactly as supplied, joined with an en dash,
                // e.g. "9:00 AM – 10:30 AM".
                Text(
                    "$start \u2013 $end",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Copying `location` into a local lets the null check smart-cast it; when it is
                // null no third line is emitted.
                val location = event.location
                if (location != null) {
                    Text(
                        location,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Button(onClick = onClick, enabled = flag) {
                Text("Open")
            }
        }
    }

    /**
     * Emits one row per task line without a surrounding container, so the rows stack in whatever
     * layout the caller invokes this in; an empty list draws nothing.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderChangeOrderTasks() {
        val lines = first as List<ChangeOrderTaskLineEntity>
        val format = second as NumberFormat?
        val onLineChange = third as (ChangeOrderTaskLineEntity) -> Unit
        val selectedLine = fourth as MutableState<ChangeOrderTaskLineEntity?>
        for (line in lines) {
            // Each row pairs a thin primary-colored bar with the line's content, and the content
            // column takes the rest of the width.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Accent bar along the left edge of each line
                Box(
                    Modifier
                        .width(3.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.primary)
                )
                Column(modifier = Modifier.weight(1f)) {
                    val optionLabel = line.optionLabel
                    if (optionLabel != null) {
                        // The option label is drawn above the task row only for lines that carry
                        // one.
                        OptionLabel(optionLabel, Modifier.padding(start = 8.dp, top = 4.dp))
                    }
                    // Keyed on `line`, so the select lambda is rebuilt only when a different line
                    // object arrives; tapping it stores that line in the shared `selectedLine`,
                    // which the caller reads.
                    val onSelect = remember(line) { { selectedLine.value = line } }
                    // `format!!` throws a NullPointerException here if the constructor received a
                    // null format together with at least one line; `flag` is passed on as the
                    // editable value.
                    ChangeOrderTaskLineRow(
                        line,
                        format!!,
                        flag,
                        onLineChange,
                        onSelect,
                        Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }

    /**
     * Shows the customer's name, a one-line address, the last job and, when `flag` is set, Edit
     * and Delete buttons.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderCustomerCard() {
        val customer = second as CustomerEntity
        val lastJob = third as String?
        val onEdit = first as () -> Unit
        val onDelete = fourth as () -> Unit
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A null name falls back to the "(No name)" placeholder.
            Text(customer.name ?: "(No name)", style = MaterialTheme.typography.titleMedium)
            // The address is built from up to three parts, and blank parts are skipped. Example:
            // street "12 Oak St", city "Salem", state "OR", zip "97301" gives "12 Oak St, Salem
            // OR, 97301"; with only a zip it gives "97301", because a separator is added only when
            // something already precedes it.
            val address = StringBuilder()
            val street = customer.street
            if (street != null && !street.isBlank()) {
                address.append(customer.street)
            }
            // City and state are joined by a single space after null and blank values are removed,
            // so a city alone gives just the city name.
            val cityState = listOfNotNull(customer.city, customer.stateCode)
                .filter { it.isNotBlank() }
                .joinToString(" ")
            if (!cityState.isBlank()) {
                if (address.length > 0) {
                    address.append(", ")
                }
                address.append(cityState)
            }
            val zip = customer.zip
            if (zip != null && !zip.isBlank()) {
                if (address.length > 0) {
                    address.append(", ")
                }
                address.append(customer.zip)
            }
            val addressText = address.toString()
            // When every address part is blank, no address line is drawn.
            if (!addressText.isBlank()) {
                Text(addressText, style = MaterialTheme.typography.bodySmall)
            }
            if (lastJob != null && !lastJob.isBlank()) {
                Text("Last job: $lastJob", style = MaterialTheme.typography.bodySmall)
            }
            // Delete uses the theme's error color to set it apart from Edit.
            if (flag) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = onEdit) {
                        Text("Edit")
                    }
                    TextButton(
                        onClick = onDelete,
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) {
                        Text("Delete")
                    }
                }
            }
        }
    }

    /**
     * Draws the cut list's name with Open, Hide/Show and Delete actions, plus an optional detail
     * line.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderCutListCard() {
        val cutList = second as CutListEntity
        val onOpen = first as () -> Unit
        val onToggle = third as () -> Unit
        val onDelete = fourth as () -> Unit
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name is limited to one ellipsized line so the action buttons keep their
                // place on the right.
                Text(
                    cutList.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    TextButton(onClick = onOpen) {
                        Text("Open")
                    }
                    TextButton(onClick = onToggle) {
                        Text(if (flag) "Hide" else "Show")
                    }
                    TextButton(onClick = onDelete) {
                        Text("Delete")
                    }
                }
            }
            val roomName = cutList.roomName
            // Blank room names and material types are treated the same as null. Example: room
            // "Kitchen" and material "Maple" give "Kitchen • Maple"; if both are blank, neither
            // the spacer nor the text is emitted.
            val room = if (roomName == null || roomName.isBlank()) null else roomName
            val materialType = cutList.materialType
            val details = listOfNotNull(
                room,
                if (materialType != null && !materialType.isBlank()) materialType else null,
            )
            if (!details.isEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    details.joinToString(" \u2022 "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Wraps the caller's callbacks in remembered lambdas keyed on those callbacks, so the wrappers
     * stay the same object until the caller supplies different ones, then hands everything to
     * `JobMaterialsCard`.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderMaterialsItem() {
        val onChange = second as (String) -> Unit
        val onOpen = first as () -> Unit
        // Tags the card with a guide anchor id so the guide can point at this card.
        val modifier = Modifier.guideTarget("guide.job.materialsCard")
        val primaryText = third as String
        val secondaryText = fourth as String
        val openAction = remember(onOpen) { { onOpen() } }
        val changeAction = remember(onChange) { { value: String -> onChange(value) } }
        JobMaterialsCard(primaryText, secondaryText, flag, openAction, changeAction, modifier)
    }

    /**
     * Shows duration, category, time range, billable status and note for a time entry, plus an
     * optional overflow menu.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderTimeEntryCard() {
        val entry = first as TimeEntryEntity
        val menuExpanded = second as MutableState<Boolean>
        val showEdit = third as MutableState<Boolean>
        val showDelete = fourth as MutableState<Boolean>
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // Only the exact value "talk" shows as Talk; every other category, including null,
                // shows as Work.
                val category = if (entry.category == "talk") "Talk" else "Work"
                // Running entries have no stored duration yet, so count up to now
                val duration = entry.durationSec?.let { formatDuration(it.toLong()) }
                    ?: formatDuration(ChronoUnit.SECONDS.between(Instant.parse(entry.startedAt), Instant.now()))
                // For running entries, `Instant.now()` is read during composition, so the shown
                // duration only advances when the card recomposes. Example: started 5,400 seconds
                // ago gives `formatDuration(5400)`. `startedAt` must be an ISO-8601 instant, or
                // `Instant.parse` throws.
                Text("$duration \u2022 $category")
                val zone = ZoneId.systemDefault()
                val details = StringBuilder()
                val endedAt = entry.endedAt
                // `end` is non-null exactly when `endedAt` is set; in that case `endedAt` must
                // also parse as an ISO-8601 instant.
                val end = if (endedAt != null) Instant.parse(endedAt).atZone(zone) else null
                details.append(formatIsoTime(entry.startedAt))
                if (end != null) {
                    details.append(" \u2013 ")
                    details.append(formatIsoTime(entry.endedAt!!))
                }
                // The billable label is appended in every case, so the details line always ends
                // with either Billable or Non-billable before any note.
                details.append(if (entry.billable) " \u2022 Billable" else " \u2022 Non-billable")
                // A blank note is treated as absent, so no trailing separator is added for it.
                var note = entry.note
                if (note != null) {
                    if (note.isBlank()) {
                        note = null
                    }
                    if (note != null) {
                        details.append(" \u2022 ")
                        details.append(note)
                    }
                }
                val detailsText = details.toString()
                if (!detailsText.isBlank()) {
                    Text(detailsText, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // `flag` decides whether the overflow menu exists at all; without it the entry cannot
            // be edited or deleted from this card.
            if (flag) {
                Box {
                    // Opening the menu writes the caller's shared state, and the DropdownMenu
                    // reads `menuExpanded.value`, so the write triggers recomposition that shows
                    // the menu.
                    val openMenu = remember { { menuExpanded.value = true } }
                    IconButton(onClick = openMenu) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null)
                    }
                    val expanded = menuExpanded.value
                    val closeMenu = remember { { menuExpanded.value = false } }
                    DropdownMenu(expanded = expanded, onDismissRequest = closeMenu) {
                        // Each item closes the menu before raising its dialog flag, so the menu
                        // and the caller's dialog are not open together.
                        DropdownMenuItem(
                            text = { Text("Edit") },
                            onClick = {
                                menuExpanded.value = false
                                showEdit.value = true
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("Delete") },
                            onClick = {
                                menuExpanded.value = false
                                showDelete.value = true
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws a pricing line with its name, optional room, quantity × unit price, and line total,
     * plus a delete icon unless read-only.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderJobPricingCard() {
        val requester = second as BringIntoViewRequester
        val format = third as NumberFormat
        val item = fourth as JobPricingItemEntity
        val onDelete = first as () -> Unit
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(requester)
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(item.name, style = MaterialTheme.typography.titleLarge)
                var roomName = item.roomName
                if (roomName == null || roomName.isBlank()) {
                    roomName = null
                }
                if (roomName != null) {
                    Text(roomName, style = MaterialTheme.typography.bodyMedium)
                }
                // Whole quantities print without decimals and others with two, using the default
                // locale. Example: 3.0 gives "3 × " followed by the formatted price and unit; 2.5
                // gives "2.50 × ".
                val qty = item.qty
                Text(
                    (if (qty % 1.0 == 0.0) qty.toInt().toString() else "%.2f".format(qty)) + " \u00d7 " +
                        format.format(item.unitPrice) + " " + item.unit,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // A stored line total takes precedence; otherwise quantity times unit price is shown,
            // e.g. 2.5 × 4.0 gives 10.0 before formatting.
            val lineTotal = item.lineTotal
            val total = format.format(if (lineTotal != null) lineTotal else item.qty * item.unitPrice)
            Text(total, style = MaterialTheme.typography.titleMedium)
            // `flag` holds `readOnly` here, so the delete icon appears only for editable items.
            if (!flag) {
                IconButton(onClick = onDelete) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
