/*
 * Declares suspend and Flow reads and writes for change-order rows, mostly scoped by account, with
 * per-job listings and a per-job sequence maximum.
 */
package room.changeorders

import androidx.room.Delete
import kotlinx.coroutines.flow.Flow

interface ChangeOrderDao {

    suspend fun upsert(entity: ChangeOrderEntity)

    suspend fun getById(accountId: String, changeOrderId: String): ChangeOrderEntity?

    suspend fun getByIdIncludeDeleted(id: String): ChangeOrderEntity?

    fun listForJob(accountId: String, jobId: String): Flow<List<ChangeOrderEntity>>

    /**
     * The result is nullable, so callers need a fallback when nothing is found.
     */
    suspend fun maxSequenceForJob(accountId: String, jobId: String): Int?

    suspend fun listAllActiveOnce(accountId: String): List<ChangeOrderEntity>

    /** getById as a flow: re-read whenever change_orders changes. */
    fun watchById(accountId: String, changeOrderId: String): Flow<ChangeOrderEntity?>

    /**
     * Room's Delete matches the row by the entity's primary key.
     */
    @Delete
    suspend fun delete(entity: ChangeOrderEntity)
}
