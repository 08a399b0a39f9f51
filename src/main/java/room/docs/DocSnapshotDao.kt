package room.docs

import kotlinx.coroutines.flow.Flow

/**
 * Only getByIdIncludeDeleted looks up without an accountId; it matches on id alone.
 */
interface DocSnapshotDao {
    suspend fun insertNew(e: DocSnapshotEntity)

    suspend fun upsert(e: DocSnapshotEntity)

    suspend fun getByIdScoped(accountId: String, id: String): DocSnapshotEntity?

    suspend fun getByIdIncludeDeleted(id: String): DocSnapshotEntity?

    suspend fun listLineage(accountId: String, docType: String, docNumber: String): List<DocSnapshotEntity>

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

    /**
     * The deletion time is passed in as a string rather than read inside the call.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotEntity>
}
