/*
 * Manages document send requests in the local outbox table and mirrors every write to sync through
 * SyncEngine. Status and archive changes are written to the DAO first. syncById then re-reads the
 * stored row and queues that copy, so the pushed data matches what Room holds. Entries start as
 * QUEUED and move to SENT or FAILED, and they can be archived, unarchived or soft-deleted. Several
 * methods only forward to another member.
 */
package app.repository

import app.billing.advanceBidInProgress
import app.jobs.ui.markChangeOrderSent
import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueOutbox
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.outbox.OutboxEntry

/**
 * db provides the outbox DAO and is also passed to JobRepository and markChangeOrderSent. writer
 * queues rows for sync.
 */
class OutboxRepository(
    val db: AppDatabase,
    val writer: SyncEngine
) {

    /* ── READ ────────────────────────────────────────────────────── */
    suspend fun findLatestByChangeOrder(
        ownerId: String,
        changeOrderId: String,
        docType: String
    ): OutboxEntry? =
        db.outboxDao().findLatestByChangeOrderAndType(ownerId, changeOrderId, docType)

    /**
     * Latest entry of one doc type for a job. latestForJob forwards here.
     */
    suspend fun findLatestByJob(
        ownerId: String,
        jobId: String,
        docType: String
    ): OutboxEntry? =
        db.outboxDao().findLatestByJobAndType(ownerId, jobId, docType)

    /**
     * Callers pass the revision first; it is forwarded last to the DAO.
     */
    suspend fun findByDoc(
        revision: Int,
        ownerId: String,
        docType: String,
        docNumber: String
    ): OutboxEntry? =
        db.outboxDao().findByDoc(ownerId, docType, docNumber, revision)

    /**
     * Alias of findLatestByJob with the same argument order.
     */
    suspend fun latestForJob(ownerId: String, jobId: String, docType: String): OutboxEntry? =
        findLatestByJob(ownerId, jobId, docType)

    /**
     * Alias of findByDoc that keeps its revision-first order.
     */
    suspend fun findByDoc2(revision: Int, ownerId: String, docType: String, docNumber: String): OutboxEntry? =
        findByDoc(revision, ownerId, docType, docNumber)

    suspend fun find(ownerId: String, id: String): OutboxEntry? = db.outboxDao().getByIdOnce(ownerId, id)

    /**
     * Alias of softDelete, so it also queues a sync delete.
     */
    suspend fun delete(ownerId: String, id: String) = softDelete(ownerId, id)

    /* ── WRITE ───────────────────────────────────────────────────── */
    suspend fun enqueue(
        ownerId: String,
        docType: String,
        docNumber: String,
        revision: Int,
        jobId: String?,
        customerId: String?,
        changeOrderId: String?,
        fileUri: String,
        targetEmail: String?
    ): OutboxEntry {
        // One timestamp for both fields, so a new entry starts with createdAt equal to updatedAt.
        val now = Instant.now().toString()

        // Every call makes a fresh random id and starts at QUEUED with zero retries and no error.
        val entry = OutboxEntry(
            id = UUID.randomUUID().toString(),
            accountId = ownerId,
            docType = docType,
            docNumber = docNumber,
            revision = revision,
            jobId = jobId,
            customerId = customerId,
            changeOrderId = changeOrderId,
            fileUri = fileUri,
            targetEmail = targetEmail,
            status = "QUEUED",
            sentVia = null,
            createdAt = now,
            updatedAt = now
        )
        // The row is stored locally first. The same object is then queued for sync and returned to
        // the caller.
        db.outboxDao().upsert(entry)
        writer.enqueueOutbox(ownerId, entry)
        return entry
    }

    suspend fun enqueueDocument(
        ownerId: String, docType: String, docNumber: String, revision: Int, jobId: String?, customerId: String?,
        changeOrderId: String?, fileUri: String, targetEmail: String?
    ): OutboxEntry = enqueue(ownerId, docType, docNumber, revision, jobId, customerId, changeOrderId, fileUri, targetEmail)

    /**
     * Like enqueueDocument, this forwards to enqueue unchanged and adds nothing for invoices.
     */
    suspend fun enqueueInvoiceSend(
        ownerId: String, docType: String, docNumber: String, revision: Int, jobId: String?, customerId: String?,
        changeOrderId: String?, fileUri: String, targetEmail: String?
    ): OutboxEntry = enqueue(ownerId, docType, docNumber, revision, jobId, customerId, changeOrderId, fileUri, targetEmail)

    suspend fun markDelivered(ownerId: String, id: String, sentVia: String?) = markSent(ownerId, id, sentVia)

    /**
     * A missing row ends the call early: there is no update, no sync and no follow-up.
     */
    suspend fun markSent(ownerId: String, id: String, sentVia: String?) {
        val now = Instant.now().toString()

        val entry = db.outboxDao().getByIdOnce(ownerId, id) ?: return
        // The same timestamp fills two time arguments. fileUri and archivedAt are copied from the
        // stored row so the status change keeps them.
        db.outboxDao().updateStatusAndUri(
            ownerId,
            id,
            "SENT",
            sentVia,
            now,
            now,
            entry.fileUri,
            entry.archivedAt,
            null,
            null
        )
        // Sync is queued before the job or change order follow-up, so the outbox push has already
        // happened even if that follow-up throws.
        syncById(ownerId, id)
        // A sent estimate or change order also updates the record it belongs to.
        val jobId = entry.jobId
        // Only EST entries with a job id advance the job. For example, an EST entry whose jobId is
        // null is marked SENT but leaves every job untouched.
        if (entry.docType == "EST" && jobId != null) {
            val jobRepo = JobRepository(db)
            withContext(Dispatchers.IO) {
                jobRepo.advanceBidInProgress(jobId, ownerId)
            }
        }
        val changeOrderId = entry.changeOrderId
        // Only CO entries with a change order id mark that change order sent, and they use this
        // repository's writer for its sync.
        if (entry.docType == "CO" && changeOrderId != null) {
            withContext(Dispatchers.IO) {
                markChangeOrderSent(db, ownerId, changeOrderId, writer)
            }
        }
    }

    suspend fun markFailed(ownerId: String, id: String, errorText: String) {
        val now = Instant.now().toString()

        // Unlike in markSent, a missing row does not stop the update. fileUri and archivedAt are
        // then passed as null, and syncById finds nothing to push.
        val entry = db.outboxDao().getByIdOnce(ownerId, id)
        // No sent-via value is given, and the first time argument is null. Only the second gets
        // now, and the error text goes last.
        db.outboxDao().updateStatusAndUri(
            ownerId,
            id,
            "FAILED",
            null,
            null,
            now,
            entry?.fileUri,
            entry?.archivedAt,
            null,
            errorText
        )
        syncById(ownerId, id)
    }

    /**
     * The local row and the generic outbox delete share one ISO timestamp, so both sides record
     * the same deletion time.
     */
    suspend fun softDelete(ownerId: String, id: String) {
        val now = Instant.now().toString()
        db.outboxDao().softDelete(ownerId, id, now)
        writer.enqueueGenericDelete(
            accountId = ownerId,
            entityTable = "outbox",
            rowId = id,
            deletedAtIso = now,
        )
    }

    /** Moves the entry to the archived list (the built OutboxDao_Impl stamps archivedAt and updatedAt) and pushes it. */
    suspend fun archive(ownerId: String, id: String) {
        db.outboxDao().archive(ownerId, id, Instant.now().toString())
        syncById(ownerId, id)
    }

    /** Brings an archived entry back to the active list and pushes it with archivedAt cleared. */
    suspend fun unarchive(ownerId: String, id: String) {
        db.outboxDao().unarchive(ownerId, id, Instant.now().toString())
        syncById(ownerId, id)
    }

    /**
     * Pushes whatever the row holds now. When no row matches, nothing is queued.
     */
    suspend fun syncById(ownerId: String, id: String) {
        db.outboxDao().getByIdOnce(ownerId, id)?.let { snapshot ->
            writer.enqueueOutbox(ownerId, snapshot)
        }
    }
}
