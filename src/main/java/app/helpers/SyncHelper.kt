package app.helpers

import app.sync.SyncEngine
import room.AppDatabase

/** The job repository's pairing of its database with the sync engine that queues its writes. */
class SyncHelper(val database: AppDatabase, val sync: SyncEngine)
