// Kind 1 of app.timeclock.ui.MultiActionCoroutine (MultiActionCoroutine.kt), moved out of it
// until what it calls comes in: its constructor, its branch of invoke
//            1 -> generatePackage()
// and its body, with the imports only it uses.

import app.export.PackageBuildCoroutine

    /**
     * Kind 1's constructor forwards its sixteen arguments to the primary one with resumeKind = 1,
     * under shared field names: the Context goes into notes, the SyncEngine into service and
     * onResult into primary. The first five state holders are cast to MutableState<Any?> here, and
     * the last three stay MutableState<*>.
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

    /**
     * PackageBuildCoroutine runs as withContext's block on Dispatchers.IO. The call suspends until
     * that block returns its String, and only then is primary called with it, back on the caller's
     * dispatcher.
     */
    private suspend fun generatePackage() {
        // Each field is cast back to the type the constructor took. These casts run before
        // withContext, so a wrong type fails before any IO work starts.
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

