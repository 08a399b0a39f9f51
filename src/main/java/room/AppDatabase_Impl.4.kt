package room

import room.finance.InvoiceDao
import room.finance.InvoiceLineDao
import room.finance.PaymentDao
import room.finance.PurchaseDao
import room.jobs.JobDao
import room.jobs.JobMaterialDao
import room.jobs.JobPricingItemDao
import room.licensing.LicenseKeyDao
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
import room.permissions.SubCustomerAccessDao
import room.pricing.PricingCategoryDao
import room.pricing.PricingItemDao
import room.revisions.RevisionConflictDao
import room.rooms.RoomDao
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
import room.users.UserProfileDao

/**
 * Holds one lazily built DAO per accessor. Each DAO is created on the first call to its accessor
 * and then reused for the life of this database instance, so every caller shares one object per
 * DAO type.
 */
public class AppDatabase_Impl : AppDatabase() {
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
}
