package room.sync

/** The sync queue screen's name for an outbox row (NAMES.md). */
typealias SyncOutboxEntity = SyncOutboxEntry
