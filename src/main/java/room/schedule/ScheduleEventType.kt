/*
 * Defines the fixed kinds of scheduled event, each with a display label and a default ARGB color,
 * and maps stored text back to a kind.
 */
package room.schedule

/**
 * Enum for schedule event types
 */
enum class ScheduleEventType(
    val displayName: String,
    val defaultColor: Int
) {
    SITE_VISIT("Site Visit", 0xFF4CAF50.toInt()),        // Green
    WORK_DAY("Work Day", 0xFF2196F3.toInt()),            // Blue
    ESTIMATE("Estimate", 0xFFFF9800.toInt()),            // Orange
    INSPECTION("Inspection", 0xFF9C27B0.toInt()),        // Purple
    MEETING("Meeting", 0xFF607D8B.toInt()),              // Blue-grey
    DELIVERY("Delivery", 0xFF795548.toInt()),            // Brown
    PERSONAL("Personal", 0xFF009688.toInt()),            // Teal
    OTHER("Other", 0xFF9E9E9E.toInt());                  // Grey

    companion object {
        /**
         * Matches the constant's exact name, case-sensitively, so "WORK_DAY" maps to WORK_DAY
         * while "Work Day", "work_day", unknown or empty text all fall back to OTHER.
         */
        fun fromString(value: String): ScheduleEventType {
            return ScheduleEventType.entries.find { it.name == value } ?: OTHER
        }
    }
}
