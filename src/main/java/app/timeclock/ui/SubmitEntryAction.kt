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

// Kind 0 validates and submits a manual time entry; kind 1 starts a new entry when none is in progress.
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
     * Kind 0 constructor. It packs typed arguments into the shared Any? slots, and invoke casts
     * them back by kind, so the slot order must match those casts.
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

    /**
     * Kind 1 constructor. The same slots hold the context, callback, text, sync engine and extra
     * states instead.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        crewIdState: MutableState<*>,
        jobIdState: MutableState<*>,
        dateState: MutableState<*>,
        callback: Function1<*, *>,
        crewMemberId: String,
        text: String,
        db: AppDatabase,
        syncEngine: SyncEngine,
        submittingState: MutableState<*>,
        jobState: MutableState<*>,
        webAppUrlState: MutableState<*>,
        endMinuteOrState: MutableState<*>,
        repoOrState: MutableState<*>,
        permissionOrState: MutableState<*>,
        onSavedOrState: MutableState<*>
    ) : this(
        1,
        context,
        scope,
        crewIdState,
        jobIdState,
        dateState,
        callback,
        crewMemberId,
        text,
        db,
        syncEngine,
        submittingState,
        jobState,
        webAppUrlState,
        endMinuteOrState,
        repoOrState,
        permissionOrState,
        onSavedOrState
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val snackbarHostState = snackbarOrContext as SnackbarHostState
                val startHour = startHourOrCallback as MutableIntState
                val startMinute = startMinuteOrText as MutableIntState
                val endHour = endHourOrSync as MutableIntState
                val endMinute = endMinuteOrState as MutableIntState
                val repo = repoOrState as TimeClockRepo
                val permState = permissionOrState as PermissionState
                val onSaved = onSavedOrState as () -> Unit
                // Checks run in order: crew id, then job id, then time range. The first failure
                // only shows snackbar message 0, 1 or 2, and nothing is saved.
                if ((crewIdState.value as String).isBlank()) {
                    scope.launch(block = ValidationErrorCoroutine(snackbarHostState, 0))
                } else if ((jobIdState.value as String).isBlank()) {
                    scope.launch(block = ValidationErrorCoroutine(snackbarHostState, 1))
                } else {
                    val date = dateState.value as LocalDate
                    // Both ends use the same date, so an entry cannot cross midnight: 22:00 to
                    // 01:00 is rejected.
                    val startAt = date.atTime(startHour.intValue, startMinute.intValue)
                    val endAt = date.atTime(endHour.intValue, endMinute.intValue)
                    // Equal start and end are rejected too, so an entry always spans at least one
                    // minute.
                    if (!endAt.isAfter(startAt)) {
                        scope.launch(block = ValidationErrorCoroutine(snackbarHostState, 2))
                    } else {
                        (submittingState as MutableState<Boolean>).value = true
                        // Recorded before the save coroutine starts, so the breadcrumb is logged
                        // even if the save later fails.
                        Breadcrumbs.addBreadcrumb(
                            "user_action",
                            "Manual time entry submitted: crewMemberId=" + (jobIdState.value as String) + ", jobId=" + (jobState.value as String)
                        )
                        // submittingState was set true just above, before launching, so the UI
                        // reflects the in-flight save at once.
                        scope.launch(
                            block = MultiActionCoroutine(
                                startAt,
                                endAt,
                                repo,
                                crewMemberId,
                                permState,
                                snackbarHostState,
                                onSaved,
                                jobState,
                                db,
                                jobIdState,
                                webAppUrlState,
                                crewIdState,
                                submittingState
                            )
                        )
                    }
                }
            }
            else -> {
                val context = snackbarOrContext as Context
                val callback = startHourOrCallback as Function1<*, *>
                val text = startMinuteOrText as String
                val syncEngine = endHourOrSync as SyncEngine
                val firstExtraState = repoOrState as MutableState<*>
                val secondExtraState = permissionOrState as MutableState<*>
                val thirdExtraState = onSavedOrState as MutableState<*>
                (jobIdState as MutableState<Boolean>).value = (crewIdState.value as String).isBlank()
                // Runs only when the crew id is non-blank and the dateState flag is unset. Setting
                // that flag before launching makes repeat taps no-ops until something clears it.
                if (!(jobIdState.value as Boolean) && !(dateState.value as Boolean)) {
                    (dateState as MutableState<Boolean>).value = true
                    // The start time is taken at tap time as an ISO-8601 UTC string. The entry id
                    // is generated here, before any save or sync.
                    val startedAt = Instant.now().toString()
                    val entryId = UUID.randomUUID().toString()
                    val action = MultiActionCoroutine(
                        callback,
                        context,
                        crewMemberId,
                        text,
                        entryId,
                        startedAt,
                        db,
                        syncEngine,
                        submittingState,
                        jobState,
                        crewIdState,
                        webAppUrlState,
                        endMinuteOrState,
                        firstExtraState,
                        secondExtraState,
                        thirdExtraState
                    )
                    // launch returns immediately, so invoke never waits for the entry to be
                    // stored.
                    scope.launch(block = action)
                }
            }
        }
    }
}
