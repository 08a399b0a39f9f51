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

/**
 * Each field holds at most one DAO for this database, built on first use, and each DAO takes this
 * database as its only constructor argument. Adding a DAO takes a field and a private create
 * function. A public get function is needed only if code outside this class must build one from a
 * database reference.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy runs in synchronized mode by default, so threads racing on first access still
     * build this DAO only once, and every later read returns that same instance. The lambda only
     * captures this and does not run until the first access, after the database object is fully
     * constructed. A DAO therefore never sees a half-built database during field initialization.
     * If the DAO constructor throws, nothing is cached and the next access tries again.
     */
    private val _customerDao = lazy { createCustomerDao(this) }
    private val _jobDao = lazy { createJobDao(this) }
    private val _materialDao = lazy { createMaterialDao(this) }
    private val _materialCategoryDao = lazy { createMaterialCategoryDao(this) }
    private val _customUnitTypeDao = lazy { createCustomUnitTypeDao(this) }
    private val _mileageEntryDao = lazy { createMileageEntryDao(this) }
    private val _inventoryMovementDao = lazy { createInventoryMovementDao(this) }
    private val _pricingCategoryDao = lazy { createPricingCategoryDao(this) }
    private val _pricingItemDao = lazy { createPricingItemDao(this) }
    private val _jobMaterialDao = lazy { createJobMaterialDao(this) }
    private val _jobPricingItemDao = lazy { createJobPricingItemDao(this) }
    private val _timeEntryDao = lazy { createTimeEntryDao(this) }
    private val _orgProfileDao = lazy { createOrgProfileDao(this) }
    private val _orgRatesDao = lazy { createOrgRatesDao(this) }
    private val _userProfileDao = lazy { createUserProfileDao(this) }
    private val _certificationDao = lazy { createCertificationDao(this) }
    private val _ocrCaptureDao = lazy { createOcrCaptureDao(this) }
    private val _storeChainDao = lazy { createStoreChainDao(this) }
    private val _storeLocationDao = lazy { createStoreLocationDao(this) }
    private val _materialPriceDao = lazy { createMaterialPriceDao(this) }
    private val _outboxDao = lazy { createOutboxDao(this) }
    private val _documentSequenceDao = lazy { createDocumentSequenceDao(this) }
    private val _invoiceDao = lazy { createInvoiceDao(this) }
    private val _invoiceLineDao = lazy { createInvoiceLineDao(this) }
    private val _paymentDao = lazy { createPaymentDao(this) }
    private val _purchaseDao = lazy { createPurchaseDao(this) }
    private val _depositDao = lazy { createDepositDao(this) }
    private val _depositLedgerDao = lazy { createDepositLedgerDao(this) }
    private val _dashboardButtonDao = lazy { createDashboardButtonDao(this) }
    private val _bottomBarButtonDao = lazy { createBottomBarButtonDao(this) }
    private val _roomDao = lazy { createRoomDao(this) }
    private val _cutListDao = lazy { createCutListDao(this) }
    private val _cutListSettingsDao = lazy { createCutListSettingsDao(this) }
    private val _accountDao = lazy { createAccountDao(this) }
    /**
     * The migration DAO is a separate object from _accountDao, with its own create function.
     * Building one does not build the other.
     */
    private val _accountMigrationDao = lazy { createAccountMigrationDao(this) }
    /**
     * The _outboxDao, _syncOutboxDao and _emailOutboxDao fields call three different create
     * functions and hold three separate DAOs. None of them is an alias for another.
     */
    private val _syncOutboxDao = lazy { createSyncOutboxDao(this) }
    private val _syncConflictDao = lazy { createSyncConflictDao(this) }
    private val _estimateSnapshotDao = lazy { createEstimateSnapshotDao(this) }
    private val _estimateSnapshotTaskLineDao = lazy { createEstimateSnapshotTaskLineDao(this) }
    private val _estimateSnapshotMaterialLineDao = lazy { createEstimateSnapshotMaterialLineDao(this) }
    private val _ralvaTraSnapshotDao = lazy { createRalvaTraSnapshotDao(this) }
    private val _ralvaTraTaskLineDao = lazy { createRalvaTraTaskLineDao(this) }
    private val _ralvaTraMaterialLineDao = lazy { createRalvaTraMaterialLineDao(this) }
    private val _ralvaTraProgressDao = lazy { createRalvaTraProgressDao(this) }
    private val _taskMeasurementDao = lazy { createTaskMeasurementDao(this) }
    private val _taskMeasurementSurfaceDao = lazy { createTaskMeasurementSurfaceDao(this) }
    private val _emailOutboxDao = lazy { createEmailOutboxDao(this) }
    private val _emailSettingsDao = lazy { createEmailSettingsDao(this) }
    /**
     * The snapshot DAO and the line DAO below are built independently. Touching one field does not
     * build the other.
     */
    private val _docSnapshotDao = lazy { createDocSnapshotDao(this) }
    private val _docSnapshotLineDao = lazy { createDocSnapshotLineDao(this) }
    private val _revisionConflictDao = lazy { createRevisionConflictDao(this) }
    private val _changeOrderDao = lazy { createChangeOrderDao(this) }
    private val _changeOrderTaskLineDao = lazy { createChangeOrderTaskLineDao(this) }
    private val _changeOrderMaterialLineDao = lazy { createChangeOrderMaterialLineDao(this) }
    private val _ralvaTraTaskMeasurementDao = lazy { createRalvaTraTaskMeasurementDao(this) }
    private val _optionGroupDao = lazy { createOptionGroupDao(this) }
    private val _optionGroupSelectionDao = lazy { createOptionGroupSelectionDao(this) }
    private val _ocrZoneCorrectionDao = lazy { createOcrZoneCorrectionDao(this) }
    private val _crewMemberDao = lazy { createCrewMemberDao(this) }
    private val _scheduledEventDao = lazy { createScheduledEventDao(this) }
    private val _skillDao = lazy { createSkillDao(this) }
    private val _crewMemberSkillDao = lazy { createCrewMemberSkillDao(this) }
    private val _assignmentTypeDao = lazy { createAssignmentTypeDao(this) }
    private val _crewAssignmentDao = lazy { createCrewAssignmentDao(this) }
    private val _scheduledEventSkillDao = lazy { createScheduledEventSkillDao(this) }
    private val _licenseKeyDao = lazy { createLicenseKeyDao(this) }
    private val _crewInviteDao = lazy { createCrewInviteDao(this) }
    private val _crewRolePermissionDao = lazy { createCrewRolePermissionDao(this) }
    private val _subCustomerAccessDao = lazy { createSubCustomerAccessDao(this) }
    private val _timeClockCategoryDao = lazy { createTimeClockCategoryDao(this) }
    private val _timeClockEntryDao = lazy { createTimeClockEntryDao(this) }
    private val _timeClockBreakDao = lazy { createTimeClockBreakDao(this) }
    private val _timeClockAuditDao = lazy { createTimeClockAuditDao(this) }
    private val _timeClockSettingsDao = lazy { createTimeClockSettingsDao(this) }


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
            createStoreChainDao(impl)

        @JvmStatic
        fun getRalvaTraProgressDao(impl: AppDatabase_Impl): RalvaTraProgressDao_Impl =
            createRalvaTraProgressDao(impl)

        @JvmStatic
        fun getChangeOrderDao(impl: AppDatabase_Impl): ChangeOrderDao_Impl =
            createChangeOrderDao(impl)

        @JvmStatic
        fun getRevisionConflictDao(impl: AppDatabase_Impl): RevisionConflictDao_Impl =
            createRevisionConflictDao(impl)

        @JvmStatic
        fun getTimeClockCategoryDao(impl: AppDatabase_Impl): TimeClockCategoryDao_Impl =
            createTimeClockCategoryDao(impl)

        @JvmStatic
        fun getMileageEntryDao(impl: AppDatabase_Impl): MileageEntryDao_Impl =
            createMileageEntryDao(impl)

        @JvmStatic
        fun getTaskMeasurementSurfaceDao(impl: AppDatabase_Impl): TaskMeasurementSurfaceDao_Impl =
            createTaskMeasurementSurfaceDao(impl)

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
            createTimeClockAuditDao(impl)

        @JvmStatic
        fun getOrgProfileDao(impl: AppDatabase_Impl): OrgProfileDao_Impl =
            createOrgProfileDao(impl)

        @JvmStatic
        fun getEstimateSnapshotMaterialLineDao(impl: AppDatabase_Impl): EstimateSnapshotMaterialLineDao_Impl =
            createEstimateSnapshotMaterialLineDao(impl)

        @JvmStatic
        fun getPricingCategoryDao(impl: AppDatabase_Impl): PricingCategoryDao_Impl =
            createPricingCategoryDao(impl)

        @JvmStatic
        fun getEmailSettingsDao(impl: AppDatabase_Impl): EmailSettingsDao_Impl =
            createEmailSettingsDao(impl)

        @JvmStatic
        fun getPricingItemDao(impl: AppDatabase_Impl): PricingItemDao_Impl =
            createPricingItemDao(impl)

        @JvmStatic
        fun getSkillDao(impl: AppDatabase_Impl): SkillDao_Impl =
            createSkillDao(impl)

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
    }
}
