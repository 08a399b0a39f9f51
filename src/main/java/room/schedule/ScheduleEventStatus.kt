/*
 * Lists schedule statuses with display labels. fromString matches constant names exactly and
 * returns SCHEDULED for anything else, including display labels.
 */
package room.schedule

enum class ScheduleEventStatus(val displayName: String) {
    SCHEDULED("Scheduled"),
    IN_PROGRESS("In Progress"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled"),
    RESCHEDULED("Rescheduled");

    companion object {
        fun fromString(value: String): ScheduleEventStatus =
            entries.find { it.name == value } ?: SCHEDULED
    }
}
