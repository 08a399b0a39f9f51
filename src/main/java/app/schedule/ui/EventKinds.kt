package app.schedule.ui

// The event editor's names for the schedule's own event type and status enums.
typealias EventCategory = room.schedule.ScheduleEventType
typealias EventStatus = room.schedule.ScheduleEventStatus
