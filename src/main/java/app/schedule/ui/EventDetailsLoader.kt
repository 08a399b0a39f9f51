/*
 * Fetches an event by id once and publishes it to eventState. It then uses that event's customer
 * and job ids to load the linked customer and job for accountId into their own states. The event
 * must load first, since both lookups take their ids from it.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity

internal suspend fun CoroutineScope.loadEventDetails(
    repository: ScheduleSyncRepository,
    eventId: String,
    eventState: MutableState<ScheduledEventEntity?>,
    context: Context,
    accountId: String,
    customerState: MutableState<CustomerEntity?>,
    jobState: MutableState<JobEntity?>,
) {
    val event: ScheduledEventEntity? =
        repository.scheduledEventDao.getByIdOnce(eventId)
    eventState.value = event
    // When no event is found, the function returns here. customerState and jobState keep whatever
    // values they held before.
    val loadedEvent = eventState.value ?: return
    val customerId = loadedEvent.customerId
    // Without a customerId, customerState is left unchanged rather than cleared. The same holds
    // for jobState below.
    if (customerId != null) {
        val db = AppDatabase.get(context)
        customerState.value =
            db.customerDao().getById(accountId, customerId)
    }
    val jobId = loadedEvent.jobId
    if (jobId != null) {
        val db = AppDatabase.get(context)
        jobState.value =
            db.jobDao().getByIdScoped(accountId, jobId)
    }
}
