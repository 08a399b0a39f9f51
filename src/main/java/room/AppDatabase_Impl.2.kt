package room

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import migration.AccountMigrationDao
import app.account.migration.MigrationDaoImpl

import room.accounts.AccountDao
import room.accounts.AccountDao_Impl
import room.bottombar.BottomBarButtonDao
import room.bottombar.BottomBarButtonDao_Impl
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderDao_Impl
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderMaterialLineDao_Impl
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineDao_Impl
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraMaterialLineDao_Impl
import room.estimates.RalvaTraProgressDao
import room.estimates.RalvaTraProgressDao_Impl
import room.estimates.RalvaTraSnapshotDao
import room.estimates.RalvaTraSnapshotDao_Impl
import room.estimates.RalvaTraTaskLineDao
import room.estimates.RalvaTraTaskLineDao_Impl
import room.finance.PaymentDao_Impl
import room.finance.PurchaseDao_Impl
import room.org.OrgRatesDao_Impl
import room.outbox.OutboxDao_Impl
import room.permissions.SubCustomerAccessDao_Impl
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingItemDao_Impl
import room.revisions.RevisionConflictDao_Impl
import room.rooms.RoomDao_Impl
import room.schedule.AssignmentTypeDao
import room.schedule.AssignmentTypeDao_Impl
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventSkillDao_Impl
import room.schedule.SkillDao_Impl
import room.stores.StoreChainDao_Impl
import room.stores.StoreLocationDao_Impl
import room.sync.SyncConflictDao_Impl
import room.sync.SyncOutboxDao_Impl
import room.taskmeasurement.RalvaTraTaskMeasurementDao
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl
import room.time.TimeEntryDao_Impl
import room.timeclock.TimeClockAuditDao_Impl
import room.timeclock.TimeClockBreakDao_Impl
import room.timeclock.TimeClockCategoryDao_Impl
import room.timeclock.TimeClockEntryDao_Impl
import room.timeclock.TimeClockSettingsDao_Impl
import room.users.CertificationDao
import room.users.CertificationDao_Impl
import room.users.UserProfileDao_Impl

/**
 * Room's concrete database. It sets which tables are cleared and watched for changes, and hands
 * out one DAO per kind.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is built on first use and then kept for the life of this database object. The
     * default lazy mode is synchronized, so two threads asking at once still share one instance.
     * Every DAO holds a reference back to this database, so they live exactly as long as it does.
     */
    private val _certificationDao: Lazy<CertificationDao> = lazy { CertificationDao_Impl(this) }
    private val _bottomBarButtonDao: Lazy<BottomBarButtonDao> = lazy { BottomBarButtonDao_Impl(this) }
    private val _accountDao: Lazy<AccountDao> = lazy { AccountDao_Impl(this) }
    /**
     * Unlike its neighbours, this field builds a class from the account migration package, yet it
     * is cached and shared the same way.
     */
    private val _accountMigrationDao: Lazy<AccountMigrationDao> = lazy { MigrationDaoImpl(this) }
    private val _ralvaTraSnapshotDao: Lazy<RalvaTraSnapshotDao> = lazy { RalvaTraSnapshotDao_Impl(this) }
    private val _ralvaTraTaskLineDao: Lazy<RalvaTraTaskLineDao> = lazy { RalvaTraTaskLineDao_Impl(this) }
    private val _ralvaTraMaterialLineDao: Lazy<RalvaTraMaterialLineDao> = lazy { RalvaTraMaterialLineDao_Impl(this) }
    private val _ralvaTraProgressDao: Lazy<RalvaTraProgressDao> = lazy { RalvaTraProgressDao_Impl(this) }
    private val _changeOrderDao: Lazy<ChangeOrderDao> = lazy { ChangeOrderDao_Impl(this) }
    private val _changeOrderTaskLineDao: Lazy<ChangeOrderTaskLineDao> = lazy { ChangeOrderTaskLineDao_Impl(this) }
    private val _changeOrderMaterialLineDao: Lazy<ChangeOrderMaterialLineDao> = lazy { ChangeOrderMaterialLineDao_Impl(this) }
    private val _ralvaTraTaskMeasurementDao: Lazy<RalvaTraTaskMeasurementDao> = lazy { RalvaTraTaskMeasurementDao_Impl(this) }
    private val _assignmentTypeDao: Lazy<AssignmentTypeDao> = lazy { AssignmentTypeDao_Impl(this) }

    override fun clearAllTables() {
        // Passing true tells Room the schema has foreign keys, so enforcement is switched off
        // while every listed table is emptied and back on afterwards; delete order is therefore
        // not bound by parent and child links. Room rejects this call on the main thread. A table
        // missing from this list keeps its rows.
        super.performClear(true, "accounts", "customers", "jobs", "material_categories", "materials", "inventory_movements", "pricing_categories", "pricing_items", "job_materials", "job_pricing_items", "time_entries", "org_profile", "org_rates", "certifications", "user_profile", "ocr_captures", "material_prices", "store_locations", "store_chains", "outbox", "doc_sequences", "invoices", "invoice_lines", "payments", "change_orders", "purchases", "deposits", "deposit_ledger", "dashboard_buttons", "rooms", "cut_lists", "cut_list_items", "cut_list_settings", "bottom_bar_buttons", "sync_outbox", "approved_work_task_lines", "estimate_snapshots", "estimate_snapshot_task_lines", "estimate_snapshot_material_lines", "approved_work_snapshots", "approved_work_material_lines", "task_measurements", "task_measurement_surfaces", "email_outbox", "email_settings", "doc_snapshots", "doc_snapshot_lines", "approved_work_progress", "change_order_task_lines", "change_order_material_lines", "approved_work_task_measurements", "approved_work_task_measurement_surfaces", "sync_conflicts", "option_groups", "option_group_selections", "ocr_zone_corrections", "crew_members", "scheduled_events", "skills", "crew_member_skills", "assignment_types", "crew_assignments", "scheduled_event_skills", "license_keys", "crew_invites", "crew_role_permissions", "sub_customer_access", "time_clock_categories", "time_clock_entries", "time_clock_breaks", "time_clock_audit", "time_clock_settings", "custom_unit_types", "mileage_entries", "revision_conflicts")
    }

    /**
     * No auto-migrations are set up here: the list comes back empty whatever specs are passed in,
     * so any step between schema versions has to arrive as a hand-written Migration.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()

        return _autoMigrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Stays empty because no shadow tables are mapped, so no write is redirected to another
        // table name.
        val shadowTablesMap = LinkedHashMap<String, String>()
        // No database views are declared, so no view is tied to the base tables it reads.
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Only tables named here are watched: an observable query over a table left out never
        // re-runs after writes. A new entity table has to be added both here and to the list in
        // clearAllTables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "accounts", "customers", "jobs", "material_categories", "materials", "inventory_movements", "pricing_categories", "pricing_items", "job_materials", "job_pricing_items", "time_entries", "org_profile", "org_rates", "certifications", "user_profile", "ocr_captures", "store_chains", "store_locations", "material_prices", "outbox", "doc_sequences", "invoices", "invoice_lines", "payments", "change_orders", "purchases", "deposits", "deposit_ledger", "dashboard_buttons", "rooms", "cut_lists", "cut_list_items", "cut_list_settings", "bottom_bar_buttons", "sync_outbox", "approved_work_task_lines", "estimate_snapshots", "estimate_snapshot_task_lines", "estimate_snapshot_material_lines", "approved_work_snapshots", "approved_work_material_lines", "task_measurements", "task_measurement_surfaces", "email_outbox", "email_settings", "doc_snapshots", "doc_snapshot_lines", "approved_work_progress", "change_order_task_lines", "change_order_material_lines", "approved_work_task_measurements", "approved_work_task_measurement_surfaces", "sync_conflicts", "option_groups", "option_group_selections", "ocr_zone_corrections", "crew_members", "scheduled_events", "skills", "crew_member_skills", "assignment_types", "crew_assignments", "scheduled_event_skills", "license_keys", "crew_invites", "crew_role_permissions", "sub_customer_access", "time_clock_categories", "time_clock_entries", "time_clock_breaks", "time_clock_audit", "time_clock_settings", "custom_unit_types", "mileage_entries", "revision_conflicts")
    }

    /**
     * Every getter from here down returns the cached instance from its lazy field and never
     * creates a second one.
     */
    override fun certificationDao(): CertificationDao {
        return this._certificationDao.value
    }

    override fun bottomBarButtonDao(): BottomBarButtonDao {
        return this._bottomBarButtonDao.value
    }

    override fun accountDao(): AccountDao {
        return this._accountDao.value
    }

    override fun accountMigrationDao(): AccountMigrationDao {
        return this._accountMigrationDao.value
    }

    override fun ralvaTraSnapshotDao(): RalvaTraSnapshotDao {
        return this._ralvaTraSnapshotDao.value
    }

    override fun ralvaTraTaskLineDao(): RalvaTraTaskLineDao {
        return this._ralvaTraTaskLineDao.value
    }

    override fun ralvaTraMaterialLineDao(): RalvaTraMaterialLineDao {
        return this._ralvaTraMaterialLineDao.value
    }

    override fun ralvaTraProgressDao(): RalvaTraProgressDao {
        return this._ralvaTraProgressDao.value
    }

    override fun changeOrderDao(): ChangeOrderDao {
        return this._changeOrderDao.value
    }

    override fun changeOrderTaskLineDao(): ChangeOrderTaskLineDao {
        return this._changeOrderTaskLineDao.value
    }

    override fun changeOrderMaterialLineDao(): ChangeOrderMaterialLineDao {
        return this._changeOrderMaterialLineDao.value
    }

    override fun ralvaTraTaskMeasurementDao(): RalvaTraTaskMeasurementDao {
        return this._ralvaTraTaskMeasurementDao.value
    }

    override fun assignmentTypeDao(): AssignmentTypeDao {
        return this._assignmentTypeDao.value
    }

    /**
     * Each factory below builds a new DAO on every call and caches nothing, so two calls give two
     * separate instances that share one database.
     */
    private companion object {

        private fun roomDaoFactory(impl: AppDatabase_Impl): RoomDao_Impl {
            return RoomDao_Impl(impl)
        }

        private fun orgRatesDaoFactory(impl: AppDatabase_Impl): OrgRatesDao_Impl {
            return OrgRatesDao_Impl(impl)
        }

        private fun userProfileDaoFactory(impl: AppDatabase_Impl): UserProfileDao_Impl {
            return UserProfileDao_Impl(impl)
        }

        private fun outboxDaoFactory(impl: AppDatabase_Impl): OutboxDao_Impl {
            return OutboxDao_Impl(impl)
        }

        private fun paymentDaoFactory(impl: AppDatabase_Impl): PaymentDao_Impl {
            return PaymentDao_Impl(impl)
        }

        private fun purchaseDaoFactory(impl: AppDatabase_Impl): PurchaseDao_Impl {
            return PurchaseDao_Impl(impl)
        }

        private fun syncOutboxDaoFactory(impl: AppDatabase_Impl): SyncOutboxDao_Impl {
            return SyncOutboxDao_Impl(impl)
        }

        private fun subCustomerAccessDaoFactory(impl: AppDatabase_Impl): SubCustomerAccessDao_Impl {
            return SubCustomerAccessDao_Impl(impl)
        }

        private fun revisionConflictDaoFactory(impl: AppDatabase_Impl): RevisionConflictDao_Impl {
            return RevisionConflictDao_Impl(impl)
        }

        private fun pricingCategoryDaoFactory(impl: AppDatabase_Impl): PricingCategoryDao_Impl {
            return PricingCategoryDao_Impl(impl)
        }

        private fun pricingItemDaoFactory(impl: AppDatabase_Impl): PricingItemDao_Impl {
            return PricingItemDao_Impl(impl)
        }

        private fun scheduledEventDaoFactory(impl: AppDatabase_Impl): ScheduledEventDao_Impl {
            return ScheduledEventDao_Impl(impl)
        }

        private fun scheduledEventSkillDaoFactory(impl: AppDatabase_Impl): ScheduledEventSkillDao_Impl {
            return ScheduledEventSkillDao_Impl(impl)
        }

        private fun skillDaoFactory(impl: AppDatabase_Impl): SkillDao_Impl {
            return SkillDao_Impl(impl)
        }

        private fun storeChainDaoFactory(impl: AppDatabase_Impl): StoreChainDao_Impl {
            return StoreChainDao_Impl(impl)
        }

        private fun storeLocationDaoFactory(impl: AppDatabase_Impl): StoreLocationDao_Impl {
            return StoreLocationDao_Impl(impl)
        }

        private fun syncConflictDaoFactory(impl: AppDatabase_Impl): SyncConflictDao_Impl {
            return SyncConflictDao_Impl(impl)
        }

        private fun taskMeasurementDaoFactory(impl: AppDatabase_Impl): TaskMeasurementDao_Impl {
            return TaskMeasurementDao_Impl(impl)
        }

        private fun taskMeasurementSurfaceDaoFactory(impl: AppDatabase_Impl): TaskMeasurementSurfaceDao_Impl {
            return TaskMeasurementSurfaceDao_Impl(impl)
        }

        private fun timeClockAuditDaoFactory(impl: AppDatabase_Impl): TimeClockAuditDao_Impl {
            return TimeClockAuditDao_Impl(impl)
        }

        private fun timeClockBreakDaoFactory(impl: AppDatabase_Impl): TimeClockBreakDao_Impl {
            return TimeClockBreakDao_Impl(impl)
        }

        private fun timeClockCategoryDaoFactory(impl: AppDatabase_Impl): TimeClockCategoryDao_Impl {
            return TimeClockCategoryDao_Impl(impl)
        }

        private fun timeClockEntryDaoFactory(impl: AppDatabase_Impl): TimeClockEntryDao_Impl {
            return TimeClockEntryDao_Impl(impl)
        }

        private fun timeClockSettingsDaoFactory(impl: AppDatabase_Impl): TimeClockSettingsDao_Impl {
            return TimeClockSettingsDao_Impl(impl)
        }

        private fun timeEntryDaoFactory(impl: AppDatabase_Impl): TimeEntryDao_Impl {
            return TimeEntryDao_Impl(impl)
        }
    }
}
