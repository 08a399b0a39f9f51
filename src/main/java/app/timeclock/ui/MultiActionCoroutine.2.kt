// Kinds 0 and 1 of app.timeclock.ui.MultiActionCoroutine (MultiActionCoroutine.kt), moved out of it
// until what they call comes in: their constructors, their branches of invoke
//            0 -> submitManualEntry()
//            1 -> generatePackage()
// and their bodies, with the imports only they use.

import androidx.compose.material3.SnackbarHostState
import app.export.PackageBuildCoroutine
import app.query.RateQueryCoroutine
import app.repository.TimeClockRepo
import java.time.LocalDateTime
import app.kiosk.session.UserProfile

    /**
     * Kind 0 slots: primary and notes hold start and end, detailText the user id, uriState the
     * project, statusState the job, titleState the type, dateState the note, repository the
     * profile and secondary the snackbar host. The casts to MutableState<Any?> are unchecked, so a
     * wrong type only fails where a value is read back with "as".
     */
    constructor(
        newStart: LocalDateTime,
        newEnd: LocalDateTime,
        timeClockRepo: TimeClockRepo,
        userId: String,
        user: UserProfile,
        snackbarHost: SnackbarHostState,
        onSubmitted: () -> Unit,
        projectState: MutableState<String?>,
        database: AppDatabase,
        jobState: MutableState<String?>,
        typeState: MutableState<String?>,
        noteState: MutableState<String?>,
        savingState: MutableState<Boolean>
    ) : this(
        resumeKind = 0,
        primary = newStart,
        notes = newEnd,
        idText = null,
        startText = null,
        endText = null,
        detailText = userId,
        database = database,
        service = timeClockRepo,
        uriState = projectState as MutableState<Any?>,
        statusState = jobState as MutableState<Any?>,
        titleState = typeState as MutableState<Any?>,
        dateState = noteState as MutableState<Any?>,
        savingState = savingState as MutableState<Any?>,
        repository = user,
        secondary = snackbarHost,
        callback = onSubmitted
    )

    /**
     * Kind 1 passes its slots unchanged to PackageBuildCoroutine.
     */
    constructor(
        onResult: (String) -> Unit,
        context: Context,
        idText: String,
        startText: String,
        endText: String,
        detailText: String,
        database: AppDatabase,
        syncEngine: SyncEngine,
        uriState: MutableState<*>,
        statusState: MutableState<*>,
        titleState: MutableState<*>,
        dateState: MutableState<*>,
        savingState: MutableState<*>,
        repositoryState: MutableState<*>,
        secondaryState: MutableState<*>,
        callbackState: MutableState<*>
    ) : this(
        resumeKind = 1,
        primary = onResult,
        notes = context,
        idText = idText,
        startText = startText,
        endText = endText,
        detailText = detailText,
        database = database,
        service = syncEngine,
        uriState = uriState as MutableState<Any?>,
        statusState = statusState as MutableState<Any?>,
        titleState = titleState as MutableState<Any?>,
        dateState = dateState as MutableState<Any?>,
        savingState = savingState as MutableState<Any?>,
        repository = repositoryState,
        secondary = secondaryState,
        callback = callbackState
    )

    private suspend fun submitManualEntry() {
        val userId = detailText as String
        val db = database as AppDatabase
        val snackbarHost = secondary as SnackbarHostState
        try {
            val zone = ZoneId.systemDefault()
            // Local date-times are read in the device's default zone and sent as UTC instants;
            // 09:00 in a zone at UTC+2 becomes "...T07:00:00Z". In a daylight-saving gap java.time
            // moves the time forward by the gap length; in an overlap it takes the earlier offset.
            val newStartIso = (primary as LocalDateTime).atZone(zone).toInstant().toString()
            val newEndIso = (notes as LocalDateTime).atZone(zone).toInstant().toString()
            // A name is only looked up when a selection exists.
            val selectionName = if ((uriState.value as String?) == null) {
                null
            } else {
                // The name lookup runs on Dispatchers.IO and is skipped when no project is
                // selected.
                withContext(Dispatchers.IO, NameLookupCoroutine(db, userId, uriState, 1))
            }
            val rate = withContext(Dispatchers.IO, RateQueryCoroutine(db, statusState, 10))
            (service as TimeClockRepo).submitManualEntry(
                userId,
                statusState.value as String?,
                newStartIso,
                newEndIso,
                uriState.value as String?,
                selectionName,
                titleState.value as String?,
                dateState.value as String?,
                rate,
                (repository as UserProfile).displayName
            )
            // showSnackbar suspends until the snackbar is dismissed or times out, so onSubmitted
            // runs only after that.
            snackbarHost.showSnackbar("Manual entry submitted for approval")
            (callback as () -> Unit)()
        } catch (e: Exception) {
            // Only the failure path clears the saving flag here; after success it is left to
            // onSubmitted.
            savingState.value = false
            snackbarHost.showSnackbar("Failed: ${e.message}")
        }
    }

    private suspend fun generatePackage() {
        // The build runs on Dispatchers.IO; onResult is called after it returns, back on the
        // caller's dispatcher.
        val packageResult = withContext(
            Dispatchers.IO,
            PackageBuildCoroutine(
                notes as Context,
                idText as String,
                startText as String,
                endText as String,
                detailText as String,
                database as AppDatabase,
                service as SyncEngine,
                uriState,
                statusState,
                titleState,
                dateState,
                savingState,
                repository as MutableState<*>,
                secondary as MutableState<*>,
                callback as MutableState<*>
            )
        )
        (primary as (String) -> Unit)(packageResult)
    }

