package app.revision

import app.flow.Cleared
import app.flow.ClearanceChecker
import app.flow.LineageValidator
import app.flow.Planned
import app.flow.Refusal
import app.flow.RevisionMarks
import app.flow.RevisionRequest
import app.flow.RevisionState
import app.invoice3.DocId
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.revisions.RevisionLenses

object SupersedeRevision {

    /**
     * Uses the shared ClearanceChecker instance and a new DefaultValueSupplier.
     */
    suspend fun supersede(database: AppDatabase, accountId: String, gateway: SyncGateway): ShareResult? {
        return supersedeRevision(
            database = database, accountId = accountId, gateway = gateway,
            clearanceChecker = ClearanceChecker, defaultValueSupplier = { java.time.Instant.now().toString() })
    }

    /**
     * Supersedes the current record on [accountId] with the document produced by [gateway].
     * Overall flow:
     *   (a) If there is no prior record, submit a first issue (revision 0).
     *   (b) If the form is unchanged, reuse the prior record's output.
     *   (c) Else read the prior record's lineage from the local store.
     *   (d) If the lineage is empty, submit a first issue (revision 0).
     *   (e) Otherwise get clearance, submit the next revision, mark the predecessor superseded,
     *       link the successor to it and sync both records.
     */
    suspend fun supersedeRevision(
        database: AppDatabase,
        accountId: String,
        gateway: SyncGateway,
        clearanceChecker: ClearanceChecker,
        defaultValueSupplier: () -> String
    ): ShareResult? {
        val formHash = gateway.refresh()
        val prior = gateway.loadAccount()
        if (prior == null) {
            // A first issue has no docNumber and always starts at revision 0.
            return SharedResult(ShareOutcome.FIRST_ISSUE, gateway.submit(null, formHash, 0))
        }
        // A null signature never counts as unchanged, so such a record is always revised.
        if (prior.frozenSignature != null && prior.frozenSignature == formHash) {
            // Form not changed: reuse the prior record's output.
            return SharedResult(ShareOutcome.REUSED, prior.reuse())
        }

        val dao = database.docSnapshotDao()
        //previous revisions list from table
        val lastLocalRevision: List<DocSnapshotEntity> =
            dao.listLineage(accountId, gateway.getToken(), prior.docNumber)
        // Without a local lineage the document is submitted as revision 0
        val lastRevision = if (lastLocalRevision.isEmpty()) {
            return SharedResult(ShareOutcome.FIRST_ISSUE, gateway.submit(null, formHash, 0))
        } else lastLocalRevision

        // Exactly one record in the lineage must be CURRENT. With none or several, the validator's
        // message is returned, or a generic one if it finds nothing.
        val currentMetaState =
            lastRevision.singleOrNull { RevisionLenses.docSnapshots.marksOf(it).state == RevisionState.CURRENT }
                ?: return RefusedResult(
                    LineageValidator.validate(lineage = lastRevision, lens = RevisionLenses.docSnapshots)
                        ?: "This document's revisions are in an unexpected state.")
            //revisions from docSnapshotEntity table
        val nextRevision = lastRevision.maxOf { it.revision } + 1

        val docId = DocId(revision = currentMetaState.revision, docType = gateway.getToken(),
            docNumber = prior.docNumber)
        val currentRecordId = currentMetaState.id
        val clearanceCheck = clearanceChecker.clearanceFor(
            RevisionRequest(accountId = accountId, identity = docId, predecessorId = currentRecordId))
        val clearance = when (clearanceCheck) {
            is Cleared -> clearanceCheck.clearance
        }

        val predecessorId = currentMetaState.id

        // Checks run in a fixed order and the first failure wins: clearance target, lineage
        // validity, predecessor membership, already superseded, revision order. They run before
        // the next revision is submitted; the duplicate successor check needs the new id and runs
        // after it.
        val guardRefusal: Refusal? =
            if (clearance.predecessorId != predecessorId) Refusal(
                reason = "revision guards were cleared for ${clearance.predecessorId}, which is not " + "the record being superseded ($predecessorId)") else run {
                LineageValidator.validate(lastLocalRevision, RevisionLenses.docSnapshots)?.let { return@run Refusal(it) }

                val predecessorRecord = lastLocalRevision.firstOrNull {
                    RevisionLenses.docSnapshots.idOf(it) == predecessorId
                } ?: return@run Refusal(
                    reason = "predecessor $predecessorId is not part of this lineage")
                //the old revision may already have successor
                val predMarks = RevisionLenses.docSnapshots.marksOf(predecessorRecord)
                if (predMarks.state == RevisionState.SUPERSEDED) return@run Refusal(
                    reason = "predecessor $predecessorId is already superseded by ${predMarks.successorId}")

                if (nextRevision <= predMarks.revision) return@run Refusal(
                    reason = "successor revision $nextRevision must be greater than the current " + "revision ${predMarks.revision}")
                null
            }
        if (guardRefusal != null) return RefusedResult(guardRefusal.reason)

        // Submits the next revision
        val payload =
            gateway.submit(docNumber = prior.docNumber, formHash = formHash, rev = nextRevision)

        // The next revision has already been submitted here, so a Rejected result at this point
        // comes after the submission.
        val successorId =
            dao.getByDocNumber(accountId, gateway.getToken(), prior.docNumber, nextRevision)?.id
                ?: return RefusedResult(
                    "The new revision was generated but could not be found to link it to its predecessor.")

        val coreDecision = run {
                val predecessorRecord = lastLocalRevision.first {
                    RevisionLenses.docSnapshots.idOf(it) == predecessorId
                }
                val predMarks = RevisionLenses.docSnapshots.marksOf(predecessorRecord)

                // The lineage was read before the submit, so the new successor id must not appear
                // in it.
                if (lastLocalRevision.any { RevisionLenses.docSnapshots.idOf(it) == successorId }) return@run Refusal(
                    reason = "successor $successorId already exists in this lineage")

                val superseded = RevisionLenses.docSnapshots.withMarks(
                    predecessorRecord, predMarks.copy(state = RevisionState.SUPERSEDED,
                        successorId = successorId))
                val successorMarks = RevisionMarks(revision = nextRevision, state = RevisionState.CURRENT,
                    predecessorId = predecessorId, successorId = null)
                Planned(supersededPredecessor = superseded, successorMarks = successorMarks)
            }

        // Only a planned supersession is written to the database.
        val persisted = when (coreDecision) {
            is Refusal -> return RefusedResult(coreDecision.reason)
            is Planned -> coreDecision
            else -> error("unreachable: $coreDecision")
        }

        val supersededEntity = persisted.supersededPredecessor as DocSnapshotEntity
        // One timestamp is shared by both upserts, so the two records carry the same updatedAt.
        val updatedAt = defaultValueSupplier()
        val supersededEntityUpdated = supersededEntity.copy(updatedAt = updatedAt)
        dao.upsert(supersededEntityUpdated)
        // The successor row is read again after the predecessor upsert, so supersedesId is set on
        // the latest stored copy.
        val successorRecordModified = dao
            .getByDocNumber(accountId, gateway.getToken(), prior.docNumber, nextRevision)
        val successorEntityWithSupersededId =
            successorRecordModified?.copy(predecessorId = currentMetaState.id, updatedAt = updatedAt)
        // If the successor row is gone, only the predecessor is written and synced.
        successorEntityWithSupersededId?.let { dao.upsert(it) }

        // Sync runs only after both upserts, so each synced snapshot holds its final marks.
        val syncEngine = SyncEngine(database = database, clock = defaultValueSupplier)
        DocSyncHandlers.enqueueDocSnapshot(syncEngine, accountId, supersededEntityUpdated)
        successorEntityWithSupersededId?.let { DocSyncHandlers.enqueueDocSnapshot(syncEngine, accountId, it) }

        return SharedResult(ShareOutcome.REVISED, payload)
    }
}
