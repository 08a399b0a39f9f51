package app.repository

import android.net.Uri
import room.AppDatabase

/**
 * Issues one revision of a change order's document (OutboxShareSource.submit): renders and stores
 * it through [ChangeOrderRepo.snapshotOnShare] for the job's customer, under [number] (null: the
 * next "CO" number) at [revision]. [coNumber] is the change order's id and [docType] its job's id;
 * [sharedUri] is the content signature the revision is issued for.
 */
class ChangeOrderSnapshotCoroutine(
    private val coNumber: String,
    private val docType: String,
    private val changeOrderRepo: ChangeOrderRepo,
    private val companyId: String,
    private val number: String?,
    private val revision: Int,
    private val sharedUri: String,
) {
    suspend operator fun invoke(): Uri {
        val db = changeOrderRepo.database
        val customerId = db.jobDao().getByIdScoped(companyId, docType)?.customerId
        val recipient = customerId?.let { db.customerDao().getById(companyId, it) }?.email.orEmpty()
        return changeOrderRepo.snapshotOnShare(companyId, docType, coNumber, recipient, number, revision)
    }
}
