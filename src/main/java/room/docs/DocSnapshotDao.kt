/*
 * Declares suspend reads and writes of document snapshots, keyed by account, document type, number
 * and revision, plus a Flow of snapshots per job. Only latest and lines carry SQL here, and both
 * skip rows whose deletedAt is set. If revisions 1 to 3 exist and 3 is deleted, latest returns
 * revision 2, and it returns null once all are deleted. lines returns a snapshot's lines sorted by
 * position.
 */
package room.docs

import androidx.room.Query

import kotlinx.coroutines.flow.Flow

interface DocSnapshotDao {
    suspend fun insertNew(e: DocSnapshotEntity)

    suspend fun upsert(e: DocSnapshotEntity)

    suspend fun getByIdScoped(accountId: String, id: String): DocSnapshotEntity?

    suspend fun getByIdIncludeDeleted(id: String): DocSnapshotEntity?

    suspend fun listLineage(accountId: String, docType: String, docNumber: String): List<DocSnapshotEntity>

    /**
     * Needs the exact revision number, whereas latest finds the highest non-deleted revision on
     * its own.
     */
    suspend fun getByDocNumber(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int
    ): DocSnapshotEntity?

    suspend fun getByDocNumberIncludeDeleted(
        accountId: String,
        docType: String,
        docNumber: String,
        revision: Int
    ): DocSnapshotEntity?

    suspend fun getCurrentByDocNumber(accountId: String, docType: String, docNumber: String): DocSnapshotEntity?

    fun listForJob(accountId: String, jobId: String): Flow<List<DocSnapshotEntity>>

    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotEntity>

    /** The newest revision of a document that is not deleted. */
    @Query("SELECT * FROM doc_snapshots WHERE accountId = :accountId AND docType = :docType AND docNumber = :docNumber AND deletedAt IS NULL ORDER BY revision DESC LIMIT 1")
    suspend fun latest(accountId: String, docType: String, docNumber: String): DocSnapshotEntity?

    /** A snapshot's lines in their order. */
    @Query("SELECT * FROM doc_snapshot_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL ORDER BY position")
    suspend fun lines(snapshotId: String): List<DocSnapshotLineEntity>
}
