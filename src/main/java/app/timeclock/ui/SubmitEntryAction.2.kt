// Kind 1 of app.timeclock.ui.SubmitEntryAction (moved out of SubmitEntryAction.kt): its constructor and
// its branch of invoke. No caller constructs this kind.

import android.content.Context
import app.sync.SyncEngine
import java.time.Instant
import java.util.UUID

    /**
     * Kind 1 forwards its seventeen arguments in order after the kind tag 1. The branch below
     * reads context from snackbarOrContext, callback from startHourOrCallback, text from
     * startMinuteOrText and the SyncEngine from endHourOrSync.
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

            else -> {
                val context = snackbarOrContext as Context
                val callback = startHourOrCallback as Function1<*, *>
                val text = startMinuteOrText as String
                val syncEngine = endHourOrSync as SyncEngine
                val firstExtraState = repoOrState as MutableState<*>
                val secondExtraState = permissionOrState as MutableState<*>
                val thirdExtraState = onSavedOrState as MutableState<*>
                (jobIdState as MutableState<Boolean>).value = (crewIdState.value as String).isBlank()
                // jobIdState is set to whether crewIdState's text is blank, and dateState serves
                // as an in-progress flag. A launch happens only for non-blank text while dateState
                // is false; for example, "  " sets jobIdState true and launches nothing. dateState
                // is set true before the launch, so a second invoke does nothing while it stays
                // true.
                if (!(jobIdState.value as Boolean) && !(dateState.value as Boolean)) {
                    (dateState as MutableState<Boolean>).value = true
                    // startedAt is Instant.now() as ISO-8601 UTC text, and entryId is a random
                    // UUID, so each launched submission gets its own id.
                    val startedAt = Instant.now().toString()
                    val entryId = UUID.randomUUID().toString()
                    // entryId and startedAt go in after crewMemberId and text, and the three extra
                    // states go last.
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
                    // action runs as the coroutine's body on scope, and invoke returns at once
                    // without waiting for it.
                    scope.launch(block = action)
                }
            }
