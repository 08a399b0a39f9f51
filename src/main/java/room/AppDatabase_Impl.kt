package room

import app.account.migration.MigrationDaoImpl
import room.accounts.AccountDao_Impl
import room.bottombar.BottomBarButtonDao_Impl
import room.changeorders.ChangeOrderDao_Impl
import room.changeorders.ChangeOrderMaterialLineDao_Impl
import room.changeorders.ChangeOrderTaskLineDao_Impl
import room.customer.CustomerDao_Impl
import room.cutlist.CutListDao_Impl
import room.cutlist.CutListSettingsDao_Impl
import room.dashboard.DashboardButtonDao_Impl
import room.docs.DocSnapshotDao_Impl
import room.docs.DocSnapshotLineDao_Impl
import room.docs.DocumentSequenceDao_Impl
import room.email.EmailOutboxDao_Impl
import room.email.EmailSettingsDao_Impl
import room.estimates.RalvaTraMaterialLineDao_Impl
import room.estimates.RalvaTraProgressDao_Impl
import room.estimates.RalvaTraSnapshotDao_Impl
import room.estimates.RalvaTraTaskLineDao_Impl
import room.estimates.EstimateSnapshotDao_Impl
import room.estimates.EstimateSnapshotMaterialLineDao_Impl
import room.estimates.EstimateSnapshotTaskLineDao_Impl
import room.finance.InvoiceDao_Impl
import room.finance.InvoiceLineDao_Impl
import room.finance.deposit.DepositDao_Impl
import room.finance.deposit.DepositLedgerDao_Impl
import room.jobs.JobDao_Impl
import room.jobs.JobMaterialDao_Impl
import room.jobs.JobPricingItemDao_Impl
import room.licensing.CrewInviteDao_Impl
import room.licensing.LicenseKeyDao_Impl
import room.materials.InventoryMovementDao_Impl
import room.materials.MaterialCategoryDao_Impl
import room.materials.MaterialDao_Impl
import room.materials.MaterialPriceDao_Impl
import room.mileage.MileageEntryDao_Impl
import room.ocr.OcrCaptureDao_Impl
import room.ocr.OcrZoneCorrectionDao_Impl
import room.optiongroups.OptionGroupDao_Impl
import room.optiongroups.OptionGroupSelectionDao_Impl
import room.org.OrgProfileDao_Impl
import room.permissions.CrewRolePermissionDao_Impl
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingItemDao_Impl
import room.revisions.RevisionConflictDao_Impl
import room.schedule.AssignmentTypeDao_Impl
import room.schedule.CrewAssignmentDao_Impl
import room.schedule.CrewMemberDao_Impl
import room.schedule.CrewMemberSkillDao_Impl
import room.schedule.SkillDao_Impl
import room.stores.StoreChainDao_Impl
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl
import room.timeclock.TimeClockAuditDao_Impl
import room.timeclock.TimeClockCategoryDao_Impl
import room.units.CustomUnitTypeDao_Impl
import room.users.CertificationDao_Impl
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import room.accounts.AccountDao
import room.bottombar.BottomBarButtonDao
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderTaskLineDao
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraProgressDao
import room.estimates.RalvaTraSnapshotDao
import room.estimates.RalvaTraTaskLineDao
import room.finance.PaymentDao_Impl
import room.finance.PurchaseDao_Impl
import room.org.OrgRatesDao_Impl
import room.outbox.OutboxDao_Impl
import room.permissions.SubCustomerAccessDao_Impl
import room.rooms.RoomDao_Impl
import room.schedule.AssignmentTypeDao
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventSkillDao_Impl
import room.stores.StoreLocationDao_Impl
import room.sync.SyncConflictDao_Impl
import room.sync.SyncOutboxDao_Impl
import room.taskmeasurement.RalvaTraTaskMeasurementDao
import room.taskmeasurement.TaskMeasurementDao_Impl
import room.time.TimeEntryDao_Impl
import room.timeclock.TimeClockBreakDao_Impl
import room.timeclock.TimeClockEntryDao_Impl
import room.timeclock.TimeClockSettingsDao_Impl
import room.users.CertificationDao
import room.users.UserProfileDao_Impl
import migration.MigrationDao
import room.customer.CustomerDao
import room.cutlist.CutListDao
import room.cutlist.CutListSettingsDao
import room.dashboard.DashboardButtonDao
import room.docs.DocSnapshotDao
import room.docs.DocSnapshotLineDao
import room.docs.DocumentSequenceDao
import room.email.EmailOutboxDao
import room.email.EmailSettingsDao
import room.estimates.EstimateSnapshotDao
import room.estimates.EstimateSnapshotMaterialLineDao
import room.estimates.EstimateSnapshotTaskLineDao
import room.finance.InvoiceDao
import room.finance.InvoiceLineDao
import room.finance.PaymentDao
import room.finance.PurchaseDao
import room.finance.deposit.DepositDao
import room.finance.deposit.DepositLedgerDao
import room.jobs.JobDao
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao
import room.licensing.CrewInviteDao
import room.licensing.LicenseKeyDao
import room.materials.InventoryMovementDao
import room.materials.MaterialCategoryDao
import room.materials.MaterialDao
import room.materials.MaterialPriceDao
import room.mileage.MileageEntryDao
import room.ocr.OcrCaptureDao
import room.ocr.OcrZoneCorrectionDao
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupSelectionDao
import room.org.OrgProfileDao
import room.org.OrgRatesDao
import room.outbox.OutboxDao
import room.permissions.CrewRolePermissionDao
import room.permissions.SubCustomerAccessDao
import room.pricing.PricingCategoryDao
import room.pricing.PricingItemDao
import room.revisions.RevisionConflictDao
import room.rooms.RoomDao
import room.schedule.CrewAssignmentDao
import room.schedule.CrewMemberDao
import room.schedule.CrewMemberSkillDao
import room.schedule.ScheduledEventDao
import room.schedule.ScheduledEventSkillDao
import room.schedule.SkillDao
import room.stores.StoreChainDao
import room.stores.StoreLocationDao
import room.sync.SyncConflictDao
import room.sync.SyncOutboxDao
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementSurfaceDao
import room.time.TimeEntryDao
import room.timeclock.TimeClockAuditDao
import room.timeclock.TimeClockBreakDao
import room.timeclock.TimeClockCategoryDao
import room.timeclock.TimeClockEntryDao
import room.timeclock.TimeClockSettingsDao
import room.units.CustomUnitTypeDao
import room.users.UserProfileDao
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.RoomMasterTable

/**
 * Each field holds at most one DAO for this database, built on first use, and each DAO takes this
 * database as its only constructor argument. Adding a DAO takes a field and a private create
 * function. A public get function is needed only if code outside this class must build one from a
 * database reference.
 *
 * Room's concrete database. It sets which tables are cleared and watched for changes, and hands
 * out one DAO per kind.
 *
 * Room database implementation behind AppDatabase. Each DAO accessor is served by one lazily
 * created *_Impl. The converter map below tells Room which type converter classes each DAO needs.
 *
 * Holds one lazily built DAO per accessor. Each DAO is created on the first call to its accessor
 * and then reused for the life of this database instance, so every caller shares one object per
 * DAO type.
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
    private val _accountMigrationDao: Lazy<MigrationDao> = lazy { MigrationDaoImpl(this) }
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

    override fun accountMigrationDao(): MigrationDao {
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
   * Each delegate builds its DAO on the first accessor call and passes it this database, so the
   * DAO stays bound to this instance. DAOs nobody asks for are never built. Kotlin's lazy defaults
   * to synchronized mode, so threads racing on a first call still get one shared instance per
   * database.
   */
  private val _customerDao = lazy { CustomerDao_Impl(this) }

  private val _customUnitTypeDao = lazy { CustomUnitTypeDao_Impl(this) }

  private val _inventoryMovementDao = lazy { InventoryMovementDao_Impl(this) }

  private val _documentSequenceDao = lazy { DocumentSequenceDao_Impl(this) }

  private val _depositDao = lazy { DepositDao_Impl(this) }

  private val _depositLedgerDao = lazy { DepositLedgerDao_Impl(this) }

  private val _dashboardButtonDao = lazy { DashboardButtonDao_Impl(this) }

  private val _cutListDao = lazy { CutListDao_Impl(this) }

  private val _cutListSettingsDao = lazy { CutListSettingsDao_Impl(this) }

  private val _estimateSnapshotDao = lazy { EstimateSnapshotDao_Impl(this) }

  private val _estimateSnapshotTaskLineDao = lazy { EstimateSnapshotTaskLineDao_Impl(this) }

  private val _estimateSnapshotMaterialLineDao = lazy { EstimateSnapshotMaterialLineDao_Impl(this)
      }

  private val _emailOutboxDao = lazy { EmailOutboxDao_Impl(this) }

  private val _emailSettingsDao = lazy { EmailSettingsDao_Impl(this) }

  private val _docSnapshotDao = lazy { DocSnapshotDao_Impl(this) }

  private val _docSnapshotLineDao = lazy { DocSnapshotLineDao_Impl(this) }

  private val _crewMemberDao = lazy { CrewMemberDao_Impl(this) }

  private val _crewMemberSkillDao = lazy { CrewMemberSkillDao_Impl(this) }

  private val _crewAssignmentDao = lazy { CrewAssignmentDao_Impl(this) }

  private val _crewInviteDao = lazy { CrewInviteDao_Impl(this) }

  private val _crewRolePermissionDao = lazy { CrewRolePermissionDao_Impl(this) }

  /**
   * Accessors return the cached delegate value, so every call gives the same DAO object. Any state
   * kept inside an Impl is shared by all callers of this database.
   */
  public override fun customerDao(): CustomerDao = _customerDao.value

  public override fun customUnitTypeDao(): CustomUnitTypeDao = _customUnitTypeDao.value

  public override fun inventoryMovementDao(): InventoryMovementDao = _inventoryMovementDao.value

  public override fun documentSequenceDao(): DocumentSequenceDao = _documentSequenceDao.value

  public override fun depositDao(): DepositDao = _depositDao.value

  public override fun depositLedgerDao(): DepositLedgerDao = _depositLedgerDao.value

  public override fun dashboardButtonDao(): DashboardButtonDao = _dashboardButtonDao.value

  public override fun cutListDao(): CutListDao = _cutListDao.value

  public override fun cutListSettingsDao(): CutListSettingsDao = _cutListSettingsDao.value

  public override fun estimateSnapshotDao(): EstimateSnapshotDao = _estimateSnapshotDao.value

  public override fun estimateSnapshotTaskLineDao(): EstimateSnapshotTaskLineDao =
      _estimateSnapshotTaskLineDao.value

  public override fun estimateSnapshotMaterialLineDao(): EstimateSnapshotMaterialLineDao =
      _estimateSnapshotMaterialLineDao.value

  public override fun emailOutboxDao(): EmailOutboxDao = _emailOutboxDao.value

  public override fun emailSettingsDao(): EmailSettingsDao = _emailSettingsDao.value

  public override fun docSnapshotDao(): DocSnapshotDao = _docSnapshotDao.value

  public override fun docSnapshotLineDao(): DocSnapshotLineDao = _docSnapshotLineDao.value

  public override fun crewMemberDao(): CrewMemberDao = _crewMemberDao.value

  public override fun crewMemberSkillDao(): CrewMemberSkillDao = _crewMemberSkillDao.value

  public override fun crewAssignmentDao(): CrewAssignmentDao = _crewAssignmentDao.value

  public override fun crewInviteDao(): CrewInviteDao = _crewInviteDao.value

  public override fun crewRolePermissionDao(): CrewRolePermissionDao = _crewRolePermissionDao.value

  /**
   * An empty set means no AutoMigrationSpec instance has to be passed to the builder for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      LinkedHashSet()

  /**
   * Keys are DAO interfaces, and values are the converter classes that the matching implementation
   * reports through getRequiredConverters. Room reads this map during setup to match converters
   * supplied to the builder against what each DAO needs. A required converter that is never
   * supplied fails at setup rather than at the first query. LinkedHashMap keeps the insertion
   * order below, and a second put with an existing key would replace the earlier list.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>,
      List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
    // Every DAO the database hands out has an entry here.
    put(CustomerDao::class, CustomerDao_Impl.getRequiredConverters())
    put(JobDao::class, JobDao_Impl.getRequiredConverters())
    put(MaterialDao::class, MaterialDao_Impl.getRequiredConverters())
    put(MaterialCategoryDao::class, MaterialCategoryDao_Impl.getRequiredConverters())
    put(CustomUnitTypeDao::class, CustomUnitTypeDao_Impl.getRequiredConverters())
    put(MileageEntryDao::class, MileageEntryDao_Impl.requiredConverters)
    put(InventoryMovementDao::class, InventoryMovementDao_Impl.getRequiredConverters())
    put(PricingCategoryDao::class, PricingCategoryDao_Impl.getRequiredConverters())
    put(PricingItemDao::class, PricingItemDao_Impl.getRequiredConverters())
    put(JobMaterialDao::class, JobMaterialDao_Impl.getRequiredConverters())
    put(JobPricingItemDao::class, JobPricingItemDao_Impl.getRequiredConverters())
    put(TimeEntryDao::class, TimeEntryDao_Impl.getRequiredConverters())
    put(OrgProfileDao::class, OrgProfileDao_Impl.requiredConverters)
    put(OrgRatesDao::class, OrgRatesDao_Impl.requiredConverters)
    put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
    put(CertificationDao::class, CertificationDao_Impl.getRequiredConverters())
    put(OcrCaptureDao::class, OcrCaptureDao_Impl.getRequiredConverters())
    put(StoreChainDao::class, StoreChainDao_Impl.requiredConverters)
    put(StoreLocationDao::class, StoreLocationDao_Impl.getRequiredConverters())
    put(MaterialPriceDao::class, MaterialPriceDao_Impl.getRequiredConverters())
    put(OutboxDao::class, OutboxDao_Impl.getRequiredConverters())
    put(DocumentSequenceDao::class, DocumentSequenceDao_Impl.getRequiredConverters())
    put(InvoiceDao::class, InvoiceDao_Impl.requiredConverters)
    put(InvoiceLineDao::class, InvoiceLineDao_Impl.getRequiredConverters())
    put(PaymentDao::class, PaymentDao_Impl.getRequiredConverters())
    put(PurchaseDao::class, PurchaseDao_Impl.requiredConverters)
    put(DepositDao::class, DepositDao_Impl.getRequiredConverters())
    put(DepositLedgerDao::class, DepositLedgerDao_Impl.getRequiredConverters())
    put(DashboardButtonDao::class, DashboardButtonDao_Impl.getRequiredConverters())
    put(BottomBarButtonDao::class, BottomBarButtonDao_Impl.getRequiredConverters())
    put(RoomDao::class, RoomDao_Impl.getRequiredConverters())
    put(CutListDao::class, CutListDao_Impl.requiredConverters)
    put(CutListSettingsDao::class, CutListSettingsDao_Impl.getRequiredConverters())
    put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    // This pair breaks the naming pattern used everywhere else. The key is migration.MigrationDao,
    // while the converters come from MigrationDaoImpl in app.account.migration rather than a
    // MigrationDao_Impl. Renaming or moving either side has to keep the two matched.
    put(MigrationDao::class, MigrationDaoImpl.getRequiredConverters())
    put(SyncOutboxDao::class, SyncOutboxDao_Impl.getRequiredConverters())
    put(SyncConflictDao::class, SyncConflictDao_Impl.getRequiredConverters())
    put(EstimateSnapshotDao::class, EstimateSnapshotDao_Impl.getRequiredConverters())
    put(EstimateSnapshotTaskLineDao::class, EstimateSnapshotTaskLineDao_Impl.getRequiredConverters())
    put(EstimateSnapshotMaterialLineDao::class,
        EstimateSnapshotMaterialLineDao_Impl.getRequiredConverters())
    put(RalvaTraSnapshotDao::class, RalvaTraSnapshotDao_Impl.getRequiredConverters())
    put(RalvaTraTaskLineDao::class, RalvaTraTaskLineDao_Impl.requiredConverters)
    put(RalvaTraMaterialLineDao::class,
        RalvaTraMaterialLineDao_Impl.getRequiredConverters())
    put(RalvaTraProgressDao::class, RalvaTraProgressDao_Impl.getRequiredConverters())
    put(TaskMeasurementDao::class, TaskMeasurementDao_Impl.getRequiredConverters())
    put(TaskMeasurementSurfaceDao::class, TaskMeasurementSurfaceDao_Impl.getRequiredConverters())
    put(EmailOutboxDao::class, EmailOutboxDao_Impl.getRequiredConverters())
    put(EmailSettingsDao::class, EmailSettingsDao_Impl.getRequiredConverters())
    put(DocSnapshotDao::class, DocSnapshotDao_Impl.getRequiredConverters())
    put(DocSnapshotLineDao::class, DocSnapshotLineDao_Impl.getRequiredConverters())
    put(RevisionConflictDao::class, RevisionConflictDao_Impl.getRequiredConverters())
    put(ChangeOrderDao::class, ChangeOrderDao_Impl.requiredConverters)
    put(ChangeOrderTaskLineDao::class, ChangeOrderTaskLineDao_Impl.getRequiredConverters())
    put(ChangeOrderMaterialLineDao::class, ChangeOrderMaterialLineDao_Impl.getRequiredConverters())
    put(RalvaTraTaskMeasurementDao::class,
        RalvaTraTaskMeasurementDao_Impl.getRequiredConverters())
    put(OptionGroupDao::class, OptionGroupDao_Impl.getRequiredConverters())
    put(OptionGroupSelectionDao::class, OptionGroupSelectionDao_Impl.requiredConverters)
    put(OcrZoneCorrectionDao::class, OcrZoneCorrectionDao_Impl.getRequiredConverters())
    put(CrewMemberDao::class, CrewMemberDao_Impl.getRequiredConverters())
    put(ScheduledEventDao::class, ScheduledEventDao_Impl.requiredConverters)
    put(SkillDao::class, SkillDao_Impl.getRequiredConverters())
    put(CrewMemberSkillDao::class, CrewMemberSkillDao_Impl.requiredConverters)
    put(AssignmentTypeDao::class, AssignmentTypeDao_Impl.getRequiredConverters())
    put(CrewAssignmentDao::class, CrewAssignmentDao_Impl.getRequiredConverters())
    put(ScheduledEventSkillDao::class, ScheduledEventSkillDao_Impl.getRequiredConverters())
    put(LicenseKeyDao::class, LicenseKeyDao_Impl.requiredConverters)
    put(CrewInviteDao::class, CrewInviteDao_Impl.getRequiredConverters())
    put(CrewRolePermissionDao::class, CrewRolePermissionDao_Impl.getRequiredConverters())
    put(SubCustomerAccessDao::class, SubCustomerAccessDao_Impl.requiredConverters)
    put(TimeClockCategoryDao::class, TimeClockCategoryDao_Impl.getRequiredConverters())
    put(TimeClockEntryDao::class, TimeClockEntryDao_Impl.getRequiredConverters())
    put(TimeClockBreakDao::class, TimeClockBreakDao_Impl.requiredConverters)
    put(TimeClockAuditDao::class, TimeClockAuditDao_Impl.getRequiredConverters())
    put(TimeClockSettingsDao::class, TimeClockSettingsDao_Impl.getRequiredConverters())
  }

    /**
     * Passing this from a field initializer is fine here because lazy only runs the provider on
     * the first read of value, after construction has finished. That also means the order of these
     * fields has no effect. Kotlin's default lazy is synchronized, so concurrent first calls still
     * build only one instance. If the provider throws, nothing is cached and the next access tries
     * again.
     */
    private val _jobDao: Lazy<*> = lazy(DaoProviderA(this, 2))

    private val _timeEntryDao: Lazy<*> = lazy(DaoProviderA(this, 22))

    /**
     * The number only has meaning together with the provider class. For example, DaoProviderA with
     * 14 backs materialDao while DaoProviderB with 14 backs orgRatesDao. When moving a field to
     * another provider class, its number has to be checked again.
     */
    private val _mileageEntryDao: Lazy<*> = lazy(DaoProviderB(this, 20))

    private val _materialDao: Lazy<*> = lazy(DaoProviderA(this, 14))

    /**
     * Provider classes and numbers are mixed freely across the fields. No pair is repeated, and a
     * repeated pair would give two accessors the same kind of object.
     */
    private val _jobMaterialDao: Lazy<*> = lazy(DaoProviderC(this, 10))

    private val _materialCategoryDao: Lazy<*> = lazy(DaoProviderA(this, 26))

    private val _pricingItemDao: Lazy<*> = lazy(DaoProviderC(this, 9))

    private val _jobPricingItemDao: Lazy<*> = lazy(DaoProviderA(this, 11))

    private val _pricingCategoryDao: Lazy<*> = lazy(DaoProviderC(this, 8))

    private val _userProfileDao: Lazy<*> = lazy(DaoProviderB(this, 25))

    private val _orgRatesDao: Lazy<*> = lazy(DaoProviderB(this, 14))

    private val _materialPriceDao: Lazy<*> = lazy(DaoProviderA(this, 1))

    private val _outboxDao: Lazy<*> = lazy(DaoProviderA(this, 3))

    private val _invoiceDao: Lazy<*> = lazy(DaoProviderA(this, 5))

    private val _invoiceLineDao: Lazy<*> = lazy(DaoProviderA(this, 6))

    private val _paymentDao: Lazy<*> = lazy(DaoProviderA(this, 7))

    private val _orgProfileDao: Lazy<*> = lazy(DaoProviderB(this, 3))

    private val _storeChainDao: Lazy<*> = lazy(DaoProviderC(this, 12))

    private val _storeLocationDao: Lazy<*> = lazy(DaoProviderC(this, 13))

    private val _purchaseDao: Lazy<*> = lazy(DaoProviderA(this, 8))

    private val _ocrCaptureDao: Lazy<*> = lazy(DaoProviderC(this, 11))

    private val _roomDao: Lazy<*> = lazy(DaoProviderA(this, 15))

    private val _syncOutboxDao: Lazy<*> = lazy(DaoProviderA(this, 20))

    private val _syncConflictDao: Lazy<*> = lazy(DaoProviderA(this, 21))

    private val _taskMeasurementDao: Lazy<*> = lazy(DaoProviderB(this, 1))

    private val _taskMeasurementSurfaceDao: Lazy<*> = lazy(DaoProviderB(this, 2))

    private val _revisionConflictDao: Lazy<*> = lazy(DaoProviderB(this, 9))

    private val _optionGroupDao: Lazy<*> = lazy(DaoProviderB(this, 15))

    private val _optionGroupSelectionDao: Lazy<*> = lazy(DaoProviderB(this, 16))

    private val _ocrZoneCorrectionDao: Lazy<*> = lazy(DaoProviderB(this, 17))

    private val _scheduledEventDao: Lazy<*> = lazy(DaoProviderB(this, 19))

    private val _skillDao: Lazy<*> = lazy(DaoProviderB(this, 21))

    private val _scheduledEventSkillDao: Lazy<*> = lazy(DaoProviderB(this, 26))

    private val _licenseKeyDao: Lazy<*> = lazy(DaoProviderB(this, 27))

    private val _subCustomerAccessDao: Lazy<*> = lazy(DaoProviderC(this, 0))

    private val _timeClockCategoryDao: Lazy<*> = lazy(DaoProviderC(this, 1))

    private val _timeClockEntryDao: Lazy<*> = lazy(DaoProviderC(this, 3))

    private val _timeClockBreakDao: Lazy<*> = lazy(DaoProviderC(this, 4))

    private val _timeClockAuditDao: Lazy<*> = lazy(DaoProviderC(this, 5))

    private val _timeClockSettingsDao: Lazy<*> = lazy(DaoProviderC(this, 7))

    /**
     * The fields are typed Lazy<*>, so nothing checks at construction time that a provider returns
     * the right DAO. A wrong provider and number pairing shows up only as a ClassCastException on
     * the first call to the matching accessor. Every accessor below follows this pattern.
     */
    override fun jobDao(): JobDao =
        _jobDao.value as JobDao

    override fun timeEntryDao(): TimeEntryDao =
        _timeEntryDao.value as TimeEntryDao

    override fun mileageEntryDao(): MileageEntryDao =
        _mileageEntryDao.value as MileageEntryDao

    override fun materialDao(): MaterialDao =
        _materialDao.value as MaterialDao

    override fun jobMaterialDao(): JobMaterialDao =
        _jobMaterialDao.value as JobMaterialDao

    override fun materialCategoryDao(): MaterialCategoryDao =
        _materialCategoryDao.value as MaterialCategoryDao

    override fun pricingItemDao(): PricingItemDao =
        _pricingItemDao.value as PricingItemDao

    override fun jobPricingItemDao(): JobPricingItemDao =
        _jobPricingItemDao.value as JobPricingItemDao

    override fun pricingCategoryDao(): PricingCategoryDao =
        _pricingCategoryDao.value as PricingCategoryDao

    override fun userProfileDao(): UserProfileDao =
        _userProfileDao.value as UserProfileDao

    override fun orgRatesDao(): OrgRatesDao =
        _orgRatesDao.value as OrgRatesDao

    override fun materialPriceDao(): MaterialPriceDao =
        _materialPriceDao.value as MaterialPriceDao

    override fun outboxDao(): OutboxDao =
        _outboxDao.value as OutboxDao

    override fun invoiceDao(): InvoiceDao =
        _invoiceDao.value as InvoiceDao

    override fun invoiceLineDao(): InvoiceLineDao =
        _invoiceLineDao.value as InvoiceLineDao

    override fun paymentDao(): PaymentDao =
        _paymentDao.value as PaymentDao

    override fun orgProfileDao(): OrgProfileDao =
        _orgProfileDao.value as OrgProfileDao

    override fun storeChainDao(): StoreChainDao =
        _storeChainDao.value as StoreChainDao

    override fun storeLocationDao(): StoreLocationDao =
        _storeLocationDao.value as StoreLocationDao

    override fun purchaseDao(): PurchaseDao =
        _purchaseDao.value as PurchaseDao

    override fun ocrCaptureDao(): OcrCaptureDao =
        _ocrCaptureDao.value as OcrCaptureDao

    override fun roomDao(): RoomDao =
        _roomDao.value as RoomDao

    override fun syncOutboxDao(): SyncOutboxDao =
        _syncOutboxDao.value as SyncOutboxDao

    override fun syncConflictDao(): SyncConflictDao =
        _syncConflictDao.value as SyncConflictDao

    override fun taskMeasurementDao(): TaskMeasurementDao =
        _taskMeasurementDao.value as TaskMeasurementDao

    override fun taskMeasurementSurfaceDao(): TaskMeasurementSurfaceDao =
        _taskMeasurementSurfaceDao.value as TaskMeasurementSurfaceDao

    override fun revisionConflictDao(): RevisionConflictDao =
        _revisionConflictDao.value as RevisionConflictDao

    override fun optionGroupDao(): OptionGroupDao =
        _optionGroupDao.value as OptionGroupDao

    override fun optionGroupSelectionDao(): OptionGroupSelectionDao =
        _optionGroupSelectionDao.value as OptionGroupSelectionDao

    override fun ocrZoneCorrectionDao(): OcrZoneCorrectionDao =
        _ocrZoneCorrectionDao.value as OcrZoneCorrectionDao

    override fun scheduledEventDao(): ScheduledEventDao =
        _scheduledEventDao.value as ScheduledEventDao

    override fun skillDao(): SkillDao =
        _skillDao.value as SkillDao

    override fun scheduledEventSkillDao(): ScheduledEventSkillDao =
        _scheduledEventSkillDao.value as ScheduledEventSkillDao

    override fun licenseKeyDao(): LicenseKeyDao =
        _licenseKeyDao.value as LicenseKeyDao

    override fun subCustomerAccessDao(): SubCustomerAccessDao =
        _subCustomerAccessDao.value as SubCustomerAccessDao

    override fun timeClockCategoryDao(): TimeClockCategoryDao =
        _timeClockCategoryDao.value as TimeClockCategoryDao

    override fun timeClockEntryDao(): TimeClockEntryDao =
        _timeClockEntryDao.value as TimeClockEntryDao

    override fun timeClockBreakDao(): TimeClockBreakDao =
        _timeClockBreakDao.value as TimeClockBreakDao

    override fun timeClockAuditDao(): TimeClockAuditDao =
        _timeClockAuditDao.value as TimeClockAuditDao

    /**
     * This is the last of the accessors. Adding a new DAO means adding a field above with an
     * unused provider and number pair, plus an override here that casts to the new interface.
     */
    override fun timeClockSettingsDao(): TimeClockSettingsDao =
        _timeClockSettingsDao.value as TimeClockSettingsDao

    protected override fun createOpenDelegate(): RoomOpenDelegate {
      val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(121, "f1a37487a1e1a57269070f80710d9815", "f1a37487a1e1a57269070f80710d9815") {
        public override fun createAllTables(connection: SQLiteConnection) {
          connection.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `email` TEXT, `ownerName` TEXT, `businessName` TEXT, `phone` TEXT, `website` TEXT, `street` TEXT, `city` TEXT, `stateCode` TEXT, `zip` TEXT, `logoUrl` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_accounts_email` ON `accounts` (`email`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_accounts_deletedAt` ON `accounts` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `street` TEXT, `city` TEXT, `stateCode` TEXT, `zip` TEXT, `notes` TEXT, `yearBuilt` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `archivedAt` TEXT, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customers_accountId` ON `customers` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customers_name` ON `customers` (`name`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `jobName` TEXT NOT NULL, `notes` TEXT, `status` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lockedAt` TEXT, `ralvaTraSnapshotId` TEXT, `latestEstimateSnapshotId` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`customerId`) REFERENCES `customers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `ux_jobs_customer_job_active` ON `jobs` (`accountId`, `customerId`, `jobName`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `material_categories` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`accountId`, `id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_material_categories_accountId_name` ON `material_categories` (`accountId`, `name`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `materials` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `sku` TEXT, `categoryId` TEXT, `unit` TEXT NOT NULL, `defaultUnitCost` REAL, `defaultUnitPrice` REAL, `defaultMarkupPct` REAL, `wasteFactorPct` REAL, `purchaseUnit` TEXT, `coveragePerPurchaseUnit` REAL, `taxable` INTEGER NOT NULL, `isCommon` INTEGER NOT NULL, `trackInventory` INTEGER NOT NULL, `reorderPoint` REAL, `reorderQty` REAL, `preferredStore` TEXT, `storeLocation` TEXT, `preferredChainId` TEXT, `preferredLocationId` TEXT, `notes` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `archivedAt` TEXT, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_materials_preferredChainId` ON `materials` (`preferredChainId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_materials_preferredLocationId` ON `materials` (`preferredLocationId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_materials_name` ON `materials` (`name`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_movements` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `materialId` TEXT NOT NULL, `jobId` TEXT, `taskId` TEXT, `location` TEXT, `type` TEXT NOT NULL, `qty` REAL NOT NULL, `note` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_inventory_movements_account_material` ON `inventory_movements` (`accountId`, `materialId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_inventory_movements_account_createdAt` ON `inventory_movements` (`accountId`, `createdAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_inventory_movements_account_location` ON `inventory_movements` (`accountId`, `location`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `pricing_categories` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `pricing_items` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT, `unit` TEXT NOT NULL, `unitPrice` REAL NOT NULL, `measurementProfile` TEXT NOT NULL, `taxable` INTEGER NOT NULL, `scopeText` TEXT, `notes` TEXT, `effectiveFrom` TEXT, `effectiveTo` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `archivedAt` TEXT, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `job_materials` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `taskId` TEXT, `materialId` TEXT, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `unitCost` REAL, `unitPrice` REAL, `markupPct` REAL, `taxable` INTEGER NOT NULL, `roomName` TEXT, `qty` REAL NOT NULL, `useOnHand` INTEGER NOT NULL, `reservedQty` REAL NOT NULL, `consumedQty` REAL NOT NULL, `lineTotal` REAL, `notes` TEXT, `storeLocationId` TEXT, `priceFallbackLevel` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `phase` TEXT NOT NULL, `fulfillmentMethod` TEXT, `approvedAt` TEXT, `completedAt` TEXT, `invoicedAt` TEXT, `invoicedInvoiceId` TEXT, `changeOrderId` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `wasteFactorPct` REAL, `purchaseUnit` TEXT, `coveragePerPurchaseUnit` REAL, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `job_pricing_items` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `taskId` TEXT, `pricingItemId` TEXT, `roomName` TEXT, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `unitPrice` REAL NOT NULL, `taxable` INTEGER NOT NULL, `scopeTextSnapshot` TEXT, `measurementProfile` TEXT, `measurementSummary` TEXT, `qty` REAL NOT NULL, `lineTotal` REAL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `phase` TEXT NOT NULL, `approvedAt` TEXT, `completedAt` TEXT, `invoicedAt` TEXT, `invoicedInvoiceId` TEXT, `changeOrderId` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `instanceNotes` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `lineNumber` INTEGER, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_entries` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `customerId` TEXT, `jobId` TEXT NOT NULL, `taskId` TEXT, `category` TEXT NOT NULL, `startedAt` TEXT NOT NULL, `endedAt` TEXT, `durationSec` INTEGER, `billable` INTEGER NOT NULL, `hourlyRate` REAL, `note` TEXT, `crewMemberId` TEXT, `scheduledEventId` TEXT, `clockInLat` REAL, `clockInLng` REAL, `clockOutLat` REAL, `clockOutLng` REAL, `flagged` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `approvedBy` TEXT, `approvedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_entries_crewMemberId` ON `time_entries` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_entries_scheduledEventId` ON `time_entries` (`scheduledEventId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `org_profile` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `businessName` TEXT NOT NULL, `phone` TEXT, `website` TEXT, `address1` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `logoUri` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `showEstimateBreakdown` INTEGER NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `org_rates` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `salesTaxPct` REAL NOT NULL, `materialMarkupPct` REAL NOT NULL, `materialWastePct` REAL NOT NULL, `mileageRate` REAL NOT NULL, `mileageUnit` TEXT NOT NULL, `defaultLaborRate` REAL NOT NULL, `billingIncrementMin` INTEGER NOT NULL, `depositAutoApply` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `certifications` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `issuer` TEXT, `number` TEXT, `dateIssued` TEXT, `expirationDate` TEXT, `notes` TEXT, `attachmentUri` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`, `accountId`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_accountId` ON `certifications` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_userId_accountId` ON `certifications` (`userId`, `accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_accountId_userId` ON `certifications` (`accountId`, `userId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_name` ON `certifications` (`name`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_issuer` ON `certifications` (`issuer`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_dateIssued` ON `certifications` (`dateIssued`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_expirationDate` ON `certifications` (`expirationDate`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_updatedAt` ON `certifications` (`updatedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `email` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `ocr_captures` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `imageUri` TEXT NOT NULL, `rawText` TEXT, `captureType` TEXT NOT NULL, `status` TEXT NOT NULL, `storeChainText` TEXT, `storeLocationText` TEXT, `lat` REAL, `lon` REAL, `zip` TEXT, `priceCandidatesJson` TEXT, `unitCandidatesJson` TEXT, `salePriceCandidatesJson` TEXT, `regularPriceCandidatesJson` TEXT, `promoLabelCandidatesJson` TEXT, `promoEndDateCandidatesJson` TEXT, `productName` TEXT, `itemNumber` TEXT, `modelNumber` TEXT, `skuNumber` TEXT, `barcodePayload` TEXT, `confirmedName` TEXT, `confirmedPrice` TEXT, `confirmedSku` TEXT, `confirmedUnit` TEXT, `capturedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `store_chains` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `website` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_store_chains_accountId` ON `store_chains` (`accountId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `store_locations` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `chainId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `address` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `lat` REAL, `lon` REAL, `storeNumber` TEXT, `phone` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_store_locations_chainId` ON `store_locations` (`chainId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `material_prices` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `materialId` TEXT NOT NULL, `storeLocationId` TEXT NOT NULL, `pricePerPackage` REAL NOT NULL, `packageUnit` TEXT, `pricePerBaseUnit` REAL, `baseUnit` TEXT, `currency` TEXT, `taxIncluded` INTEGER, `source` TEXT, `ocrCaptureId` TEXT, `capturedAt` TEXT, `effectiveStart` TEXT NOT NULL, `effectiveEnd` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_material_prices_accountId_materialId_effectiveStart_effectiveEnd` ON `material_prices` (`accountId`, `materialId`, `effectiveStart`, `effectiveEnd`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_material_prices_accountId_materialId_storeLocationId_effectiveStart_effectiveEnd` ON `material_prices` (`accountId`, `materialId`, `storeLocationId`, `effectiveStart`, `effectiveEnd`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `outbox` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `docType` TEXT NOT NULL, `docNumber` TEXT NOT NULL, `revision` INTEGER NOT NULL, `jobId` TEXT, `customerId` TEXT, `changeOrderId` TEXT, `fileUri` TEXT NOT NULL, `targetEmail` TEXT, `status` TEXT NOT NULL, `sentVia` TEXT, `retryCount` INTEGER NOT NULL, `errorCode` TEXT, `errorMessage` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `sentAt` TEXT, `deletedAt` TEXT, `archivedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_changeOrderId` ON `outbox` (`changeOrderId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId_changeOrderId_docType` ON `outbox` (`accountId`, `changeOrderId`, `docType`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_docType` ON `outbox` (`docType`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_status` ON `outbox` (`status`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_jobId` ON `outbox` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_customerId` ON `outbox` (`customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId` ON `outbox` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId_docType` ON `outbox` (`accountId`, `docType`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId_status` ON `outbox` (`accountId`, `status`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId_jobId` ON `outbox` (`accountId`, `jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_accountId_customerId` ON `outbox` (`accountId`, `customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outbox_status_updatedAt` ON `outbox` (`status`, `updatedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `doc_sequences` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `docType` TEXT NOT NULL, `fiscalYear` INTEGER NOT NULL, `nextNumber` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `number` TEXT NOT NULL, `status` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `balanceDue` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `sentAt` TEXT, `paidAt` TEXT, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_invoices_accountId_number` ON `invoices` (`accountId`, `number`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `invoiceId` TEXT NOT NULL, `position` INTEGER NOT NULL, `kind` TEXT NOT NULL, `name` TEXT NOT NULL, `roomName` TEXT, `catalogItemId` TEXT, `sourceTaskId` TEXT, `unit` TEXT, `qty` REAL NOT NULL, `unitPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `depositApplied` REAL, `approvedScopeText` TEXT, `completedScopeText` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `invoiceId` TEXT, `jobId` TEXT, `customerId` TEXT, `kind` TEXT NOT NULL, `method` TEXT NOT NULL, `amount` REAL NOT NULL, `note` TEXT, `checkNumber` TEXT, `customerNote` TEXT, `docNumber` TEXT, `receivedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `change_orders` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `title` TEXT NOT NULL, `notes` TEXT, `status` TEXT, `createdAt` TEXT NOT NULL, `approvedAt` TEXT, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_change_orders_accountId` ON `change_orders` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_change_orders_jobId` ON `change_orders` (`jobId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `name` TEXT NOT NULL, `qty` REAL NOT NULL, `unitCostPaid` REAL NOT NULL, `vendorId` TEXT, `vendorName` TEXT, `unit` TEXT NOT NULL, `taxable` INTEGER NOT NULL, `approvedLineId` TEXT, `isSubstitution` INTEGER NOT NULL, `storeLocationId` TEXT, `notes` TEXT, `invoicedAt` TEXT, `invoicedInvoiceId` TEXT, `paidFromDeposit` INTEGER NOT NULL, `purchasedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `voidReason` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_purchases_storeLocationId` ON `purchases` (`storeLocationId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `deposits` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `requiredAmount` REAL NOT NULL, `receivedAmount` REAL NOT NULL, `status` TEXT NOT NULL, `paymentMethod` TEXT, `createdAt` TEXT NOT NULL, `receivedAt` TEXT, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `createdBy` TEXT NOT NULL, `notes` TEXT, `cancelledAt` TEXT, `docNumber` TEXT, `checkNumber` TEXT, `customerNote` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deposits_job` ON `deposits` (`accountId`, `jobId`, `deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `deposit_ledger` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `depositId` TEXT, `purchaseId` TEXT, `invoiceId` TEXT, `applicationType` TEXT NOT NULL, `appliedAmount` REAL NOT NULL, `depositPortion` REAL NOT NULL, `creditPortion` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `docNumber` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deposit_ledger_invoice` ON `deposit_ledger` (`accountId`, `invoiceId`, `deletedAt`, `createdAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deposit_ledger_job` ON `deposit_ledger` (`accountId`, `jobId`, `deletedAt`, `createdAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deposit_ledger_purchase` ON `deposit_ledger` (`accountId`, `purchaseId`, `deletedAt`, `createdAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_buttons` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `buttonId` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `cut_lists` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT, `name` TEXT NOT NULL, `materialType` TEXT, `roomName` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `archivedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`accountId`, `id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cut_lists_accountId_jobId` ON `cut_lists` (`accountId`, `jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cut_lists_accountId_deletedAt` ON `cut_lists` (`accountId`, `deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `cut_list_items` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `listId` TEXT NOT NULL, `jobId` TEXT, `sortOrder` INTEGER NOT NULL, `itemNumber` INTEGER, `pieceLabel` TEXT, `quantity` INTEGER NOT NULL, `lengthFeet` INTEGER, `lengthInches` INTEGER, `lengthFractionNumerator` INTEGER, `lengthFractionDenominator` INTEGER, `notes` TEXT, `isCut` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `hairAdjustment` INTEGER NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `cut_list_settings` (`accountId` TEXT NOT NULL, `measurementMode` TEXT NOT NULL, `maxDenominator` INTEGER NOT NULL, `showHairFlags` INTEGER NOT NULL, PRIMARY KEY(`accountId`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `bottom_bar_buttons` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `buttonId` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_outbox` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `tableName` TEXT NOT NULL, `rowId` TEXT NOT NULL, `op` TEXT NOT NULL, `payloadJson` TEXT, `rowUpdatedAt` TEXT NOT NULL, `status` TEXT NOT NULL, `attemptCount` INTEGER NOT NULL, `nextAttemptAt` TEXT, `lastError` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_task_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `sourcePricingItemId` TEXT, `catalogItemId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `roomName` TEXT, `scopeText` TEXT, `qty` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `skippedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `instanceNotes` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_lines_accountId_snapshotId_position` ON `approved_work_task_lines` (`accountId`, `snapshotId`, `position`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_lines_accountId_snapshotId` ON `approved_work_task_lines` (`accountId`, `snapshotId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `estimate_snapshots` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `docNumber` TEXT NOT NULL, `sourcePhase` TEXT NOT NULL, `revision` INTEGER NOT NULL, `revisionState` TEXT NOT NULL, `predecessorId` TEXT, `successorId` TEXT, `salesTaxPctUsed` REAL NOT NULL, `materialMarkupPctUsed` REAL NOT NULL, `laborTaxPctUsed` REAL, `laborSubtotal` REAL NOT NULL, `materialsSubtotal` REAL NOT NULL, `jobTotal` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_estimate_snapshots_account_number` ON `estimate_snapshots` (`accountId`, `docNumber`, `revision`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `estimate_snapshot_task_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `sourcePricingItemId` TEXT, `catalogItemId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `roomName` TEXT, `scopeText` TEXT, `measurementNote` TEXT, `qty` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `instanceNotes` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `estimate_snapshot_material_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `sourceJobMaterialId` TEXT, `sourceTaskId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `roomName` TEXT, `qty` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `baseSubtotal` REAL NOT NULL, `taxAmount` REAL NOT NULL, `markupPctUsed` REAL NOT NULL, `markupAmount` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `notes` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_snapshots` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `docNumber` TEXT NOT NULL, `sourcePhase` TEXT NOT NULL, `revision` INTEGER NOT NULL, `revisionState` TEXT NOT NULL, `predecessorId` TEXT, `successorId` TEXT, `changeOrderId` TEXT, `changeOrderSeq` INTEGER, `changeOrderTitle` TEXT, `salesTaxPctUsed` REAL NOT NULL, `materialMarkupPctUsed` REAL NOT NULL, `laborTaxPctUsed` REAL, `laborSubtotal` REAL NOT NULL, `materialsSubtotal` REAL NOT NULL, `jobTotal` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`jobId`) REFERENCES `jobs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_approved_work_snapshots_account_number` ON `approved_work_snapshots` (`accountId`, `docNumber`, `revision`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_snapshots_accountId_jobId` ON `approved_work_snapshots` (`accountId`, `jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_snapshots_accountId_jobId_changeOrderId` ON `approved_work_snapshots` (`accountId`, `jobId`, `changeOrderId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_snapshots_accountId_customerId` ON `approved_work_snapshots` (`accountId`, `customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_snapshots_docNumber` ON `approved_work_snapshots` (`docNumber`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_material_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `sourceJobMaterialId` TEXT, `sourceTaskId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `roomName` TEXT, `qty` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `baseSubtotal` REAL NOT NULL, `taxAmount` REAL NOT NULL, `markupPctUsed` REAL NOT NULL, `markupAmount` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `notes` TEXT, `skippedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_material_lines_accountId` ON `approved_work_material_lines` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_material_lines_snapshotId` ON `approved_work_material_lines` (`snapshotId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_material_lines_jobId` ON `approved_work_material_lines` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_material_lines_sourceJobMaterialId` ON `approved_work_material_lines` (`sourceJobMaterialId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `task_measurements` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `type` TEXT NOT NULL, `widthIn` REAL, `heightIn` REAL, `thicknessIn` REAL, `jambDepthIn` REAL, `hand` TEXT, `swing` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `task_measurement_surfaces` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `measurementId` TEXT NOT NULL, `label` TEXT, `lengthFt` REAL, `heightFt` REAL, `areaSqFt` REAL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_measurement_surfaces_measurementId` ON `task_measurement_surfaces` (`measurementId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_measurement_surfaces_measurementId_sortOrder_createdAt` ON `task_measurement_surfaces` (`measurementId`, `sortOrder`, `createdAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `email_outbox` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `docType` TEXT NOT NULL, `docNumber` TEXT NOT NULL, `revision` INTEGER NOT NULL, `jobId` TEXT, `customerId` TEXT, `changeOrderId` TEXT, `toEmail` TEXT NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `sendMode` TEXT NOT NULL, `localAttachmentUri` TEXT, `cloudAttachmentPath` TEXT, `status` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `lastError` TEXT, `providerMessageId` TEXT, `idempotencyKey` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `lastAttemptAt` TEXT, `sentAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `email_settings` (`accountId` TEXT NOT NULL, `sendMode` TEXT NOT NULL, `fromName` TEXT NOT NULL, `replyToEmail` TEXT, `bccToUser` INTEGER NOT NULL, `estimateBodyTemplate` TEXT NOT NULL, `invoiceBodyTemplate` TEXT NOT NULL, `receiptBodyTemplate` TEXT NOT NULL, `changeOrderBodyTemplate` TEXT NOT NULL, `depositReceiptBodyTemplate` TEXT NOT NULL, `depositRequestBodyTemplate` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`accountId`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `doc_snapshots` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `customerId` TEXT, `docType` TEXT NOT NULL, `docNumber` TEXT NOT NULL, `revision` INTEGER NOT NULL, `revisionState` TEXT NOT NULL, `predecessorId` TEXT, `successorId` TEXT, `jobName` TEXT, `customerName` TEXT, `customerAddress` TEXT, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `balanceDue` REAL, `depositApplied` REAL, `materialsSubtotal` REAL, `laborSubtotal` REAL, `materialsBaseSubtotal` REAL, `materialsTax` REAL, `materialsMarkup` REAL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `orgProfileId` TEXT, `userName` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `rendererVersion` INTEGER, `showApprovalStatus` INTEGER NOT NULL, `orgBusinessName` TEXT, `orgAddress1` TEXT, `orgAddress2` TEXT, `orgCity` TEXT, `orgState` TEXT, `orgZip` TEXT, `orgPhone` TEXT, `orgWebsite` TEXT, `orgLogoUri` TEXT, `orgShowEstimateBreakdown` INTEGER, `approvedJobTotal` REAL, `contractAnchorKind` TEXT, `workNotPerformed` REAL, `priorReceived` REAL, `depositRequested` REAL, `depositReceivedToDate` REAL, `estimateRef` TEXT, `estimateRefDate` TEXT, `contentSignature` TEXT, `invoiceRef` TEXT, `invoiceStatusNote` TEXT, `eventMethod` TEXT, `eventNote` TEXT, `eventCheckNumber` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_doc_snapshots_accountId_docType_docNumber_revision` ON `doc_snapshots` (`accountId`, `docType`, `docNumber`, `revision`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_doc_snapshots_docType` ON `doc_snapshots` (`docType`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_doc_snapshots_jobId` ON `doc_snapshots` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_doc_snapshots_updatedAt` ON `doc_snapshots` (`updatedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `doc_snapshot_lines` (`id` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `section` TEXT NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `qty` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `taxable` INTEGER NOT NULL, `roomName` TEXT, `scope` TEXT, `completedScope` TEXT, `depositApplied` REAL, `sourcePricingItemId` TEXT, `instanceNotes` TEXT, `sourceJobMaterialId` TEXT, `lineType` TEXT, `parentTaskId` TEXT, `groupKey` TEXT, `eventDateLocal` TEXT, `eventStatus` TEXT, `eventMethod` TEXT, `eventNote` TEXT, `eventCheckNumber` TEXT, `approvalState` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_doc_snapshot_lines_snapshotId_position` ON `doc_snapshot_lines` (`snapshotId`, `position`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_progress` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `snapshotId` TEXT NOT NULL, `lineType` TEXT NOT NULL, `lineId` TEXT NOT NULL, `completedAt` TEXT, `completedScopeText` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `invoicedAt` TEXT, `invoicedInvoiceId` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`jobId`) REFERENCES `jobs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_progress_jobId` ON `approved_work_progress` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_progress_accountId` ON `approved_work_progress` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_progress_snapshotId` ON `approved_work_progress` (`snapshotId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `change_order_task_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `changeOrderId` TEXT NOT NULL, `pricingItemId` TEXT, `roomName` TEXT, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `unitPrice` REAL NOT NULL, `taxable` INTEGER NOT NULL, `scopeTextSnapshot` TEXT, `measurementProfile` TEXT, `measurementSummary` TEXT, `qty` REAL NOT NULL, `lineTotal` REAL NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `instanceNotes` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `change_order_material_lines` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `changeOrderId` TEXT NOT NULL, `materialCommonId` TEXT, `taskLineId` TEXT, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `unitCost` REAL, `unitPrice` REAL, `taxable` INTEGER NOT NULL, `scopeTextSnapshot` TEXT, `markupPct` REAL, `measurementProfile` TEXT, `measurementSummary` TEXT, `qty` REAL NOT NULL, `lineTotal` REAL, `storeLocationId` TEXT, `priceFallbackLevel` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, `optionGroupId` TEXT, `optionLabel` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_task_measurements` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `approvedTaskLineId` TEXT NOT NULL, `type` TEXT NOT NULL, `widthIn` REAL, `heightIn` REAL, `thicknessIn` REAL, `jambDepthIn` REAL, `hand` TEXT, `swing` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_accountId` ON `approved_work_task_measurements` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_approvedTaskLineId` ON `approved_work_task_measurements` (`approvedTaskLineId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_type` ON `approved_work_task_measurements` (`type`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_createdAt` ON `approved_work_task_measurements` (`createdAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_updatedAt` ON `approved_work_task_measurements` (`updatedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurements_deletedAt` ON `approved_work_task_measurements` (`deletedAt`)")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_approved_work_task_measurements_accountId_approvedTaskLineId_type` ON `approved_work_task_measurements` (`accountId`, `approvedTaskLineId`, `type`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `approved_work_task_measurement_surfaces` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `approvedMeasurementId` TEXT NOT NULL, `label` TEXT, `lengthFt` REAL, `heightFt` REAL, `areaSqFt` REAL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurement_surfaces_accountId` ON `approved_work_task_measurement_surfaces` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurement_surfaces_approvedMeasurementId` ON `approved_work_task_measurement_surfaces` (`approvedMeasurementId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurement_surfaces_deletedAt` ON `approved_work_task_measurement_surfaces` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_approved_work_task_measurement_surfaces_updatedAt` ON `approved_work_task_measurement_surfaces` (`updatedAt`)")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_approved_work_task_measurement_surfaces_accountId_approvedMeasurementId_sortOrder` ON `approved_work_task_measurement_surfaces` (`accountId`, `approvedMeasurementId`, `sortOrder`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_conflicts` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `tableName` TEXT NOT NULL, `rowId` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `localValue` TEXT, `remoteValue` TEXT, `localRole` TEXT, `remoteRole` TEXT, `resolution` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_conflicts_accountId` ON `sync_conflicts` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_conflicts_tableName_rowId` ON `sync_conflicts` (`tableName`, `rowId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_conflicts_resolution` ON `sync_conflicts` (`resolution`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_conflicts_createdAt` ON `sync_conflicts` (`createdAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `option_groups` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `changeOrderId` TEXT, `groupLevel` TEXT NOT NULL, `parentTaskOptionId` TEXT, `label` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`jobId`) REFERENCES `jobs`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_groups_accountId` ON `option_groups` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_groups_jobId` ON `option_groups` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_groups_changeOrderId` ON `option_groups` (`changeOrderId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_groups_parentTaskOptionId` ON `option_groups` (`parentTaskOptionId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_groups_deletedAt` ON `option_groups` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `option_group_selections` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `optionGroupId` TEXT NOT NULL, `selectedTaskId` TEXT, `selectedMaterialId` TEXT, `selectedAt` TEXT NOT NULL, `selectedBy` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`optionGroupId`) REFERENCES `option_groups`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_group_selections_accountId` ON `option_group_selections` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_group_selections_optionGroupId` ON `option_group_selections` (`optionGroupId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_option_group_selections_deletedAt` ON `option_group_selections` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `ocr_zone_corrections` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `ocrText` TEXT NOT NULL, `rejectedZone` TEXT NOT NULL, `storeChainId` TEXT, `hitCount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ocr_zone_corrections_accountId` ON `ocr_zone_corrections` (`accountId`)")
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ocr_zone_corrections_ocrText_rejectedZone` ON `ocr_zone_corrections` (`ocrText`, `rejectedZone`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ocr_zone_corrections_deletedAt` ON `ocr_zone_corrections` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `crew_members` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `displayName` TEXT, `phone` TEXT, `email` TEXT, `role` TEXT NOT NULL, `status` TEXT NOT NULL, `hourlyRate` REAL, `color` INTEGER, `displayTitle` TEXT, `pinCode` TEXT, `canViewSchedule` INTEGER NOT NULL, `canEditSchedule` INTEGER NOT NULL, `userId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_accountId` ON `crew_members` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_deletedAt` ON `crew_members` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_role` ON `crew_members` (`role`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_userId` ON `crew_members` (`userId`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_events` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT NOT NULL, `allDay` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `status` TEXT NOT NULL, `color` INTEGER, `customerId` TEXT, `jobId` TEXT, `crewMemberId` TEXT, `location` TEXT, `latitude` REAL, `longitude` REAL, `requiredSkills` TEXT, `blockId` TEXT, `blockSequence` INTEGER, `notes` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`customerId`) REFERENCES `customers`(`id`) ON UPDATE SET NULL ON DELETE SET NULL, FOREIGN KEY(`jobId`) REFERENCES `jobs`(`id`) ON UPDATE SET NULL ON DELETE SET NULL, FOREIGN KEY(`crewMemberId`) REFERENCES `crew_members`(`id`) ON UPDATE SET NULL ON DELETE SET NULL)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_accountId` ON `scheduled_events` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_customerId` ON `scheduled_events` (`customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_jobId` ON `scheduled_events` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_crewMemberId` ON `scheduled_events` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_startDateTime` ON `scheduled_events` (`startDateTime`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_endDateTime` ON `scheduled_events` (`endDateTime`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_blockId` ON `scheduled_events` (`blockId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_events_deletedAt` ON `scheduled_events` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `skills` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER, `sortOrder` INTEGER, `isSystem` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_skills_accountId` ON `skills` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_skills_deletedAt` ON `skills` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_skills_isSystem` ON `skills` (`isSystem`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `crew_member_skills` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `crewMemberId` TEXT NOT NULL, `skillId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`crewMemberId`) REFERENCES `crew_members`(`id`) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY(`skillId`) REFERENCES `skills`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_member_skills_accountId` ON `crew_member_skills` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_member_skills_crewMemberId` ON `crew_member_skills` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_member_skills_skillId` ON `crew_member_skills` (`skillId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_member_skills_deletedAt` ON `crew_member_skills` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `assignment_types` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `color` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `blocksSchedule` INTEGER NOT NULL, `sortOrder` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_types_accountId` ON `assignment_types` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_types_deletedAt` ON `assignment_types` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_types_category` ON `assignment_types` (`category`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_types_isSystem` ON `assignment_types` (`isSystem`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `crew_assignments` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `scheduledEventId` TEXT NOT NULL, `crewMemberId` TEXT, `assignmentTypeId` TEXT, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT NOT NULL, `status` TEXT NOT NULL, `weatherDependent` INTEGER NOT NULL, `notes` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`scheduledEventId`) REFERENCES `scheduled_events`(`id`) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY(`crewMemberId`) REFERENCES `crew_members`(`id`) ON UPDATE SET NULL ON DELETE SET NULL, FOREIGN KEY(`assignmentTypeId`) REFERENCES `assignment_types`(`id`) ON UPDATE SET NULL ON DELETE SET NULL)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_accountId` ON `crew_assignments` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_scheduledEventId` ON `crew_assignments` (`scheduledEventId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_crewMemberId` ON `crew_assignments` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_assignmentTypeId` ON `crew_assignments` (`assignmentTypeId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_startDateTime` ON `crew_assignments` (`startDateTime`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_endDateTime` ON `crew_assignments` (`endDateTime`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_assignments_deletedAt` ON `crew_assignments` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_event_skills` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `scheduledEventId` TEXT NOT NULL, `skillId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`scheduledEventId`) REFERENCES `scheduled_events`(`id`) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY(`skillId`) REFERENCES `skills`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_event_skills_accountId` ON `scheduled_event_skills` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_event_skills_scheduledEventId` ON `scheduled_event_skills` (`scheduledEventId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_event_skills_skillId` ON `scheduled_event_skills` (`skillId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scheduled_event_skills_deletedAt` ON `scheduled_event_skills` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `license_keys` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `keyType` TEXT NOT NULL, `assignedToCrewId` TEXT, `status` TEXT NOT NULL, `purchasedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_license_keys_accountId` ON `license_keys` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_license_keys_deletedAt` ON `license_keys` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_license_keys_assignedToCrewId` ON `license_keys` (`assignedToCrewId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_license_keys_status` ON `license_keys` (`status`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `crew_invites` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `email` TEXT NOT NULL, `token` TEXT NOT NULL, `role` TEXT NOT NULL, `licenseKeyId` TEXT NOT NULL, `crewMemberId` TEXT, `status` TEXT NOT NULL, `invitedByUserId` TEXT NOT NULL, `invitedAt` TEXT NOT NULL, `acceptedAt` TEXT, `expiresAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_accountId` ON `crew_invites` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_deletedAt` ON `crew_invites` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_email` ON `crew_invites` (`email`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_licenseKeyId` ON `crew_invites` (`licenseKeyId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_crewMemberId` ON `crew_invites` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_invites_status` ON `crew_invites` (`status`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `crew_role_permissions` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `role` TEXT NOT NULL, `customerContact` INTEGER NOT NULL, `customerAddress` INTEGER NOT NULL, `customerAllJobs` INTEGER NOT NULL, `jobAddPurchases` INTEGER NOT NULL, `jobViewTimeEntries` INTEGER NOT NULL, `jobEditCrewTimeEntries` INTEGER NOT NULL, `jobMarkTaskComplete` INTEGER NOT NULL, `jobMarkMaterialPurchased` INTEGER NOT NULL, `catalogViewMaterials` INTEGER NOT NULL, `catalogEditMaterials` INTEGER NOT NULL, `catalogViewInventory` INTEGER NOT NULL, `catalogAddInventoryMovements` INTEGER NOT NULL, `catalogViewStores` INTEGER NOT NULL, `catalogEditStores` INTEGER NOT NULL, `scheduleViewAll` INTEGER NOT NULL, `scheduleAddEdit` INTEGER NOT NULL, `crewManagementAccess` INTEGER NOT NULL, `timeClockViewOwn` INTEGER NOT NULL, `timeClockSubmitManual` INTEGER NOT NULL, `timeClockRequestCorrection` INTEGER NOT NULL, `timeClockViewCrew` INTEGER NOT NULL, `timeClockEditCrew` INTEGER NOT NULL, `timeClockApproveCrew` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_role_permissions_accountId` ON `crew_role_permissions` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_role_permissions_role` ON `crew_role_permissions` (`role`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_role_permissions_deletedAt` ON `crew_role_permissions` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_customer_access` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `crewMemberId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_customer_access_accountId` ON `sub_customer_access` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_customer_access_crewMemberId` ON `sub_customer_access` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_customer_access_customerId` ON `sub_customer_access` (`customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_customer_access_deletedAt` ON `sub_customer_access` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_clock_categories` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER, `icon` TEXT, `billable` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_categories_accountId` ON `time_clock_categories` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_categories_deletedAt` ON `time_clock_categories` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_categories_isActive` ON `time_clock_categories` (`isActive`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_clock_entries` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `crewMemberId` TEXT NOT NULL, `jobId` TEXT, `customerId` TEXT, `categoryId` TEXT, `scheduledEventId` TEXT, `startedAt` TEXT NOT NULL, `endedAt` TEXT, `breakMinutes` INTEGER NOT NULL, `durationSec` INTEGER, `snapshotHourlyRate` REAL, `clockInLat` REAL, `clockInLng` REAL, `clockOutLat` REAL, `clockOutLng` REAL, `clockInAddress` TEXT, `clockOutAddress` TEXT, `clockInTimezone` TEXT, `note` TEXT, `adminNote` TEXT, `status` TEXT NOT NULL, `entryType` TEXT NOT NULL, `mileageEntryId` TEXT, `flagged` INTEGER NOT NULL, `flagDismissed` INTEGER NOT NULL, `flagDismissedBy` TEXT, `correctionRequestNote` TEXT, `correctionRequestStatus` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_accountId` ON `time_clock_entries` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_crewMemberId` ON `time_clock_entries` (`crewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_jobId` ON `time_clock_entries` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_categoryId` ON `time_clock_entries` (`categoryId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_status` ON `time_clock_entries` (`status`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_deletedAt` ON `time_clock_entries` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_scheduledEventId` ON `time_clock_entries` (`scheduledEventId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_entries_accountId_crewMemberId_status` ON `time_clock_entries` (`accountId`, `crewMemberId`, `status`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_clock_breaks` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `timeClockEntryId` TEXT NOT NULL, `type` TEXT NOT NULL, `startedAt` TEXT NOT NULL, `endedAt` TEXT, `durationSec` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`timeClockEntryId`) REFERENCES `time_clock_entries`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_breaks_accountId` ON `time_clock_breaks` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_breaks_timeClockEntryId` ON `time_clock_breaks` (`timeClockEntryId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_breaks_deletedAt` ON `time_clock_breaks` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_clock_audit` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `timeClockEntryId` TEXT NOT NULL, `changedByUserId` TEXT, `changedByRole` TEXT, `changedByName` TEXT, `fieldName` TEXT NOT NULL, `beforeValue` TEXT, `afterValue` TEXT, `reason` TEXT, `timestamp` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_audit_accountId` ON `time_clock_audit` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_audit_timeClockEntryId` ON `time_clock_audit` (`timeClockEntryId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_audit_timestamp` ON `time_clock_audit` (`timestamp`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `time_clock_settings` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `clockInRestrictionsEnabled` INTEGER NOT NULL, `clockInWindowMinutes` INTEGER NOT NULL, `afterScheduleClockInEnabled` INTEGER NOT NULL, `afterScheduleRateOverride` TEXT NOT NULL, `afterScheduleCustomRate` REAL, `roundingEnabled` INTEGER NOT NULL, `roundingMinutes` INTEGER NOT NULL, `clockOutNotesRequired` INTEGER NOT NULL, `dailyHoursCapMinutes` INTEGER, `payPeriodStartDay` INTEGER NOT NULL, `payPeriodType` TEXT NOT NULL, `payPeriodAnchorDate` TEXT, `overtimeEnabled` INTEGER NOT NULL, `overtimeThresholdMinutes` INTEGER NOT NULL, `overtimeMultiplier` REAL NOT NULL, `lunchBreakMinutes` INTEGER NOT NULL, `paidBreaksEnabled` INTEGER NOT NULL, `kioskModeEnabled` INTEGER NOT NULL, `kioskInactivityTimeoutMinutes` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_settings_accountId` ON `time_clock_settings` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_time_clock_settings_deletedAt` ON `time_clock_settings` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_unit_types` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_unit_types_accountId_name` ON `custom_unit_types` (`accountId`, `name`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_unit_types_deletedAt` ON `custom_unit_types` (`deletedAt`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `mileage_entries` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `driverCrewMemberId` TEXT, `driverUserId` TEXT, `driverName` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `startOdometer` TEXT NOT NULL, `endOdometer` TEXT, `miles` TEXT NOT NULL, `rateUsed` TEXT NOT NULL, `deduction` TEXT NOT NULL, `reason` TEXT NOT NULL, `fromLocation` TEXT, `toLocation` TEXT, `notes` TEXT, `jobId` TEXT, `customerId` TEXT, `storeLocationId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_accountId` ON `mileage_entries` (`accountId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_deletedAt` ON `mileage_entries` (`deletedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_date` ON `mileage_entries` (`date`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_jobId` ON `mileage_entries` (`jobId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_customerId` ON `mileage_entries` (`customerId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_storeLocationId` ON `mileage_entries` (`storeLocationId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_driverCrewMemberId` ON `mileage_entries` (`driverCrewMemberId`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_accountId_driverCrewMemberId_startTime` ON `mileage_entries` (`accountId`, `driverCrewMemberId`, `startTime`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_entries_accountId_customerId_startTime` ON `mileage_entries` (`accountId`, `customerId`, `startTime`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `revision_conflicts` (`id` TEXT NOT NULL, `tableName` TEXT NOT NULL, `accountId` TEXT NOT NULL, `lineageKey` TEXT NOT NULL, `rowId` TEXT NOT NULL, `otherRowId` TEXT NOT NULL, `detectedAt` TEXT NOT NULL, `resolvedAt` TEXT, PRIMARY KEY(`id`))")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_revision_conflicts_detectedAt` ON `revision_conflicts` (`detectedAt`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_revision_conflicts_resolvedAt` ON `revision_conflicts` (`resolvedAt`)")
          // The revision-conflict triggers that MIGRATION_111_112 creates are part of schema 121 too.
          for ((table, lineageKey, otherMatch) in listOf(
              Triple("doc_snapshots", "NEW.docType || '|' || NEW.docNumber", "other.docType = NEW.docType AND other.docNumber = NEW.docNumber"),
              Triple("approved_work_snapshots", "NEW.docNumber", "other.docNumber = NEW.docNumber"),
              Triple("estimate_snapshots", "NEW.docNumber", "other.docNumber = NEW.docNumber"),
          )) {
              for ((event, suffix) in listOf("INSERT" to "ins", "UPDATE" to "upd")) {
                  connection.execSQL(
                      """
                      CREATE TRIGGER trg_${table}_current_conflict_$suffix
                      AFTER $event ON $table
                      FOR EACH ROW WHEN NEW.revisionState = 'CURRENT' AND NEW.deletedAt IS NULL
                      BEGIN
                          INSERT OR REPLACE INTO revision_conflicts
                              (id, tableName, accountId, lineageKey, rowId, otherRowId, detectedAt, resolvedAt)
                          SELECT
                              '$table:' || NEW.id || ':' || other.id,
                              '$table',
                              NEW.accountId,
                              $lineageKey,
                              NEW.id,
                              other.id,
                              strftime('%Y-%m-%dT%H:%M:%fZ','now'),
                              NULL
                          FROM $table AS other
                          WHERE other.accountId = NEW.accountId
                            AND $otherMatch
                            AND other.revisionState = 'CURRENT'
                            AND other.deletedAt IS NULL
                            AND other.id <> NEW.id;
                      END
                      """.trimIndent(),
                  )
              }
          }
          connection.execSQL(RoomMasterTable.CREATE_QUERY)
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1a37487a1e1a57269070f80710d9815')")
        }

        public override fun dropAllTables(connection: SQLiteConnection) {
          connection.execSQL("DROP TABLE IF EXISTS `accounts`")
          connection.execSQL("DROP TABLE IF EXISTS `customers`")
          connection.execSQL("DROP TABLE IF EXISTS `jobs`")
          connection.execSQL("DROP TABLE IF EXISTS `material_categories`")
          connection.execSQL("DROP TABLE IF EXISTS `materials`")
          connection.execSQL("DROP TABLE IF EXISTS `inventory_movements`")
          connection.execSQL("DROP TABLE IF EXISTS `pricing_categories`")
          connection.execSQL("DROP TABLE IF EXISTS `pricing_items`")
          connection.execSQL("DROP TABLE IF EXISTS `job_materials`")
          connection.execSQL("DROP TABLE IF EXISTS `job_pricing_items`")
          connection.execSQL("DROP TABLE IF EXISTS `time_entries`")
          connection.execSQL("DROP TABLE IF EXISTS `org_profile`")
          connection.execSQL("DROP TABLE IF EXISTS `org_rates`")
          connection.execSQL("DROP TABLE IF EXISTS `certifications`")
          connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
          connection.execSQL("DROP TABLE IF EXISTS `ocr_captures`")
          connection.execSQL("DROP TABLE IF EXISTS `store_chains`")
          connection.execSQL("DROP TABLE IF EXISTS `store_locations`")
          connection.execSQL("DROP TABLE IF EXISTS `material_prices`")
          connection.execSQL("DROP TABLE IF EXISTS `outbox`")
          connection.execSQL("DROP TABLE IF EXISTS `doc_sequences`")
          connection.execSQL("DROP TABLE IF EXISTS `invoices`")
          connection.execSQL("DROP TABLE IF EXISTS `invoice_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `payments`")
          connection.execSQL("DROP TABLE IF EXISTS `change_orders`")
          connection.execSQL("DROP TABLE IF EXISTS `purchases`")
          connection.execSQL("DROP TABLE IF EXISTS `deposits`")
          connection.execSQL("DROP TABLE IF EXISTS `deposit_ledger`")
          connection.execSQL("DROP TABLE IF EXISTS `dashboard_buttons`")
          connection.execSQL("DROP TABLE IF EXISTS `rooms`")
          connection.execSQL("DROP TABLE IF EXISTS `cut_lists`")
          connection.execSQL("DROP TABLE IF EXISTS `cut_list_items`")
          connection.execSQL("DROP TABLE IF EXISTS `cut_list_settings`")
          connection.execSQL("DROP TABLE IF EXISTS `bottom_bar_buttons`")
          connection.execSQL("DROP TABLE IF EXISTS `sync_outbox`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_task_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `estimate_snapshots`")
          connection.execSQL("DROP TABLE IF EXISTS `estimate_snapshot_task_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `estimate_snapshot_material_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_snapshots`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_material_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `task_measurements`")
          connection.execSQL("DROP TABLE IF EXISTS `task_measurement_surfaces`")
          connection.execSQL("DROP TABLE IF EXISTS `email_outbox`")
          connection.execSQL("DROP TABLE IF EXISTS `email_settings`")
          connection.execSQL("DROP TABLE IF EXISTS `doc_snapshots`")
          connection.execSQL("DROP TABLE IF EXISTS `doc_snapshot_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_progress`")
          connection.execSQL("DROP TABLE IF EXISTS `change_order_task_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `change_order_material_lines`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_task_measurements`")
          connection.execSQL("DROP TABLE IF EXISTS `approved_work_task_measurement_surfaces`")
          connection.execSQL("DROP TABLE IF EXISTS `sync_conflicts`")
          connection.execSQL("DROP TABLE IF EXISTS `option_groups`")
          connection.execSQL("DROP TABLE IF EXISTS `option_group_selections`")
          connection.execSQL("DROP TABLE IF EXISTS `ocr_zone_corrections`")
          connection.execSQL("DROP TABLE IF EXISTS `crew_members`")
          connection.execSQL("DROP TABLE IF EXISTS `scheduled_events`")
          connection.execSQL("DROP TABLE IF EXISTS `skills`")
          connection.execSQL("DROP TABLE IF EXISTS `crew_member_skills`")
          connection.execSQL("DROP TABLE IF EXISTS `assignment_types`")
          connection.execSQL("DROP TABLE IF EXISTS `crew_assignments`")
          connection.execSQL("DROP TABLE IF EXISTS `scheduled_event_skills`")
          connection.execSQL("DROP TABLE IF EXISTS `license_keys`")
          connection.execSQL("DROP TABLE IF EXISTS `crew_invites`")
          connection.execSQL("DROP TABLE IF EXISTS `crew_role_permissions`")
          connection.execSQL("DROP TABLE IF EXISTS `sub_customer_access`")
          connection.execSQL("DROP TABLE IF EXISTS `time_clock_categories`")
          connection.execSQL("DROP TABLE IF EXISTS `time_clock_entries`")
          connection.execSQL("DROP TABLE IF EXISTS `time_clock_breaks`")
          connection.execSQL("DROP TABLE IF EXISTS `time_clock_audit`")
          connection.execSQL("DROP TABLE IF EXISTS `time_clock_settings`")
          connection.execSQL("DROP TABLE IF EXISTS `custom_unit_types`")
          connection.execSQL("DROP TABLE IF EXISTS `mileage_entries`")
          connection.execSQL("DROP TABLE IF EXISTS `revision_conflicts`")
        }

        public override fun onCreate(connection: SQLiteConnection) {
        }

        public override fun onOpen(connection: SQLiteConnection) {
          connection.execSQL("PRAGMA foreign_keys = ON")
          internalInitInvalidationTracker(connection)
        }

        public override fun onPreMigrate(connection: SQLiteConnection) {
          dropFtsSyncTriggers(connection)
        }

        public override fun onPostMigrate(connection: SQLiteConnection) {
        }

        public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
          val _columnsAccounts: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsAccounts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("ownerName", TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("businessName", TableInfo.Column("businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("website", TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("stateCode", TableInfo.Column("stateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("logoUrl", TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAccounts.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysAccounts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesAccounts: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesAccounts.add(TableInfo.Index("index_accounts_email", false, listOf("email"), listOf("ASC")))
          _indicesAccounts.add(TableInfo.Index("index_accounts_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoAccounts: TableInfo = TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts)
          val _existingAccounts: TableInfo = read(connection, "accounts")
          if (!_infoAccounts.equals(_existingAccounts)) {
            return RoomOpenDelegate.ValidationResult(false, """accounts.
            | Expected:
            |""".trimMargin() + _infoAccounts + """
            |
            | Found:
            |""".trimMargin() + _existingAccounts)
          }
          val _columnsCustomers: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCustomers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("stateCode", TableInfo.Column("stateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("yearBuilt", TableInfo.Column("yearBuilt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("archivedAt", TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomers.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCustomers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCustomers: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCustomers.add(TableInfo.Index("index_customers_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCustomers.add(TableInfo.Index("index_customers_name", false, listOf("name"), listOf("ASC")))
          val _infoCustomers: TableInfo = TableInfo("customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers)
          val _existingCustomers: TableInfo = read(connection, "customers")
          if (!_infoCustomers.equals(_existingCustomers)) {
            return RoomOpenDelegate.ValidationResult(false, """customers.
            | Expected:
            |""".trimMargin() + _infoCustomers + """
            |
            | Found:
            |""".trimMargin() + _existingCustomers)
          }
          val _columnsJobs: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsJobs.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("jobName", TableInfo.Column("jobName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("lockedAt", TableInfo.Column("lockedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("ralvaTraSnapshotId", TableInfo.Column("ralvaTraSnapshotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("latestEstimateSnapshotId", TableInfo.Column("latestEstimateSnapshotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobs.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysJobs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysJobs.add(TableInfo.ForeignKey("customers", "CASCADE", "NO ACTION", listOf("customerId"), listOf("id")))
          val _indicesJobs: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesJobs.add(TableInfo.Index("ux_jobs_customer_job_active", true, listOf("accountId", "customerId", "jobName"), listOf("ASC", "ASC", "ASC")))
          val _infoJobs: TableInfo = TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs)
          val _existingJobs: TableInfo = read(connection, "jobs")
          if (!_infoJobs.equals(_existingJobs)) {
            return RoomOpenDelegate.ValidationResult(false, """jobs.
            | Expected:
            |""".trimMargin() + _infoJobs + """
            |
            | Found:
            |""".trimMargin() + _existingJobs)
          }
          val _columnsMaterialCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsMaterialCategories.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialCategories.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysMaterialCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesMaterialCategories: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesMaterialCategories.add(TableInfo.Index("index_material_categories_accountId_name", false, listOf("accountId", "name"), listOf("ASC", "ASC")))
          val _infoMaterialCategories: TableInfo = TableInfo("material_categories", _columnsMaterialCategories, _foreignKeysMaterialCategories, _indicesMaterialCategories)
          val _existingMaterialCategories: TableInfo = read(connection, "material_categories")
          if (!_infoMaterialCategories.equals(_existingMaterialCategories)) {
            return RoomOpenDelegate.ValidationResult(false, """material_categories.
            | Expected:
            |""".trimMargin() + _infoMaterialCategories + """
            |
            | Found:
            |""".trimMargin() + _existingMaterialCategories)
          }
          val _columnsMaterials: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsMaterials.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("defaultUnitCost", TableInfo.Column("defaultUnitCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("defaultUnitPrice", TableInfo.Column("defaultUnitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("defaultMarkupPct", TableInfo.Column("defaultMarkupPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("wasteFactorPct", TableInfo.Column("wasteFactorPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("purchaseUnit", TableInfo.Column("purchaseUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("coveragePerPurchaseUnit", TableInfo.Column("coveragePerPurchaseUnit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("isCommon", TableInfo.Column("isCommon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("trackInventory", TableInfo.Column("trackInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("reorderPoint", TableInfo.Column("reorderPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("reorderQty", TableInfo.Column("reorderQty", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("preferredStore", TableInfo.Column("preferredStore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("storeLocation", TableInfo.Column("storeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("preferredChainId", TableInfo.Column("preferredChainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("preferredLocationId", TableInfo.Column("preferredLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("archivedAt", TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterials.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysMaterials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesMaterials: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesMaterials.add(TableInfo.Index("index_materials_preferredChainId", false, listOf("preferredChainId"), listOf("ASC")))
          _indicesMaterials.add(TableInfo.Index("index_materials_preferredLocationId", false, listOf("preferredLocationId"), listOf("ASC")))
          _indicesMaterials.add(TableInfo.Index("index_materials_name", false, listOf("name"), listOf("ASC")))
          val _infoMaterials: TableInfo = TableInfo("materials", _columnsMaterials, _foreignKeysMaterials, _indicesMaterials)
          val _existingMaterials: TableInfo = read(connection, "materials")
          if (!_infoMaterials.equals(_existingMaterials)) {
            return RoomOpenDelegate.ValidationResult(false, """materials.
            | Expected:
            |""".trimMargin() + _infoMaterials + """
            |
            | Found:
            |""".trimMargin() + _existingMaterials)
          }
          val _columnsInventoryMovements: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsInventoryMovements.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("materialId", TableInfo.Column("materialId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInventoryMovements.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysInventoryMovements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesInventoryMovements: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesInventoryMovements.add(TableInfo.Index("idx_inventory_movements_account_material", false, listOf("accountId", "materialId"), listOf("ASC", "ASC")))
          _indicesInventoryMovements.add(TableInfo.Index("idx_inventory_movements_account_createdAt", false, listOf("accountId", "createdAt"), listOf("ASC", "ASC")))
          _indicesInventoryMovements.add(TableInfo.Index("idx_inventory_movements_account_location", false, listOf("accountId", "location"), listOf("ASC", "ASC")))
          val _infoInventoryMovements: TableInfo = TableInfo("inventory_movements", _columnsInventoryMovements, _foreignKeysInventoryMovements, _indicesInventoryMovements)
          val _existingInventoryMovements: TableInfo = read(connection, "inventory_movements")
          if (!_infoInventoryMovements.equals(_existingInventoryMovements)) {
            return RoomOpenDelegate.ValidationResult(false, """inventory_movements.
            | Expected:
            |""".trimMargin() + _infoInventoryMovements + """
            |
            | Found:
            |""".trimMargin() + _existingInventoryMovements)
          }
          val _columnsPricingCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPricingCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingCategories.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysPricingCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPricingCategories: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPricingCategories: TableInfo = TableInfo("pricing_categories", _columnsPricingCategories, _foreignKeysPricingCategories, _indicesPricingCategories)
          val _existingPricingCategories: TableInfo = read(connection, "pricing_categories")
          if (!_infoPricingCategories.equals(_existingPricingCategories)) {
            return RoomOpenDelegate.ValidationResult(false, """pricing_categories.
            | Expected:
            |""".trimMargin() + _infoPricingCategories + """
            |
            | Found:
            |""".trimMargin() + _existingPricingCategories)
          }
          val _columnsPricingItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPricingItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("measurementProfile", TableInfo.Column("measurementProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("scopeText", TableInfo.Column("scopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("effectiveFrom", TableInfo.Column("effectiveFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("effectiveTo", TableInfo.Column("effectiveTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("archivedAt", TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPricingItems.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysPricingItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPricingItems: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPricingItems: TableInfo = TableInfo("pricing_items", _columnsPricingItems, _foreignKeysPricingItems, _indicesPricingItems)
          val _existingPricingItems: TableInfo = read(connection, "pricing_items")
          if (!_infoPricingItems.equals(_existingPricingItems)) {
            return RoomOpenDelegate.ValidationResult(false, """pricing_items.
            | Expected:
            |""".trimMargin() + _infoPricingItems + """
            |
            | Found:
            |""".trimMargin() + _existingPricingItems)
          }
          val _columnsJobMaterials: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsJobMaterials.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("materialId", TableInfo.Column("materialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("unitCost", TableInfo.Column("unitCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("unitPrice", TableInfo.Column("unitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("markupPct", TableInfo.Column("markupPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("useOnHand", TableInfo.Column("useOnHand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("reservedQty", TableInfo.Column("reservedQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("consumedQty", TableInfo.Column("consumedQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("lineTotal", TableInfo.Column("lineTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("storeLocationId", TableInfo.Column("storeLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("priceFallbackLevel", TableInfo.Column("priceFallbackLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("phase", TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("fulfillmentMethod", TableInfo.Column("fulfillmentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("approvedAt", TableInfo.Column("approvedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("completedAt", TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("invoicedAt", TableInfo.Column("invoicedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("invoicedInvoiceId", TableInfo.Column("invoicedInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("wasteFactorPct", TableInfo.Column("wasteFactorPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("purchaseUnit", TableInfo.Column("purchaseUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobMaterials.put("coveragePerPurchaseUnit", TableInfo.Column("coveragePerPurchaseUnit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysJobMaterials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesJobMaterials: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoJobMaterials: TableInfo = TableInfo("job_materials", _columnsJobMaterials, _foreignKeysJobMaterials, _indicesJobMaterials)
          val _existingJobMaterials: TableInfo = read(connection, "job_materials")
          if (!_infoJobMaterials.equals(_existingJobMaterials)) {
            return RoomOpenDelegate.ValidationResult(false, """job_materials.
            | Expected:
            |""".trimMargin() + _infoJobMaterials + """
            |
            | Found:
            |""".trimMargin() + _existingJobMaterials)
          }
          val _columnsJobPricingItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsJobPricingItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("pricingItemId", TableInfo.Column("pricingItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("scopeTextSnapshot", TableInfo.Column("scopeTextSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("measurementProfile", TableInfo.Column("measurementProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("measurementSummary", TableInfo.Column("measurementSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("lineTotal", TableInfo.Column("lineTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("phase", TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("approvedAt", TableInfo.Column("approvedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("completedAt", TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("invoicedAt", TableInfo.Column("invoicedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("invoicedInvoiceId", TableInfo.Column("invoicedInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("instanceNotes", TableInfo.Column("instanceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsJobPricingItems.put("lineNumber", TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysJobPricingItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesJobPricingItems: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoJobPricingItems: TableInfo = TableInfo("job_pricing_items", _columnsJobPricingItems, _foreignKeysJobPricingItems, _indicesJobPricingItems)
          val _existingJobPricingItems: TableInfo = read(connection, "job_pricing_items")
          if (!_infoJobPricingItems.equals(_existingJobPricingItems)) {
            return RoomOpenDelegate.ValidationResult(false, """job_pricing_items.
            | Expected:
            |""".trimMargin() + _infoJobPricingItems + """
            |
            | Found:
            |""".trimMargin() + _existingJobPricingItems)
          }
          val _columnsTimeEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeEntries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("startedAt", TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("endedAt", TableInfo.Column("endedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("durationSec", TableInfo.Column("durationSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("billable", TableInfo.Column("billable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("hourlyRate", TableInfo.Column("hourlyRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("scheduledEventId", TableInfo.Column("scheduledEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("clockInLat", TableInfo.Column("clockInLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("clockInLng", TableInfo.Column("clockInLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("clockOutLat", TableInfo.Column("clockOutLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("clockOutLng", TableInfo.Column("clockOutLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("flagged", TableInfo.Column("flagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("approved", TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("approvedBy", TableInfo.Column("approvedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("approvedAt", TableInfo.Column("approvedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeEntries.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTimeEntries: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeEntries.add(TableInfo.Index("index_time_entries_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesTimeEntries.add(TableInfo.Index("index_time_entries_scheduledEventId", false, listOf("scheduledEventId"), listOf("ASC")))
          val _infoTimeEntries: TableInfo = TableInfo("time_entries", _columnsTimeEntries, _foreignKeysTimeEntries, _indicesTimeEntries)
          val _existingTimeEntries: TableInfo = read(connection, "time_entries")
          if (!_infoTimeEntries.equals(_existingTimeEntries)) {
            return RoomOpenDelegate.ValidationResult(false, """time_entries.
            | Expected:
            |""".trimMargin() + _infoTimeEntries + """
            |
            | Found:
            |""".trimMargin() + _existingTimeEntries)
          }
          val _columnsOrgProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOrgProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("businessName", TableInfo.Column("businessName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("website", TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("address1", TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("address2", TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("logoUri", TableInfo.Column("logoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("showEstimateBreakdown", TableInfo.Column("showEstimateBreakdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgProfile.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOrgProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesOrgProfile: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoOrgProfile: TableInfo = TableInfo("org_profile", _columnsOrgProfile, _foreignKeysOrgProfile, _indicesOrgProfile)
          val _existingOrgProfile: TableInfo = read(connection, "org_profile")
          if (!_infoOrgProfile.equals(_existingOrgProfile)) {
            return RoomOpenDelegate.ValidationResult(false, """org_profile.
            | Expected:
            |""".trimMargin() + _infoOrgProfile + """
            |
            | Found:
            |""".trimMargin() + _existingOrgProfile)
          }
          val _columnsOrgRates: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOrgRates.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("salesTaxPct", TableInfo.Column("salesTaxPct", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("materialMarkupPct", TableInfo.Column("materialMarkupPct", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("materialWastePct", TableInfo.Column("materialWastePct", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("mileageRate", TableInfo.Column("mileageRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("mileageUnit", TableInfo.Column("mileageUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("defaultLaborRate", TableInfo.Column("defaultLaborRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("billingIncrementMin", TableInfo.Column("billingIncrementMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("depositAutoApply", TableInfo.Column("depositAutoApply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOrgRates.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOrgRates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesOrgRates: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoOrgRates: TableInfo = TableInfo("org_rates", _columnsOrgRates, _foreignKeysOrgRates, _indicesOrgRates)
          val _existingOrgRates: TableInfo = read(connection, "org_rates")
          if (!_infoOrgRates.equals(_existingOrgRates)) {
            return RoomOpenDelegate.ValidationResult(false, """org_rates.
            | Expected:
            |""".trimMargin() + _infoOrgRates + """
            |
            | Found:
            |""".trimMargin() + _existingOrgRates)
          }
          val _columnsCertifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCertifications.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("accountId", TableInfo.Column("accountId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("issuer", TableInfo.Column("issuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("number", TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("dateIssued", TableInfo.Column("dateIssued", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("expirationDate", TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("attachmentUri", TableInfo.Column("attachmentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCertifications.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCertifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCertifications: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCertifications.add(TableInfo.Index("index_certifications_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_userId_accountId", false, listOf("userId", "accountId"), listOf("ASC", "ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_accountId_userId", false, listOf("accountId", "userId"), listOf("ASC", "ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_name", false, listOf("name"), listOf("ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_issuer", false, listOf("issuer"), listOf("ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_dateIssued", false, listOf("dateIssued"), listOf("ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_expirationDate", false, listOf("expirationDate"), listOf("ASC")))
          _indicesCertifications.add(TableInfo.Index("index_certifications_updatedAt", false, listOf("updatedAt"), listOf("ASC")))
          val _infoCertifications: TableInfo = TableInfo("certifications", _columnsCertifications, _foreignKeysCertifications, _indicesCertifications)
          val _existingCertifications: TableInfo = read(connection, "certifications")
          if (!_infoCertifications.equals(_existingCertifications)) {
            return RoomOpenDelegate.ValidationResult(false, """certifications.
            | Expected:
            |""".trimMargin() + _infoCertifications + """
            |
            | Found:
            |""".trimMargin() + _existingCertifications)
          }
          val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsUserProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsUserProfile.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
          val _existingUserProfile: TableInfo = read(connection, "user_profile")
          if (!_infoUserProfile.equals(_existingUserProfile)) {
            return RoomOpenDelegate.ValidationResult(false, """user_profile.
            | Expected:
            |""".trimMargin() + _infoUserProfile + """
            |
            | Found:
            |""".trimMargin() + _existingUserProfile)
          }
          val _columnsOcrCaptures: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOcrCaptures.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("imageUri", TableInfo.Column("imageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("rawText", TableInfo.Column("rawText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("captureType", TableInfo.Column("captureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("storeChainText", TableInfo.Column("storeChainText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("storeLocationText", TableInfo.Column("storeLocationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("lon", TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("priceCandidatesJson", TableInfo.Column("priceCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("unitCandidatesJson", TableInfo.Column("unitCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("salePriceCandidatesJson", TableInfo.Column("salePriceCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("regularPriceCandidatesJson", TableInfo.Column("regularPriceCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("promoLabelCandidatesJson", TableInfo.Column("promoLabelCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("promoEndDateCandidatesJson", TableInfo.Column("promoEndDateCandidatesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("productName", TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("itemNumber", TableInfo.Column("itemNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("modelNumber", TableInfo.Column("modelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("skuNumber", TableInfo.Column("skuNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("barcodePayload", TableInfo.Column("barcodePayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("confirmedName", TableInfo.Column("confirmedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("confirmedPrice", TableInfo.Column("confirmedPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("confirmedSku", TableInfo.Column("confirmedSku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("confirmedUnit", TableInfo.Column("confirmedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("capturedAt", TableInfo.Column("capturedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrCaptures.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOcrCaptures: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesOcrCaptures: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoOcrCaptures: TableInfo = TableInfo("ocr_captures", _columnsOcrCaptures, _foreignKeysOcrCaptures, _indicesOcrCaptures)
          val _existingOcrCaptures: TableInfo = read(connection, "ocr_captures")
          if (!_infoOcrCaptures.equals(_existingOcrCaptures)) {
            return RoomOpenDelegate.ValidationResult(false, """ocr_captures.
            | Expected:
            |""".trimMargin() + _infoOcrCaptures + """
            |
            | Found:
            |""".trimMargin() + _existingOcrCaptures)
          }
          val _columnsStoreChains: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsStoreChains.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("website", TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreChains.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysStoreChains: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesStoreChains: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesStoreChains.add(TableInfo.Index("index_store_chains_accountId", false, listOf("accountId"), listOf("ASC")))
          val _infoStoreChains: TableInfo = TableInfo("store_chains", _columnsStoreChains, _foreignKeysStoreChains, _indicesStoreChains)
          val _existingStoreChains: TableInfo = read(connection, "store_chains")
          if (!_infoStoreChains.equals(_existingStoreChains)) {
            return RoomOpenDelegate.ValidationResult(false, """store_chains.
            | Expected:
            |""".trimMargin() + _infoStoreChains + """
            |
            | Found:
            |""".trimMargin() + _existingStoreChains)
          }
          val _columnsStoreLocations: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsStoreLocations.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("chainId", TableInfo.Column("chainId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("lon", TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("storeNumber", TableInfo.Column("storeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsStoreLocations.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysStoreLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesStoreLocations: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesStoreLocations.add(TableInfo.Index("index_store_locations_chainId", false, listOf("chainId"), listOf("ASC")))
          val _infoStoreLocations: TableInfo = TableInfo("store_locations", _columnsStoreLocations, _foreignKeysStoreLocations, _indicesStoreLocations)
          val _existingStoreLocations: TableInfo = read(connection, "store_locations")
          if (!_infoStoreLocations.equals(_existingStoreLocations)) {
            return RoomOpenDelegate.ValidationResult(false, """store_locations.
            | Expected:
            |""".trimMargin() + _infoStoreLocations + """
            |
            | Found:
            |""".trimMargin() + _existingStoreLocations)
          }
          val _columnsMaterialPrices: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsMaterialPrices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("materialId", TableInfo.Column("materialId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("storeLocationId", TableInfo.Column("storeLocationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("pricePerPackage", TableInfo.Column("pricePerPackage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("packageUnit", TableInfo.Column("packageUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("pricePerBaseUnit", TableInfo.Column("pricePerBaseUnit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("baseUnit", TableInfo.Column("baseUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("taxIncluded", TableInfo.Column("taxIncluded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("ocrCaptureId", TableInfo.Column("ocrCaptureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("capturedAt", TableInfo.Column("capturedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("effectiveStart", TableInfo.Column("effectiveStart", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("effectiveEnd", TableInfo.Column("effectiveEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMaterialPrices.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysMaterialPrices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesMaterialPrices: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesMaterialPrices.add(TableInfo.Index("index_material_prices_accountId_materialId_effectiveStart_effectiveEnd", false, listOf("accountId", "materialId", "effectiveStart", "effectiveEnd"), listOf("ASC", "ASC", "ASC", "ASC")))
          _indicesMaterialPrices.add(TableInfo.Index("index_material_prices_accountId_materialId_storeLocationId_effectiveStart_effectiveEnd", false, listOf("accountId", "materialId", "storeLocationId", "effectiveStart", "effectiveEnd"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
          val _infoMaterialPrices: TableInfo = TableInfo("material_prices", _columnsMaterialPrices, _foreignKeysMaterialPrices, _indicesMaterialPrices)
          val _existingMaterialPrices: TableInfo = read(connection, "material_prices")
          if (!_infoMaterialPrices.equals(_existingMaterialPrices)) {
            return RoomOpenDelegate.ValidationResult(false, """material_prices.
            | Expected:
            |""".trimMargin() + _infoMaterialPrices + """
            |
            | Found:
            |""".trimMargin() + _existingMaterialPrices)
          }
          val _columnsOutbox: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOutbox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("docType", TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("fileUri", TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("targetEmail", TableInfo.Column("targetEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("sentVia", TableInfo.Column("sentVia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("errorCode", TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("sentAt", TableInfo.Column("sentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("archivedAt", TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOutbox.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOutbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesOutbox: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesOutbox.add(TableInfo.Index("index_outbox_changeOrderId", false, listOf("changeOrderId"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId_changeOrderId_docType", false, listOf("accountId", "changeOrderId", "docType"), listOf("ASC", "ASC", "ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_docType", false, listOf("docType"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_status", false, listOf("status"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_customerId", false, listOf("customerId"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId_docType", false, listOf("accountId", "docType"), listOf("ASC", "ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId_status", false, listOf("accountId", "status"), listOf("ASC", "ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId_jobId", false, listOf("accountId", "jobId"), listOf("ASC", "ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_accountId_customerId", false, listOf("accountId", "customerId"), listOf("ASC", "ASC")))
          _indicesOutbox.add(TableInfo.Index("index_outbox_status_updatedAt", false, listOf("status", "updatedAt"), listOf("ASC", "ASC")))
          val _infoOutbox: TableInfo = TableInfo("outbox", _columnsOutbox, _foreignKeysOutbox, _indicesOutbox)
          val _existingOutbox: TableInfo = read(connection, "outbox")
          if (!_infoOutbox.equals(_existingOutbox)) {
            return RoomOpenDelegate.ValidationResult(false, """outbox.
            | Expected:
            |""".trimMargin() + _infoOutbox + """
            |
            | Found:
            |""".trimMargin() + _existingOutbox)
          }
          val _columnsDocSequences: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDocSequences.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("docType", TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("fiscalYear", TableInfo.Column("fiscalYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("nextNumber", TableInfo.Column("nextNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSequences.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDocSequences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDocSequences: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoDocSequences: TableInfo = TableInfo("doc_sequences", _columnsDocSequences, _foreignKeysDocSequences, _indicesDocSequences)
          val _existingDocSequences: TableInfo = read(connection, "doc_sequences")
          if (!_infoDocSequences.equals(_existingDocSequences)) {
            return RoomOpenDelegate.ValidationResult(false, """doc_sequences.
            | Expected:
            |""".trimMargin() + _infoDocSequences + """
            |
            | Found:
            |""".trimMargin() + _existingDocSequences)
          }
          val _columnsInvoices: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsInvoices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("subtotal", TableInfo.Column("subtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("tax", TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("total", TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("balanceDue", TableInfo.Column("balanceDue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("sentAt", TableInfo.Column("sentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("paidAt", TableInfo.Column("paidAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoices.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysInvoices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesInvoices: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesInvoices.add(TableInfo.Index("index_invoices_accountId_number", false, listOf("accountId", "number"), listOf("ASC", "ASC")))
          val _infoInvoices: TableInfo = TableInfo("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices)
          val _existingInvoices: TableInfo = read(connection, "invoices")
          if (!_infoInvoices.equals(_existingInvoices)) {
            return RoomOpenDelegate.ValidationResult(false, """invoices.
            | Expected:
            |""".trimMargin() + _infoInvoices + """
            |
            | Found:
            |""".trimMargin() + _existingInvoices)
          }
          val _columnsInvoiceLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsInvoiceLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("invoiceId", TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("catalogItemId", TableInfo.Column("catalogItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("sourceTaskId", TableInfo.Column("sourceTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("depositApplied", TableInfo.Column("depositApplied", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("approvedScopeText", TableInfo.Column("approvedScopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("completedScopeText", TableInfo.Column("completedScopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsInvoiceLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysInvoiceLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesInvoiceLines: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoInvoiceLines: TableInfo = TableInfo("invoice_lines", _columnsInvoiceLines, _foreignKeysInvoiceLines, _indicesInvoiceLines)
          val _existingInvoiceLines: TableInfo = read(connection, "invoice_lines")
          if (!_infoInvoiceLines.equals(_existingInvoiceLines)) {
            return RoomOpenDelegate.ValidationResult(false, """invoice_lines.
            | Expected:
            |""".trimMargin() + _infoInvoiceLines + """
            |
            | Found:
            |""".trimMargin() + _existingInvoiceLines)
          }
          val _columnsPayments: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPayments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("invoiceId", TableInfo.Column("invoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("method", TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("checkNumber", TableInfo.Column("checkNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("customerNote", TableInfo.Column("customerNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("docNumber", TableInfo.Column("docNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("receivedAt", TableInfo.Column("receivedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPayments.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysPayments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPayments: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPayments: TableInfo = TableInfo("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments)
          val _existingPayments: TableInfo = read(connection, "payments")
          if (!_infoPayments.equals(_existingPayments)) {
            return RoomOpenDelegate.ValidationResult(false, """payments.
            | Expected:
            |""".trimMargin() + _infoPayments + """
            |
            | Found:
            |""".trimMargin() + _existingPayments)
          }
          val _columnsChangeOrders: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsChangeOrders.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("approvedAt", TableInfo.Column("approvedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrders.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysChangeOrders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesChangeOrders: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesChangeOrders.add(TableInfo.Index("index_change_orders_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesChangeOrders.add(TableInfo.Index("index_change_orders_jobId", false, listOf("jobId"), listOf("ASC")))
          val _infoChangeOrders: TableInfo = TableInfo("change_orders", _columnsChangeOrders, _foreignKeysChangeOrders, _indicesChangeOrders)
          val _existingChangeOrders: TableInfo = read(connection, "change_orders")
          if (!_infoChangeOrders.equals(_existingChangeOrders)) {
            return RoomOpenDelegate.ValidationResult(false, """change_orders.
            | Expected:
            |""".trimMargin() + _infoChangeOrders + """
            |
            | Found:
            |""".trimMargin() + _existingChangeOrders)
          }
          val _columnsPurchases: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPurchases.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("unitCostPaid", TableInfo.Column("unitCostPaid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("vendorId", TableInfo.Column("vendorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("vendorName", TableInfo.Column("vendorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("approvedLineId", TableInfo.Column("approvedLineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("isSubstitution", TableInfo.Column("isSubstitution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("storeLocationId", TableInfo.Column("storeLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("invoicedAt", TableInfo.Column("invoicedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("invoicedInvoiceId", TableInfo.Column("invoicedInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("paidFromDeposit", TableInfo.Column("paidFromDeposit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("purchasedAt", TableInfo.Column("purchasedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("voidReason", TableInfo.Column("voidReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPurchases.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysPurchases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPurchases: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesPurchases.add(TableInfo.Index("index_purchases_storeLocationId", false, listOf("storeLocationId"), listOf("ASC")))
          val _infoPurchases: TableInfo = TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases)
          val _existingPurchases: TableInfo = read(connection, "purchases")
          if (!_infoPurchases.equals(_existingPurchases)) {
            return RoomOpenDelegate.ValidationResult(false, """purchases.
            | Expected:
            |""".trimMargin() + _infoPurchases + """
            |
            | Found:
            |""".trimMargin() + _existingPurchases)
          }
          val _columnsDeposits: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDeposits.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("requiredAmount", TableInfo.Column("requiredAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("receivedAmount", TableInfo.Column("receivedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("receivedAt", TableInfo.Column("receivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("createdBy", TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("cancelledAt", TableInfo.Column("cancelledAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("docNumber", TableInfo.Column("docNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("checkNumber", TableInfo.Column("checkNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("customerNote", TableInfo.Column("customerNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDeposits.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDeposits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDeposits: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesDeposits.add(TableInfo.Index("index_deposits_job", false, listOf("accountId", "jobId", "deletedAt"), listOf("ASC", "ASC", "ASC")))
          val _infoDeposits: TableInfo = TableInfo("deposits", _columnsDeposits, _foreignKeysDeposits, _indicesDeposits)
          val _existingDeposits: TableInfo = read(connection, "deposits")
          if (!_infoDeposits.equals(_existingDeposits)) {
            return RoomOpenDelegate.ValidationResult(false, """deposits.
            | Expected:
            |""".trimMargin() + _infoDeposits + """
            |
            | Found:
            |""".trimMargin() + _existingDeposits)
          }
          val _columnsDepositLedger: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDepositLedger.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("depositId", TableInfo.Column("depositId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("purchaseId", TableInfo.Column("purchaseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("invoiceId", TableInfo.Column("invoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("applicationType", TableInfo.Column("applicationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("appliedAmount", TableInfo.Column("appliedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("depositPortion", TableInfo.Column("depositPortion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("creditPortion", TableInfo.Column("creditPortion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("docNumber", TableInfo.Column("docNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDepositLedger.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDepositLedger: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDepositLedger: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesDepositLedger.add(TableInfo.Index("index_deposit_ledger_invoice", false, listOf("accountId", "invoiceId", "deletedAt", "createdAt"), listOf("ASC", "ASC", "ASC", "ASC")))
          _indicesDepositLedger.add(TableInfo.Index("index_deposit_ledger_job", false, listOf("accountId", "jobId", "deletedAt", "createdAt"), listOf("ASC", "ASC", "ASC", "ASC")))
          _indicesDepositLedger.add(TableInfo.Index("index_deposit_ledger_purchase", false, listOf("accountId", "purchaseId", "deletedAt", "createdAt"), listOf("ASC", "ASC", "ASC", "ASC")))
          val _infoDepositLedger: TableInfo = TableInfo("deposit_ledger", _columnsDepositLedger, _foreignKeysDepositLedger, _indicesDepositLedger)
          val _existingDepositLedger: TableInfo = read(connection, "deposit_ledger")
          if (!_infoDepositLedger.equals(_existingDepositLedger)) {
            return RoomOpenDelegate.ValidationResult(false, """deposit_ledger.
            | Expected:
            |""".trimMargin() + _infoDepositLedger + """
            |
            | Found:
            |""".trimMargin() + _existingDepositLedger)
          }
          val _columnsDashboardButtons: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDashboardButtons.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDashboardButtons.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDashboardButtons.put("buttonId", TableInfo.Column("buttonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDashboardButtons.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDashboardButtons.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDashboardButtons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDashboardButtons: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoDashboardButtons: TableInfo = TableInfo("dashboard_buttons", _columnsDashboardButtons, _foreignKeysDashboardButtons, _indicesDashboardButtons)
          val _existingDashboardButtons: TableInfo = read(connection, "dashboard_buttons")
          if (!_infoDashboardButtons.equals(_existingDashboardButtons)) {
            return RoomOpenDelegate.ValidationResult(false, """dashboard_buttons.
            | Expected:
            |""".trimMargin() + _infoDashboardButtons + """
            |
            | Found:
            |""".trimMargin() + _existingDashboardButtons)
          }
          val _columnsRooms: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsRooms.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRooms.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysRooms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesRooms: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoRooms: TableInfo = TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms)
          val _existingRooms: TableInfo = read(connection, "rooms")
          if (!_infoRooms.equals(_existingRooms)) {
            return RoomOpenDelegate.ValidationResult(false, """rooms.
            | Expected:
            |""".trimMargin() + _infoRooms + """
            |
            | Found:
            |""".trimMargin() + _existingRooms)
          }
          val _columnsCutLists: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCutLists.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("materialType", TableInfo.Column("materialType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("archivedAt", TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutLists.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCutLists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCutLists: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCutLists.add(TableInfo.Index("index_cut_lists_accountId_jobId", false, listOf("accountId", "jobId"), listOf("ASC", "ASC")))
          _indicesCutLists.add(TableInfo.Index("index_cut_lists_accountId_deletedAt", false, listOf("accountId", "deletedAt"), listOf("ASC", "ASC")))
          val _infoCutLists: TableInfo = TableInfo("cut_lists", _columnsCutLists, _foreignKeysCutLists, _indicesCutLists)
          val _existingCutLists: TableInfo = read(connection, "cut_lists")
          if (!_infoCutLists.equals(_existingCutLists)) {
            return RoomOpenDelegate.ValidationResult(false, """cut_lists.
            | Expected:
            |""".trimMargin() + _infoCutLists + """
            |
            | Found:
            |""".trimMargin() + _existingCutLists)
          }
          val _columnsCutListItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCutListItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("listId", TableInfo.Column("listId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("itemNumber", TableInfo.Column("itemNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("pieceLabel", TableInfo.Column("pieceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lengthFeet", TableInfo.Column("lengthFeet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lengthInches", TableInfo.Column("lengthInches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lengthFractionNumerator", TableInfo.Column("lengthFractionNumerator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lengthFractionDenominator", TableInfo.Column("lengthFractionDenominator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("isCut", TableInfo.Column("isCut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("hairAdjustment", TableInfo.Column("hairAdjustment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListItems.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCutListItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCutListItems: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoCutListItems: TableInfo = TableInfo("cut_list_items", _columnsCutListItems, _foreignKeysCutListItems, _indicesCutListItems)
          val _existingCutListItems: TableInfo = read(connection, "cut_list_items")
          if (!_infoCutListItems.equals(_existingCutListItems)) {
            return RoomOpenDelegate.ValidationResult(false, """cut_list_items.
            | Expected:
            |""".trimMargin() + _infoCutListItems + """
            |
            | Found:
            |""".trimMargin() + _existingCutListItems)
          }
          val _columnsCutListSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCutListSettings.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListSettings.put("measurementMode", TableInfo.Column("measurementMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListSettings.put("maxDenominator", TableInfo.Column("maxDenominator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCutListSettings.put("showHairFlags", TableInfo.Column("showHairFlags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCutListSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCutListSettings: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoCutListSettings: TableInfo = TableInfo("cut_list_settings", _columnsCutListSettings, _foreignKeysCutListSettings, _indicesCutListSettings)
          val _existingCutListSettings: TableInfo = read(connection, "cut_list_settings")
          if (!_infoCutListSettings.equals(_existingCutListSettings)) {
            return RoomOpenDelegate.ValidationResult(false, """cut_list_settings.
            | Expected:
            |""".trimMargin() + _infoCutListSettings + """
            |
            | Found:
            |""".trimMargin() + _existingCutListSettings)
          }
          val _columnsBottomBarButtons: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsBottomBarButtons.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsBottomBarButtons.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsBottomBarButtons.put("buttonId", TableInfo.Column("buttonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsBottomBarButtons.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsBottomBarButtons.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysBottomBarButtons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesBottomBarButtons: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoBottomBarButtons: TableInfo = TableInfo("bottom_bar_buttons", _columnsBottomBarButtons, _foreignKeysBottomBarButtons, _indicesBottomBarButtons)
          val _existingBottomBarButtons: TableInfo = read(connection, "bottom_bar_buttons")
          if (!_infoBottomBarButtons.equals(_existingBottomBarButtons)) {
            return RoomOpenDelegate.ValidationResult(false, """bottom_bar_buttons.
            | Expected:
            |""".trimMargin() + _infoBottomBarButtons + """
            |
            | Found:
            |""".trimMargin() + _existingBottomBarButtons)
          }
          val _columnsSyncOutbox: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsSyncOutbox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("tableName", TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("rowId", TableInfo.Column("rowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("op", TableInfo.Column("op", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("payloadJson", TableInfo.Column("payloadJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("rowUpdatedAt", TableInfo.Column("rowUpdatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("attemptCount", TableInfo.Column("attemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("nextAttemptAt", TableInfo.Column("nextAttemptAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncOutbox.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysSyncOutbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesSyncOutbox: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoSyncOutbox: TableInfo = TableInfo("sync_outbox", _columnsSyncOutbox, _foreignKeysSyncOutbox, _indicesSyncOutbox)
          val _existingSyncOutbox: TableInfo = read(connection, "sync_outbox")
          if (!_infoSyncOutbox.equals(_existingSyncOutbox)) {
            return RoomOpenDelegate.ValidationResult(false, """sync_outbox.
            | Expected:
            |""".trimMargin() + _infoSyncOutbox + """
            |
            | Found:
            |""".trimMargin() + _existingSyncOutbox)
          }
          val _columnsApprovedWorkTaskLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkTaskLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("sourcePricingItemId", TableInfo.Column("sourcePricingItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("catalogItemId", TableInfo.Column("catalogItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("scopeText", TableInfo.Column("scopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("skippedAt", TableInfo.Column("skippedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskLines.put("instanceNotes", TableInfo.Column("instanceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkTaskLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesApprovedWorkTaskLines: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkTaskLines.add(TableInfo.Index("index_approved_work_task_lines_accountId_snapshotId_position", false, listOf("accountId", "snapshotId", "position"), listOf("ASC", "ASC", "ASC")))
          _indicesApprovedWorkTaskLines.add(TableInfo.Index("index_approved_work_task_lines_accountId_snapshotId", false, listOf("accountId", "snapshotId"), listOf("ASC", "ASC")))
          val _infoApprovedWorkTaskLines: TableInfo = TableInfo("approved_work_task_lines", _columnsApprovedWorkTaskLines, _foreignKeysApprovedWorkTaskLines, _indicesApprovedWorkTaskLines)
          val _existingApprovedWorkTaskLines: TableInfo = read(connection, "approved_work_task_lines")
          if (!_infoApprovedWorkTaskLines.equals(_existingApprovedWorkTaskLines)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_task_lines.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkTaskLines + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkTaskLines)
          }
          val _columnsEstimateSnapshots: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEstimateSnapshots.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("sourcePhase", TableInfo.Column("sourcePhase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("revisionState", TableInfo.Column("revisionState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("predecessorId", TableInfo.Column("predecessorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("successorId", TableInfo.Column("successorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("salesTaxPctUsed", TableInfo.Column("salesTaxPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("materialMarkupPctUsed", TableInfo.Column("materialMarkupPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("laborTaxPctUsed", TableInfo.Column("laborTaxPctUsed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("laborSubtotal", TableInfo.Column("laborSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("materialsSubtotal", TableInfo.Column("materialsSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("jobTotal", TableInfo.Column("jobTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshots.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysEstimateSnapshots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesEstimateSnapshots: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesEstimateSnapshots.add(TableInfo.Index("idx_estimate_snapshots_account_number", true, listOf("accountId", "docNumber", "revision"), listOf("ASC", "ASC", "ASC")))
          val _infoEstimateSnapshots: TableInfo = TableInfo("estimate_snapshots", _columnsEstimateSnapshots, _foreignKeysEstimateSnapshots, _indicesEstimateSnapshots)
          val _existingEstimateSnapshots: TableInfo = read(connection, "estimate_snapshots")
          if (!_infoEstimateSnapshots.equals(_existingEstimateSnapshots)) {
            return RoomOpenDelegate.ValidationResult(false, """estimate_snapshots.
            | Expected:
            |""".trimMargin() + _infoEstimateSnapshots + """
            |
            | Found:
            |""".trimMargin() + _existingEstimateSnapshots)
          }
          val _columnsEstimateSnapshotTaskLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEstimateSnapshotTaskLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("sourcePricingItemId", TableInfo.Column("sourcePricingItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("catalogItemId", TableInfo.Column("catalogItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("scopeText", TableInfo.Column("scopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("measurementNote", TableInfo.Column("measurementNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotTaskLines.put("instanceNotes", TableInfo.Column("instanceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysEstimateSnapshotTaskLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesEstimateSnapshotTaskLines: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoEstimateSnapshotTaskLines: TableInfo = TableInfo("estimate_snapshot_task_lines", _columnsEstimateSnapshotTaskLines, _foreignKeysEstimateSnapshotTaskLines, _indicesEstimateSnapshotTaskLines)
          val _existingEstimateSnapshotTaskLines: TableInfo = read(connection, "estimate_snapshot_task_lines")
          if (!_infoEstimateSnapshotTaskLines.equals(_existingEstimateSnapshotTaskLines)) {
            return RoomOpenDelegate.ValidationResult(false, """estimate_snapshot_task_lines.
            | Expected:
            |""".trimMargin() + _infoEstimateSnapshotTaskLines + """
            |
            | Found:
            |""".trimMargin() + _existingEstimateSnapshotTaskLines)
          }
          val _columnsEstimateSnapshotMaterialLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEstimateSnapshotMaterialLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("sourceJobMaterialId", TableInfo.Column("sourceJobMaterialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("sourceTaskId", TableInfo.Column("sourceTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("baseSubtotal", TableInfo.Column("baseSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("taxAmount", TableInfo.Column("taxAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("markupPctUsed", TableInfo.Column("markupPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("markupAmount", TableInfo.Column("markupAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEstimateSnapshotMaterialLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysEstimateSnapshotMaterialLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesEstimateSnapshotMaterialLines: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoEstimateSnapshotMaterialLines: TableInfo = TableInfo("estimate_snapshot_material_lines", _columnsEstimateSnapshotMaterialLines, _foreignKeysEstimateSnapshotMaterialLines, _indicesEstimateSnapshotMaterialLines)
          val _existingEstimateSnapshotMaterialLines: TableInfo = read(connection, "estimate_snapshot_material_lines")
          if (!_infoEstimateSnapshotMaterialLines.equals(_existingEstimateSnapshotMaterialLines)) {
            return RoomOpenDelegate.ValidationResult(false, """estimate_snapshot_material_lines.
            | Expected:
            |""".trimMargin() + _infoEstimateSnapshotMaterialLines + """
            |
            | Found:
            |""".trimMargin() + _existingEstimateSnapshotMaterialLines)
          }
          val _columnsApprovedWorkSnapshots: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkSnapshots.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("sourcePhase", TableInfo.Column("sourcePhase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("revisionState", TableInfo.Column("revisionState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("predecessorId", TableInfo.Column("predecessorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("successorId", TableInfo.Column("successorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("changeOrderSeq", TableInfo.Column("changeOrderSeq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("changeOrderTitle", TableInfo.Column("changeOrderTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("salesTaxPctUsed", TableInfo.Column("salesTaxPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("materialMarkupPctUsed", TableInfo.Column("materialMarkupPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("laborTaxPctUsed", TableInfo.Column("laborTaxPctUsed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("laborSubtotal", TableInfo.Column("laborSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("materialsSubtotal", TableInfo.Column("materialsSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("jobTotal", TableInfo.Column("jobTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkSnapshots.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkSnapshots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysApprovedWorkSnapshots.add(TableInfo.ForeignKey("jobs", "CASCADE", "NO ACTION", listOf("jobId"), listOf("id")))
          val _indicesApprovedWorkSnapshots: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkSnapshots.add(TableInfo.Index("idx_approved_work_snapshots_account_number", true, listOf("accountId", "docNumber", "revision"), listOf("ASC", "ASC", "ASC")))
          _indicesApprovedWorkSnapshots.add(TableInfo.Index("index_approved_work_snapshots_accountId_jobId", false, listOf("accountId", "jobId"), listOf("ASC", "ASC")))
          _indicesApprovedWorkSnapshots.add(TableInfo.Index("index_approved_work_snapshots_accountId_jobId_changeOrderId", false, listOf("accountId", "jobId", "changeOrderId"), listOf("ASC", "ASC", "ASC")))
          _indicesApprovedWorkSnapshots.add(TableInfo.Index("index_approved_work_snapshots_accountId_customerId", false, listOf("accountId", "customerId"), listOf("ASC", "ASC")))
          _indicesApprovedWorkSnapshots.add(TableInfo.Index("index_approved_work_snapshots_docNumber", false, listOf("docNumber"), listOf("ASC")))
          val _infoApprovedWorkSnapshots: TableInfo = TableInfo("approved_work_snapshots", _columnsApprovedWorkSnapshots, _foreignKeysApprovedWorkSnapshots, _indicesApprovedWorkSnapshots)
          val _existingApprovedWorkSnapshots: TableInfo = read(connection, "approved_work_snapshots")
          if (!_infoApprovedWorkSnapshots.equals(_existingApprovedWorkSnapshots)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_snapshots.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkSnapshots + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkSnapshots)
          }
          val _columnsApprovedWorkMaterialLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkMaterialLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("sourceJobMaterialId", TableInfo.Column("sourceJobMaterialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("sourceTaskId", TableInfo.Column("sourceTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("baseSubtotal", TableInfo.Column("baseSubtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("taxAmount", TableInfo.Column("taxAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("markupPctUsed", TableInfo.Column("markupPctUsed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("markupAmount", TableInfo.Column("markupAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("skippedAt", TableInfo.Column("skippedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkMaterialLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkMaterialLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesApprovedWorkMaterialLines: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkMaterialLines.add(TableInfo.Index("index_approved_work_material_lines_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesApprovedWorkMaterialLines.add(TableInfo.Index("index_approved_work_material_lines_snapshotId", false, listOf("snapshotId"), listOf("ASC")))
          _indicesApprovedWorkMaterialLines.add(TableInfo.Index("index_approved_work_material_lines_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesApprovedWorkMaterialLines.add(TableInfo.Index("index_approved_work_material_lines_sourceJobMaterialId", false, listOf("sourceJobMaterialId"), listOf("ASC")))
          val _infoApprovedWorkMaterialLines: TableInfo = TableInfo("approved_work_material_lines", _columnsApprovedWorkMaterialLines, _foreignKeysApprovedWorkMaterialLines, _indicesApprovedWorkMaterialLines)
          val _existingApprovedWorkMaterialLines: TableInfo = read(connection, "approved_work_material_lines")
          if (!_infoApprovedWorkMaterialLines.equals(_existingApprovedWorkMaterialLines)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_material_lines.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkMaterialLines + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkMaterialLines)
          }
          val _columnsTaskMeasurements: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTaskMeasurements.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("taskId", TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("widthIn", TableInfo.Column("widthIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("heightIn", TableInfo.Column("heightIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("thicknessIn", TableInfo.Column("thicknessIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("jambDepthIn", TableInfo.Column("jambDepthIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("hand", TableInfo.Column("hand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("swing", TableInfo.Column("swing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurements.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTaskMeasurements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTaskMeasurements: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoTaskMeasurements: TableInfo = TableInfo("task_measurements", _columnsTaskMeasurements, _foreignKeysTaskMeasurements, _indicesTaskMeasurements)
          val _existingTaskMeasurements: TableInfo = read(connection, "task_measurements")
          if (!_infoTaskMeasurements.equals(_existingTaskMeasurements)) {
            return RoomOpenDelegate.ValidationResult(false, """task_measurements.
            | Expected:
            |""".trimMargin() + _infoTaskMeasurements + """
            |
            | Found:
            |""".trimMargin() + _existingTaskMeasurements)
          }
          val _columnsTaskMeasurementSurfaces: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTaskMeasurementSurfaces.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("measurementId", TableInfo.Column("measurementId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("lengthFt", TableInfo.Column("lengthFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("heightFt", TableInfo.Column("heightFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("areaSqFt", TableInfo.Column("areaSqFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTaskMeasurementSurfaces.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTaskMeasurementSurfaces: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTaskMeasurementSurfaces: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTaskMeasurementSurfaces.add(TableInfo.Index("index_task_measurement_surfaces_measurementId", false, listOf("measurementId"), listOf("ASC")))
          _indicesTaskMeasurementSurfaces.add(TableInfo.Index("index_task_measurement_surfaces_measurementId_sortOrder_createdAt", false, listOf("measurementId", "sortOrder", "createdAt"), listOf("ASC", "ASC", "ASC")))
          val _infoTaskMeasurementSurfaces: TableInfo = TableInfo("task_measurement_surfaces", _columnsTaskMeasurementSurfaces, _foreignKeysTaskMeasurementSurfaces, _indicesTaskMeasurementSurfaces)
          val _existingTaskMeasurementSurfaces: TableInfo = read(connection, "task_measurement_surfaces")
          if (!_infoTaskMeasurementSurfaces.equals(_existingTaskMeasurementSurfaces)) {
            return RoomOpenDelegate.ValidationResult(false, """task_measurement_surfaces.
            | Expected:
            |""".trimMargin() + _infoTaskMeasurementSurfaces + """
            |
            | Found:
            |""".trimMargin() + _existingTaskMeasurementSurfaces)
          }
          val _columnsEmailOutbox: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEmailOutbox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("docType", TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("toEmail", TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("sendMode", TableInfo.Column("sendMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("localAttachmentUri", TableInfo.Column("localAttachmentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("cloudAttachmentPath", TableInfo.Column("cloudAttachmentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("attempts", TableInfo.Column("attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("providerMessageId", TableInfo.Column("providerMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("idempotencyKey", TableInfo.Column("idempotencyKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("lastAttemptAt", TableInfo.Column("lastAttemptAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("sentAt", TableInfo.Column("sentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailOutbox.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysEmailOutbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesEmailOutbox: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoEmailOutbox: TableInfo = TableInfo("email_outbox", _columnsEmailOutbox, _foreignKeysEmailOutbox, _indicesEmailOutbox)
          val _existingEmailOutbox: TableInfo = read(connection, "email_outbox")
          if (!_infoEmailOutbox.equals(_existingEmailOutbox)) {
            return RoomOpenDelegate.ValidationResult(false, """email_outbox.
            | Expected:
            |""".trimMargin() + _infoEmailOutbox + """
            |
            | Found:
            |""".trimMargin() + _existingEmailOutbox)
          }
          val _columnsEmailSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEmailSettings.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("sendMode", TableInfo.Column("sendMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("fromName", TableInfo.Column("fromName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("replyToEmail", TableInfo.Column("replyToEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("bccToUser", TableInfo.Column("bccToUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("estimateBodyTemplate", TableInfo.Column("estimateBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("invoiceBodyTemplate", TableInfo.Column("invoiceBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("receiptBodyTemplate", TableInfo.Column("receiptBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("changeOrderBodyTemplate", TableInfo.Column("changeOrderBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("depositReceiptBodyTemplate", TableInfo.Column("depositReceiptBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("depositRequestBodyTemplate", TableInfo.Column("depositRequestBodyTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEmailSettings.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysEmailSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesEmailSettings: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoEmailSettings: TableInfo = TableInfo("email_settings", _columnsEmailSettings, _foreignKeysEmailSettings, _indicesEmailSettings)
          val _existingEmailSettings: TableInfo = read(connection, "email_settings")
          if (!_infoEmailSettings.equals(_existingEmailSettings)) {
            return RoomOpenDelegate.ValidationResult(false, """email_settings.
            | Expected:
            |""".trimMargin() + _infoEmailSettings + """
            |
            | Found:
            |""".trimMargin() + _existingEmailSettings)
          }
          val _columnsDocSnapshots: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDocSnapshots.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("docType", TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("revisionState", TableInfo.Column("revisionState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("predecessorId", TableInfo.Column("predecessorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("successorId", TableInfo.Column("successorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("jobName", TableInfo.Column("jobName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("customerName", TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("customerAddress", TableInfo.Column("customerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("subtotal", TableInfo.Column("subtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("tax", TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("total", TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("balanceDue", TableInfo.Column("balanceDue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("depositApplied", TableInfo.Column("depositApplied", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("materialsSubtotal", TableInfo.Column("materialsSubtotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("laborSubtotal", TableInfo.Column("laborSubtotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("materialsBaseSubtotal", TableInfo.Column("materialsBaseSubtotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("materialsTax", TableInfo.Column("materialsTax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("materialsMarkup", TableInfo.Column("materialsMarkup", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgProfileId", TableInfo.Column("orgProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("rendererVersion", TableInfo.Column("rendererVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("showApprovalStatus", TableInfo.Column("showApprovalStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgBusinessName", TableInfo.Column("orgBusinessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgAddress1", TableInfo.Column("orgAddress1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgAddress2", TableInfo.Column("orgAddress2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgCity", TableInfo.Column("orgCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgState", TableInfo.Column("orgState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgZip", TableInfo.Column("orgZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgPhone", TableInfo.Column("orgPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgWebsite", TableInfo.Column("orgWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgLogoUri", TableInfo.Column("orgLogoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("orgShowEstimateBreakdown", TableInfo.Column("orgShowEstimateBreakdown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("approvedJobTotal", TableInfo.Column("approvedJobTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("contractAnchorKind", TableInfo.Column("contractAnchorKind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("workNotPerformed", TableInfo.Column("workNotPerformed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("priorReceived", TableInfo.Column("priorReceived", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("depositRequested", TableInfo.Column("depositRequested", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("depositReceivedToDate", TableInfo.Column("depositReceivedToDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("estimateRef", TableInfo.Column("estimateRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("estimateRefDate", TableInfo.Column("estimateRefDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("contentSignature", TableInfo.Column("contentSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("invoiceRef", TableInfo.Column("invoiceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("invoiceStatusNote", TableInfo.Column("invoiceStatusNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("eventMethod", TableInfo.Column("eventMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("eventNote", TableInfo.Column("eventNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshots.put("eventCheckNumber", TableInfo.Column("eventCheckNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDocSnapshots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDocSnapshots: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesDocSnapshots.add(TableInfo.Index("index_doc_snapshots_accountId_docType_docNumber_revision", true, listOf("accountId", "docType", "docNumber", "revision"), listOf("ASC", "ASC", "ASC", "ASC")))
          _indicesDocSnapshots.add(TableInfo.Index("index_doc_snapshots_docType", false, listOf("docType"), listOf("ASC")))
          _indicesDocSnapshots.add(TableInfo.Index("index_doc_snapshots_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesDocSnapshots.add(TableInfo.Index("index_doc_snapshots_updatedAt", false, listOf("updatedAt"), listOf("ASC")))
          val _infoDocSnapshots: TableInfo = TableInfo("doc_snapshots", _columnsDocSnapshots, _foreignKeysDocSnapshots, _indicesDocSnapshots)
          val _existingDocSnapshots: TableInfo = read(connection, "doc_snapshots")
          if (!_infoDocSnapshots.equals(_existingDocSnapshots)) {
            return RoomOpenDelegate.ValidationResult(false, """doc_snapshots.
            | Expected:
            |""".trimMargin() + _infoDocSnapshots + """
            |
            | Found:
            |""".trimMargin() + _existingDocSnapshots)
          }
          val _columnsDocSnapshotLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsDocSnapshotLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("section", TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("scope", TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("completedScope", TableInfo.Column("completedScope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("depositApplied", TableInfo.Column("depositApplied", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("sourcePricingItemId", TableInfo.Column("sourcePricingItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("instanceNotes", TableInfo.Column("instanceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("sourceJobMaterialId", TableInfo.Column("sourceJobMaterialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("lineType", TableInfo.Column("lineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("parentTaskId", TableInfo.Column("parentTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("groupKey", TableInfo.Column("groupKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("eventDateLocal", TableInfo.Column("eventDateLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("eventStatus", TableInfo.Column("eventStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("eventMethod", TableInfo.Column("eventMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("eventNote", TableInfo.Column("eventNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("eventCheckNumber", TableInfo.Column("eventCheckNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("approvalState", TableInfo.Column("approvalState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsDocSnapshotLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysDocSnapshotLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesDocSnapshotLines: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesDocSnapshotLines.add(TableInfo.Index("index_doc_snapshot_lines_snapshotId_position", false, listOf("snapshotId", "position"), listOf("ASC", "ASC")))
          val _infoDocSnapshotLines: TableInfo = TableInfo("doc_snapshot_lines", _columnsDocSnapshotLines, _foreignKeysDocSnapshotLines, _indicesDocSnapshotLines)
          val _existingDocSnapshotLines: TableInfo = read(connection, "doc_snapshot_lines")
          if (!_infoDocSnapshotLines.equals(_existingDocSnapshotLines)) {
            return RoomOpenDelegate.ValidationResult(false, """doc_snapshot_lines.
            | Expected:
            |""".trimMargin() + _infoDocSnapshotLines + """
            |
            | Found:
            |""".trimMargin() + _existingDocSnapshotLines)
          }
          val _columnsApprovedWorkProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkProgress.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("snapshotId", TableInfo.Column("snapshotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("lineType", TableInfo.Column("lineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("lineId", TableInfo.Column("lineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("completedAt", TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("completedScopeText", TableInfo.Column("completedScopeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("invoicedAt", TableInfo.Column("invoicedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("invoicedInvoiceId", TableInfo.Column("invoicedInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkProgress.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysApprovedWorkProgress.add(TableInfo.ForeignKey("jobs", "CASCADE", "NO ACTION", listOf("jobId"), listOf("id")))
          val _indicesApprovedWorkProgress: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkProgress.add(TableInfo.Index("index_approved_work_progress_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesApprovedWorkProgress.add(TableInfo.Index("index_approved_work_progress_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesApprovedWorkProgress.add(TableInfo.Index("index_approved_work_progress_snapshotId", false, listOf("snapshotId"), listOf("ASC")))
          val _infoApprovedWorkProgress: TableInfo = TableInfo("approved_work_progress", _columnsApprovedWorkProgress, _foreignKeysApprovedWorkProgress, _indicesApprovedWorkProgress)
          val _existingApprovedWorkProgress: TableInfo = read(connection, "approved_work_progress")
          if (!_infoApprovedWorkProgress.equals(_existingApprovedWorkProgress)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_progress.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkProgress + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkProgress)
          }
          val _columnsChangeOrderTaskLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsChangeOrderTaskLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("pricingItemId", TableInfo.Column("pricingItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("roomName", TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("scopeTextSnapshot", TableInfo.Column("scopeTextSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("measurementProfile", TableInfo.Column("measurementProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("measurementSummary", TableInfo.Column("measurementSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("instanceNotes", TableInfo.Column("instanceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderTaskLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysChangeOrderTaskLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesChangeOrderTaskLines: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoChangeOrderTaskLines: TableInfo = TableInfo("change_order_task_lines", _columnsChangeOrderTaskLines, _foreignKeysChangeOrderTaskLines, _indicesChangeOrderTaskLines)
          val _existingChangeOrderTaskLines: TableInfo = read(connection, "change_order_task_lines")
          if (!_infoChangeOrderTaskLines.equals(_existingChangeOrderTaskLines)) {
            return RoomOpenDelegate.ValidationResult(false, """change_order_task_lines.
            | Expected:
            |""".trimMargin() + _infoChangeOrderTaskLines + """
            |
            | Found:
            |""".trimMargin() + _existingChangeOrderTaskLines)
          }
          val _columnsChangeOrderMaterialLines: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsChangeOrderMaterialLines.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("materialCommonId", TableInfo.Column("materialCommonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("taskLineId", TableInfo.Column("taskLineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("unitCost", TableInfo.Column("unitCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("unitPrice", TableInfo.Column("unitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("scopeTextSnapshot", TableInfo.Column("scopeTextSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("markupPct", TableInfo.Column("markupPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("measurementProfile", TableInfo.Column("measurementProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("measurementSummary", TableInfo.Column("measurementSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("qty", TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("lineTotal", TableInfo.Column("lineTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("storeLocationId", TableInfo.Column("storeLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("priceFallbackLevel", TableInfo.Column("priceFallbackLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsChangeOrderMaterialLines.put("optionLabel", TableInfo.Column("optionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysChangeOrderMaterialLines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesChangeOrderMaterialLines: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoChangeOrderMaterialLines: TableInfo = TableInfo("change_order_material_lines", _columnsChangeOrderMaterialLines, _foreignKeysChangeOrderMaterialLines, _indicesChangeOrderMaterialLines)
          val _existingChangeOrderMaterialLines: TableInfo = read(connection, "change_order_material_lines")
          if (!_infoChangeOrderMaterialLines.equals(_existingChangeOrderMaterialLines)) {
            return RoomOpenDelegate.ValidationResult(false, """change_order_material_lines.
            | Expected:
            |""".trimMargin() + _infoChangeOrderMaterialLines + """
            |
            | Found:
            |""".trimMargin() + _existingChangeOrderMaterialLines)
          }
          val _columnsApprovedWorkTaskMeasurements: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkTaskMeasurements.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("approvedTaskLineId", TableInfo.Column("approvedTaskLineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("widthIn", TableInfo.Column("widthIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("heightIn", TableInfo.Column("heightIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("thicknessIn", TableInfo.Column("thicknessIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("jambDepthIn", TableInfo.Column("jambDepthIn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("hand", TableInfo.Column("hand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("swing", TableInfo.Column("swing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurements.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkTaskMeasurements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesApprovedWorkTaskMeasurements: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_approvedTaskLineId", false, listOf("approvedTaskLineId"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_type", false, listOf("type"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_createdAt", false, listOf("createdAt"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_updatedAt", false, listOf("updatedAt"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurements.add(TableInfo.Index("index_approved_work_task_measurements_accountId_approvedTaskLineId_type", true, listOf("accountId", "approvedTaskLineId", "type"), listOf("ASC", "ASC", "ASC")))
          val _infoApprovedWorkTaskMeasurements: TableInfo = TableInfo("approved_work_task_measurements", _columnsApprovedWorkTaskMeasurements, _foreignKeysApprovedWorkTaskMeasurements, _indicesApprovedWorkTaskMeasurements)
          val _existingApprovedWorkTaskMeasurements: TableInfo = read(connection, "approved_work_task_measurements")
          if (!_infoApprovedWorkTaskMeasurements.equals(_existingApprovedWorkTaskMeasurements)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_task_measurements.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkTaskMeasurements + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkTaskMeasurements)
          }
          val _columnsApprovedWorkTaskMeasurementSurfaces: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsApprovedWorkTaskMeasurementSurfaces.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("approvedMeasurementId", TableInfo.Column("approvedMeasurementId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("lengthFt", TableInfo.Column("lengthFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("heightFt", TableInfo.Column("heightFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("areaSqFt", TableInfo.Column("areaSqFt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsApprovedWorkTaskMeasurementSurfaces.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysApprovedWorkTaskMeasurementSurfaces: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesApprovedWorkTaskMeasurementSurfaces: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesApprovedWorkTaskMeasurementSurfaces.add(TableInfo.Index("index_approved_work_task_measurement_surfaces_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurementSurfaces.add(TableInfo.Index("index_approved_work_task_measurement_surfaces_approvedMeasurementId", false, listOf("approvedMeasurementId"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurementSurfaces.add(TableInfo.Index("index_approved_work_task_measurement_surfaces_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurementSurfaces.add(TableInfo.Index("index_approved_work_task_measurement_surfaces_updatedAt", false, listOf("updatedAt"), listOf("ASC")))
          _indicesApprovedWorkTaskMeasurementSurfaces.add(TableInfo.Index("index_approved_work_task_measurement_surfaces_accountId_approvedMeasurementId_sortOrder", true, listOf("accountId", "approvedMeasurementId", "sortOrder"), listOf("ASC", "ASC", "ASC")))
          val _infoApprovedWorkTaskMeasurementSurfaces: TableInfo = TableInfo("approved_work_task_measurement_surfaces", _columnsApprovedWorkTaskMeasurementSurfaces, _foreignKeysApprovedWorkTaskMeasurementSurfaces, _indicesApprovedWorkTaskMeasurementSurfaces)
          val _existingApprovedWorkTaskMeasurementSurfaces: TableInfo = read(connection, "approved_work_task_measurement_surfaces")
          if (!_infoApprovedWorkTaskMeasurementSurfaces.equals(_existingApprovedWorkTaskMeasurementSurfaces)) {
            return RoomOpenDelegate.ValidationResult(false, """approved_work_task_measurement_surfaces.
            | Expected:
            |""".trimMargin() + _infoApprovedWorkTaskMeasurementSurfaces + """
            |
            | Found:
            |""".trimMargin() + _existingApprovedWorkTaskMeasurementSurfaces)
          }
          val _columnsSyncConflicts: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsSyncConflicts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("tableName", TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("rowId", TableInfo.Column("rowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("fieldName", TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("localValue", TableInfo.Column("localValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("remoteValue", TableInfo.Column("remoteValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("localRole", TableInfo.Column("localRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("remoteRole", TableInfo.Column("remoteRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("resolution", TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSyncConflicts.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysSyncConflicts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesSyncConflicts: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesSyncConflicts.add(TableInfo.Index("index_sync_conflicts_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesSyncConflicts.add(TableInfo.Index("index_sync_conflicts_tableName_rowId", false, listOf("tableName", "rowId"), listOf("ASC", "ASC")))
          _indicesSyncConflicts.add(TableInfo.Index("index_sync_conflicts_resolution", false, listOf("resolution"), listOf("ASC")))
          _indicesSyncConflicts.add(TableInfo.Index("index_sync_conflicts_createdAt", false, listOf("createdAt"), listOf("ASC")))
          val _infoSyncConflicts: TableInfo = TableInfo("sync_conflicts", _columnsSyncConflicts, _foreignKeysSyncConflicts, _indicesSyncConflicts)
          val _existingSyncConflicts: TableInfo = read(connection, "sync_conflicts")
          if (!_infoSyncConflicts.equals(_existingSyncConflicts)) {
            return RoomOpenDelegate.ValidationResult(false, """sync_conflicts.
            | Expected:
            |""".trimMargin() + _infoSyncConflicts + """
            |
            | Found:
            |""".trimMargin() + _existingSyncConflicts)
          }
          val _columnsOptionGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOptionGroups.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("changeOrderId", TableInfo.Column("changeOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("groupLevel", TableInfo.Column("groupLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("parentTaskOptionId", TableInfo.Column("parentTaskOptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroups.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOptionGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysOptionGroups.add(TableInfo.ForeignKey("jobs", "CASCADE", "CASCADE", listOf("jobId"), listOf("id")))
          val _indicesOptionGroups: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesOptionGroups.add(TableInfo.Index("index_option_groups_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesOptionGroups.add(TableInfo.Index("index_option_groups_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesOptionGroups.add(TableInfo.Index("index_option_groups_changeOrderId", false, listOf("changeOrderId"), listOf("ASC")))
          _indicesOptionGroups.add(TableInfo.Index("index_option_groups_parentTaskOptionId", false, listOf("parentTaskOptionId"), listOf("ASC")))
          _indicesOptionGroups.add(TableInfo.Index("index_option_groups_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoOptionGroups: TableInfo = TableInfo("option_groups", _columnsOptionGroups, _foreignKeysOptionGroups, _indicesOptionGroups)
          val _existingOptionGroups: TableInfo = read(connection, "option_groups")
          if (!_infoOptionGroups.equals(_existingOptionGroups)) {
            return RoomOpenDelegate.ValidationResult(false, """option_groups.
            | Expected:
            |""".trimMargin() + _infoOptionGroups + """
            |
            | Found:
            |""".trimMargin() + _existingOptionGroups)
          }
          val _columnsOptionGroupSelections: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOptionGroupSelections.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("optionGroupId", TableInfo.Column("optionGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("selectedTaskId", TableInfo.Column("selectedTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("selectedMaterialId", TableInfo.Column("selectedMaterialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("selectedAt", TableInfo.Column("selectedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("selectedBy", TableInfo.Column("selectedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOptionGroupSelections.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOptionGroupSelections: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysOptionGroupSelections.add(TableInfo.ForeignKey("option_groups", "CASCADE", "CASCADE", listOf("optionGroupId"), listOf("id")))
          val _indicesOptionGroupSelections: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesOptionGroupSelections.add(TableInfo.Index("index_option_group_selections_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesOptionGroupSelections.add(TableInfo.Index("index_option_group_selections_optionGroupId", false, listOf("optionGroupId"), listOf("ASC")))
          _indicesOptionGroupSelections.add(TableInfo.Index("index_option_group_selections_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoOptionGroupSelections: TableInfo = TableInfo("option_group_selections", _columnsOptionGroupSelections, _foreignKeysOptionGroupSelections, _indicesOptionGroupSelections)
          val _existingOptionGroupSelections: TableInfo = read(connection, "option_group_selections")
          if (!_infoOptionGroupSelections.equals(_existingOptionGroupSelections)) {
            return RoomOpenDelegate.ValidationResult(false, """option_group_selections.
            | Expected:
            |""".trimMargin() + _infoOptionGroupSelections + """
            |
            | Found:
            |""".trimMargin() + _existingOptionGroupSelections)
          }
          val _columnsOcrZoneCorrections: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsOcrZoneCorrections.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("ocrText", TableInfo.Column("ocrText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("rejectedZone", TableInfo.Column("rejectedZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("storeChainId", TableInfo.Column("storeChainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("hitCount", TableInfo.Column("hitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsOcrZoneCorrections.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysOcrZoneCorrections: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesOcrZoneCorrections: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesOcrZoneCorrections.add(TableInfo.Index("index_ocr_zone_corrections_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesOcrZoneCorrections.add(TableInfo.Index("index_ocr_zone_corrections_ocrText_rejectedZone", true, listOf("ocrText", "rejectedZone"), listOf("ASC", "ASC")))
          _indicesOcrZoneCorrections.add(TableInfo.Index("index_ocr_zone_corrections_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoOcrZoneCorrections: TableInfo = TableInfo("ocr_zone_corrections", _columnsOcrZoneCorrections, _foreignKeysOcrZoneCorrections, _indicesOcrZoneCorrections)
          val _existingOcrZoneCorrections: TableInfo = read(connection, "ocr_zone_corrections")
          if (!_infoOcrZoneCorrections.equals(_existingOcrZoneCorrections)) {
            return RoomOpenDelegate.ValidationResult(false, """ocr_zone_corrections.
            | Expected:
            |""".trimMargin() + _infoOcrZoneCorrections + """
            |
            | Found:
            |""".trimMargin() + _existingOcrZoneCorrections)
          }
          val _columnsCrewMembers: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrewMembers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("hourlyRate", TableInfo.Column("hourlyRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("color", TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("displayTitle", TableInfo.Column("displayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("pinCode", TableInfo.Column("pinCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("canViewSchedule", TableInfo.Column("canViewSchedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("canEditSchedule", TableInfo.Column("canEditSchedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMembers.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCrewMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCrewMembers: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCrewMembers.add(TableInfo.Index("index_crew_members_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCrewMembers.add(TableInfo.Index("index_crew_members_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesCrewMembers.add(TableInfo.Index("index_crew_members_role", false, listOf("role"), listOf("ASC")))
          _indicesCrewMembers.add(TableInfo.Index("index_crew_members_userId", false, listOf("userId"), listOf("ASC")))
          val _infoCrewMembers: TableInfo = TableInfo("crew_members", _columnsCrewMembers, _foreignKeysCrewMembers, _indicesCrewMembers)
          val _existingCrewMembers: TableInfo = read(connection, "crew_members")
          if (!_infoCrewMembers.equals(_existingCrewMembers)) {
            return RoomOpenDelegate.ValidationResult(false, """crew_members.
            | Expected:
            |""".trimMargin() + _infoCrewMembers + """
            |
            | Found:
            |""".trimMargin() + _existingCrewMembers)
          }
          val _columnsScheduledEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsScheduledEvents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("startDateTime", TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("endDateTime", TableInfo.Column("endDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("allDay", TableInfo.Column("allDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("color", TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("requiredSkills", TableInfo.Column("requiredSkills", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("blockId", TableInfo.Column("blockId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("blockSequence", TableInfo.Column("blockSequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEvents.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysScheduledEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysScheduledEvents.add(TableInfo.ForeignKey("customers", "SET NULL", "SET NULL", listOf("customerId"), listOf("id")))
          _foreignKeysScheduledEvents.add(TableInfo.ForeignKey("jobs", "SET NULL", "SET NULL", listOf("jobId"), listOf("id")))
          _foreignKeysScheduledEvents.add(TableInfo.ForeignKey("crew_members", "SET NULL", "SET NULL", listOf("crewMemberId"), listOf("id")))
          val _indicesScheduledEvents: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_customerId", false, listOf("customerId"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_startDateTime", false, listOf("startDateTime"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_endDateTime", false, listOf("endDateTime"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_blockId", false, listOf("blockId"), listOf("ASC")))
          _indicesScheduledEvents.add(TableInfo.Index("index_scheduled_events_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoScheduledEvents: TableInfo = TableInfo("scheduled_events", _columnsScheduledEvents, _foreignKeysScheduledEvents, _indicesScheduledEvents)
          val _existingScheduledEvents: TableInfo = read(connection, "scheduled_events")
          if (!_infoScheduledEvents.equals(_existingScheduledEvents)) {
            return RoomOpenDelegate.ValidationResult(false, """scheduled_events.
            | Expected:
            |""".trimMargin() + _infoScheduledEvents + """
            |
            | Found:
            |""".trimMargin() + _existingScheduledEvents)
          }
          val _columnsSkills: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsSkills.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("color", TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("isSystem", TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSkills.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysSkills: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesSkills: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesSkills.add(TableInfo.Index("index_skills_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesSkills.add(TableInfo.Index("index_skills_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesSkills.add(TableInfo.Index("index_skills_isSystem", false, listOf("isSystem"), listOf("ASC")))
          val _infoSkills: TableInfo = TableInfo("skills", _columnsSkills, _foreignKeysSkills, _indicesSkills)
          val _existingSkills: TableInfo = read(connection, "skills")
          if (!_infoSkills.equals(_existingSkills)) {
            return RoomOpenDelegate.ValidationResult(false, """skills.
            | Expected:
            |""".trimMargin() + _infoSkills + """
            |
            | Found:
            |""".trimMargin() + _existingSkills)
          }
          val _columnsCrewMemberSkills: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrewMemberSkills.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("skillId", TableInfo.Column("skillId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewMemberSkills.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCrewMemberSkills: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysCrewMemberSkills.add(TableInfo.ForeignKey("crew_members", "CASCADE", "CASCADE", listOf("crewMemberId"), listOf("id")))
          _foreignKeysCrewMemberSkills.add(TableInfo.ForeignKey("skills", "CASCADE", "CASCADE", listOf("skillId"), listOf("id")))
          val _indicesCrewMemberSkills: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCrewMemberSkills.add(TableInfo.Index("index_crew_member_skills_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCrewMemberSkills.add(TableInfo.Index("index_crew_member_skills_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesCrewMemberSkills.add(TableInfo.Index("index_crew_member_skills_skillId", false, listOf("skillId"), listOf("ASC")))
          _indicesCrewMemberSkills.add(TableInfo.Index("index_crew_member_skills_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoCrewMemberSkills: TableInfo = TableInfo("crew_member_skills", _columnsCrewMemberSkills, _foreignKeysCrewMemberSkills, _indicesCrewMemberSkills)
          val _existingCrewMemberSkills: TableInfo = read(connection, "crew_member_skills")
          if (!_infoCrewMemberSkills.equals(_existingCrewMemberSkills)) {
            return RoomOpenDelegate.ValidationResult(false, """crew_member_skills.
            | Expected:
            |""".trimMargin() + _infoCrewMemberSkills + """
            |
            | Found:
            |""".trimMargin() + _existingCrewMemberSkills)
          }
          val _columnsAssignmentTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsAssignmentTypes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("isSystem", TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("blocksSchedule", TableInfo.Column("blocksSchedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAssignmentTypes.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysAssignmentTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesAssignmentTypes: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesAssignmentTypes.add(TableInfo.Index("index_assignment_types_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesAssignmentTypes.add(TableInfo.Index("index_assignment_types_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesAssignmentTypes.add(TableInfo.Index("index_assignment_types_category", false, listOf("category"), listOf("ASC")))
          _indicesAssignmentTypes.add(TableInfo.Index("index_assignment_types_isSystem", false, listOf("isSystem"), listOf("ASC")))
          val _infoAssignmentTypes: TableInfo = TableInfo("assignment_types", _columnsAssignmentTypes, _foreignKeysAssignmentTypes, _indicesAssignmentTypes)
          val _existingAssignmentTypes: TableInfo = read(connection, "assignment_types")
          if (!_infoAssignmentTypes.equals(_existingAssignmentTypes)) {
            return RoomOpenDelegate.ValidationResult(false, """assignment_types.
            | Expected:
            |""".trimMargin() + _infoAssignmentTypes + """
            |
            | Found:
            |""".trimMargin() + _existingAssignmentTypes)
          }
          val _columnsCrewAssignments: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrewAssignments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("scheduledEventId", TableInfo.Column("scheduledEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("assignmentTypeId", TableInfo.Column("assignmentTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("startDateTime", TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("endDateTime", TableInfo.Column("endDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("weatherDependent", TableInfo.Column("weatherDependent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewAssignments.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCrewAssignments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysCrewAssignments.add(TableInfo.ForeignKey("scheduled_events", "CASCADE", "CASCADE", listOf("scheduledEventId"), listOf("id")))
          _foreignKeysCrewAssignments.add(TableInfo.ForeignKey("crew_members", "SET NULL", "SET NULL", listOf("crewMemberId"), listOf("id")))
          _foreignKeysCrewAssignments.add(TableInfo.ForeignKey("assignment_types", "SET NULL", "SET NULL", listOf("assignmentTypeId"), listOf("id")))
          val _indicesCrewAssignments: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_scheduledEventId", false, listOf("scheduledEventId"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_assignmentTypeId", false, listOf("assignmentTypeId"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_startDateTime", false, listOf("startDateTime"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_endDateTime", false, listOf("endDateTime"), listOf("ASC")))
          _indicesCrewAssignments.add(TableInfo.Index("index_crew_assignments_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoCrewAssignments: TableInfo = TableInfo("crew_assignments", _columnsCrewAssignments, _foreignKeysCrewAssignments, _indicesCrewAssignments)
          val _existingCrewAssignments: TableInfo = read(connection, "crew_assignments")
          if (!_infoCrewAssignments.equals(_existingCrewAssignments)) {
            return RoomOpenDelegate.ValidationResult(false, """crew_assignments.
            | Expected:
            |""".trimMargin() + _infoCrewAssignments + """
            |
            | Found:
            |""".trimMargin() + _existingCrewAssignments)
          }
          val _columnsScheduledEventSkills: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsScheduledEventSkills.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("scheduledEventId", TableInfo.Column("scheduledEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("skillId", TableInfo.Column("skillId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsScheduledEventSkills.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysScheduledEventSkills: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysScheduledEventSkills.add(TableInfo.ForeignKey("scheduled_events", "CASCADE", "CASCADE", listOf("scheduledEventId"), listOf("id")))
          _foreignKeysScheduledEventSkills.add(TableInfo.ForeignKey("skills", "CASCADE", "CASCADE", listOf("skillId"), listOf("id")))
          val _indicesScheduledEventSkills: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesScheduledEventSkills.add(TableInfo.Index("index_scheduled_event_skills_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesScheduledEventSkills.add(TableInfo.Index("index_scheduled_event_skills_scheduledEventId", false, listOf("scheduledEventId"), listOf("ASC")))
          _indicesScheduledEventSkills.add(TableInfo.Index("index_scheduled_event_skills_skillId", false, listOf("skillId"), listOf("ASC")))
          _indicesScheduledEventSkills.add(TableInfo.Index("index_scheduled_event_skills_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoScheduledEventSkills: TableInfo = TableInfo("scheduled_event_skills", _columnsScheduledEventSkills, _foreignKeysScheduledEventSkills, _indicesScheduledEventSkills)
          val _existingScheduledEventSkills: TableInfo = read(connection, "scheduled_event_skills")
          if (!_infoScheduledEventSkills.equals(_existingScheduledEventSkills)) {
            return RoomOpenDelegate.ValidationResult(false, """scheduled_event_skills.
            | Expected:
            |""".trimMargin() + _infoScheduledEventSkills + """
            |
            | Found:
            |""".trimMargin() + _existingScheduledEventSkills)
          }
          val _columnsLicenseKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsLicenseKeys.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("keyType", TableInfo.Column("keyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("assignedToCrewId", TableInfo.Column("assignedToCrewId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("purchasedAt", TableInfo.Column("purchasedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsLicenseKeys.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysLicenseKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesLicenseKeys: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesLicenseKeys.add(TableInfo.Index("index_license_keys_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesLicenseKeys.add(TableInfo.Index("index_license_keys_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesLicenseKeys.add(TableInfo.Index("index_license_keys_assignedToCrewId", false, listOf("assignedToCrewId"), listOf("ASC")))
          _indicesLicenseKeys.add(TableInfo.Index("index_license_keys_status", false, listOf("status"), listOf("ASC")))
          val _infoLicenseKeys: TableInfo = TableInfo("license_keys", _columnsLicenseKeys, _foreignKeysLicenseKeys, _indicesLicenseKeys)
          val _existingLicenseKeys: TableInfo = read(connection, "license_keys")
          if (!_infoLicenseKeys.equals(_existingLicenseKeys)) {
            return RoomOpenDelegate.ValidationResult(false, """license_keys.
            | Expected:
            |""".trimMargin() + _infoLicenseKeys + """
            |
            | Found:
            |""".trimMargin() + _existingLicenseKeys)
          }
          val _columnsCrewInvites: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrewInvites.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("licenseKeyId", TableInfo.Column("licenseKeyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("invitedByUserId", TableInfo.Column("invitedByUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("invitedAt", TableInfo.Column("invitedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("acceptedAt", TableInfo.Column("acceptedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("expiresAt", TableInfo.Column("expiresAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewInvites.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCrewInvites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCrewInvites: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_email", false, listOf("email"), listOf("ASC")))
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_licenseKeyId", false, listOf("licenseKeyId"), listOf("ASC")))
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesCrewInvites.add(TableInfo.Index("index_crew_invites_status", false, listOf("status"), listOf("ASC")))
          val _infoCrewInvites: TableInfo = TableInfo("crew_invites", _columnsCrewInvites, _foreignKeysCrewInvites, _indicesCrewInvites)
          val _existingCrewInvites: TableInfo = read(connection, "crew_invites")
          if (!_infoCrewInvites.equals(_existingCrewInvites)) {
            return RoomOpenDelegate.ValidationResult(false, """crew_invites.
            | Expected:
            |""".trimMargin() + _infoCrewInvites + """
            |
            | Found:
            |""".trimMargin() + _existingCrewInvites)
          }
          val _columnsCrewRolePermissions: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrewRolePermissions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("customerContact", TableInfo.Column("customerContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("customerAddress", TableInfo.Column("customerAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("customerAllJobs", TableInfo.Column("customerAllJobs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("jobAddPurchases", TableInfo.Column("jobAddPurchases", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("jobViewTimeEntries", TableInfo.Column("jobViewTimeEntries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("jobEditCrewTimeEntries", TableInfo.Column("jobEditCrewTimeEntries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("jobMarkTaskComplete", TableInfo.Column("jobMarkTaskComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("jobMarkMaterialPurchased", TableInfo.Column("jobMarkMaterialPurchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogViewMaterials", TableInfo.Column("catalogViewMaterials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogEditMaterials", TableInfo.Column("catalogEditMaterials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogViewInventory", TableInfo.Column("catalogViewInventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogAddInventoryMovements", TableInfo.Column("catalogAddInventoryMovements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogViewStores", TableInfo.Column("catalogViewStores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("catalogEditStores", TableInfo.Column("catalogEditStores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("scheduleViewAll", TableInfo.Column("scheduleViewAll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("scheduleAddEdit", TableInfo.Column("scheduleAddEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("crewManagementAccess", TableInfo.Column("crewManagementAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockViewOwn", TableInfo.Column("timeClockViewOwn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockSubmitManual", TableInfo.Column("timeClockSubmitManual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockRequestCorrection", TableInfo.Column("timeClockRequestCorrection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockViewCrew", TableInfo.Column("timeClockViewCrew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockEditCrew", TableInfo.Column("timeClockEditCrew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("timeClockApproveCrew", TableInfo.Column("timeClockApproveCrew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrewRolePermissions.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCrewRolePermissions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCrewRolePermissions: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCrewRolePermissions.add(TableInfo.Index("index_crew_role_permissions_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesCrewRolePermissions.add(TableInfo.Index("index_crew_role_permissions_role", false, listOf("role"), listOf("ASC")))
          _indicesCrewRolePermissions.add(TableInfo.Index("index_crew_role_permissions_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoCrewRolePermissions: TableInfo = TableInfo("crew_role_permissions", _columnsCrewRolePermissions, _foreignKeysCrewRolePermissions, _indicesCrewRolePermissions)
          val _existingCrewRolePermissions: TableInfo = read(connection, "crew_role_permissions")
          if (!_infoCrewRolePermissions.equals(_existingCrewRolePermissions)) {
            return RoomOpenDelegate.ValidationResult(false, """crew_role_permissions.
            | Expected:
            |""".trimMargin() + _infoCrewRolePermissions + """
            |
            | Found:
            |""".trimMargin() + _existingCrewRolePermissions)
          }
          val _columnsSubCustomerAccess: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsSubCustomerAccess.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsSubCustomerAccess.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysSubCustomerAccess: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesSubCustomerAccess: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesSubCustomerAccess.add(TableInfo.Index("index_sub_customer_access_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesSubCustomerAccess.add(TableInfo.Index("index_sub_customer_access_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesSubCustomerAccess.add(TableInfo.Index("index_sub_customer_access_customerId", false, listOf("customerId"), listOf("ASC")))
          _indicesSubCustomerAccess.add(TableInfo.Index("index_sub_customer_access_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoSubCustomerAccess: TableInfo = TableInfo("sub_customer_access", _columnsSubCustomerAccess, _foreignKeysSubCustomerAccess, _indicesSubCustomerAccess)
          val _existingSubCustomerAccess: TableInfo = read(connection, "sub_customer_access")
          if (!_infoSubCustomerAccess.equals(_existingSubCustomerAccess)) {
            return RoomOpenDelegate.ValidationResult(false, """sub_customer_access.
            | Expected:
            |""".trimMargin() + _infoSubCustomerAccess + """
            |
            | Found:
            |""".trimMargin() + _existingSubCustomerAccess)
          }
          val _columnsTimeClockCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeClockCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("color", TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("billable", TableInfo.Column("billable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("isSystem", TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockCategories.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeClockCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTimeClockCategories: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeClockCategories.add(TableInfo.Index("index_time_clock_categories_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesTimeClockCategories.add(TableInfo.Index("index_time_clock_categories_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesTimeClockCategories.add(TableInfo.Index("index_time_clock_categories_isActive", false, listOf("isActive"), listOf("ASC")))
          val _infoTimeClockCategories: TableInfo = TableInfo("time_clock_categories", _columnsTimeClockCategories, _foreignKeysTimeClockCategories, _indicesTimeClockCategories)
          val _existingTimeClockCategories: TableInfo = read(connection, "time_clock_categories")
          if (!_infoTimeClockCategories.equals(_existingTimeClockCategories)) {
            return RoomOpenDelegate.ValidationResult(false, """time_clock_categories.
            | Expected:
            |""".trimMargin() + _infoTimeClockCategories + """
            |
            | Found:
            |""".trimMargin() + _existingTimeClockCategories)
          }
          val _columnsTimeClockEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeClockEntries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("crewMemberId", TableInfo.Column("crewMemberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("scheduledEventId", TableInfo.Column("scheduledEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("startedAt", TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("endedAt", TableInfo.Column("endedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("breakMinutes", TableInfo.Column("breakMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("durationSec", TableInfo.Column("durationSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("snapshotHourlyRate", TableInfo.Column("snapshotHourlyRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockInLat", TableInfo.Column("clockInLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockInLng", TableInfo.Column("clockInLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockOutLat", TableInfo.Column("clockOutLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockOutLng", TableInfo.Column("clockOutLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockInAddress", TableInfo.Column("clockInAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockOutAddress", TableInfo.Column("clockOutAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("clockInTimezone", TableInfo.Column("clockInTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("adminNote", TableInfo.Column("adminNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("entryType", TableInfo.Column("entryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("mileageEntryId", TableInfo.Column("mileageEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("flagged", TableInfo.Column("flagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("flagDismissed", TableInfo.Column("flagDismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("flagDismissedBy", TableInfo.Column("flagDismissedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("correctionRequestNote", TableInfo.Column("correctionRequestNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("correctionRequestStatus", TableInfo.Column("correctionRequestStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockEntries.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeClockEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTimeClockEntries: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_crewMemberId", false, listOf("crewMemberId"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_categoryId", false, listOf("categoryId"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_status", false, listOf("status"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_scheduledEventId", false, listOf("scheduledEventId"), listOf("ASC")))
          _indicesTimeClockEntries.add(TableInfo.Index("index_time_clock_entries_accountId_crewMemberId_status", false, listOf("accountId", "crewMemberId", "status"), listOf("ASC", "ASC", "ASC")))
          val _infoTimeClockEntries: TableInfo = TableInfo("time_clock_entries", _columnsTimeClockEntries, _foreignKeysTimeClockEntries, _indicesTimeClockEntries)
          val _existingTimeClockEntries: TableInfo = read(connection, "time_clock_entries")
          if (!_infoTimeClockEntries.equals(_existingTimeClockEntries)) {
            return RoomOpenDelegate.ValidationResult(false, """time_clock_entries.
            | Expected:
            |""".trimMargin() + _infoTimeClockEntries + """
            |
            | Found:
            |""".trimMargin() + _existingTimeClockEntries)
          }
          val _columnsTimeClockBreaks: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeClockBreaks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("timeClockEntryId", TableInfo.Column("timeClockEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("startedAt", TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("endedAt", TableInfo.Column("endedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("durationSec", TableInfo.Column("durationSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockBreaks.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeClockBreaks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          _foreignKeysTimeClockBreaks.add(TableInfo.ForeignKey("time_clock_entries", "CASCADE", "CASCADE", listOf("timeClockEntryId"), listOf("id")))
          val _indicesTimeClockBreaks: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeClockBreaks.add(TableInfo.Index("index_time_clock_breaks_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesTimeClockBreaks.add(TableInfo.Index("index_time_clock_breaks_timeClockEntryId", false, listOf("timeClockEntryId"), listOf("ASC")))
          _indicesTimeClockBreaks.add(TableInfo.Index("index_time_clock_breaks_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoTimeClockBreaks: TableInfo = TableInfo("time_clock_breaks", _columnsTimeClockBreaks, _foreignKeysTimeClockBreaks, _indicesTimeClockBreaks)
          val _existingTimeClockBreaks: TableInfo = read(connection, "time_clock_breaks")
          if (!_infoTimeClockBreaks.equals(_existingTimeClockBreaks)) {
            return RoomOpenDelegate.ValidationResult(false, """time_clock_breaks.
            | Expected:
            |""".trimMargin() + _infoTimeClockBreaks + """
            |
            | Found:
            |""".trimMargin() + _existingTimeClockBreaks)
          }
          val _columnsTimeClockAudit: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeClockAudit.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("timeClockEntryId", TableInfo.Column("timeClockEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("changedByUserId", TableInfo.Column("changedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("changedByRole", TableInfo.Column("changedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("changedByName", TableInfo.Column("changedByName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("fieldName", TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("beforeValue", TableInfo.Column("beforeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("afterValue", TableInfo.Column("afterValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockAudit.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeClockAudit: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTimeClockAudit: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeClockAudit.add(TableInfo.Index("index_time_clock_audit_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesTimeClockAudit.add(TableInfo.Index("index_time_clock_audit_timeClockEntryId", false, listOf("timeClockEntryId"), listOf("ASC")))
          _indicesTimeClockAudit.add(TableInfo.Index("index_time_clock_audit_timestamp", false, listOf("timestamp"), listOf("ASC")))
          val _infoTimeClockAudit: TableInfo = TableInfo("time_clock_audit", _columnsTimeClockAudit, _foreignKeysTimeClockAudit, _indicesTimeClockAudit)
          val _existingTimeClockAudit: TableInfo = read(connection, "time_clock_audit")
          if (!_infoTimeClockAudit.equals(_existingTimeClockAudit)) {
            return RoomOpenDelegate.ValidationResult(false, """time_clock_audit.
            | Expected:
            |""".trimMargin() + _infoTimeClockAudit + """
            |
            | Found:
            |""".trimMargin() + _existingTimeClockAudit)
          }
          val _columnsTimeClockSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsTimeClockSettings.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("clockInRestrictionsEnabled", TableInfo.Column("clockInRestrictionsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("clockInWindowMinutes", TableInfo.Column("clockInWindowMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("afterScheduleClockInEnabled", TableInfo.Column("afterScheduleClockInEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("afterScheduleRateOverride", TableInfo.Column("afterScheduleRateOverride", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("afterScheduleCustomRate", TableInfo.Column("afterScheduleCustomRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("roundingEnabled", TableInfo.Column("roundingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("roundingMinutes", TableInfo.Column("roundingMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("clockOutNotesRequired", TableInfo.Column("clockOutNotesRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("dailyHoursCapMinutes", TableInfo.Column("dailyHoursCapMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("payPeriodStartDay", TableInfo.Column("payPeriodStartDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("payPeriodType", TableInfo.Column("payPeriodType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("payPeriodAnchorDate", TableInfo.Column("payPeriodAnchorDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("overtimeEnabled", TableInfo.Column("overtimeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("overtimeThresholdMinutes", TableInfo.Column("overtimeThresholdMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("overtimeMultiplier", TableInfo.Column("overtimeMultiplier", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("lunchBreakMinutes", TableInfo.Column("lunchBreakMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("paidBreaksEnabled", TableInfo.Column("paidBreaksEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("kioskModeEnabled", TableInfo.Column("kioskModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("kioskInactivityTimeoutMinutes", TableInfo.Column("kioskInactivityTimeoutMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsTimeClockSettings.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysTimeClockSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesTimeClockSettings: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesTimeClockSettings.add(TableInfo.Index("index_time_clock_settings_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesTimeClockSettings.add(TableInfo.Index("index_time_clock_settings_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoTimeClockSettings: TableInfo = TableInfo("time_clock_settings", _columnsTimeClockSettings, _foreignKeysTimeClockSettings, _indicesTimeClockSettings)
          val _existingTimeClockSettings: TableInfo = read(connection, "time_clock_settings")
          if (!_infoTimeClockSettings.equals(_existingTimeClockSettings)) {
            return RoomOpenDelegate.ValidationResult(false, """time_clock_settings.
            | Expected:
            |""".trimMargin() + _infoTimeClockSettings + """
            |
            | Found:
            |""".trimMargin() + _existingTimeClockSettings)
          }
          val _columnsCustomUnitTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCustomUnitTypes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCustomUnitTypes.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCustomUnitTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesCustomUnitTypes: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesCustomUnitTypes.add(TableInfo.Index("index_custom_unit_types_accountId_name", false, listOf("accountId", "name"), listOf("ASC", "ASC")))
          _indicesCustomUnitTypes.add(TableInfo.Index("index_custom_unit_types_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          val _infoCustomUnitTypes: TableInfo = TableInfo("custom_unit_types", _columnsCustomUnitTypes, _foreignKeysCustomUnitTypes, _indicesCustomUnitTypes)
          val _existingCustomUnitTypes: TableInfo = read(connection, "custom_unit_types")
          if (!_infoCustomUnitTypes.equals(_existingCustomUnitTypes)) {
            return RoomOpenDelegate.ValidationResult(false, """custom_unit_types.
            | Expected:
            |""".trimMargin() + _infoCustomUnitTypes + """
            |
            | Found:
            |""".trimMargin() + _existingCustomUnitTypes)
          }
          val _columnsMileageEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsMileageEntries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("driverCrewMemberId", TableInfo.Column("driverCrewMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("driverUserId", TableInfo.Column("driverUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("driverName", TableInfo.Column("driverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("startTime", TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("endTime", TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("startOdometer", TableInfo.Column("startOdometer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("endOdometer", TableInfo.Column("endOdometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("miles", TableInfo.Column("miles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("rateUsed", TableInfo.Column("rateUsed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("deduction", TableInfo.Column("deduction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("reason", TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("fromLocation", TableInfo.Column("fromLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("toLocation", TableInfo.Column("toLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("jobId", TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("customerId", TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("storeLocationId", TableInfo.Column("storeLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("lastModifiedByRole", TableInfo.Column("lastModifiedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsMileageEntries.put("lastModifiedByUserId", TableInfo.Column("lastModifiedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysMileageEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesMileageEntries: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_accountId", false, listOf("accountId"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_deletedAt", false, listOf("deletedAt"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_date", false, listOf("date"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_jobId", false, listOf("jobId"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_customerId", false, listOf("customerId"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_storeLocationId", false, listOf("storeLocationId"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_driverCrewMemberId", false, listOf("driverCrewMemberId"), listOf("ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_accountId_driverCrewMemberId_startTime", false, listOf("accountId", "driverCrewMemberId", "startTime"), listOf("ASC", "ASC", "ASC")))
          _indicesMileageEntries.add(TableInfo.Index("index_mileage_entries_accountId_customerId_startTime", false, listOf("accountId", "customerId", "startTime"), listOf("ASC", "ASC", "ASC")))
          val _infoMileageEntries: TableInfo = TableInfo("mileage_entries", _columnsMileageEntries, _foreignKeysMileageEntries, _indicesMileageEntries)
          val _existingMileageEntries: TableInfo = read(connection, "mileage_entries")
          if (!_infoMileageEntries.equals(_existingMileageEntries)) {
            return RoomOpenDelegate.ValidationResult(false, """mileage_entries.
            | Expected:
            |""".trimMargin() + _infoMileageEntries + """
            |
            | Found:
            |""".trimMargin() + _existingMileageEntries)
          }
          val _columnsRevisionConflicts: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsRevisionConflicts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("tableName", TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("lineageKey", TableInfo.Column("lineageKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("rowId", TableInfo.Column("rowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("otherRowId", TableInfo.Column("otherRowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("detectedAt", TableInfo.Column("detectedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsRevisionConflicts.put("resolvedAt", TableInfo.Column("resolvedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysRevisionConflicts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesRevisionConflicts: MutableSet<TableInfo.Index> = mutableSetOf()
          _indicesRevisionConflicts.add(TableInfo.Index("index_revision_conflicts_detectedAt", false, listOf("detectedAt"), listOf("ASC")))
          _indicesRevisionConflicts.add(TableInfo.Index("index_revision_conflicts_resolvedAt", false, listOf("resolvedAt"), listOf("ASC")))
          val _infoRevisionConflicts: TableInfo = TableInfo("revision_conflicts", _columnsRevisionConflicts, _foreignKeysRevisionConflicts, _indicesRevisionConflicts)
          val _existingRevisionConflicts: TableInfo = read(connection, "revision_conflicts")
          if (!_infoRevisionConflicts.equals(_existingRevisionConflicts)) {
            return RoomOpenDelegate.ValidationResult(false, """revision_conflicts.
            | Expected:
            |""".trimMargin() + _infoRevisionConflicts + """
            |
            | Found:
            |""".trimMargin() + _existingRevisionConflicts)
          }
          return RoomOpenDelegate.ValidationResult(true, null)
        }
      }
      return _openDelegate
    }

    /**
     * The companion has no database of its own, so every function here takes the database the new
     * DAO is bound to. Only the get functions are public. The create functions are private and can
     * be reached only from this class and its companion.
     */
    companion object {
        /**
         * Each getter calls its create function directly instead of reading the lazy field, so
         * every call builds a new DAO. That DAO is separate from the one the instance field holds.
         * For example, two calls to getInvoiceDao with the same database return two distinct
         * objects. A caller that needs one shared DAO must keep the returned object itself.
         */
        @JvmStatic
        fun getDocumentSequenceDao(impl: AppDatabase_Impl): DocumentSequenceDao_Impl =
            createDocumentSequenceDao(impl)

        @JvmStatic
        fun getInventoryMovementDao(impl: AppDatabase_Impl): InventoryMovementDao_Impl =
            createInventoryMovementDao(impl)

        @JvmStatic
        fun getCutListDao(impl: AppDatabase_Impl): CutListDao_Impl =
            createCutListDao(impl)

        @JvmStatic
        fun getStoreChainDao(impl: AppDatabase_Impl): StoreChainDao_Impl =
            storeChainDaoFactory(impl)

        @JvmStatic
        fun getRalvaTraProgressDao(impl: AppDatabase_Impl): RalvaTraProgressDao_Impl =
            createRalvaTraProgressDao(impl)

        @JvmStatic
        fun getChangeOrderDao(impl: AppDatabase_Impl): ChangeOrderDao_Impl =
            createChangeOrderDao(impl)

        @JvmStatic
        fun getRevisionConflictDao(impl: AppDatabase_Impl): RevisionConflictDao_Impl =
            revisionConflictDaoFactory(impl)

        @JvmStatic
        fun getTimeClockCategoryDao(impl: AppDatabase_Impl): TimeClockCategoryDao_Impl =
            timeClockCategoryDaoFactory(impl)

        @JvmStatic
        fun getMileageEntryDao(impl: AppDatabase_Impl): MileageEntryDao_Impl =
            createMileageEntryDao(impl)

        @JvmStatic
        fun getTaskMeasurementSurfaceDao(impl: AppDatabase_Impl): TaskMeasurementSurfaceDao_Impl =
            taskMeasurementSurfaceDaoFactory(impl)

        @JvmStatic
        fun getEmailOutboxDao(impl: AppDatabase_Impl): EmailOutboxDao_Impl =
            createEmailOutboxDao(impl)

        @JvmStatic
        fun getCrewInviteDao(impl: AppDatabase_Impl): CrewInviteDao_Impl =
            createCrewInviteDao(impl)

        @JvmStatic
        fun getRalvaTraMaterialLineDao(impl: AppDatabase_Impl): RalvaTraMaterialLineDao_Impl =
            createRalvaTraMaterialLineDao(impl)

        @JvmStatic
        fun getCertificationDao(impl: AppDatabase_Impl): CertificationDao_Impl =
            createCertificationDao(impl)

        @JvmStatic
        fun getChangeOrderMaterialLineDao(impl: AppDatabase_Impl): ChangeOrderMaterialLineDao_Impl =
            createChangeOrderMaterialLineDao(impl)

        @JvmStatic
        fun getDashboardButtonDao(impl: AppDatabase_Impl): DashboardButtonDao_Impl =
            createDashboardButtonDao(impl)

        @JvmStatic
        fun getDocSnapshotLineDao(impl: AppDatabase_Impl): DocSnapshotLineDao_Impl =
            createDocSnapshotLineDao(impl)

        @JvmStatic
        fun getInvoiceDao(impl: AppDatabase_Impl): InvoiceDao_Impl =
            createInvoiceDao(impl)

        @JvmStatic
        fun getTimeClockAuditDao(impl: AppDatabase_Impl): TimeClockAuditDao_Impl =
            timeClockAuditDaoFactory(impl)

        @JvmStatic
        fun getOrgProfileDao(impl: AppDatabase_Impl): OrgProfileDao_Impl =
            createOrgProfileDao(impl)

        @JvmStatic
        fun getEstimateSnapshotMaterialLineDao(impl: AppDatabase_Impl): EstimateSnapshotMaterialLineDao_Impl =
            createEstimateSnapshotMaterialLineDao(impl)

        @JvmStatic
        fun getPricingCategoryDao(impl: AppDatabase_Impl): PricingCategoryDao_Impl =
            pricingCategoryDaoFactory(impl)

        @JvmStatic
        fun getEmailSettingsDao(impl: AppDatabase_Impl): EmailSettingsDao_Impl =
            createEmailSettingsDao(impl)

        @JvmStatic
        fun getPricingItemDao(impl: AppDatabase_Impl): PricingItemDao_Impl =
            pricingItemDaoFactory(impl)

        @JvmStatic
        fun getSkillDao(impl: AppDatabase_Impl): SkillDao_Impl =
            skillDaoFactory(impl)

        @JvmStatic
        fun getDepositLedgerDao(impl: AppDatabase_Impl): DepositLedgerDao_Impl =
            createDepositLedgerDao(impl)

        /**
         * Each create function returns a new instance on every call and keeps no state. Reuse
         * comes only from the lazy fields above, which call these at most once per field per
         * database instance.
         */
        private fun createAccountDao(impl: AppDatabase_Impl): AccountDao_Impl =
            AccountDao_Impl(impl)

        /**
         * This DAO comes from app.account.migration rather than a room package. Its class name
         * also lacks the _Impl suffix the others follow, so a search by that suffix will not find
         * it.
         */
        private fun createAccountMigrationDao(impl: AppDatabase_Impl): MigrationDaoImpl =
            MigrationDaoImpl(impl)

        private fun createRalvaTraMaterialLineDao(impl: AppDatabase_Impl): RalvaTraMaterialLineDao_Impl =
            RalvaTraMaterialLineDao_Impl(impl)

        private fun createRalvaTraProgressDao(impl: AppDatabase_Impl): RalvaTraProgressDao_Impl =
            RalvaTraProgressDao_Impl(impl)

        private fun createRalvaTraSnapshotDao(impl: AppDatabase_Impl): RalvaTraSnapshotDao_Impl =
            RalvaTraSnapshotDao_Impl(impl)

        private fun createRalvaTraTaskLineDao(impl: AppDatabase_Impl): RalvaTraTaskLineDao_Impl =
            RalvaTraTaskLineDao_Impl(impl)

        private fun createRalvaTraTaskMeasurementDao(impl: AppDatabase_Impl): RalvaTraTaskMeasurementDao_Impl =
            RalvaTraTaskMeasurementDao_Impl(impl)

        private fun createAssignmentTypeDao(impl: AppDatabase_Impl): AssignmentTypeDao_Impl =
            AssignmentTypeDao_Impl(impl)

        private fun createBottomBarButtonDao(impl: AppDatabase_Impl): BottomBarButtonDao_Impl =
            BottomBarButtonDao_Impl(impl)

        private fun createCertificationDao(impl: AppDatabase_Impl): CertificationDao_Impl =
            CertificationDao_Impl(impl)

        private fun createChangeOrderDao(impl: AppDatabase_Impl): ChangeOrderDao_Impl =
            ChangeOrderDao_Impl(impl)

        private fun createChangeOrderMaterialLineDao(impl: AppDatabase_Impl): ChangeOrderMaterialLineDao_Impl =
            ChangeOrderMaterialLineDao_Impl(impl)

        private fun createChangeOrderTaskLineDao(impl: AppDatabase_Impl): ChangeOrderTaskLineDao_Impl =
            ChangeOrderTaskLineDao_Impl(impl)

        private fun createCrewAssignmentDao(impl: AppDatabase_Impl): CrewAssignmentDao_Impl =
            CrewAssignmentDao_Impl(impl)

        private fun createCrewInviteDao(impl: AppDatabase_Impl): CrewInviteDao_Impl =
            CrewInviteDao_Impl(impl)

        private fun createCrewMemberDao(impl: AppDatabase_Impl): CrewMemberDao_Impl =
            CrewMemberDao_Impl(impl)

        private fun createCrewMemberSkillDao(impl: AppDatabase_Impl): CrewMemberSkillDao_Impl =
            CrewMemberSkillDao_Impl(impl)

        private fun createCrewRolePermissionDao(impl: AppDatabase_Impl): CrewRolePermissionDao_Impl =
            CrewRolePermissionDao_Impl(impl)

        private fun createCustomUnitTypeDao(impl: AppDatabase_Impl): CustomUnitTypeDao_Impl =
            CustomUnitTypeDao_Impl(impl)

        private fun createCustomerDao(impl: AppDatabase_Impl): CustomerDao_Impl =
            CustomerDao_Impl(impl)

        private fun createCutListDao(impl: AppDatabase_Impl): CutListDao_Impl =
            CutListDao_Impl(impl)

        private fun createCutListSettingsDao(impl: AppDatabase_Impl): CutListSettingsDao_Impl =
            CutListSettingsDao_Impl(impl)

        private fun createDashboardButtonDao(impl: AppDatabase_Impl): DashboardButtonDao_Impl =
            DashboardButtonDao_Impl(impl)

        private fun createDepositDao(impl: AppDatabase_Impl): DepositDao_Impl =
            DepositDao_Impl(impl)

        private fun createDepositLedgerDao(impl: AppDatabase_Impl): DepositLedgerDao_Impl =
            DepositLedgerDao_Impl(impl)

        private fun createDocSnapshotDao(impl: AppDatabase_Impl): DocSnapshotDao_Impl =
            DocSnapshotDao_Impl(impl)

        private fun createDocSnapshotLineDao(impl: AppDatabase_Impl): DocSnapshotLineDao_Impl =
            DocSnapshotLineDao_Impl(impl)

        private fun createDocumentSequenceDao(impl: AppDatabase_Impl): DocumentSequenceDao_Impl =
            DocumentSequenceDao_Impl(impl)

        private fun createEmailOutboxDao(impl: AppDatabase_Impl): EmailOutboxDao_Impl =
            EmailOutboxDao_Impl(impl)

        private fun createEmailSettingsDao(impl: AppDatabase_Impl): EmailSettingsDao_Impl =
            EmailSettingsDao_Impl(impl)

        private fun createEstimateSnapshotDao(impl: AppDatabase_Impl): EstimateSnapshotDao_Impl =
            EstimateSnapshotDao_Impl(impl)

        private fun createEstimateSnapshotMaterialLineDao(impl: AppDatabase_Impl): EstimateSnapshotMaterialLineDao_Impl =
            EstimateSnapshotMaterialLineDao_Impl(impl)

        private fun createEstimateSnapshotTaskLineDao(impl: AppDatabase_Impl): EstimateSnapshotTaskLineDao_Impl =
            EstimateSnapshotTaskLineDao_Impl(impl)

        private fun createInventoryMovementDao(impl: AppDatabase_Impl): InventoryMovementDao_Impl =
            InventoryMovementDao_Impl(impl)

        private fun createInvoiceDao(impl: AppDatabase_Impl): InvoiceDao_Impl =
            InvoiceDao_Impl(impl)

        private fun createInvoiceLineDao(impl: AppDatabase_Impl): InvoiceLineDao_Impl =
            InvoiceLineDao_Impl(impl)

        private fun createJobDao(impl: AppDatabase_Impl): JobDao_Impl =
            JobDao_Impl(impl)

        private fun createJobMaterialDao(impl: AppDatabase_Impl): JobMaterialDao_Impl =
            JobMaterialDao_Impl(impl)

        private fun createJobPricingItemDao(impl: AppDatabase_Impl): JobPricingItemDao_Impl =
            JobPricingItemDao_Impl(impl)

        private fun createLicenseKeyDao(impl: AppDatabase_Impl): LicenseKeyDao_Impl =
            LicenseKeyDao_Impl(impl)

        private fun createMaterialCategoryDao(impl: AppDatabase_Impl): MaterialCategoryDao_Impl =
            MaterialCategoryDao_Impl(impl)

        private fun createMaterialDao(impl: AppDatabase_Impl): MaterialDao_Impl =
            MaterialDao_Impl(impl)

        private fun createMaterialPriceDao(impl: AppDatabase_Impl): MaterialPriceDao_Impl =
            MaterialPriceDao_Impl(impl)

        private fun createMileageEntryDao(impl: AppDatabase_Impl): MileageEntryDao_Impl =
            MileageEntryDao_Impl(impl)

        private fun createOcrCaptureDao(impl: AppDatabase_Impl): OcrCaptureDao_Impl =
            OcrCaptureDao_Impl(impl)

        private fun createOcrZoneCorrectionDao(impl: AppDatabase_Impl): OcrZoneCorrectionDao_Impl =
            OcrZoneCorrectionDao_Impl(impl)

        private fun createOptionGroupDao(impl: AppDatabase_Impl): OptionGroupDao_Impl =
            OptionGroupDao_Impl(impl)

        private fun createOptionGroupSelectionDao(impl: AppDatabase_Impl): OptionGroupSelectionDao_Impl =
            OptionGroupSelectionDao_Impl(impl)

        private fun createOrgProfileDao(impl: AppDatabase_Impl): OrgProfileDao_Impl =
            OrgProfileDao_Impl(impl)

    /**
     * Each factory below builds a new DAO on every call and caches nothing, so two calls give two
     * separate instances that share one database.
     */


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
