/*
 * Loads one record for a producer-state holder: kind chooses the DAO query, companyId scopes it,
 * and whatever the query returns, including null, becomes the holder's value. The meaning of id
 * depends on kind: a change order id, a job for the latest invoice, an invoice number, or a job
 * id.
 */
package app.changeorders.ui

import androidx.compose.runtime.ProduceStateScope

import room.AppDatabase

class EntityLoader(val database: AppDatabase,
                   val companyId: String,
                   val id: String,
                   val kind: Int) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(resultHolder: ProduceStateScope<Any?>) {
        when (kind) {
            0 -> {
                database.changeOrderDao().getById(companyId, id).also { resultHolder.value = it }
            }

            1 -> {
                database.invoiceDao().getLatestForJob(companyId, id).also { resultHolder.value = it }
            }

            2 -> {
                database.invoiceDao().getByNumber(companyId, id).also { resultHolder.value = it }
            }

            else -> {
                // Every kind other than 0, 1 and 2, including negative values, falls through to
                // the job lookup.
                database.jobDao().getByIdScoped(companyId, id).also { resultHolder.value = it }
            }
        }
    }
}
