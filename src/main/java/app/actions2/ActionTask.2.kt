// ActionTask's constructors and branches 0 to 18 (the action callbacks of several screens: materials,
// change orders, time clock, backup, crew, cut lists), moved out of ActionTask.kt as they stood (that
// file keeps branch 19 and the else branch, the rooms page's Add and Save).
import Y.s5_2
import android.content.Context
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.DeletePlan
import app.account.migration.DatabaseHolder
import app.auth.AuthRepository
import app.billing.JobRepository
import app.billing.JobStatusUpdater
import app.jobs.ui.setFlagValue
import app.jobs.ui.setToggleValue
import app.kiosk.session.PermissionState
import app.navigation.BackgroundTaskLambda
import app.navigation.SuspendTask
import app.repository.CutListSettings
import app.repository.CutListSettingsRepository
import app.repository.MeasurementMode
import app.repository.OptionGroupCoordinator
import app.repository.TimeClockRepo
import app.timeclock.ui.ActionCoroutine
import app.timeclock.ui.ActionCoroutine2
import app.ui4.RestoreErrors
import app.ui4.decodeRecoveryKey
import functions.ValueCallback
import java.time.Instant
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderMaterialLineEntity
import room.jobs.JobMaterialDao
import room.jobs.JobMaterialEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceDao
import room.materials.MaterialPriceEntity
import state.ComposeMenuState
    /**
     * Fills the slots for branch 13. The database goes to first and the repository to fourth.
     * Branch 13 casts the company id in second and the job id in third to non-null String, so a
     * null in either throws before anything is launched.
     */
    constructor(
        fourth: JobRepository,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        second: String?,
        third: String?,
        scope: CoroutineScope,
        first: AppDatabase,
    ) : this(13, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 11. The repository goes to first, the new status to second, the
     * company and job ids to third and fourth, and the bid-accepted toggle state to fifth. stateA
     * is the flag that branch 11 clears on both of its paths.
     */
    constructor(
        first: JobRepository,
        second: String?,
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        third: String?,
        fourth: String?,
    ) : this(11, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 1. stateA holds the typed recovery key, first the loading state,
     * fourth the error state and fifth the status state. Branch 1 hands the status state on in the
     * place that branch 0 gives to stateA.
     */
    constructor(
        stateA: MutableState<Any?>,
        scope: CoroutineScope,
        second: Context,
        third: () -> Any?,
        fifth: MutableState<Any?>,
        fourth: MutableState<Any?>,
        first: MutableState<Any?>,
    ) : this(1, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 18. first may be null, and branch 18 then sets nothing and
     * launches nothing. The account id in fourth is still cast to non-null String first.
     */
    constructor(
        first: DeletePlan?,
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        third: () -> Any?,
        second: CascadeDeletePlanner,
        fourth: String?,
        fifth: MutableState<Any?>,
    ) : this(18, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Takes its branch number from the caller. The slot types match branches 7 and 16, which read
     * an entity from first, its DAO from second, the parent id from third, the coordinator from
     * fourth and the item lambda from fifth.
     */
    constructor(
        first: Any?,
        scope: CoroutineScope,
        second: Any?,
        third: String?,
        fifth: ItemContentLambda,
        fourth: OptionGroupCoordinator,
        stateA: MutableState<Any?>,
        branch: Int,
    ) : this(branch, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 3. The holder, context, item lambda and value callback go to
     * first through fourth, and the loading state to fifth. stateA holds the text that branch 3
     * reads only when it runs.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        first: DatabaseHolder,
        third: ItemContentLambda,
        second: Context,
        fourth: ValueCallback,
        fifth: MutableState<Any?>,
    ) : this(3, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Takes its branch number from the caller. The slot types match branches 4 and 8, and both of
     * those read fourth and fifth as mutable states.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        first: Any?,
        fourth: MutableState<Any?>,
        second: Any?,
        third: Any?,
        branch: Int,
    ) : this(branch, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 9. stateA is the text field, third the dialog state, fourth the
     * message state and fifth the loading state.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        first: String?,
        second: String?,
        fourth: MutableState<Any?>,
        third: MutableState<Any?>,
    ) : this(9, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Takes its branch number from the caller. The slot types match branches 2 and 5, where third
     * is the callback and fifth a state. fourth is a string in both: branch 2 keeps it as a
     * nullable name, and branch 5 casts it to non-null String.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Any?>,
        first: Any?,
        second: Any?,
        fourth: String?,
        third: () -> Any?,
        fifth: MutableState<Any?>,
        branch: Int,
    ) : this(branch, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 12. The note goes to fifth and the permission state to fourth.
     * Branch 12 casts the note to non-null String, so a null note throws before the IO launch.
     */
    constructor(
        scope: CoroutineScope,
        first: TimeClockRepo,
        second: String?,
        third: String?,
        fifth: String?,
        fourth: PermissionState,
        stateA: MutableState<Any?>,
    ) : this(12, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Takes its branch number from the caller. The slot types match branches 6 and 15, which read
     * a DAO from first, an id from second, the callback from third, the item lambda from fourth
     * and the error state from fifth.
     */
    constructor(
        scope: CoroutineScope,
        first: Any?,
        second: String?,
        fourth: ItemContentLambda,
        third: () -> Any?,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        branch: Int,
    ) : this(branch, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 17. The material id goes to fourth and the item lambda to fifth.
     */
    constructor(
        scope: CoroutineScope,
        first: MaterialPriceDao,
        second: MaterialPriceEntity,
        fifth: ItemContentLambda,
        fourth: String?,
        third: () -> Any?,
        stateA: MutableState<Any?>,
    ) : this(17, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 10, which launches no coroutine. The parameter named scope is a
     * MutableState here, and branch 10 reads it back from the scope slot as the cost text state.
     */
    constructor(
        first: MaterialEntity,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        fourth: MutableState<Any?>,
        scope: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
    ) : this(10, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fills the slots for branch 0 from key bytes that are already decoded. Branch 1 reaches the
     * same coroutine after it decodes the key text itself.
     */
    constructor(
        first: ByteArray,
        scope: CoroutineScope,
        second: Context,
        third: () -> Any?,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) : this(0, scope, stateA, first, second, third, fourth, fifth)

            /**
             * Passes the bytes on unchanged, so no decoding error can arise in this branch. No
             * dispatcher is given, so the coroutine runs in the scope's own context.
             */
            0 -> {
                val bytes = first as ByteArray
                val coroutineScope = scope as CoroutineScope
                val context = second as Context
                val callback = third as () -> Any?
                val errorState = fifth as MutableState<Any?>
                val isLoadingState = fourth as MutableState<Any?>
                coroutineScope.launch(
                    block = ActionCoroutine2(
                        context,
                        bytes,
                        callback,
                        stateA,
                        errorState,
                        isLoadingState,
                        null
                    )
                )
            }

            1 -> {
                // stateA is only read in this branch, never written, so it is taken as a read-only
                // State.
                val keyState: State<*> = stateA
                val coroutineScope = scope as CoroutineScope
                val context = second as Context
                val callback = third as () -> Any?
                val statusState = fifth as MutableState<Any?>
                val errorState = fourth as MutableState<Any?>
                val isLoadingState = first as MutableState<Any?>
                // The cast of the key text to String sits inside runCatching. A value that is not
                // a String is therefore caught and reported through errorState, in the same way as
                // a key that fails to decode.
                val result = runCatching { decodeRecoveryKey(keyState.value as String) }
                val error = result.exceptionOrNull()
                // On success the decoded bytes go to the same ActionCoroutine2 as in branch 0,
                // with the status state taking the place of stateA.
                if (error == null) {
                    val bytes = result.getOrNull() as ByteArray
                    coroutineScope.launch(
                        block = ActionCoroutine2(
                            context,
                            bytes,
                            callback,
                            statusState,
                            errorState,
                            isLoadingState,
                            null
                        )
                    )
                } else {
                    // On failure nothing is launched and only the error state changes; the loading
                    // and status states keep their values.
                    errorState.value = RestoreErrors.getRestoreErrorMessage(error)
                    return Unit
                }
                return Unit
            }

            2 -> {
                val coroutineScope = scope as CoroutineScope
                val database = first as AppDatabase
                val id = second as String
                // The name may stay null. The id is cast to non-null String and throws on null,
                // and that happens before stateA is set.
                val name = fourth as String?
                val callback = third as () -> Any?
                val isLoadingState = fifth as MutableState<Any?>
                // stateA is set to true on the calling thread, before the coroutine is scheduled,
                // so the change shows at once.
                stateA.value = true
                // The timestamp is taken on the calling thread at the moment of the action, as
                // Instant.toString's ISO-8601 UTC text. It is not taken when the IO work starts.
                val timestamp = Instant.now().toString()
                // Branches 2 and 12 are the only ones here that launch on Dispatchers.IO instead
                // of the scope's own dispatcher.
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = ActionCoroutine2(
                        database,
                        id,
                        name,
                        timestamp,
                        callback,
                        isLoadingState,
                        null
                    )
                )
            }

            3 -> {
                val coroutineScope = scope as CoroutineScope
                val holder = first as DatabaseHolder
                val item = third as ItemContentLambda
                val context = second as Context
                val callback = fourth as ValueCallback
                val isLoadingState = fifth as MutableState<Any?>
                // The text is read from stateA now and handed over as a String, so edits made
                // after this point do not change what the coroutine receives. A value that is not
                // a String throws before the launch.
                val value = stateA.value as String
                coroutineScope.launch(
                    block = ActionCoroutine2(
                        holder,
                        value,
                        item,
                        context,
                        callback,
                        isLoadingState,
                        null
                    )
                )
            }

            4 -> {
                val coroutineScope = scope as CoroutineScope
                val isLoadingState = fifth as MutableState<Any?>
                val auth = first as AuthRepository
                val errorState = fourth as MutableState<Any?>
                val snackbar = second as s5_2
                val callback = third as () -> Any?
                stateA.value = null
                isLoadingState.value = true
                coroutineScope.launch(
                    block = ActionCoroutine(
                        auth,
                        errorState,
                        snackbar,
                        callback,
                        stateA,
                        isLoadingState,
                        null
                    )
                )
            }

            5 -> {
                val coroutineScope = scope as CoroutineScope
                val dao = first as ChangeOrderDao
                val item = second as ItemContentLambda
                val callback2 = fourth as String
                val callback = third as () -> Any?
                val errorState = fifth as MutableState<Any?>
                // stateA goes false before the launch. A null in fourth would already have thrown
                // on the non-null String cast before this point.
                stateA.value = false
                coroutineScope.launch(
                    block = ActionCoroutine2(
                        dao,
                        item,
                        callback2,
                        callback,
                        errorState,
                        null
                    )
                )
            }

            6 -> {
                val coroutineScope = scope as CoroutineScope
                val dao = first as ChangeOrderMaterialLineDao
                val id = second as String
                val item = fourth as ItemContentLambda
                val callback = third as () -> Any?
                val errorState = fifth as MutableState<Any?>
                // Nothing is changed here before the launch. stateA and the error state are both
                // handed to the runner.
                coroutineScope.launch(
                    block = SuspendActionRunner(
                        dao,
                        id,
                        item,
                        callback,
                        stateA,
                        errorState,
                        null,
                        11
                    )
                )
            }

            7 -> {
                val line = first as ChangeOrderMaterialLineEntity
                val coroutineScope = scope as CoroutineScope
                val dao = second as ChangeOrderMaterialLineDao
                val parentId = third as String
                val item = fifth as ItemContentLambda
                val coordinator = fourth as OptionGroupCoordinator
                // The option group id is read from the line at this moment and passed alongside
                // the line itself.
                val optionGroupId = line.optionGroupId
                coroutineScope.launch(
                    block = ActionCoroutine(
                        dao,
                        parentId,
                        line,
                        item,
                        optionGroupId,
                        coordinator,
                        stateA,
                        null,
                        12
                    )
                )
            }

            8 -> {
                val coroutineScope = scope as CoroutineScope
                val measurementState = fifth as MutableState<Any?>
                val composeMenu = first as ComposeMenuState
                val booleanState = fourth as MutableState<Any?>
                val repo = second as CutListSettingsRepository
                val flagState = third as MutableState<Any?>
                // Rebuilds the settings from four sources. The account id comes from the current
                // settings in stateA and stays the same; the mode and the boolean come from their
                // states, and the denominator from the menu state. For example, account A with
                // mode M, denominator D and true yields CutListSettings(A, M, D, true).
                val settings = stateA.value as CutListSettings
                val measurementMode = measurementState.value as MeasurementMode
                val maxDenominator = composeMenu.maxDenominator
                // The boolean state must hold a Boolean. A null or any other type throws here,
                // before anything is launched.
                val booleanValue = booleanState.value as Boolean
                val accountId = settings.accountId
                val newSettings = CutListSettings(
                    accountId,
                    measurementMode,
                    maxDenominator,
                    booleanValue
                )
                coroutineScope.launch(block = SuspendTask(repo, newSettings, null, 29))
                // The flag is set false as soon as launch returns, without waiting for
                // SuspendTask, so it is cleared even if that task later fails.
                flagState.value = false
            }

            9 -> {
                val coroutineScope = scope as CoroutineScope
                val loadingState = fifth as MutableState<Any?>
                val primaryId = first as String
                val secondaryId = second as String
                val messageState = fourth as MutableState<Any?>
                val dialogState = third as MutableState<Any?>
                // The text is trimmed before the blank check, and the trimmed form is what gets
                // sent. For example, "  Fix trim  " becomes "Fix trim". Text of only spaces
                // becomes empty and returns at once, leaving the loading state unchanged.
                val text = (stateA.value as String).trim().toString()
                if (!text.isBlank()) {
                    loadingState.value = true
                    // The scope itself is passed into ActionCoroutine as well, together with the
                    // text, the message, dialog and loading states, and stateA.
                    coroutineScope.launch(
                        block = ActionCoroutine(
                            primaryId,
                            secondaryId,
                            text,
                            stateA,
                            coroutineScope,
                            messageState,
                            dialogState,
                            loadingState,
                            null
                        )
                    )
                    return Unit
                } else {
                    return Unit
                }
            }

            10 -> {
                val material = first as MaterialEntity
                val nameState = fifth as MutableState<Any?>
                val unitState = fourth as MutableState<Any?>
                val costState = scope as MutableState<Any?>
                val taxableState = second as MutableState<Any?>
                val dialogState = third as MutableState<Any?>
                // Copies the material into the edit states and launches nothing; stateA receives
                // the material id.
                stateA.value = material.id
                nameState.value = material.name
                unitState.value = material.unit
                // A null default cost becomes an empty string; any other value becomes its
                // toString form, so 12.5 becomes "12.5".
                val costText = material.defaultUnitCost?.toString() ?: ""
                costState.value = costText
                taxableState.value = material.taxable
                // The dialog state is set to false last, after every field has its value.
                dialogState.value = false
            }

            11 -> {
                val repository = first as JobRepository
                val newStatus = second as String
                val coroutineScope = scope as CoroutineScope
                val bidAcceptedState = fifth as MutableState<Any?>
                val companyId = third as String
                val jobId = fourth as String
                // The flag in stateA is cleared before the status check, so it ends up false on
                // both paths.
                setFlagValue(stateA, false)
                // The match is exact and case-sensitive. "Bid Accepted" only turns the toggle
                // state on and returns without an update. Any other status, "bid accepted"
                // included, is sent to JobStatusUpdater with the company and job ids.
                if (newStatus == "Bid Accepted") {
                    setToggleValue(bidAcceptedState, true)
                    return Unit
                } else {
                    coroutineScope.launch(
                        block = JobStatusUpdater(
                            repository,
                            companyId,
                            jobId,
                            newStatus,
                            null,
                            2
                        )
                    )
                    return Unit
                }
            }

            12 -> {
                val coroutineScope = scope as CoroutineScope
                val repo = first as TimeClockRepo
                val employeeId = second as String
                val jobId = third as String
                // The note is cast to non-null String, so a null note throws before the IO launch.
                val note = fifth as String
                val permissions = fourth as PermissionState
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = ActionCoroutine2(
                        repo,
                        employeeId,
                        jobId,
                        note,
                        permissions,
                        stateA,
                        null
                    )
                )
            }

            13 -> {
                val coroutineScope = scope as CoroutineScope
                val database = first as AppDatabase
                val companyId = second as String
                val jobId = third as String
                val repository = fourth as JobRepository
                // Unlike branch 14, this branch sets nothing before the launch. stateA and the
                // error state are handed to the runner.
                val errorState = fifth as MutableState<Any?>
                coroutineScope.launch(
                    block = SuspendActionRunner(
                        database,
                        companyId,
                        jobId,
                        repository,
                        stateA,
                        errorState,
                        null
                    )
                )
            }

            14 -> {
                val coroutineScope = scope as CoroutineScope
                val repo = first as JobRepository
                val context = second as Context
                val companyId = third as String
                val jobId = fourth as String
                val errorState = fifth as MutableState<Any?>
                // stateA goes false on the calling thread before the launch.
                stateA.value = false
                coroutineScope.launch(
                    block = BackgroundTaskLambda(
                        repo,
                        context,
                        companyId,
                        jobId,
                        errorState,
                        null
                    )
                )
            }

            15 -> {
                val coroutineScope = scope as CoroutineScope
                val dao = first as JobMaterialDao
                val jobId = second as String
                val item = fourth as ItemContentLambda
                val callback = third as () -> Any?
                val errorState = fifth as MutableState<Any?>
                // Same shape as branch 6, but with the job-material DAO and a job id.
                coroutineScope.launch(
                    block = SuspendActionRunner(
                        dao,
                        jobId,
                        item,
                        callback,
                        stateA,
                        errorState,
                        null,
                        20
                    )
                )
            }

            16 -> {
                val material = first as JobMaterialEntity
                val coroutineScope = scope as CoroutineScope
                val dao = second as JobMaterialDao
                val parentId = third as String
                val item = fifth as ItemContentLambda
                val coordinator = fourth as OptionGroupCoordinator
                // Same shape as branch 7, with a job material in place of a change-order line; its
                // option group id is read here.
                val optionGroupId = material.optionGroupId
                coroutineScope.launch(
                    block = ActionCoroutine(
                        dao,
                        parentId,
                        material,
                        item,
                        optionGroupId,
                        coordinator,
                        stateA,
                        null,
                        15
                    )
                )
            }

            /**
             * Nothing changes before the launch. The price entity and the material id go to the
             * runner together with stateA.
             */
            17 -> {
                val coroutineScope = scope as CoroutineScope
                val dao = first as MaterialPriceDao
                val price = second as MaterialPriceEntity
                val item = fifth as ItemContentLambda
                val materialId = fourth as String
                val callback = third as () -> Any?
                coroutineScope.launch(
                    block = SuspendActionRunner(
                        dao,
                        price,
                        item,
                        materialId,
                        callback,
                        stateA,
                        null
                    )
                )
            }

            18 -> {
                val plan = first as DeletePlan?
                val coroutineScope = scope as CoroutineScope
                val callback = third as () -> Any?
                val cascade = second as CascadeDeletePlanner
                val accountId = fourth as String
                val errorState = fifth as MutableState<Any?>
                // A null plan makes the action do nothing: stateA is not set and nothing is
                // launched. Otherwise stateA becomes true first, and then the coroutine receives
                // the callback, the cascade planner, the account id and the plan.
                if (plan != null) {
                    stateA.value = true
                    coroutineScope.launch(
                        block = ActionCoroutine2(
                            callback,
                            cascade,
                            accountId,
                            plan,
                            stateA,
                            errorState,
                            null,
                            18
                        )
                    )
                }
                return Unit
            }

