/*
 * Decides whether a document revision can still be approved by looking it up in the local snapshot
 * table. An unknown or CURRENT revision yields LockOk, and any other state is refused.
 */
package app.flow

import app.invoice3.DocId
import room.AppDatabase

object SupersessionChecker {

    suspend fun checkSuperseded(
        db: AppDatabase,
        accountId: String,
        identity: DocId,
    ): LockResult {
        val exact = db.docSnapshotDao()
            .getByDocNumber(accountId, identity.docType, identity.docNumber, identity.revision)

        // A revision with no stored snapshot is let through rather than refused.
        if (exact == null) return LockOk

        if (exact.revisionState == "CURRENT") return LockOk

        val current = db.docSnapshotDao()
            .getCurrentByDocNumber(accountId, identity.docType, identity.docNumber)

        // Stays empty when no CURRENT row exists, so the message ends after the refusal sentence.
        val suggestion = current?.let {
            val currentName = DocId(it.revision, it.docType, it.docNumber).displayName()
            " The current version is $currentName."
        } ?: ""

        return Refused(
            "${identity.displayName()} has been revised and can no longer be approved.$suggestion"
        )
    }
}
