/*
 * Assembles the invoice repository's dependencies from one Context: the DAOs, the number
 * allocator, the outbox repository and the sync writer.
 */
package app.repository

import android.content.Context
import app.sync.SyncEngine
import room.AppDatabase

/** Builds an [InvoiceRepository] wired to the app database. */
object SyncFactory {
    /**
     * The repository stores ctx.applicationContext, not ctx itself.
     */
    fun create(ctx: Context): InvoiceRepository {
        val db = AppDatabase.get(ctx)
        // The outbox repository gets its own SyncEngine, separate from the writer passed below.
        // Both engines use wall-clock milliseconds as their clock.
        return InvoiceRepository(
            appContext = ctx.applicationContext,
            db = db,
            invoiceDao = db.invoiceDao(),
            paymentDao = db.paymentDao(),
            allocator = DocNumberAllocator(AppDatabase.get(ctx)),
            outbox = AppDatabase.get(ctx).let { outboxDb ->
                OutboxRepository(
                    outboxDb,
                    SyncEngine(outboxDb) { System.currentTimeMillis() }
                )
            },
            writer = SyncEngine(db) { System.currentTimeMillis() }
        )
    }
}
