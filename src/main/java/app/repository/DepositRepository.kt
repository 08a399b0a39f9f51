/*
 * Keeps money held as deposits against a job, with a deposit ledger that records each receipt,
 * draw-down, refund and cancellation. Each change writes a DepositEntity or DepositLedgerEntity
 * through the Room DAOs and, when a SyncEngine is supplied, queues the same row for sync. The
 * amount still usable on a deposit is worked out as its receivedAmount minus the ledger outflow
 * sum, floored at zero, and that figure decides applying, refunding and the summaries. Recording
 * or adding funds writes a ledger entry first and then calls generateReceipt, which numbers,
 * snapshots and renders a PDF, creates an outbox entry and, in MAILGUN send mode, queues an email
 * with a network-bound WorkManager job. createDepositRequest builds request documents the same way
 * and hands delivery to sendDepositRequest.
 */
package app.repository

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import billing.depositLines

import com.ellevel.app.send.SendDocumentWorker
import com.example.ellevel.data.sync.outboxDeposit
import com.example.ellevel.data.sync.outboxDepositLedger

import java.time.Instant
import java.util.UUID

import pdf.DocLine
import pdf.DocPayload
import pdf.PdfGenerator

import room.AppDatabase
import room.docs.DocSnapshotWriter
import room.email.EmailSettingsRepository
import room.email.TemplateRenderer
import room.email.buildEmailTokenContext
import room.finance.deposit.DepositEntity
import room.finance.deposit.DepositLedgerEntity

import sendgate.DepositRequestAction
import sendgate.GateResult
import sendgate.runSendGate

import app.sync.SyncEngine
import util.normalizeMoney

/** Deposits for a job: recording, requests, receipts, refunds and the deposit ledger. */
class DepositRepository(
    val db   : AppDatabase,
    val sync : SyncEngine?,
) {

    /**
     * Draws [amount] down from the job's received deposits, writing one ledger entry per
     * deposit used. Returns the amount that could be applied.
     */
    suspend fun applyDeposits(
        accountId   : String,
        jobId       : String,
        sourceId    : String?,
        sourceLabel : String?,
        type        : String,
        amount      : Double,
    ): Double {
        // One timestamp is shared by every ledger entry and status change written in this call, so
        // they all carry the same time.
        val now = Instant.now().toString()
        // Only deposits with money received are drawn on, ordered by receivedAt so that earlier
        // deposits are used up before later ones.
        val deposits = db.depositDao().listForJob(accountId, jobId)
            .filter { it.receivedAmount > 0.0 }
            .sortedBy { it.receivedAt }

        var remaining = amount
        var applied = 0.0
        for (deposit in deposits) {
            // The 0.001 tolerance stops the loop on floating-point leftovers instead of writing
            // near-zero ledger entries.
            if (remaining <= 0.001) break
            // Availability is read per deposit from the ledger, so outflows recorded before this
            // call are already subtracted.
            val available = getAvailableAmount(accountId, deposit.id)
            if (available <= 0.001) continue

            // Example: amount 500 against deposits with 300 and 400 available gives portions of
            // 300 and then 200, so 500 is applied. If the deposits held only 350 in total, 350 is
            // applied and 150 is left unmet.
            val portion = minOf(remaining, available)
            val ledger = DepositLedgerEntity(
                UUID.randomUUID().toString(), accountId, jobId, deposit.id, sourceId, sourceLabel, type,
                portion, portion, 0.0, now, now, null,
            )
            // The ledger row is written before the status check below, which depends on it being
            // stored.
            db.depositLedgerDao().upsert(ledger)
            sync?.let { it.outboxDepositLedger(accountId, ledger) }
            applied += portion
            remaining -= portion

            // A received deposit that is now used up is marked APPLIED.
            if (getAvailableAmount(accountId, deposit.id) < 0.01 && deposit.status == "RECEIVED") {
                // Availability is re-read after the ledger write, so the portion just taken
                // counts. A deposit still in PENDING status keeps that status even when it reaches
                // zero, because only RECEIVED is switched.
                val updated = deposit.copy(
                    status    = "APPLIED",
                    updatedAt = now,
                )
                db.depositDao().upsert(updated)
                sync?.let { it.outboxDeposit(accountId, updated) }
            }
        }
        // The return value can be lower than amount when held deposits fall short; nothing is
        // recorded for the shortfall, so the caller has to handle the rest.
        return applied
    }

    /** Posts a cost or invoice against the job's deposits, as [applyDeposits]. */
    suspend fun allocatePayment(
        accountId: String, jobId: String, purchaseId: String?, invoiceId: String?, kind: String, amount: Double,
    ): Double = applyDeposits(accountId, jobId, purchaseId, invoiceId, kind, amount)

    /** Requests a deposit from the customer (PDF + email). */
    suspend fun requestDeposit(
        context   : Context,
        accountId : String,
        deposit   : DepositEntity,
    ): DepositRequestResult {
        // A request is refused until hasRalvaTra reports at least one snapshot for the job. That
        // refusal comes back as a Blocked result with a message, not as an exception.
        val hasApproved = hasRalvaTra(accountId, deposit.jobId)
        if (!hasApproved) return DepositRequestResult.Blocked("Approve and lock this job before requesting a deposit. A deposit request states the contract total it is measured against, and that total is not set until the job is locked. You can still record a deposit you have already received.")
        // runCatching turns any exception from the send gate into a Failed result, so callers
        // always receive one of the three DepositRequestResult cases.
        val outcome = runCatching {
            runSendGate(db, accountId, DepositRequestAction(context, accountId, deposit.id, this@DepositRepository))
        }
        // A gate Blocked keeps the gate's message, Done becomes Sent, and a failure without a
        // message falls back to fixed text.
        return outcome.fold(
            onSuccess = { gate ->
                when (gate) {
                    is GateResult.Blocked -> DepositRequestResult.Blocked(gate.message)
                    is GateResult.Done    -> DepositRequestResult.Sent
                }
            },
            onFailure = { e ->
                DepositRequestResult.Failed(e.message ?: "Could not create the deposit request")
            },
        )
    }

    /** Issues a receipt for a deposit received. Returns the receipt number. */
    suspend fun generateReceipt(
        context       : Context,
        accountId     : String,
        deposit       : DepositEntity,
        totalReceived : Double,
        ledgerEntryId : String?,
    ): Result<String> = runCatching {
        // A missing job throws, and runCatching turns that into a failed Result. A missing
        // customer is allowed and leaves the name, address and email empty.
        val job = db.jobDao().getByIdScoped(accountId, deposit.jobId)
            ?: throw IllegalStateException("Job ${deposit.jobId} not found")
        val customer = db.customerDao().getById(accountId, job.customerId)

        val docNumbers = DocNumberRepository(AppDatabase.get(context))
        val appDb = AppDatabase.get(context)
        val outbox = OutboxRepository(appDb, SyncEngine(appDb))
        // The receipt number comes from the RCT sequence; first is the number part of the returned
        // pair.
        val receiptNumber = docNumbers.nextNumber(accountId, "RCT").first
        val org = db.orgProfileDao().getCurrentOnce(accountId)
        // The first active user profile, if there is one, supplies the name printed on the
        // receipt.
        val user = db.userProfileDao().listAllActiveOnce(accountId).firstOrNull()

        // The receipt opens with a single line for this deposit's amount, followed by the job's
        // deposit lines built with the given ledger entry id.
        val currentLines = listOf(DocLine(
            "Deposit received for ${job.jobName ?: "project"}",
            1.0, null, deposit.receivedAmount, deposit.receivedAmount, false,
        ))
        val lines = currentLines + depositLines(db, accountId, deposit.jobId, ledgerEntryId, null)
        val address = PdfGenerator.formatAddress(customer?.street, customer?.city, customer?.stateCode, customer?.zip)
        val totals = JobContractTotals.load(accountId, deposit.jobId, db)
        // Callers write the RECEIVED or ADD_FUNDS ledger entry before calling here, so this sum
        // already includes the current payment.
        val depositsReceived = db.depositLedgerDao().sumReceivedForJob(accountId, deposit.jobId)
        val paid = depositsReceived + db.paymentDao().sumForJobOnce(accountId, deposit.jobId)
        // Example: ledger receipts of 800 (this payment of 300 included) plus other payments of
        // 200 give paid 1000 and paidBefore 700. With a contractTotal of 2500 the balance is 1500.
        val paidBefore = normalizeMoney(paid - deposit.receivedAmount)
        // The balance stays null when the job has no contract totals.
        val balance = totals?.let { normalizeMoney(it.contractTotal - paid) }
        val methodLabel = PaymentMethods.label(deposit.paymentMethod)
        // A check number is printed only when it is non-blank and the payment method is a check.
        val checkNumber = deposit.checkNumber
            ?.takeIf { it.isNotBlank() && PaymentMethods.isCheck(deposit.paymentMethod) }
        val customerNote = deposit.customerNote?.takeIf { it.isNotBlank() }

        // The payload is positional. The deposit amount fills both amount slots on either side of
        // 0.0, and totalReceived is the running total supplied by the caller.
        val payload = DocPayload(
            "RCT", receiptNumber, 0, accountId, customer?.name, address, job.jobName, lines, org, user?.name,
            deposit.receivedAmount, 0.0, deposit.receivedAmount, null, null, null, null, null, null,
            balance, totals?.baseTotal, totals?.basis?.name, totals?.changeOrdersTotal,
            paidBefore, deposit.requiredAmount, totalReceived, totals?.snapshotLabel,
            null, null, null, methodLabel, customerNote, checkNumber, PdfGenerator.generatedAtLabel(), false,
        )

        // The snapshot is stored before the PDF is rendered, and the outbox entry below points at
        // the rendered file's URI.
        DocSnapshotWriter.persist(context, accountId, deposit.jobId, job.customerId, payload)
        val pdfUri = PdfGenerator.render(context, payload)
        // The outbox document is created in every send mode, even when the customer has no email.
        outbox.enqueueDocument(
            accountId, "RCT", receiptNumber, 0, deposit.jobId, job.customerId, null,
            pdfUri.toString(), customer?.email,
        )

        // Only Mailgun sending queues an email here.
        val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
        // Returning early still counts as success, because the PDF and outbox entry already exist.
        if (settings.sendMode != "MAILGUN") return@runCatching receiptNumber
        val email = customer?.email
        if (email == null || email.isBlank()) return@runCatching receiptNumber

        val tokens = buildEmailTokenContext("RCT", receiptNumber, job.jobName ?: "", customer, org, user)
            .toTokenMap()
        // The subject uses fixed text, while the body comes from the account's receipt template;
        // both are filled from the same token map.
        val subject = TemplateRenderer.render("Your {{docType}} from {{businessName}} for {{jobName}}", tokens)
        val body = TemplateRenderer.render(settings.receiptBodyTemplate, tokens)
        // The email entry references the same PDF URI as the outbox document.
        val emailEntry = EmailOutboxRepository.get(context).enqueue(
            accountId, "RCT", receiptNumber, 0, deposit.jobId, job.customerId, null,
            customer!!.email!!, subject, body, "MAILGUN", pdfUri.toString(),
        )

        val builder = OneTimeWorkRequestBuilder<SendDocumentWorker>()
        // The most recent RCT outbox entry for the job is linked to the worker; if none is found,
        // an empty id is passed.
        val entry = outbox.latestForJob(accountId, deposit.jobId, "RCT")
        val request = builder
            .setInputData(workDataOf(
                "emailOutboxId" to emailEntry.id,
                "accountId"     to accountId,
                "outboxEntryId" to (entry?.id ?: ""),
            ))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // WorkManager holds the request until a network connection is available, then runs
        // SendDocumentWorker with the three ids.
        WorkManager.getInstance(context).enqueue(request)

        receiptNumber
    }

    /** Cancels a deposit request (only if no money received). */
    suspend fun cancelDeposit(
        accountId : String,
        depositId : String,
    ): DepositEntity {
        // An unknown deposit throws IllegalStateException, while a deposit that has received money
        // throws IllegalArgumentException.
        val deposit = db.depositDao().getByIdOnce(accountId, depositId)
            ?: throw IllegalStateException("Deposit not found: $depositId")

        // Check if deposit has received funds.
        if (deposit.receivedAmount > 0) {
            throw IllegalArgumentException(
                "Deposit $depositId has received ${deposit.receivedAmount}. Money that arrived is given back with refundDeposit, which records it; cancelling would not."
            )
        }

        // The status update and any CANCEL ledger entry below share this timestamp.
        val now = Instant.now().toString()
        // Get available amount; if any, release it (mark as CANCEL ledger entry).
        val available = getAvailableAmount(accountId, depositId)

        // Update deposit status to CANCELLED.
        val updated = deposit.copy(
            status      = "CANCELLED",
            updatedAt   = now,
            cancelledAt = now,
        )
        // The cancelled deposit is stored before the ledger entry is written.
        db.depositDao().upsert(updated)
        sync?.let { it.outboxDeposit(accountId, updated) }

        // If there was any available amount, log a CANCEL ledger entry.
        if (available > 0.001) {
            // The CANCEL entry records the whole available amount and is written only above the
            // 0.001 tolerance.
            val ledger = DepositLedgerEntity(
                UUID.randomUUID().toString(), accountId, deposit.jobId, deposit.id, null, null, "CANCEL",
                available, available, 0.0, now, now, null,
            )
            db.depositLedgerDao().upsert(ledger)
            sync?.let { it.outboxDepositLedger(accountId, ledger) }
        }

        // The returned deposit is the stored copy with status and timestamps updated.
        return updated
    }

    /** Refunds money from a deposit back to the customer. */
    suspend fun refundDeposit(
        accountId : String,
        depositId : String,
        amount    : Double?,
    ): DepositEntity {
        // An unknown deposit throws before any amount checks are made.
        val deposit = db.depositDao().getByIdOnce(accountId, depositId)
            ?: throw IllegalStateException("Deposit not found: $depositId")

        val available = getAvailableAmount(accountId, depositId)
        // A deposit with nothing available is rejected before the requested amount is even looked
        // at.
        if (available <= 0) {
            throw IllegalArgumentException(
                "Deposit $depositId has nothing available to refund. Money already spent on the job cannot be handed back from here."
            )
        }

        // A null amount refunds everything that is available.
        val toRefund = amount ?: available
        if (toRefund <= 0) {
            throw IllegalArgumentException("Refund amount must be greater than zero.")
        }
        // There is a half-cent tolerance: asking for 100.004 against 100.00 available passes this
        // check and is then capped at 100.00 on the next line.
        if (toRefund > available + 0.005) {
            throw IllegalArgumentException(
                "Refund of $toRefund exceeds the $available available on deposit $depositId."
            )
        }

        // Example: with 250 available, refunding 100 keeps the current status, while a null amount
        // refunds 250 and leaves under 0.01, so the status becomes REFUNDED.
        val actualRefund = minOf(toRefund, available)
        val now = Instant.now().toString()

        // Update deposit status to REFUNDED if full refund.
        val updated = deposit.copy(
            status    = if (available - actualRefund < 0.01) "REFUNDED" else deposit.status,
            updatedAt = now,
        )
        // The deposit row is written before the REFUND ledger entry, in the same order
        // cancelDeposit uses.
        db.depositDao().upsert(updated)
        sync?.let { it.outboxDeposit(accountId, updated) }

        // Log REFUND ledger entry.
        val ledger = DepositLedgerEntity(
            UUID.randomUUID().toString(), accountId, deposit.jobId, deposit.id, null, null, "REFUND",
            actualRefund, actualRefund, 0.0, now, now, null,
        )
        db.depositLedgerDao().upsert(ledger)
        sync?.let { it.outboxDepositLedger(accountId, ledger) }

        return updated
    }

    /** Stores the receipt number on a ledger entry. */
    suspend fun saveLedgerEntry(
        accountId     : String,
        entry         : DepositLedgerEntity,
        receiptNumber : String,
    ) {
        // The copy keeps the entry's id and every other field, so the upsert replaces the existing
        // ledger row, adding the receipt number and a new updatedAt.
        val saved = entry.copy(
            updatedAt     = Instant.now().toString(),
            docNumber     = receiptNumber,
        )
        db.depositLedgerDao().upsert(saved)
        sync?.let { it.outboxDepositLedger(accountId, saved) }
    }

    /** Sends a deposit request (outbox entry, plus a queued email when Mailgun is used). */
    suspend fun sendDepositRequest(
        context   : Context,
        accountId : String,
        deposit   : DepositEntity,
        docNumber : String,
        revision  : Int,
        amount    : Double,
        pdfUri    : String,
    ) {
        // A missing job throws. createDepositRequest does not catch it, so the exception reaches
        // its caller.
        val job = db.jobDao().getByIdScoped(accountId, deposit.jobId)
            ?: throw IllegalStateException("Job ${deposit.jobId} not found")
        val customer = db.customerDao().getById(accountId, job.customerId)
        val org = db.orgProfileDao().getCurrentOnce(accountId)
        val user = db.userProfileDao().listAllActiveOnce(accountId).firstOrNull()

        // Enqueue to outbox for delivery.
        val appDb = AppDatabase.get(context)
        val outbox = OutboxRepository(appDb, SyncEngine(appDb))
        // The outbox entry is created in every send mode, and its id is passed to the worker when
        // an email is queued.
        val entry = outbox.enqueueDocument(
            accountId, "DEP", docNumber, revision, deposit.jobId, job.customerId, null, pdfUri, customer?.email,
        )

        val settings = EmailSettingsRepository.get(context).getOrCreate(accountId)
        if (settings.sendMode != "MAILGUN") return
        val email = customer?.email
        if (email == null || email.isBlank()) return

        val tokens = buildEmailTokenContext(
            "DEP", docNumber, job.jobName ?: "", customer, org, user, "\$" + "%.2f".format(amount),
        ).toTokenMap()
        val subject = TemplateRenderer.render("Deposit Request from {{businessName}} for {{jobName}}", tokens)
        val bodyTemplate = settings.depositRequestBodyTemplate
        // A blank account template falls back to the built-in request text, which uses the same
        // tokens.
        val body = TemplateRenderer.render(
            if (bodyTemplate.isBlank())
                "Dear {{customerFirstName}},\n\nA deposit of {{total}} is requested for {{jobName}}. Please remit payment at your earliest convenience.\n\nThank you,\n{{businessName}}"
            else
                bodyTemplate,
            tokens,
        )
        val emailEntry = EmailOutboxRepository.get(context).enqueue(
            accountId, "DEP", docNumber, revision, deposit.jobId, job.customerId, null,
            customer!!.email!!, subject, body, "MAILGUN", pdfUri,
        )

        // The request is built the same way as the receipt job in generateReceipt, except that the
        // outbox id here comes straight from the entry just created.
        val request = OneTimeWorkRequest.Builder(SendDocumentWorker::class.java)
            .setInputData(workDataOf(
                "emailOutboxId" to emailEntry.id,
                "accountId"     to accountId,
                "outboxEntryId" to entry.id,
            ))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /** Creates a new deposit request document and sends it. */
    suspend fun createDepositRequest(
        context         : Context,
        accountId       : String,
        deposit         : DepositEntity,
        docNumber       : String?,
        revision        : Int,
        existingRelPath : String?,
    ) {
        val job = db.jobDao().getByIdScoped(accountId, deposit.jobId)
            ?: throw IllegalStateException("Job ${deposit.jobId} not found")
        val customer = db.customerDao().getById(accountId, job.customerId)

        val docNumbers = DocNumberRepository(AppDatabase.get(context))
        // A docNumber passed in is reused for a new revision of an existing request; otherwise a
        // new number is taken from the DEP sequence.
        val number = docNumber ?: docNumbers.nextNumber(accountId, "DEP").first
        val org = db.orgProfileDao().getCurrentOnce(accountId)
        val user = db.userProfileDao().listAllActiveOnce(accountId).firstOrNull()

        // Store the number on the deposit when it differs.
        if (deposit.docNumber != number) {
            // Only the stored copy gets the number. The deposit object passed in is still used
            // below, and only its amounts, note and jobId are read from it.
            val withNum = deposit.copy(
                updatedAt = Instant.now().toString(),
                docNumber = number,
            )
            db.depositDao().upsert(withNum)
            sync?.let { it.outboxDeposit(accountId, withNum) }
        }

        // Example: required 1000 with 400 received requests 600 and is worded as a balance of the
        // deposit. If 1200 was received, the negative 200 becomes 0.
        val requested = deposit.requiredAmount - deposit.receivedAmount
        val depositAmount = if (requested < 0) 0.0 else requested

        val description = if (deposit.receivedAmount > 0)
            "Balance of deposit requested for ${job.jobName ?: "project"}"
        else
            "Deposit requested for ${job.jobName ?: "project"}"

        val currentLines = listOf(DocLine(description, 1.0, null, depositAmount, depositAmount, false))
        val lines = currentLines + depositLines(db, accountId, deposit.jobId, null, null)
        val address = PdfGenerator.formatAddress(customer?.street, customer?.city, customer?.stateCode, customer?.zip)
        val totals = JobContractTotals.load(accountId, deposit.jobId, db)
        val depositsReceived = db.depositLedgerDao().sumReceivedForJob(accountId, deposit.jobId)
        // Unlike the receipt, paid here is the full amount received so far, with no current
        // payment taken out.
        val paid = db.paymentDao().sumForJobOnce(accountId, deposit.jobId) + depositsReceived
        // Example: a contract of 10000, 400 paid and 600 requested leaves a balance of 9000. Any
        // negative result is floored at 0.
        val balance = totals?.let { (it.contractTotal - paid - depositAmount).coerceAtLeast(0.0) }
        // The lock date is printed only when the job's totals have one.
        val lockedAt = totals?.lockedAt?.let { PdfGenerator.formatDate(it) }
        val customerNote = deposit.customerNote?.takeIf { it.isNotBlank() }

        val payload = DocPayload(
            "DEP", number, revision, accountId, customer?.name, address, job.jobName, lines, org, user?.name,
            depositAmount, 0.0, depositAmount, null, null, null, null, null, null,
            balance, totals?.baseTotal, totals?.basis?.name, totals?.changeOrdersTotal,
            paid, deposit.requiredAmount, deposit.receivedAmount, totals?.snapshotLabel, lockedAt,
            null, null, null, customerNote, null, PdfGenerator.generatedAtLabel(), false,
        )

        // existingRelPath is passed to the snapshot writer. The rendered URI and the requested
        // depositAmount then go to sendDepositRequest for the outbox entry and the email.
        DocSnapshotWriter.persist(context, accountId, deposit.jobId, job.customerId, payload, existingRelPath)
        val pdfUri = PdfGenerator.render(context, payload).toString()
        sendDepositRequest(context, accountId, deposit, number, revision, depositAmount, pdfUri)
    }

    /** Returns the total available balance on all held deposits for a job (not yet spent). */
    suspend fun sumAvailableBalance(accountId: String, jobId: String): Double {
        // Blank ids fail with IllegalArgumentException before any query runs.
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }
        val deposits = db.depositDao().listForJob(accountId, jobId)
        // Each deposit is floored at zero separately, so one overspent deposit cannot reduce
        // another's balance. Deposits of every status are included.
        return deposits.sumOf { deposit ->
            val spent = db.depositLedgerDao().sumOutflowForDeposit(accountId, deposit.id)
            (deposit.receivedAmount - spent).coerceAtLeast(0.0)
        }
    }

    /** Computes the amount still available on a single deposit: received minus spent, never below zero. */
    suspend fun getAvailableAmount(accountId: String, depositId: String): Double {
        // An unknown deposit counts as 0.0, so applyDeposits skips it and refundDeposit rejects
        // it.
        val d = db.depositDao().getByIdOnce(accountId, depositId) ?: return 0.0
        val spent = db.depositLedgerDao().sumOutflowForDeposit(accountId, depositId)
        // Example: received 500 with ledger outflow of 620 gives 0, not -120.
        return (d.receivedAmount - spent).coerceAtLeast(0.0)
    }

    /** Creates a new deposit with optional initial payment. */
    suspend fun recordDeposit(
        context        : Context,
        accountId      : String,
        jobId          : String,
        requiredAmount : Double,
        receivedAmount : Double,
        reference      : String?,
        notes          : String?,
        method         : String?,
        checkNumber    : String?,
        customerNote   : String?,
        receivedAt     : String?,
    ): DepositEntity {
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(jobId.isNotBlank()) { "jobId cannot be blank." }
        // requiredAmount must be positive, but receivedAmount may be zero, which records an unpaid
        // request.
        require(requiredAmount > 0) { "requiredAmount must be greater than zero." }
        require(receivedAmount >= 0) { "receivedAmount cannot be negative." }

        val now = Instant.now().toString()
        val hasFunds = receivedAmount > 0
        // There is a half-cent tolerance: required 1000 with 999.996 received is RECEIVED, while
        // 999.99 received stays PENDING.
        val status = if (hasFunds && receivedAmount + 0.005 >= requiredAmount) "RECEIVED" else "PENDING"

        // A check number is kept only for a check payment that came with funds.
        val cleanCheckNumber = if (hasFunds) {
            // The number is trimmed, dropped if blank, and then kept only when the method is a
            // check.
            checkNumber?.trim()?.takeIf { it.isNotBlank() }?.takeIf { PaymentMethods.isCheck(method) }
        } else {
            null
        }

        // Payment method and receivedAt are stored only when funds came in, and receivedAt falls
        // back to now.
        val deposit = DepositEntity(
            UUID.randomUUID().toString(),
            accountId,
            jobId,
            requiredAmount,
            receivedAmount,
            status,
            if (hasFunds) method else null,
            now,
            if (hasFunds) (receivedAt ?: now) else null,
            now,
            null,
            reference.orEmpty(),
            notes?.trim()?.takeIf { it.isNotBlank() },
            checkNumber  = cleanCheckNumber,
            customerNote = customerNote?.trim()?.takeIf { it.isNotBlank() },
        )
        // The deposit row is stored first so that the ledger entry below refers to an existing
        // deposit id.
        db.depositDao().upsert(deposit)
        sync?.let { it.outboxDeposit(accountId, deposit) }

        // With no funds there is no ledger entry and no receipt.
        if (!hasFunds) return deposit

        // Log initial funds as a ledger entry.
        val ledger = DepositLedgerEntity(
            UUID.randomUUID().toString(), accountId, jobId, deposit.id, null, null, "RECEIVED",
            receivedAmount, receivedAmount, 0.0, now, now, null,
        )
        db.depositLedgerDao().upsert(ledger)
        sync?.let { it.outboxDepositLedger(accountId, ledger) }

        // If receipt generation fails, the error is logged and not rethrown. The deposit and
        // ledger entry remain, but the entry has no receipt number.
        try {
            // On a first deposit the running total equals the amount received now.
            val receiptNumber = generateReceipt(context, accountId, deposit, deposit.receivedAmount, ledger.id).getOrThrow()
            saveLedgerEntry(accountId, ledger, receiptNumber)
        } catch (e: Exception) {
            Log.e("DepositRepo", "Receipt generation error", e)
        }

        return deposit
    }

    /** Adds a payment to an existing deposit. */
    suspend fun addPaymentToDeposit(
        context      : Context,
        accountId    : String,
        depositId    : String,
        amount       : Double,
        method       : String?,
        receivedAt   : String?,
        notes        : String?,
        checkNumber  : String?,
        customerNote : String?,
    ): DepositEntity {
        // Non-positive amounts fail before the deposit is loaded.
        require(amount > 0) { "amount must be > 0" }
        val deposit = db.depositDao().getByIdOnce(accountId, depositId)
            ?: throw IllegalStateException("Deposit not found: $depositId")

        // Deposits that are cancelled or refunded take no further money.
        if (deposit.status == "CANCELLED" || deposit.status == "REFUNDED") {
            throw IllegalArgumentException(
                "Deposit $depositId is ${deposit.status}. Record this against a new deposit."
            )
        }

        val now = Instant.now().toString()
        // isNew is true when nothing has been received yet. Its ledger type is then RECEIVED, and
        // ADD_FUNDS for later payments.
        val isNew = deposit.receivedAmount <= 0.0
        val newReceived = deposit.receivedAmount + amount
        // Status is recomputed from the running total. Example: required 1000 with 400 already
        // received plus 600 now gives 1000, so the status is RECEIVED.
        val newStatus = if (newReceived + 0.005 >= deposit.requiredAmount) "RECEIVED" else "PENDING"

        // Method, date and check number come from the first payment only.
        val newMethod = if (isNew) method else deposit.paymentMethod
        val newReceivedAt = if (isNew) (receivedAt ?: now) else deposit.receivedAt
        val newCheckNumber = if (isNew) {
            checkNumber?.trim()?.takeIf { it.isNotBlank() }?.takeIf { PaymentMethods.isCheck(method) }
        } else {
            deposit.checkNumber
        }

        // New notes are appended below the existing ones.
        val addedNotes = notes?.trim()?.takeIf { it.isNotBlank() }
        val newNotes = if (addedNotes == null) {
            deposit.notes
        } else {
            val existing = deposit.notes?.trim()?.takeIf { it.isNotBlank() }
            // Example: existing "Paid half" plus new "Rest by card" becomes "Paid half", a blank
            // line, then "Rest by card".
            if (existing != null) existing + "\n\n" + addedNotes else addedNotes
        }
        // A blank new customer note keeps the one already stored.
        val newCustomerNote = customerNote?.trim()?.takeIf { it.isNotBlank() } ?: deposit.customerNote

        val updated = deposit.copy(
            receivedAmount = newReceived,
            status         = newStatus,
            paymentMethod  = newMethod,
            receivedAt     = newReceivedAt,
            updatedAt      = now,
            notes          = newNotes,
            checkNumber    = newCheckNumber,
            customerNote   = newCustomerNote,
        )
        // The updated deposit is written before its ledger entry, so the receipt's ledger sums
        // include this payment.
        db.depositDao().upsert(updated)
        sync?.let { it.outboxDeposit(accountId, updated) }

        val ledger = DepositLedgerEntity(
            UUID.randomUUID().toString(), accountId, deposit.jobId, deposit.id, null, null,
            if (isNew) "RECEIVED" else "ADD_FUNDS",
            amount, amount, 0.0, now, now, null,
        )
        db.depositLedgerDao().upsert(ledger)
        sync?.let { it.outboxDepositLedger(accountId, ledger) }

        try {
            // The receipt shows this payment only, with its own method and check number.
            val receiptCheckNumber = checkNumber?.trim()?.takeIf { it.isNotBlank() }
                ?.takeIf { PaymentMethods.isCheck(method) }
            val receiptCustomerNote = customerNote?.trim()?.takeIf { it.isNotBlank() } ?: updated.customerNote
            // This copy exists only for the receipt and is never stored. Example: 400 received
            // earlier and 600 now gives a receipt line of 600 and a totalReceived of 1000.
            val receiptDeposit = updated.copy(
                receivedAmount = amount,
                paymentMethod  = method,
                checkNumber    = receiptCheckNumber,
                customerNote   = receiptCustomerNote,
            )
            val receiptNumber = generateReceipt(context, accountId, receiptDeposit, newReceived, ledger.id).getOrThrow()
            saveLedgerEntry(accountId, ledger, receiptNumber)
        } catch (e: Exception) {
            // As in recordDeposit, a receipt failure leaves the payment and ledger entry in place.
            Log.e("DepositRepo", "Receipt generation error", e)
        }

        return updated
    }

    /** Whether the job has at least one approved work snapshot, i.e. it is locked. */
    suspend fun hasRalvaTra(accountId: String, jobId: String): Boolean {
        // The result depends only on snapshotCount: any count above zero returns true.
        val snapshot = db.ralvaTraSnapshotDao().getTotalsForJob(accountId, jobId)
        return snapshot.snapshotCount > 0
    }

    /** Loads a single deposit. */
    suspend fun getDeposit(accountId: String, depositId: String): DepositEntity? {
        // Blank ids fail with IllegalArgumentException before the lookup, while an unknown id
        // returns null.
        require(accountId.isNotBlank()) { "accountId cannot be blank." }
        require(depositId.isNotBlank()) { "depositId cannot be blank." }
        return db.depositDao().getByIdOnce(accountId, depositId)
    }

    /** Gets all deposits for a job with summary. */
    suspend fun getDepositSummary(accountId: String, jobId: String): DepositSummary {
        val deposits = db.depositDao().listForJob(accountId, jobId)
        // applied is the raw outflow sum, while remaining is floored at zero, so when outflow
        // exceeds receipts totalApplied plus totalRemaining can be more than totalReceived.
        val details = deposits.map { deposit ->
            val spent = db.depositLedgerDao().sumOutflowForDeposit(accountId, deposit.id)
            val remaining = (deposit.receivedAmount - spent).coerceAtLeast(0.0)
            DepositDetail(
                deposit   = deposit,
                received  = deposit.receivedAmount,
                applied   = spent,
                remaining = remaining,
            )
        }
        val totalReceived = details.sumOf { it.received }
        val totalApplied = details.sumOf { it.applied }
        val totalRemaining = details.sumOf { it.remaining }
        // Customer credit is the remaining amount on cancelled or refunded deposits, and the same
        // amount is also counted in totalRemaining.
        val totalCustomerCredit = details.filter { it.deposit.status == "CANCELLED" || it.deposit.status == "REFUNDED" }
            .sumOf { it.remaining }
        return DepositSummary(
            deposits            = details,
            totalReceived       = totalReceived,
            totalApplied        = totalApplied,
            totalRemaining      = totalRemaining,
            customerCredit      = totalCustomerCredit,
        )
    }
}
