package room

import androidx.room.migration.AutoMigrationSpec
import kotlin.reflect.KClass
import migration.MigrationDao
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
import room.customer.CustomerDao
import room.customer.CustomerDao_Impl
import room.cutlist.CutListDao
import room.cutlist.CutListDao_Impl
import room.cutlist.CutListSettingsDao
import room.cutlist.CutListSettingsDao_Impl
import room.dashboard.DashboardButtonDao
import room.dashboard.DashboardButtonDao_Impl
import room.docs.DocSnapshotDao
import room.docs.DocSnapshotDao_Impl
import room.docs.DocSnapshotLineDao
import room.docs.DocSnapshotLineDao_Impl
import room.docs.DocumentSequenceDao
import room.docs.DocumentSequenceDao_Impl
import room.email.EmailOutboxDao
import room.email.EmailOutboxDao_Impl
import room.email.EmailSettingsDao
import room.email.EmailSettingsDao_Impl
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraMaterialLineDao_Impl
import room.estimates.RalvaTraProgressDao
import room.estimates.RalvaTraProgressDao_Impl
import room.estimates.RalvaTraSnapshotDao
import room.estimates.RalvaTraSnapshotDao_Impl
import room.estimates.RalvaTraTaskLineDao
import room.estimates.RalvaTraTaskLineDao_Impl
import room.estimates.EstimateSnapshotDao
import room.estimates.EstimateSnapshotDao_Impl
import room.estimates.EstimateSnapshotMaterialLineDao
import room.estimates.EstimateSnapshotMaterialLineDao_Impl
import room.estimates.EstimateSnapshotTaskLineDao
import room.estimates.EstimateSnapshotTaskLineDao_Impl
import room.finance.InvoiceDao
import room.finance.InvoiceDao_Impl
import room.finance.InvoiceLineDao
import room.finance.InvoiceLineDao_Impl
import room.finance.PaymentDao
import room.finance.PaymentDao_Impl
import room.finance.PurchaseDao
import room.finance.PurchaseDao_Impl
import room.finance.deposit.DepositDao
import room.finance.deposit.DepositDao_Impl
import room.finance.deposit.DepositLedgerDao
import room.finance.deposit.DepositLedgerDao_Impl
import room.jobs.JobDao
import room.jobs.JobDao_Impl
import room.jobs.JobMaterialDao
import room.jobs.JobMaterialDao_Impl
import room.jobs.JobPricingItemDao
import room.jobs.JobPricingItemDao_Impl
import room.licensing.CrewInviteDao
import room.licensing.CrewInviteDao_Impl
import room.licensing.LicenseKeyDao
import room.licensing.LicenseKeyDao_Impl
import room.materials.InventoryMovementDao
import room.materials.InventoryMovementDao_Impl
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryDao_Impl
import room.materials.MaterialDao
import room.materials.MaterialDao_Impl
import room.materials.MaterialPriceDao
import room.materials.MaterialPriceDao_Impl
import room.mileage.MileageEntryDao
import room.mileage.MileageEntryDao_Impl
import room.ocr.OcrCaptureDao
import room.ocr.OcrCaptureDao_Impl
import room.ocr.OcrZoneCorrectionDao
import room.ocr.OcrZoneCorrectionDao_Impl
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupDao_Impl
import room.optiongroups.OptionGroupSelectionDao
import room.optiongroups.OptionGroupSelectionDao_Impl
import room.org.OrgProfileDao
import room.org.OrgProfileDao_Impl
import room.org.OrgRatesDao
import room.org.OrgRatesDao_Impl
import room.outbox.OutboxDao
import room.outbox.OutboxDao_Impl
import room.permissions.CrewRolePermissionDao
import room.permissions.CrewRolePermissionDao_Impl
import room.permissions.SubCustomerAccessDao
import room.permissions.SubCustomerAccessDao_Impl
import room.pricing.PricingCategoryDao
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingItemDao
import room.pricing.PricingItemDao_Impl
import room.revisions.RevisionConflictDao
import room.revisions.RevisionConflictDao_Impl
import room.rooms.RoomDao
import room.rooms.RoomDao_Impl
import room.schedule.AssignmentTypeDao
import room.schedule.AssignmentTypeDao_Impl
import room.schedule.CrewAssignmentDao
import room.schedule.CrewAssignmentDao_Impl
import room.schedule.CrewMemberDao
import room.schedule.CrewMemberDao_Impl
import room.schedule.CrewMemberSkillDao
import room.schedule.CrewMemberSkillDao_Impl
import room.schedule.ScheduledEventDao
import room.schedule.ScheduledEventDao_Impl
import room.schedule.ScheduledEventSkillDao
import room.schedule.ScheduledEventSkillDao_Impl
import room.schedule.SkillDao
import room.schedule.SkillDao_Impl
import room.stores.StoreChainDao
import room.stores.StoreChainDao_Impl
import room.stores.StoreLocationDao
import room.stores.StoreLocationDao_Impl
import room.sync.SyncConflictDao
import room.sync.SyncConflictDao_Impl
import room.sync.SyncOutboxDao
import room.sync.SyncOutboxDao_Impl
import room.taskmeasurement.RalvaTraTaskMeasurementDao
import room.taskmeasurement.RalvaTraTaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementDao_Impl
import room.taskmeasurement.TaskMeasurementSurfaceDao
import room.taskmeasurement.TaskMeasurementSurfaceDao_Impl
import room.time.TimeEntryDao
import room.time.TimeEntryDao_Impl
import room.timeclock.TimeClockAuditDao
import room.timeclock.TimeClockAuditDao_Impl
import room.timeclock.TimeClockBreakDao
import room.timeclock.TimeClockBreakDao_Impl
import room.timeclock.TimeClockCategoryDao
import room.timeclock.TimeClockCategoryDao_Impl
import room.timeclock.TimeClockEntryDao
import room.timeclock.TimeClockEntryDao_Impl
import room.timeclock.TimeClockSettingsDao
import room.timeclock.TimeClockSettingsDao_Impl
import room.units.CustomUnitTypeDao
import room.units.CustomUnitTypeDao_Impl
import room.users.CertificationDao
import room.users.CertificationDao_Impl
import room.users.UserProfileDao
import room.users.UserProfileDao_Impl

/**
 * Room database implementation behind AppDatabase. Each DAO accessor is served by one lazily
 * created *_Impl. The converter map below tells Room which type converter classes each DAO needs.
 */
public class AppDatabase_Impl : AppDatabase() {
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
    // This map lists more DAOs than the lazy fields above. JobDao, MaterialDao and others have an
    // entry here but no accessor in this class, so an entry here does not depend on a matching
    // accessor.
    put(CustomerDao::class, CustomerDao_Impl.getRequiredConverters())
    put(JobDao::class, JobDao_Impl.getRequiredConverters())
    put(MaterialDao::class, MaterialDao_Impl.getRequiredConverters())
    put(MaterialCategoryDao::class, MaterialCategoryDao_Impl.getRequiredConverters())
    put(CustomUnitTypeDao::class, CustomUnitTypeDao_Impl.getRequiredConverters())
    put(MileageEntryDao::class, MileageEntryDao_Impl.getRequiredConverters())
    put(InventoryMovementDao::class, InventoryMovementDao_Impl.getRequiredConverters())
    put(PricingCategoryDao::class, PricingCategoryDao_Impl.getRequiredConverters())
    put(PricingItemDao::class, PricingItemDao_Impl.getRequiredConverters())
    put(JobMaterialDao::class, JobMaterialDao_Impl.getRequiredConverters())
    put(JobPricingItemDao::class, JobPricingItemDao_Impl.getRequiredConverters())
    put(TimeEntryDao::class, TimeEntryDao_Impl.getRequiredConverters())
    put(OrgProfileDao::class, OrgProfileDao_Impl.getRequiredConverters())
    put(OrgRatesDao::class, OrgRatesDao_Impl.getRequiredConverters())
    put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
    put(CertificationDao::class, CertificationDao_Impl.getRequiredConverters())
    put(OcrCaptureDao::class, OcrCaptureDao_Impl.getRequiredConverters())
    put(StoreChainDao::class, StoreChainDao_Impl.getRequiredConverters())
    put(StoreLocationDao::class, StoreLocationDao_Impl.getRequiredConverters())
    put(MaterialPriceDao::class, MaterialPriceDao_Impl.getRequiredConverters())
    put(OutboxDao::class, OutboxDao_Impl.getRequiredConverters())
    put(DocumentSequenceDao::class, DocumentSequenceDao_Impl.getRequiredConverters())
    put(InvoiceDao::class, InvoiceDao_Impl.getRequiredConverters())
    put(InvoiceLineDao::class, InvoiceLineDao_Impl.getRequiredConverters())
    put(PaymentDao::class, PaymentDao_Impl.getRequiredConverters())
    put(PurchaseDao::class, PurchaseDao_Impl.getRequiredConverters())
    put(DepositDao::class, DepositDao_Impl.getRequiredConverters())
    put(DepositLedgerDao::class, DepositLedgerDao_Impl.getRequiredConverters())
    put(DashboardButtonDao::class, DashboardButtonDao_Impl.getRequiredConverters())
    put(BottomBarButtonDao::class, BottomBarButtonDao_Impl.getRequiredConverters())
    put(RoomDao::class, RoomDao_Impl.getRequiredConverters())
    put(CutListDao::class, CutListDao_Impl.getRequiredConverters())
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
    put(RalvaTraTaskLineDao::class, RalvaTraTaskLineDao_Impl.getRequiredConverters())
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
    put(ChangeOrderDao::class, ChangeOrderDao_Impl.getRequiredConverters())
    put(ChangeOrderTaskLineDao::class, ChangeOrderTaskLineDao_Impl.getRequiredConverters())
    put(ChangeOrderMaterialLineDao::class, ChangeOrderMaterialLineDao_Impl.getRequiredConverters())
    put(RalvaTraTaskMeasurementDao::class,
        RalvaTraTaskMeasurementDao_Impl.getRequiredConverters())
    put(OptionGroupDao::class, OptionGroupDao_Impl.getRequiredConverters())
    put(OptionGroupSelectionDao::class, OptionGroupSelectionDao_Impl.getRequiredConverters())
    put(OcrZoneCorrectionDao::class, OcrZoneCorrectionDao_Impl.getRequiredConverters())
    put(CrewMemberDao::class, CrewMemberDao_Impl.getRequiredConverters())
    put(ScheduledEventDao::class, ScheduledEventDao_Impl.getRequiredConverters())
    put(SkillDao::class, SkillDao_Impl.getRequiredConverters())
    put(CrewMemberSkillDao::class, CrewMemberSkillDao_Impl.getRequiredConverters())
    put(AssignmentTypeDao::class, AssignmentTypeDao_Impl.getRequiredConverters())
    put(CrewAssignmentDao::class, CrewAssignmentDao_Impl.getRequiredConverters())
    put(ScheduledEventSkillDao::class, ScheduledEventSkillDao_Impl.getRequiredConverters())
    put(LicenseKeyDao::class, LicenseKeyDao_Impl.getRequiredConverters())
    put(CrewInviteDao::class, CrewInviteDao_Impl.getRequiredConverters())
    put(CrewRolePermissionDao::class, CrewRolePermissionDao_Impl.getRequiredConverters())
    put(SubCustomerAccessDao::class, SubCustomerAccessDao_Impl.getRequiredConverters())
    put(TimeClockCategoryDao::class, TimeClockCategoryDao_Impl.getRequiredConverters())
    put(TimeClockEntryDao::class, TimeClockEntryDao_Impl.getRequiredConverters())
    put(TimeClockBreakDao::class, TimeClockBreakDao_Impl.getRequiredConverters())
    put(TimeClockAuditDao::class, TimeClockAuditDao_Impl.getRequiredConverters())
    put(TimeClockSettingsDao::class, TimeClockSettingsDao_Impl.getRequiredConverters())
  }
}
