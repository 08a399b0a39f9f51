package room

import room.jobs.JobMaterialDao_Impl
import room.ocr.OcrCaptureDao_Impl
import room.permissions.SubCustomerAccessDao_Impl
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingItemDao_Impl
import room.stores.StoreChainDao_Impl
import room.stores.StoreLocationDao_Impl
import room.timeclock.TimeClockAuditDao_Impl
import room.timeclock.TimeClockBreakDao_Impl
import room.timeclock.TimeClockCategoryDao_Impl
import room.timeclock.TimeClockEntryDao_Impl
import room.timeclock.TimeClockSettingsDao_Impl

/**
 * Builds the DAO that AppDatabase_Impl asks for by number on the first read of a lazy field. The
 * number only has meaning within this class (see the fields of AppDatabase_Impl).
 */
class DaoProviderC(private val database: AppDatabase_Impl, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> SubCustomerAccessDao_Impl(database)
        1 -> TimeClockCategoryDao_Impl(database)
        3 -> TimeClockEntryDao_Impl(database)
        4 -> TimeClockBreakDao_Impl(database)
        5 -> TimeClockAuditDao_Impl(database)
        7 -> TimeClockSettingsDao_Impl(database)
        8 -> PricingCategoryDao_Impl(database)
        9 -> PricingItemDao_Impl(database)
        10 -> JobMaterialDao_Impl(database)
        11 -> OcrCaptureDao_Impl(database)
        12 -> StoreChainDao_Impl(database)
        13 -> StoreLocationDao_Impl(database)
        else -> throw IllegalArgumentException("No DAO for DaoProviderC " + id)
    }
}
