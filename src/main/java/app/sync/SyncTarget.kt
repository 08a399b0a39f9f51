package app.sync

/** The sync engine under the name the room toggles (ToggleEntitySync, EntityStateSyncAll) give it. */
typealias SyncTarget = SyncEngine
