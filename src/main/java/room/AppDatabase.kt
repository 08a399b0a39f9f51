/*
 * Provides the app's Room database and the DAO accessors used to reach its tables. The companion
 * caches one instance in INSTANCE, along with the file name it was opened on. get() picks the demo
 * or production file from DatabaseFlags and discards the cache when that choice changes. buildAt()
 * loads SQLCipher, fetches the key from DatabaseKeyStore and registers the migration chain before
 * building. closeAndReset() closes and clears the cache under the same lock, so the next get()
 * opens a fresh instance.
 */
package room

import android.content.Context
import database.DatabaseBuilderFactory
import database.DatabaseKeyStore
import migration.MigrationDao
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import app.help.DatabaseFlags

/**
 * Room generates the concrete implementation of these abstract accessors, and each one returns a
 * DAO tied to this database instance.
 */
abstract class AppDatabase : androidx.room.RoomDatabase() {
    abstract fun cutListSettingsDao(): room.cutlist.CutListSettingsDao
    abstract fun cutListDao(): room.cutlist.CutListDao
    abstract fun changeOrderMaterialLineDao(): room.changeorders.ChangeOrderMaterialLineDao
    abstract fun changeOrderTaskLineDao(): room.changeorders.ChangeOrderTaskLineDao
    abstract fun changeOrderDao(): room.changeorders.ChangeOrderDao
    abstract fun invoiceLineDao(): room.finance.InvoiceLineDao
    abstract fun invoiceDao(): room.finance.InvoiceDao
    abstract fun roomDao(): room.rooms.RoomDao
    abstract fun customerDao(): room.customer.CustomerDao
    abstract fun paymentDao(): room.finance.PaymentDao
    abstract fun purchaseDao(): room.finance.PurchaseDao
    abstract fun certificationDao(): room.users.CertificationDao
    abstract fun userProfileDao(): room.users.UserProfileDao
    abstract fun jobMaterialDao(): room.jobs.JobMaterialDao
    abstract fun jobDao(): room.jobs.JobDao
    abstract fun pricingItemDao(): room.pricing.PricingItemDao
    abstract fun pricingCategoryDao(): room.pricing.PricingCategoryDao
    abstract fun accountDao(): room.accounts.AccountDao
    abstract fun timeEntryDao(): room.time.TimeEntryDao
    abstract fun outboxDao(): room.outbox.OutboxDao
    abstract fun ocrCaptureDao(): room.ocr.OcrCaptureDao
    abstract fun ocrZoneCorrectionDao(): room.ocr.OcrZoneCorrectionDao
    abstract fun licenseKeyDao(): room.licensing.LicenseKeyDao
    abstract fun taskMeasurementDao(): room.taskmeasurement.TaskMeasurementDao
    abstract fun taskMeasurementSurfaceDao(): room.taskmeasurement.TaskMeasurementSurfaceDao
    abstract fun ralvaTraTaskMeasurementDao(): room.taskmeasurement.RalvaTraTaskMeasurementDao
    abstract fun bottomBarButtonDao(): room.bottombar.BottomBarButtonDao
    abstract fun materialDao(): room.materials.MaterialDao
    abstract fun customUnitTypeDao(): room.units.CustomUnitTypeDao
    abstract fun materialCategoryDao(): room.materials.MaterialCategoryDao
    abstract fun materialPriceDao(): room.materials.MaterialPriceDao
    abstract fun inventoryMovementDao(): room.materials.InventoryMovementDao
    abstract fun storeChainDao(): room.stores.StoreChainDao
    abstract fun storeLocationDao(): room.stores.StoreLocationDao
    abstract fun dashboardButtonDao(): room.dashboard.DashboardButtonDao
    abstract fun jobPricingItemDao(): room.jobs.JobPricingItemDao
    abstract fun orgProfileDao(): room.org.OrgProfileDao
    abstract fun documentSequenceDao(): room.docs.DocumentSequenceDao
    abstract fun docSnapshotDao(): room.docs.DocSnapshotDao
    abstract fun docSnapshotLineDao(): room.docs.DocSnapshotLineDao
    abstract fun emailOutboxDao(): room.email.EmailOutboxDao
    abstract fun emailSettingsDao(): room.email.EmailSettingsDao
    abstract fun estimateSnapshotDao(): room.estimates.EstimateSnapshotDao
    abstract fun estimateSnapshotTaskLineDao(): room.estimates.EstimateSnapshotTaskLineDao
    abstract fun estimateSnapshotMaterialLineDao(): room.estimates.EstimateSnapshotMaterialLineDao
    abstract fun ralvaTraSnapshotDao(): room.estimates.RalvaTraSnapshotDao
    abstract fun ralvaTraTaskLineDao(): room.estimates.RalvaTraTaskLineDao
    abstract fun ralvaTraMaterialLineDao(): room.estimates.RalvaTraMaterialLineDao
    abstract fun ralvaTraProgressDao(): room.estimates.RalvaTraProgressDao
    abstract fun revisionConflictDao(): room.revisions.RevisionConflictDao
    abstract fun syncConflictDao(): room.sync.SyncConflictDao
    abstract fun syncOutboxDao(): room.sync.SyncOutboxDao
    abstract fun orgRatesDao(): room.org.OrgRatesDao
    abstract fun crewMemberDao(): room.schedule.CrewMemberDao
    abstract fun skillDao(): room.schedule.SkillDao
    abstract fun crewMemberSkillDao(): room.schedule.CrewMemberSkillDao
    abstract fun assignmentTypeDao(): room.schedule.AssignmentTypeDao
    abstract fun scheduledEventDao(): room.schedule.ScheduledEventDao
    abstract fun scheduledEventSkillDao(): room.schedule.ScheduledEventSkillDao
    abstract fun crewAssignmentDao(): room.schedule.CrewAssignmentDao
    abstract fun optionGroupDao(): room.optiongroups.OptionGroupDao
    abstract fun optionGroupSelectionDao(): room.optiongroups.OptionGroupSelectionDao
    abstract fun depositDao(): room.finance.deposit.DepositDao
    abstract fun depositLedgerDao(): room.finance.deposit.DepositLedgerDao
    abstract fun crewRolePermissionDao(): room.permissions.CrewRolePermissionDao
    abstract fun subCustomerAccessDao(): room.permissions.SubCustomerAccessDao
    abstract fun crewInviteDao(): room.licensing.CrewInviteDao
    abstract fun timeClockCategoryDao(): room.timeclock.TimeClockCategoryDao
    abstract fun timeClockEntryDao(): room.timeclock.TimeClockEntryDao
    abstract fun timeClockBreakDao(): room.timeclock.TimeClockBreakDao
    abstract fun timeClockSettingsDao(): room.timeclock.TimeClockSettingsDao
    abstract fun timeClockAuditDao(): room.timeclock.TimeClockAuditDao
    abstract fun mileageEntryDao(): room.mileage.MileageEntryDao
    /**
     * The only accessor whose DAO type comes from outside the room package.
     */
    abstract fun accountMigrationDao(): MigrationDao

    companion object {
        /**
         * These are the file names passed to buildAt(), and get() chooses between them on every
         * call.
         */
        private const val PRODUCTION_DB = "ellevel_room.db"
        private const val DEMO_DB = "demo.db"

        /**
         * Volatile so the unlocked reads in get() see an instance published by another thread
         * inside the synchronized block.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Name of the file INSTANCE was built from. It is null whenever no instance is cached, and
         * get() treats that as no conflict.
         */
        @Volatile
        private var currentDbName: String? = null

        /**
         * Returns the cached database if it matches the file the flag currently selects, otherwise
         * builds one. Example: with a production instance cached and
         * DatabaseFlags.isResetEnabled() now true, dbName is demo.db. The cache is cleared, and
         * the builder opens demo.db and records it as current.
         */
        fun get(context: Context): AppDatabase {
            val dbName = if (DatabaseFlags.isResetEnabled()) DEMO_DB else PRODUCTION_DB
            // Drop the cached instance when switching between the demo and production files.
            if (currentDbName != null && currentDbName != dbName) {
                // The name is checked again under the lock because another thread may have cleared
                // or rebuilt the cache between the first check and taking the lock.
                synchronized(this) {
                    if (currentDbName != null && currentDbName != dbName) {
                        INSTANCE = null
                        currentDbName = null
                    }
                }
            }
            // Double-checked locking: the fast path returns without locking. The second null check
            // inside synchronized means only one thread builds when several race on an empty
            // cache.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildAt(context, dbName).also {
                    // Both fields are written inside the lock so the instance and its file name
                    // change together.
                    INSTANCE = it
                    currentDbName = dbName
                }
            }
        }

        /** Builds the SQLCipher-encrypted database stored in the file [name]. */
        internal fun buildAt(context: Context, name: String): AppDatabase {
            // Using the application context keeps the database from holding a reference to a
            // short-lived context such as an Activity.
            val appCtx = context.applicationContext
            // The native library is loaded before the key is fetched and handed to SQLCipher.
            // Catching Throwable also covers link errors from loadLibrary, and the rethrow means
            // no instance is cached on failure, so a later get() tries again.
            val keyBytes = try {
                System.loadLibrary("sqlcipher")
                DatabaseKeyStore.getKey(appCtx)
            } catch (e: Throwable) {
                android.util.Log.e("AppDatabase", "SQLCipher setup failed: ${e.message}")
                throw RuntimeException("Cannot open encrypted DB without SQLCipher", e)
            }
            // The SQLCipher open helper opens the file with keyBytes, and the migrations form a
            // chain from schema 70 to 121 that Room applies step by step. For example, a file at
            // version 118 runs 118_119, 119_120 and 120_121 in order, so each new schema version
            // needs its migration appended here.
            return DatabaseBuilderFactory.create(appCtx, AppDatabase::class.java, name)
                .openHelperFactory(SupportOpenHelperFactory(keyBytes))
                .addMigrations(
                    MIGRATION_70_71,
                    MIGRATION_71_72,
                    MIGRATION_72_73,
                    MIGRATION_73_74,
                    MIGRATION_74_75,
                    MIGRATION_75_76,
                    MIGRATION_76_77,
                    MIGRATION_77_78,
                    MIGRATION_78_79,
                    MIGRATION_79_80,
                    MIGRATION_80_81,
                    MIGRATION_81_82,
                    MIGRATION_82_83,
                    MIGRATION_83_84,
                    MIGRATION_84_85,
                    MIGRATION_85_86,
                    MIGRATION_86_87,
                    MIGRATION_87_88,
                    MIGRATION_88_89,
                    MIGRATION_89_90,
                    MIGRATION_90_91,
                    MIGRATION_91_92,
                    MIGRATION_92_93,
                    MIGRATION_93_94,
                    MIGRATION_94_95,
                    MIGRATION_95_96,
                    MIGRATION_96_97,
                    MIGRATION_97_98,
                    MIGRATION_98_99,
                    MIGRATION_99_100,
                    MIGRATION_100_101,
                    MIGRATION_101_102,
                    MIGRATION_102_103,
                    MIGRATION_103_104,
                    MIGRATION_104_105,
                    MIGRATION_105_106,
                    MIGRATION_106_107,
                    MIGRATION_107_108,
                    MIGRATION_108_109,
                    MIGRATION_109_110,
                    MIGRATION_110_111,
                    MIGRATION_111_112,
                    MIGRATION_112_113,
                    MIGRATION_113_114,
                    MIGRATION_114_115,
                    MIGRATION_115_116,
                    MIGRATION_116_117,
                    MIGRATION_117_118,
                    MIGRATION_118_119,
                    MIGRATION_119_120,
                    MIGRATION_120_121,
                )
                .build()
        }

        /** Closes and drops the cached instance so the next get() builds a new one (e.g. after wipe). */
        fun closeAndReset() {
            // Uses the same lock as get(), so a build cannot interleave with the close. Clearing
            // currentDbName keeps get() from treating the old name as a switch.
            synchronized(this) {
                INSTANCE?.close()
                INSTANCE = null
                currentDbName = null
            }
        }
    }
}
