/*
 * Bundles a database with an optional sync engine, handed to invoice recomputation as one object.
 */
package app.repository

import app.sync.SyncEngine
import room.AppDatabase

class InvoiceSyncHelper internal constructor(
    val db: AppDatabase,
    val syncHook: SyncEngine?)
