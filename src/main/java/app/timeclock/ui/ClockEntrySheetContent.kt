/*
 * Renders the bottom-sheet body for a running clock entry: a status headline, job lines, elapsed
 * time, break totals, and the break, edit and clock-out buttons. Every value it shows comes from
 * the constructor. The job title, subtitle, break list, open break and busy flag arrive as
 * MutableState, so Content reads them while composing. Break and lunch clicks go to startBreak,
 * startLunch and endBreak, which receive the shared busy flag and state holders. Edit and
 * clock-out go back to the caller through callbacks. The top-level ClockEntrySheetContent function
 * turns the sheet's plain values into these states and then calls Content.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.repository.TimeClockRepo as TimeClockRepository
import kotlinx.coroutines.CoroutineScope
import room.timeclock.TimeClockBreakEntity
import room.timeclock.TimeClockEntryEntity
import app.kiosk.session.PermissionState as UserSession

/**
 * Holds no state of its own, so to change what is drawn a caller passes new arguments or writes to
 * the state holders it shares with this class.
 */
class ClockEntrySheetContent(
    private val snackbarHostState: SnackbarHostState,
    private val isOnLunch: Boolean,
    private val onBreak: Boolean,
    private val clockInTime: String,
    private val breakStartTime: String?,
    private val coroutineScope: CoroutineScope,
    private val repository: TimeClockRepository,
    private val jobName: String,
    private val clockEntry: TimeClockEntryEntity?,
    private val session: UserSession,
    private val context: Context,
    private val selectedIndex: Int,
    private val showBreakTimes: Boolean,
    private val openBreakState: MutableState<TimeClockBreakEntity?>,
    private val onEdit: () -> Unit,
    private val onStop: (TimeClockEntryEntity?) -> Unit,
    private val jobTitleState: MutableState<String?>,
    private val jobSubtitleState: MutableState<String?>,
    private val breaksState: MutableState<List<TimeClockBreakEntity>>,
    // True while an action is running; disables the action buttons
    private val busyState: MutableState<Boolean>

) {
    @Composable
    fun Content() {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // Lunch takes precedence over break: when isOnLunch is true the headline is "Lunch
                // Break" in the error colour, whatever onBreak is.
                val status = if (isOnLunch) "Lunch Break" else if (onBreak) "On Break" else "Clocked In"
                val statusColor = if (isOnLunch) {
                    MaterialTheme.colorScheme.error
                } else if (onBreak) {
                    MaterialTheme.colorScheme.tertiary
                } else {
                    MaterialTheme.colorScheme.primary
                }
                Text(
                    status,
                    color = statusColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(Modifier.height(4.dp))
                // Title and subtitle each show only when non-null, and each !! follows a null
                // check on the same state value.
                if (jobTitleState.value != null) {
                    Text(jobTitleState.value!!, style = MaterialTheme.typography.titleMedium)
                }
                if (jobSubtitleState.value != null) {
                    Text(
                        jobSubtitleState.value!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // "No Job" appears only when both are null, so a title alone or a subtitle alone
                // hides it.
                if (jobTitleState.value == null && jobSubtitleState.value == null) {
                    Text(
                        "No Job",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    clockInTime,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall
                )
                // The break start line needs onBreak. isOnLunch only picks its "Lunch" prefix and
                // colour, so with isOnLunch true and onBreak false no start line is shown.
                if (onBreak) {
                    Text(
                        "${if (isOnLunch) "Lunch" else "Break"}: $breakStartTime",
                        color = if (isOnLunch) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.tertiary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Durations are summed in seconds and then integer-divided, so partial minutes are
                // dropped: breaks of 150 s and 100 s give 250 / 60 = 4. A break whose durationSec
                // is null adds 0, and only type strings exactly "BREAK" or "LUNCH" are counted.
                val totalBreakMin = breaksState.value.filter { it.type == "BREAK" }.sumOf {
                    it.durationSec ?: 0L
                } / 60
                val totalLunchMin = breaksState.value.filter { it.type == "LUNCH" }.sumOf {
                    it.durationSec ?: 0L
                } / 60
                // The summary is skipped when both totals round down to 0, as with a single 59 s
                // break. When both are present it reads "Break: 4m  •  Lunch: 30m".
                if (totalBreakMin > 0L || totalLunchMin > 0L) {
                    val parts = buildList {
                        if (totalBreakMin > 0L) {
                            add("Break: " + totalBreakMin + "m")
                        }
                        if (totalLunchMin > 0L) {
                            add("Lunch: " + totalLunchMin + "m")
                        }
                    }
                    Text(
                        parts.joinToString("  \u2022  "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Spacer(Modifier.height(24.dp))
                HorizontalDivider()
                Spacer(Modifier.height(16.dp))

                // The start buttons and the end button never appear together, and onBreak alone
                // decides which are shown.
                if (!onBreak) {
                    Text(
                        "Breaks",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // remember keeps one click lambda across recompositions and rebuilds it only
                    // when a listed key changes. busyState, snackbarHostState and jobTitleState
                    // are not keys, so the lambda keeps the instances it captured when it was
                    // built.
                    val onStartBreak = remember(
                        coroutineScope, repository, jobName, clockEntry, session, context, selectedIndex
                    ) {
                        {
                            startBreak(
                                coroutineScope, busyState, repository, jobName, clockEntry, session,
                                context, selectedIndex, snackbarHostState, jobTitleState
                            )
                        }
                    }
                    // enabled reads busyState.value during composition, so the button is disabled
                    // whenever that value is true at recomposition.
                    Button(
                        onClick = onStartBreak,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value
                    ) {
                        // The label is selectedIndex followed by "min": with 15 it reads "Start
                        // Break (15 min)".
                        Text("Start Break ($selectedIndex min)")
                    }
                    // The lunch button is shown only when showBreakTimes is true.
                    if (showBreakTimes) {
                        Spacer(Modifier.height(8.dp))
                        val onStartLunch = remember(
                            coroutineScope, repository, jobName, clockEntry, session, context
                        ) {
                            {
                                startLunch(
                                    coroutineScope, busyState, repository, jobName, clockEntry, session,
                                    context, jobTitleState, snackbarHostState
                                )
                            }
                        }
                        OutlinedButton(
                            onClick = onStartLunch,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busyState.value
                        ) {
                            Text("Start Lunch")
                        }
                    }
                } else {
                    val endColor = if (isOnLunch) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.tertiary
                    }
                    // endBreak receives the open-break holder rather than its value, so it sees
                    // whatever break the holder contains at the moment of the click.
                    val onEndBreak = remember(
                        coroutineScope, repository, jobName, openBreakState, session, context, clockEntry
                    ) {
                        {
                            endBreak(
                                coroutineScope, busyState, repository, jobName, session, context,
                                clockEntry, openBreakState, jobTitleState
                            )
                        }
                    }
                    Button(
                        onClick = onEndBreak,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        colors = ButtonDefaults.buttonColors(containerColor = endColor)
                    ) {
                        Text(if (isOnLunch) "End Lunch" else "End Break")
                    }
                }

                Spacer(Modifier.height(16.dp))
                HorizontalDivider()
                Spacer(Modifier.height(16.dp))
                // A click with no clockEntry is ignored, so onEdit runs only for an existing
                // entry.
                val onEditClick = remember(clockEntry, onEdit) {
                    {
                        if (clockEntry != null) {
                            onEdit()
                        }
                    }
                }
                OutlinedButton(onClick = onEditClick, modifier = Modifier.fillMaxWidth()) {
                    Text("Edit Entry")
                }
                Spacer(Modifier.height(16.dp))
                // onStop receives clockEntry as it is, null included, and the callback decides
                // what a null means.
                val onStopClick = remember(clockEntry, onStop) {
                    { onStop(clockEntry) }
                }
                Button(
                    onClick = onStopClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Clock Out")
                }
                Spacer(Modifier.height(24.dp))
            }
            // SnackbarHost is a later child of the Box, aligned to its bottom, so snackbars from
            // snackbarHostState overlay the column instead of pushing its content down.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * The sheet content in the form TimeEntryDetailSheet calls it: the entry's values as the sheet
 * holds them, handed to [ClockEntrySheetContent] as its states. The busy flag is the sheet's
 * clock-out flag: the content's writes go to [onClockingOutChange].
 */
@Composable
fun ClockEntrySheetContent(
    snackbarHostState: SnackbarHostState,
    isOnLunch: Boolean,
    isOnBreak: Boolean,
    elapsedText: String,
    breakStartText: String,
    scope: CoroutineScope,
    repo: TimeClockRepository,
    orgId: String,
    entry: TimeClockEntryEntity,
    permissionState: UserSession,
    context: Context,
    lunchBreakMinutes: Int,
    paidBreaks: Boolean,
    activeBreak: TimeClockBreakEntity?,
    onSwitchJob: () -> Unit,
    onClockOut: (String) -> Unit,
    jobName: String?,
    categoryName: String?,
    breaks: List<TimeClockBreakEntity>,
    isClockingOut: Boolean,
    onClockingOutChange: (Boolean) -> Unit,
) {
    // Each holder is remembered once and overwritten from its parameter on every recomposition, so
    // the class gets a stable state object whose value matches the latest argument.
    val openBreak = remember { mutableStateOf<TimeClockBreakEntity?>(null) }.apply { value = activeBreak }
    val title = remember { mutableStateOf<String?>(null) }.apply { value = jobName }
    val subtitle = remember { mutableStateOf<String?>(null) }.apply { value = categoryName }
    val breakRows = remember { mutableStateOf(emptyList<TimeClockBreakEntity>()) }.apply { value = breaks }
    // busy is a MutableState adapter with no storage of its own: reads return isClockingOut, and
    // writes, including those through the component2 setter, go to onClockingOutChange, so the
    // sheet's clock-out flag serves as the busy flag. A new adapter is built on every
    // recomposition.
    val busy = object : MutableState<Boolean> {
        override var value: Boolean
            get() = isClockingOut
            set(busyNow) = onClockingOutChange(busyNow)
        override fun component1() = value
        override fun component2(): (Boolean) -> Unit = { value = it }
    }
    // Arguments map by position: lunchBreakMinutes becomes selectedIndex, paidBreaks becomes
    // showBreakTimes and onSwitchJob becomes onEdit. The stop callback passes the entry id to
    // onClockOut and does nothing for null. A null jobName goes through orEmpty, while title keeps
    // the null.
    ClockEntrySheetContent(
        snackbarHostState, isOnLunch, isOnBreak, elapsedText, breakStartText, scope, repo, jobName.orEmpty(), entry,
        permissionState, context, lunchBreakMinutes, paidBreaks, openBreak, onSwitchJob,
        { stopped -> stopped?.let { onClockOut(it.id) } }, title, subtitle, breakRows, busy,
    ).Content()
}
