package room

import room.finance.InvoiceDao_Impl
import room.finance.InvoiceLineDao_Impl
import room.finance.PaymentDao_Impl
import room.finance.PurchaseDao_Impl
import room.jobs.JobDao_Impl
import room.jobs.JobPricingItemDao_Impl
import room.materials.MaterialCategoryDao_Impl
import room.materials.MaterialDao_Impl
import room.materials.MaterialPriceDao_Impl
import room.outbox.OutboxDao_Impl
import room.rooms.RoomDao_Impl
import room.sync.SyncConflictDao_Impl
import room.sync.SyncOutboxDao_Impl
import room.time.TimeEntryDao_Impl

/**
 * Builds the DAO that AppDatabase_Impl asks for by number on the first read of a lazy field. The
 * number only has meaning within this class (see the fields of AppDatabase_Impl).
 */
class DaoProviderA(private val database: AppDatabase_Impl, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        1 -> MaterialPriceDao_Impl(database)
        2 -> JobDao_Impl(database)
        3 -> OutboxDao_Impl(database)
        5 -> InvoiceDao_Impl(database)
        6 -> InvoiceLineDao_Impl(database)
        7 -> PaymentDao_Impl(database)
        8 -> PurchaseDao_Impl(database)
        11 -> JobPricingItemDao_Impl(database)
        14 -> MaterialDao_Impl(database)
        15 -> RoomDao_Impl(database)
        20 -> SyncOutboxDao_Impl(database)
        21 -> SyncConflictDao_Impl(database)
        22 -> TimeEntryDao_Impl(database)
        26 -> MaterialCategoryDao_Impl(database)
        else -> throw IllegalArgumentException("No DAO for DaoProviderA " + id)
    }
}
