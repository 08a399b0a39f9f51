/*
 * Purges the scheduled events for key, using the event id of the given row, through the
 * repository. Every variant makes the same purge call.
 */
package app.schedule.ui

import app.repository.ScheduleSyncRepository

class IdLookupCoroutine(
    private val repository: ScheduleSyncRepository,
    private val key: String,
    private val row: EventDisplay,
    private val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                this.repository.purgeScheduledEvents(this.key, this.row.event.id)
                return
            }
            else -> {
                this.repository.purgeScheduledEvents(this.key, this.row.event.id)
            }
        }
    }
}
