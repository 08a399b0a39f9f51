/*
 * Wraps one of four click actions as a no-argument function. Each secondary constructor builds a
 * closure over its captured states and passes it to the private primary constructor, and invoke
 * just runs that closure. One action rebuilds an edited time clock entry from date and time
 * pickers and hands it, with a reason, to onSave. The other three set flags and launch a
 * background task on the given scope. The closures read state only when invoked, so each click
 * sees the values current at that moment.
 */
package app.timeclock.ui

import Y.s5_2
import actions.SubmitTask
import android.content.Context
import b0.S0
import b0.Y_2
import b0.e0_2
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.timeclock.TimeClockEntryEntity
import app.approval.C_2
import app.approval.W

/** Click handler; each constructor captures the state used by one kind of action. */
class TimeClockSyncAction private constructor(private val action: () -> Unit) : () -> Unit {

    /** Saves the edited entry, but only once a non-blank reason has been entered. */
    constructor(
        onSave: (TimeClockEntryEntity, String) -> Unit,
        reasonState: Y_2<String>,
        startDateState: Y_2<Long?>,
        endDateState: Y_2<Long?>,
        notesState: Y_2<String>,
        managerNotesState: Y_2<String>,
        startHourState: e0_2,
        startMinuteState: e0_2,
        endHourState: e0_2,
        endMinuteState: e0_2,
        zone: ZoneId,
        entry: TimeClockEntryEntity,
    ) : this({
        // A blank or whitespace-only reason makes the click do nothing, so onSave never receives
        // an empty reason.
        if (!reasonState.value.isBlank()) {
            val startDate = startDateState.value
            val startHour = startHourState.e()
            val startMinute = startMinuteState.e()
            // Without a picked date the original start time is kept.
            val startedAt = if (startDate == null) {
                entry.startedAt
            } else {
                // The picked epoch millis become a local date in zone, which is then combined with
                // the picked hour and minute and stored as an ISO-8601 instant string. For
                // example, millis 0 in a zone five hours west of UTC gives the previous calendar
                // day before the time is applied.
                Instant.ofEpochMilli(startDate).atZone(zone).toLocalDate().atTime(startHour, startMinute)
                    .atZone(zone).toInstant().toString()
            }
            // An entry that is still running keeps its missing end time.
            val endedAt = if (entry.endedAt != null) {
                val endDate = endDateState.value
                val endHour = endHourState.e()
                val endMinute = endMinuteState.e()
                if (endDate == null) {
                    entry.endedAt
                } else {
                    Instant.ofEpochMilli(endDate).atZone(zone).toLocalDate().atTime(endHour, endMinute)
                        .atZone(zone).toInstant().toString()
                }
            } else {
                entry.endedAt
            }
            val notes = notesState.value
            // Blank notes are stored as null rather than empty text, and manager notes below
            // follow the same rule.
            val notesOrNull = if (notes.isBlank()) null else notes
            val managerNotes = managerNotesState.value
            // The reason goes to onSave next to the copied entry and is not stored on the entry
            // itself.
            onSave(
                entry.copy(
                    startedAt = startedAt,
                    endedAt = endedAt,
                    notes = notesOrNull,
                    managerNotes = if (managerNotes.isBlank()) null else managerNotes,
                ),
                reasonState.value,
            )
        }
    })

    /** Starts a sync of the account's time clock data. */
    constructor(
        scope: CoroutineScope,
        context: Context,
        database: AppDatabase,
        accountId: String,
        onDone: () -> Unit,
        syncingState: Y_2<*>,
        errorState: Y_2<*>,
        messageState: Y_2<*>,
        progressState: Y_2<*>,
        totalState: Y_2<*>,
        doneState: Y_2<*>,
        lastSyncState: Y_2<*>,
    ) : this({
        // Launch returns at once, so the click does not wait for the sync, and every status and
        // progress state is handed to the task unchanged.
        scope.launch(
            block = TimeClockSyncTask(
                context,
                database,
                accountId,
                onDone,
                syncingState,
                errorState,
                messageState,
                progressState,
                totalState,
                doneState,
                lastSyncState,
            )
        )
    })

    /** Starts a submit unless one is already saving or the screen is busy. */
    constructor(
        scope: CoroutineScope,
        savingState: Y_2<Boolean>,
        busyState: S0<Boolean>,
        client: W,
        primaryId: String,
        secondaryId: String,
        settings: C_2,
        context: Context,
        onResult: (String) -> Unit,
        snackbar: s5_2,
        messageState: Y_2<*>,
        resultState: Y_2<*>,
    ) : this({
        // The guards are checked and savingState is set within the same call, before the launch,
        // so a second click made before the task starts is ignored.
        if (!savingState.value && !busyState.value) {
            savingState.value = true
            scope.launch(
                block = SubmitTask(
                    client,
                    primaryId,
                    secondaryId,
                    settings,
                    context,
                    onResult,
                    snackbar,
                    messageState,
                    resultState,
                    savingState,
                )
            )
        }
    })

    /** Marks the screen as loading, clears the error and starts the task. */
    constructor(
        scope: CoroutineScope,
        loadingState: Y_2<Boolean>,
        errorState: Y_2<String?>,
        accountId: String,
        crewMemberId: String,
        items: List<*>,
        title: String,
        description: String,
        note: String,
        onResult: (String) -> Unit,
        resultState: Y_2<*>,
        visibleState: Y_2<*>,
    ) : this({
        // Loading is raised and the old error is cleared before the launch, so the screen shows
        // the new attempt even before the task runs.
        loadingState.value = true
        errorState.value = null
        scope.launch(
            block = TimeClockSyncTask(
                accountId,
                crewMemberId,
                items,
                title,
                description,
                note,
                onResult,
                resultState,
                visibleState,
                errorState,
                loadingState,
            )
        )
    })

    /**
     * Runs the closure chosen by whichever constructor built this object.
     */
    override fun invoke() {
        action()
    }
}
