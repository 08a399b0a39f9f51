// Kinds 0 and 2 to 14 of app.timeclock.ui.MyCallback (moved out of LaunchAction.kt): their branches of
// invoke and their constructors. No caller constructs these kinds.

import android.content.Context
import app.auth.AuthRepository
import app.backup.BackupManager
import app.certification.ui.OrgRatesSaveCoroutine
import app.data.syncOrgDataCoroutine
import app.estimates.RalvaTraRepository
import app.kiosk.session.PermissionState
import app.network.ApiClient
import app.outbox.send.sendDocumentCoroutine
import app.outbox.ui.DocumentSender
import app.outbox.ui.OutboxScreenActions
import app.sync.SyncEngine
import app.timeclock.actions.importBytesCoroutine
import app.timeclock.actions.timeEntryActionCoroutine
import app.util.startUpdate
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.Dispatchers
import room.AppDatabase
import room.estimates.RalvaTraProgressDao
import room.materials.InventoryMovementDao
import room.materials.InventoryMovementEntity
import room.materials.MaterialEntity
import room.optiongroups.OptionGroupDao
import room.org.OrgRatesEntity
import room.outbox.OutboxEntry
import room.timeclock.TimeClockEntryEntity
import java.time.Instant
import java.util.UUID

            /**
             * Kind 0 raises the loading flag here, before the launch, so the busy state shows at
             * once. timeEntryActionCoroutine receives that same flag together with the entry
             * state.
             */
            0 -> {
                val scope = scopeOrEntity as CoroutineScope
                val repository = dependency as TimeClockRepo
                val sessionId = key as String
                val entry = payload as TimeClockEntryEntity
                val permissionState = extra as PermissionState
                val context = environment as Context
                val entryState = resultState as MutableState<Any?>
                val loading = targetState as MutableState<Boolean>
                loading.value = true
                scope.launch {
                    timeEntryActionCoroutine(repository, sessionId, entry, permissionState, context, entryState, loading)
                }
            }
            /**
             * Kind 2 clears the pending state on every call, even when no version info is loaded.
             */
            2 -> {
                val versionInfoState = resultState as MutableState<VersionInfo?>
                val scope = scopeOrEntity as CoroutineScope
                val downloadingState = dependency as MutableState<Any?>
                val context = environment as Context
                val progressState = key as MutableState<Any?>
                val errorState = payload as MutableState<Any?>
                val dialogState = extra as MutableState<Any?>
                val pendingState = targetState as MutableState<Any?>
                pendingState.value = null
                // The update starts only when versionInfoState holds a value. That value is read
                // once and passed to startUpdate along with its state.
                val versionInfo = versionInfoState.value
                if (versionInfo != null) {
                    startUpdate(
                        context, downloadingState, versionInfoState, progressState, pendingState,
                        errorState, dialogState, versionInfo, scope
                    )
                }
            }
            /**
             * Kind 3 trims the note text held in targetState, and a blank note is saved as null,
             * so "   " stores no note.
             */
            3 -> {
                val scope = scopeOrEntity as CoroutineScope
                val dialogState = resultState as MutableState<Any?>
                val repository = dependency as RalvaTraRepository
                val dao = payload as RalvaTraProgressDao
                val estimateId = key as String
                val orgId = extra as String
                val syncEngine = environment as SyncEngine
                val trimmed = (targetState.value as String).trim()
                val note = trimmed.ifBlank { null }
                // The dialog is closed before the save is launched, so it closes whatever the
                // save's outcome.
                dialogState.value = null
                scope.launch {
                    saveRalvaTraProgressCoroutine(repository, dao, estimateId, note, orgId, syncEngine)
                }
            }
            /**
             * Kind 4 requires the code in targetState to be non-null when invoked. A null code
             * throws at the !! below, before any coroutine starts.
             */
            4 -> {
                val scope = scopeOrEntity as CoroutineScope
                val authRepository = dependency as AuthRepository
                val context = environment as Context
                val onResult = key as (Any?) -> Unit
                val database = payload as AppDatabase
                val syncEngine = extra as SyncEngine
                val errorState = resultState as MutableState<Any?>
                val code = (targetState.value as String?)!!
                scope.launch {
                    submitCodeCoroutine(authRepository, code, context, onResult, database, syncEngine, errorState)
                }
            }
            /**
             * Kind 5 changes no state before the launch. The saving state is handed on to
             * saveOptionGroupCoroutine untouched.
             */
            5 -> {
                val scope = scopeOrEntity as CoroutineScope
                val dao = resultState as OptionGroupDao
                val orgId = key as String
                val name = dependency as String
                val groupId = payload as String
                val database = extra as AppDatabase
                val snackbar = environment as SnackbarHostState
                val savingState = targetState as MutableState<Any?>
                scope.launch {
                    saveOptionGroupCoroutine(dao, orgId, name, groupId, database, snackbar, savingState)
                }
            }
            /**
             * Kind 6 passes every slot straight to sendDocumentCoroutine and sets no state itself.
             */
            6 -> {
                val scope = scopeOrEntity as CoroutineScope
                val documentId = key as String
                val sender = resultState as DocumentSender
                val recipient = dependency as String
                val snackbar = payload as SnackbarHostState
                val context = environment as Context
                val onSent = extra as (Any?) -> Unit
                val sendingState = targetState as MutableState<Any?>
                scope.launch {
                    sendDocumentCoroutine(documentId, sender, recipient, snackbar, context, onSent, sendingState)
                }
            }
            /**
             * Kind 7 runs synchronously, with no coroutine. It copies the picked material into the
             * edit form's states and then closes the picker.
             */
            7 -> {
                val material = scopeOrEntity as MaterialEntity
                val nameState = resultState as MutableState<String?>
                val unitState = dependency as MutableState<String?>
                val costState = key as MutableState<String>
                val priceState = payload as MutableState<String>
                val markupState = extra as MutableState<String>
                val dialogState = environment as MutableState<Boolean>
                (targetState as MutableState<String?>).value = material.id
                nameState.value = material.name
                unitState.value = material.unit
                // Numeric defaults become their toString text, so 12.5 gives "12.5". A null
                // default leaves the field empty.
                costState.value = material.defaultUnitCost?.toString() ?: ""
                priceState.value = material.defaultUnitPrice?.toString() ?: ""
                markupState.value = material.defaultMarkupPct?.toString() ?: ""
                // The dialog flag is set false last, after every field has been filled.
                dialogState.value = false
            }
            /**
             * Kind 8 launches the movement save. The material id travels in environment and the
             * movement itself in payload.
             */
            8 -> {
                val scope = scopeOrEntity as CoroutineScope
                val dao = dependency as InventoryMovementDao
                val orgId = key as String
                val movement = payload as InventoryMovementEntity
                val syncEngine = extra as SyncEngine
                val materialId = environment as String
                val errorState = resultState as MutableState<Any?>
                val savingState = targetState as MutableState<Any?>
                scope.launch {
                    saveInventoryMovementCoroutine(dao, orgId, movement, syncEngine, materialId, savingState, errorState)
                }
            }
            /**
             * Kind 9 launches the retry only when targetState holds an entry and an ApiClient was
             * given. With either one missing, the call does nothing.
             */
            9 -> {
                val apiClient = dependency as ApiClient?
                val scope = scopeOrEntity as CoroutineScope
                val context = environment as Context
                val orgId = key as String
                val onResult = payload as (Any?) -> Unit
                val actions = extra as OutboxScreenActions
                val retryingState = resultState as MutableState<Any?>
                // The entry is read from its state at invoke time, not when the action was built.
                val entry = targetState.value as OutboxEntry?
                if (entry != null && apiClient != null) {
                    scope.launch {
                        retryOutboxEntryCoroutine(context, orgId, entry, onResult, actions, apiClient, retryingState)
                    }
                }
            }
            /**
             * Kind 10 builds the edited crew member synchronously and hands it to onSave. The id
             * and every field not listed in copy come from the original record.
             */
            10 -> {
                val crewMember = scopeOrEntity as CrewMemberEntity
                val onSave = dependency as (CrewMemberEntity) -> Unit
                val lastNameState = resultState as MutableState<String>
                val phoneState = key as MutableState<String>
                val emailState = payload as MutableState<String>
                val notesState = extra as MutableState<String>
                val hourlyRateState = environment as MutableState<String>
                // One timestamp for updatedAt, taken at save time.
                val updatedAt = Instant.now().toString()
                // First and last names are trimmed but kept even when blank. Phone, email and
                // notes that are blank after trimming become null.
                val firstName = (targetState.value as String).trim()
                val lastName = lastNameState.value.trim()
                val phone = phoneState.value.trim().ifBlank { null }
                val email = emailState.value.trim().ifBlank { null }
                val notes = notesState.value.trim().ifBlank { null }
                // The rate text must parse as a Double, or the rate becomes null. "18.50" gives
                // 18.5, while "" or "abc" clears the rate.
                onSave(
                    crewMember.copy(
                        firstName = firstName,
                        lastName = lastName,
                        phone = phone,
                        email = email,
                        hourlyRate = hourlyRateState.value.toDoubleOrNull(),
                        notes = notes,
                        updatedAt = updatedAt
                    )
                )
            }
            /**
             * Kind 11 clears the selection and the detail before the reload starts, so no old
             * entry stays selected while the list is fetched again.
             */
            11 -> {
                val scope = scopeOrEntity as CoroutineScope
                val detailState = resultState as MutableState<Any?>
                val context = environment as Context
                val orgId = key as String
                val itemsState = dependency as MutableState<Any?>
                val totalsState = payload as MutableState<Any?>
                val loadingState = extra as MutableState<Any?>
                val selectedState = targetState as MutableState<Any?>
                selectedState.value = null
                detailState.value = null
                scope.launch {
                    reloadTimeEntriesCoroutine(
                        context, orgId, itemsState, totalsState, selectedState, loadingState, detailState
                    )
                }
            }
            /**
             * Kind 12 hands the sync to syncOrgDataCoroutine with its running, outcome and error
             * states. This branch changes none of them itself.
             */
            12 -> {
                val scope = scopeOrEntity as CoroutineScope
                val database = dependency as AppDatabase
                val syncEngine = payload as SyncEngine
                val orgId = key as String
                val snackbar = extra as SnackbarHostState
                val outcomeState = resultState as MutableState<Any?>
                val errorState = environment as MutableState<Any?>
                val runningState = targetState as MutableState<Any?>
                scope.launch {
                    syncOrgDataCoroutine(database, syncEngine, orgId, snackbar, runningState, outcomeState, errorState)
                }
            }
            /**
             * Kind 13 imports the backup bytes in the launched coroutine. onDone is passed along,
             * not called here.
             */
            13 -> {
                val scope = scopeOrEntity as CoroutineScope
                val bytes = dependency as ByteArray
                val onDone = key as () -> Unit
                val backupManager = payload as BackupManager
                val context = environment as Context
                val messageState = resultState as MutableState<Any?>
                val errorState = extra as MutableState<Any?>
                val busyState = targetState as MutableState<Any?>
                scope.launch {
                    importBytesCoroutine(bytes, onDone, backupManager, context, busyState, messageState, errorState)
                }
            }
            else -> {
                // The else branch serves kind 14, the organisation's labour rate and markup.
                val orgId = key as String
                val scope = scopeOrEntity as CoroutineScope
                val onDismiss = dependency as () -> Unit
                val laborRateText = resultState as MutableState<String>
                val markupText = payload as MutableState<String>
                val database = extra as AppDatabase
                val syncEngine = environment as SyncEngine
                val now = Instant.now().toString()
                // With no rates row yet, a new one is made with a random UUID and both timestamps
                // set to now. Otherwise the existing row keeps its id and createdAt.
                val current = targetState.value as OrgRatesEntity?
                    ?: OrgRatesEntity(
                        id = UUID.randomUUID().toString(),
                        orgId = orgId,
                        createdAt = now,
                        updatedAt = now
                    )
                // Missing or negative rates are stored as 0.0.
                val laborRate = laborRateText.value.toDoubleOrNull()?.coerceAtLeast(0.0) ?: 0.0
                // Follows the same rule as the labour rate: "12.5" stays 12.5, while "-3" and
                // "abc" both store 0.0.
                val markupPct = markupText.value.toDoubleOrNull()?.coerceAtLeast(0.0) ?: 0.0
                val updated = current.copy(laborRate = laborRate, markupPct = markupPct, updatedAt = now)
                // The save runs on the IO dispatcher, and onDismiss is called at once without
                // waiting for it. So the dialog closes before the save finishes, whatever its
                // result.
                scope.launch(Dispatchers.IO) {
                    OrgRatesSaveCoroutine(database, updated, syncEngine, orgId)
                }
                onDismiss()
            }
    /**
     * The argument order in this(...) differs from the parameter order. crewMember fills
     * scopeOrEntity, firstNameState fills targetState, onSave fills dependency, phoneState fills
     * key and lastNameState fills resultState, matching the casts in branch 10. Swapping two
     * same-typed states here would still compile but would swap the fields.
     */
    constructor(
        onSave: (CrewMemberEntity) -> Unit,
        firstNameState: MutableState<String>,
        lastNameState: MutableState<String>,
        phoneState: MutableState<String>,
        emailState: MutableState<String>,
        notesState: MutableState<String>,
        hourlyRateState: MutableState<String>,
        crewMember: CrewMemberEntity
    ) : this(10, crewMember, firstNameState, onSave, phoneState, lastNameState, emailState, notesState, hourlyRateState)

    /**
     * Kind 3: the note state fills targetState and the dialog state fills resultState. These are
     * the slots where branch 3 trims the note and clears the dialog.
     */
    constructor(
        syncEngine: SyncEngine,
        repository: RalvaTraRepository,
        noteState: MutableState<String>,
        dialogState: MutableState<Any?>,
        estimateId: String,
        orgId: String,
        scope: CoroutineScope,
        dao: RalvaTraProgressDao
    ) : this(3, scope, noteState, repository, estimateId, dialogState, dao, orgId, syncEngine)

    /**
     * Kind 8: savingState fills targetState and errorState fills resultState. The material id
     * rides in environment and the movement in payload.
     */
    constructor(
        syncEngine: SyncEngine,
        savingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        orgId: String,
        materialId: String,
        scope: CoroutineScope,
        dao: InventoryMovementDao,
        movement: InventoryMovementEntity
    ) : this(8, scope, savingState, dao, orgId, errorState, movement, syncEngine, materialId)

    /**
     * Kind 2: pendingState fills targetState, which branch 2 clears first, and versionInfoState
     * fills resultState.
     */
    constructor(
        pendingState: MutableState<Any?>,
        versionInfoState: MutableState<VersionInfo?>,
        scope: CoroutineScope,
        downloadingState: MutableState<Any?>,
        context: Context,
        progressState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        dialogState: MutableState<Any?>
    ) : this(2, scope, pendingState, downloadingState, progressState, versionInfoState, errorState, dialogState, context)

    /**
     * Kind 14: ratesState fills targetState, where the branch reads the current rates row. orgId
     * fills key, and the two rate texts fill resultState and payload.
     */
    constructor(
        orgId: String,
        scope: CoroutineScope,
        onDismiss: () -> Unit,
        ratesState: MutableState<OrgRatesEntity?>,
        laborRateText: MutableState<String>,
        markupText: MutableState<String>,
        database: AppDatabase,
        syncEngine: SyncEngine
    ) : this(14, scope, ratesState, onDismiss, orgId, laborRateText, markupText, database, syncEngine)

    /**
     * Kind 4: codeState fills targetState, so its value must be non-null by the time the action is
     * invoked.
     */
    constructor(
        scope: CoroutineScope,
        codeState: MutableState<String?>,
        authRepository: AuthRepository,
        context: Context,
        onResult: (Any?) -> Unit,
        database: AppDatabase,
        syncEngine: SyncEngine,
        errorState: MutableState<Any?>
    ) : this(4, scope, codeState, authRepository, onResult, errorState, database, syncEngine, context)

    /**
     * Kind 11: selectedState fills targetState and detailState fills resultState. These are the
     * two states branch 11 clears before reloading.
     */
    constructor(
        scope: CoroutineScope,
        selectedState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        context: Context,
        orgId: String,
        itemsState: MutableState<Any?>,
        totalsState: MutableState<Any?>,
        loadingState: MutableState<Any?>
    ) : this(11, scope, selectedState, itemsState, orgId, detailState, totalsState, loadingState, context)

    /**
     * Kind 0: loading fills targetState and is raised on invoke. entryState fills resultState and
     * sessionId travels as key.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        repository: TimeClockRepo,
        sessionId: String,
        entry: TimeClockEntryEntity,
        permissionState: PermissionState,
        context: Context,
        entryState: MutableState<Any?>
    ) : this(0, scope, loading, repository, sessionId, entryState, entry, permissionState, context)

    /**
     * Kind 6: sendingState fills targetState, the document id fills key, recipient fills
     * dependency and the sender fills resultState.
     */
    constructor(
        scope: CoroutineScope,
        documentId: String,
        sender: DocumentSender,
        recipient: String,
        snackbar: SnackbarHostState,
        context: Context,
        onSent: (Any?) -> Unit,
        sendingState: MutableState<Any?>
    ) : this(6, scope, sendingState, recipient, documentId, sender, snackbar, onSent, context)

    /**
     * Kind 12: runningState fills targetState, outcomeState fills resultState and errorState fills
     * environment.
     */
    constructor(
        scope: CoroutineScope,
        database: AppDatabase,
        syncEngine: SyncEngine,
        orgId: String,
        snackbar: SnackbarHostState,
        runningState: MutableState<Any?>,
        outcomeState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(12, scope, runningState, database, orgId, outcomeState, syncEngine, snackbar, errorState)

    /**
     * Kind 5: savingState fills targetState, name fills dependency and the DAO fills resultState.
     */
    constructor(
        scope: CoroutineScope,
        dao: OptionGroupDao,
        orgId: String,
        name: String,
        groupId: String,
        database: AppDatabase,
        snackbar: SnackbarHostState,
        savingState: MutableState<Any?>
    ) : this(5, scope, savingState, name, orgId, dao, groupId, database, snackbar)

    /**
     * Kind 13: busyState fills targetState, the bytes fill dependency and messageState fills
     * resultState.
     */
    constructor(
        scope: CoroutineScope,
        bytes: ByteArray,
        onDone: () -> Unit,
        backupManager: BackupManager,
        context: Context,
        busyState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(13, scope, busyState, bytes, onDone, messageState, backupManager, errorState, context)

    /**
     * Kind 9: entryState fills targetState and is read only when the action runs. The nullable
     * ApiClient goes in dependency.
     */
    constructor(
        apiClient: ApiClient?,
        scope: CoroutineScope,
        entryState: MutableState<OutboxEntry?>,
        context: Context,
        orgId: String,
        onResult: (Any?) -> Unit,
        actions: OutboxScreenActions,
        retryingState: MutableState<Any?>
    ) : this(9, scope, entryState, apiClient, orgId, retryingState, onResult, actions, context)

    /**
     * Kind 7: idState fills targetState and receives the material id, while nameState fills
     * resultState. unitState, not nameState, goes in dependency.
     */
    constructor(
        material: MaterialEntity,
        idState: MutableState<String?>,
        nameState: MutableState<String?>,
        unitState: MutableState<String?>,
        costState: MutableState<String>,
        priceState: MutableState<String>,
        markupState: MutableState<String>,
        dialogState: MutableState<Boolean>
    ) : this(7, material, idState, unitState, costState, nameState, priceState, markupState, dialogState)
