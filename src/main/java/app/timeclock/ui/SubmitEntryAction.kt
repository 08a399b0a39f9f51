/*
 * Checks a manual time entry held in Compose state and, if it passes, hands it to a coroutine for
 * saving. The public constructor fills the generic slots of the private one in a fixed order,
 * always with kind 0, so that invoke can cast each slot back to its concrete type. Invoke reads
 * the crew id, the job id, the date and four hour and minute values. It reports the first failed
 * check through snackbarMessageTask, or else raises the submitting flag and launches
 * MultiActionCoroutine on the given scope.
 */
package app.timeclock.ui

import app.kiosk.analytics.Breadcrumbs
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

// Kind 0 validates and submits a manual time entry; kind 1 (SubmitEntryAction.2.kt, which no caller
// constructs) started a new entry when none was in progress.
class SubmitEntryAction private constructor(
    val kind: Int,
    val snackbarOrContext: Any?,
    val scope: CoroutineScope,
    val crewIdState: MutableState<*>,
    val jobIdState: MutableState<*>,
    val dateState: MutableState<*>,
    val startHourOrCallback: Any?,
    val crewMemberId: String,
    val startMinuteOrText: Any?,
    val db: AppDatabase,
    val endHourOrSync: Any?,
    val submittingState: MutableState<*>,
    val jobState: MutableState<*>,
    val webAppUrlState: MutableState<*>,
    val endMinuteOrState: MutableState<*>,
    val repoOrState: Any?,
    val permissionOrState: Any?,
    val onSavedOrState: Any?
) : () -> Unit {
    /**
     * Builds kind 0. The argument order here must match the private constructor's slots, for
     * example startHourState in startHourOrCallback and repo in repoOrState, because invoke casts
     * each slot by its position.
     */
    constructor(
        scope: CoroutineScope,
        crewIdState: MutableState<*>,
        snackbarHostState: SnackbarHostState,
        jobIdState: MutableState<*>,
        dateState: MutableState<*>,
        startHourState: MutableIntState,
        startMinuteState: MutableIntState,
        endHourState: MutableIntState,
        endMinuteState: MutableIntState,
        submittingState: MutableState<*>,
        jobState: MutableState<*>,
        repo: TimeClockRepo,
        crewMemberId: String,
        permState: PermissionState,
        onSaved: () -> Unit,
        db: AppDatabase,
        webAppUrlState: MutableState<*>
    ) : this(
        0,
        snackbarHostState,
        scope,
        crewIdState,
        jobIdState,
        dateState,
        startHourState,
        crewMemberId,
        startMinuteState,
        db,
        endHourState,
        submittingState,
        jobState,
        webAppUrlState,
        endMinuteState,
        repo,
        permState,
        onSaved
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Only kind 0 has a branch, so invoke does nothing for any other kind.
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if a slot holds another type, so the slots
                // must be filled through the public constructor.
                val snackbarHostState = snackbarOrContext as SnackbarHostState
                val startHour = startHourOrCallback as MutableIntState
                val startMinute = startMinuteOrText as MutableIntState
                val endHour = endHourOrSync as MutableIntState
                val endMinute = endMinuteOrState as MutableIntState
                val repo = repoOrState as TimeClockRepo
                val permState = permissionOrState as PermissionState
                val onSaved = onSavedOrState as () -> Unit
                // Checks run in the order crew id, job id, then times, and only the first failure
                // is reported, with index 0, 1 or 2. A null id value fails the String cast instead
                // of counting as blank.
                if ((crewIdState.value as String).isBlank()) {
                    scope.launch(block = snackbarMessageTask(snackbarHostState, 0))
                } else if ((jobIdState.value as String).isBlank()) {
                    scope.launch(block = snackbarMessageTask(snackbarHostState, 1))
                } else {
                    val date = dateState.value as LocalDate
                    // Start and end share one date, so an entry that crosses midnight is rejected:
                    // 22:00 to 06:00 gives an end before the start.
                    val startAt = date.atTime(startHour.intValue, startMinute.intValue)
                    val endAt = date.atTime(endHour.intValue, endMinute.intValue)
                    // isAfter is strict, so equal times such as 9:30 to 9:30 also fail, while 8:00
                    // to 17:15 passes.
                    if (!endAt.isAfter(startAt)) {
                        scope.launch(block = snackbarMessageTask(snackbarHostState, 2))
                    } else {
                        (submittingState as MutableState<Boolean>).value = true
                        Breadcrumbs.addBreadcrumb(
                            "user_action",
                            "Manual time entry submitted: crewMemberId=" + (jobIdState.value as String) + ", jobId=" + (jobState.value as String?)
                        )
                        scope.launch(
                            block = MultiActionCoroutine(
                                startAt,
                                endAt,
                                repo,
                                crewMemberId,
                                permState,
                                snackbarHostState,
                                onSaved,
                                jobState as MutableState<String?>,
                                db,
                                jobIdState as MutableState<String?>,
                                webAppUrlState as MutableState<String?>,
                                crewIdState as MutableState<String?>,
                                submittingState as MutableState<Boolean>
                            )
                        )
                    }
                }
            }
        }
    }
}

