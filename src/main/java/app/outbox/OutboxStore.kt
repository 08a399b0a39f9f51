package app.outbox

import app.sync.SyncEngine

/** The sync engine that an outbox repository pushes its rows through. */
typealias OutboxStore = SyncEngine
