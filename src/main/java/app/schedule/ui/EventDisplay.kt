/*
 * Pairs a scheduled event with its resolved customer and job names.
 */
package app.schedule.ui

import room.schedule.ScheduledEventEntity

data class EventDisplay(
    val event: ScheduledEventEntity,
    val customerName: String?,
    val jobName: String?,
)
