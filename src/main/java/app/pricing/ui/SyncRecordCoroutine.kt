/*
 * Builds save routines for three editors (pricing items, change orders and deposits), each reading
 * Compose MutableState fields, writing a record through a DAO or repository, then passing it to
 * sync or outbox code. The private constructor stores one suspend body, and each public
 * constructor closes over its editor's arguments and delegates to one companion function. Nothing
 * runs until invoke is called with a CoroutineScope. Because the bodies read each state's value
 * only when they execute, the states are read at invoke time, not at construction. Success
 * callbacks go through the main dispatcher, while the deposit path reports failure through
 * errorState and savingState.
 */
package app.pricing.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.approval.UnitNames
import app.help.DatabaseFlags
import app.repository.DepositRepository
import app.repository.FailedResult
import app.repository.OperationNone
import app.repository.OperationResult
import app.repository.RefusedResult
import app.sync.SyncEngine
import app.ui4.OutboxDocumentLoader
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import com.example.ellevel.data.sync.SyncTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity
import room.finance.deposit.DepositEntity
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

/**
 * Save work for the pricing item, change order and deposit editors. Each constructor
 * captures the state of one editor; [invoke] runs it inside a launched coroutine.
 */
internal class SyncRecordCoroutine private constructor(
    private val body: suspend (CoroutineScope) -> Unit,
) {
    /**
     * Pricing item editor: the body ignores the scope it is given and calls syncPricingItem with
     * the captured states.
     */
    constructor(
        existing: PricingItemEntity?,
        categoryId: String,
        dao: PricingItemDao,
        engine: SyncEngine,
        priceState: MutableState<String>,
        descriptionState: MutableState<String?>,
        nameState: MutableState<String>,
        unitState: MutableState<String>,
        typeState: MutableState<String?>,
        activeState: MutableState<Boolean>,
        noteState: MutableState<String>,
        detailState: MutableState<String>,
        onSaved: (String) -> Unit,
    ) : this({
        syncPricingItem(
            existing, categoryId, dao, engine, priceState, descriptionState, nameState, unitState,
            typeState, activeState, noteState, detailState, onSaved,
        )
    })

    /**
     * Change order editor: unlike the other two, the body passes the scope through, so the save
     * can launch its toasts and callback on the main dispatcher without waiting for them.
     */
    constructor(
        existingId: String?,
        dao: ChangeOrderDao,
        companyId: String,
        fallbackJobId: String?,
        engine: SyncEngine,
        context: Context,
        titleState: MutableState<String>,
        descriptionState: MutableState<String>,
        onSaved: (String) -> Unit,
    ) : this({ scope ->
        syncChangeOrder(
            scope, existingId, dao, companyId, fallbackJobId, engine, context, titleState,
            descriptionState, onSaved,
        )
    })

    /**
     * Deposit editor: type selects the branch, where "received" keeps payment details and
     * "request" also sends a request once the deposit is created.
     */
    constructor(
        type: String,
        repository: DepositRepository,
        context: Context,
        jobId: String,
        clientId: String,
        amount: Double,
        onDone: () -> Unit,
        onDocument: (Uri) -> Unit,
        dateState: MutableState<String>,
        descriptionState: MutableState<String>,
        methodState: MutableState<String>,
        referenceState: MutableState<String>,
        notesState: MutableState<String>,
        errorState: MutableState<String?>,
        savingState: MutableState<Boolean>,
    ) : this({
        recordDepositFlow(
            type, repository, context, jobId, clientId, amount, onDone, onDocument, dateState,
            descriptionState, methodState, referenceState, notesState, errorState, savingState,
        )
    })

    /**
     * Runs the captured body in the caller's coroutine. Each call rereads the states, and for a
     * new pricing item or change order each call generates a fresh id.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        body(scope)
    }

    internal companion object {
        private suspend fun syncPricingItem(
            existing: PricingItemEntity?,
            categoryId: String,
            dao: PricingItemDao,
            engine: SyncEngine,
            priceState: MutableState<String>,
            descriptionState: MutableState<String?>,
            nameState: MutableState<String>,
            unitState: MutableState<String>,
            typeState: MutableState<String?>,
            activeState: MutableState<Boolean>,
            noteState: MutableState<String>,
            detailState: MutableState<String>,
            onSaved: (String) -> Unit,
        ) {
            // One timestamp serves as both createdAt for a new item and its update time, so the
            // two match on creation.
            val now = Instant.now().toString()
            // Reusing the existing id makes the upsert replace that row, while a new item gets a
            // random UUID.
            val id = existing?.id ?: UUID.randomUUID().toString()
            // Unparseable or empty price text saves as 0.0 instead of failing; for example "12.5"
            // gives 12.5 and "abc" gives 0.0.
            val price = priceState.value.toDoubleOrNull() ?: 0.0
            // Requires a non-null description. If the state holds null, this throws before
            // anything is written.
            val description = descriptionState.value!!
            val name = nameState.value.trim()
            val unit = UnitNames.mapUnitToDbValue(unitState.value)
            // A null type is stored as the string "none".
            val type = typeState.value ?: "none"
            val active = activeState.value
            val noteValue = noteState.value
            // Blank or whitespace-only notes become null, and other notes are kept untrimmed,
            // unlike the name.
            val note = if (noteValue.isBlank()) null else noteValue
            val detailValue = detailState.value
            val detail = if (detailValue.isBlank()) null else detailValue
            // Arguments are positional, so their order must match the entity constructor.
            // Effective dates and archivedAt carry over from the existing item, createdAt is kept,
            // and the update time is now.
            val item = PricingItemEntity(
                id,
                categoryId,
                name,
                description,
                unit,
                price,
                type,
                active,
                detail,
                note,
                existing?.effectiveFrom,
                existing?.effectiveTo,
                existing?.createdAt ?: now,
                now,
                existing?.archivedAt,
                null,
            )
            // The local write comes first, so the push below always sees the item already stored.
            dao.upsert(item)
            SyncTransfer.pushPricingItem(engine, categoryId, item)
            // onSaved runs on the main dispatcher, and this function suspends until it returns, so
            // the caller resumes only after the editor has been notified.
            withContext(Dispatchers.Main) {
                onSaved(id)
            }
        }

        private suspend fun syncChangeOrder(
            scope: CoroutineScope,
            existingId: String?,
            dao: ChangeOrderDao,
            companyId: String,
            fallbackJobId: String?,
            engine: SyncEngine,
            context: Context,
            titleState: MutableState<String>,
            descriptionState: MutableState<String>,
            onSaved: (String) -> Unit,
        ) {
            val now = Instant.now().toString()
            // The lookup is scoped to the company. An id that is not found leaves existing null,
            // so the save proceeds as a new change order with a fresh id.
            val existing = if (existingId == null) null else dao.getById(companyId, existingId)
            // The existing record's job takes priority over the fallback, so editing keeps a
            // change order on its original job.
            val jobId = existing?.jobId ?: fallbackJobId
            // With no job, the save stops before any write and only a toast reports it; onSaved is
            // not called.
            if (jobId.isNullOrBlank()) {
                scope.launch(Dispatchers.Main) {
                    Toast.makeText(context, "No job selected", Toast.LENGTH_SHORT).show()
                }
                return
            }
            val id = existing?.id ?: UUID.randomUUID().toString()
            val createdAt = existing?.createdAt ?: now
            // New change orders go after the highest sequence already used on the job.
            val sequence = existing?.sequence ?: ((dao.maxSequenceForJob(companyId, jobId) ?: 0) + 1)
            val title = titleState.value.trim()
            val descriptionText = descriptionState.value.trim()
            val description = if (descriptionText.isBlank()) null else descriptionText
            // New change orders start as "draft", while an existing one keeps its status, with
            // approvedAt and deletedAt carried over below.
            val status = existing?.status ?: "draft"
            val entity = ChangeOrderEntity(
                id,
                companyId,
                jobId,
                sequence,
                title,
                description,
                status,
                createdAt,
                existing?.approvedAt,
                now,
                existing?.deletedAt,
            )
            // Written locally first, then the same entity is queued through the outbox pusher.
            dao.upsert(entity)
            RalvaTraOutboxPusher.enqueueChangeOrder(engine, companyId, entity)
            // The toast and onSaved are launched, not awaited, so this function may return before
            // the editor learns of the save.
            scope.launch(Dispatchers.Main) {
                Toast.makeText(context, "Change order saved", Toast.LENGTH_SHORT).show()
                onSaved(id)
            }
        }

        private suspend fun recordDepositFlow(
            type: String,
            repository: DepositRepository,
            context: Context,
            jobId: String,
            clientId: String,
            amount: Double,
            onDone: () -> Unit,
            onDocument: (Uri) -> Unit,
            dateState: MutableState<String>,
            descriptionState: MutableState<String>,
            methodState: MutableState<String>,
            referenceState: MutableState<String>,
            notesState: MutableState<String>,
            errorState: MutableState<String?>,
            savingState: MutableState<Boolean>,
        ) {
            // Any exception from building or saving the deposit reaches the catch below, which
            // shows the message and clears the saving flag.
            try {
                // Received deposits are stamped at noon UTC of the entered date.
                val receivedAt = if (type == "received") {
                    // Only ISO local dates parse, and the parsed date is rebuilt with the noon
                    // suffix. A parse error falls back to the current instant instead of failing
                    // the save.
                    try {
                        LocalDate.parse(dateState.value).toString() + "T12:00:00Z"
                    } catch (e: Exception) {
                        Instant.now().toString()
                    }
                } else {
                    null
                }
                // A request records the full amount as required but nothing as received, while a
                // received deposit records the same amount for both.
                val receivedAmount = if (type == "received") amount else 0.0
                val descriptionText = descriptionState.value.trim()
                val description = if (descriptionText.isBlank()) null else descriptionText
                // Method and reference are kept only for received deposits; any other type saves
                // them as null whatever the fields hold.
                val method = if (type == "received") methodState.value else null
                val reference = if (type == "received") {
                    val referenceText = referenceState.value.trim()
                    if (referenceText.isBlank()) null else referenceText
                } else {
                    null
                }
                val notesText = notesState.value.trim()
                val notes = if (notesText.isBlank()) null else notesText
                // The deposit is created before the request is sent, so a refused or failed
                // request still leaves this deposit saved.
                val deposit: DepositEntity = repository.createDeposit(
                    context,
                    jobId,
                    clientId,
                    amount,
                    receivedAmount,
                    jobId,
                    description,
                    method,
                    reference,
                    notes,
                    receivedAt,
                )
                // Only requests go through the request step, and any other type skips straight to
                // the document step.
                if (type == "request") {
                    val result: OperationResult = repository.requestDeposit(context, jobId, deposit).toOperationResult()
                    // Refused and failed outcomes show their text, clear the saving flag and
                    // return without calling onDone, while the other two outcomes fall through.
                    when (result) {
                        is RefusedResult -> {
                            errorState.value = result.reason
                            savingState.value = false
                            return
                        }
                        is FailedResult -> {
                            errorState.value = result.message
                            savingState.value = false
                            return
                        }
                        OperationNone -> Unit
                        is app.repository.OperationSuccess -> Unit
                    }
                }
                // A pending document is uploaded only when the database flag is set, with prefix
                // "DEP" for requests and "RCT" for every other type. Otherwise uri stays null and
                // no document is opened.
                val uri: Uri? = if (DatabaseFlags.isResetEnabled()) {
                    val prefix = if (type == "request") "DEP" else "RCT"
                    OutboxDocumentLoader.uploadPendingDocument(context, jobId, clientId, prefix)
                } else {
                    null
                }
                // onDone runs before onDocument, and savingState is not reset on this success
                // path.
                onDone()
                if (uri != null) {
                    onDocument(uri)
                }
            } catch (e: Exception) {
                errorState.value = e.message ?: "Failed to create deposit"
                savingState.value = false
            }
        }
    }
}

/**
 * The deposit save's create step, in the form it calls: [accountId] and [jobId] as its jobId and
 * clientId; [sourceId] (the account again) is not stored; the description goes in as the deposit's
 * notes and the notes as its customer note.
 */
private suspend fun DepositRepository.createDeposit(
    context: Context, accountId: String, jobId: String, requiredAmount: Double, receivedAmount: Double,
    sourceId: String, description: String?, method: String?, reference: String?, notes: String?, receivedAt: String?,
): DepositEntity = recordDeposit(
    context, accountId, jobId, requiredAmount, receivedAmount, reference, description, method, null, notes, receivedAt,
)

/** The request's outcome as the save reads it: blocked is refused, failed is failed, sent is nothing more to do. */
private fun app.repository.DepositRequestResult.toOperationResult(): OperationResult = when (this) {
    is app.repository.DepositRequestResult.Blocked -> RefusedResult(message)
    is app.repository.DepositRequestResult.Failed -> FailedResult(message)
    // Sent maps to OperationNone, which the save treats like success and continues past.
    app.repository.DepositRequestResult.Sent -> OperationNone
}
