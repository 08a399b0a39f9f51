/*
 * Turns the events in eventsState into EventDisplay rows by looking up each customer name and job
 * name in the database, limited to scopeId. Lookups are cached for the duration of one call.
 * Results are published only after every event is processed.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import room.AppDatabase
import room.schedule.ScheduledEventEntity

class EventRowLoader(
    private val variant: Int,
    private val eventsState: MutableState<List<ScheduledEventEntity>>,
    private val resultState: MutableState<List<EventDisplay>>,
    private val scopeId: String,
    private val appDatabase: AppDatabase
) {
    suspend operator fun invoke() {
        // Names found in this run, by id; an id whose name is still null is looked up again.
        val customerNames = LinkedHashMap<String, String?>()
        val jobNames = LinkedHashMap<String, String?>()
        val events = eventsState.value
        val capacity = events.size
        val result = ArrayList<EventDisplay>(capacity)
        for (event in events) {
            val cid = event.customerId
            // An event with no customerId gets a null name and never causes a query.
            val cname = if (cid != null) {
                var name = customerNames.get(cid)
                if (name == null) {
                    name = this.appDatabase.customerDao().getById(this.scopeId, cid)?.name
                    customerNames.put(cid, name)
                }
                name
            } else null
            // Job names follow the same cache-then-query pattern as customers, using the scoped
            // job lookup.
            val jobName = event.jobId?.let { jid ->
                var name = jobNames.get(jid)
                if (name == null) {
                    name = this.appDatabase.jobDao().getByIdScoped(this.scopeId, jid)?.jobName
                    jobNames.put(jid, name)
                }
                name
            }
            result.add(EventDisplay(event, cname, jobName))
        }
        // Assigning once means observers never see a half-built list. For events A and B that
        // share customer c1, c1 is queried once and both rows show its name.
        this.resultState.value = result
    }
}
