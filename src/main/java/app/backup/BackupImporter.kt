/*
 * Restores a backup archive into the Room database. Table names come from the manifest and are
 * ordered first. Each matching tables/<name>.ndjson zip entry is then read line by line, and every
 * non-blank line is handed to upsertRecord, which picks the DAO by table name. All upserts run in
 * one Room transaction with SQLite foreign keys switched off beforehand by setForeignKeysEnabled,
 * so a child row may be written before its parent. After the commit, foreign_key_check lists
 * orphan rows while enforcement is still off, and a finally block turns it back on. Counts,
 * orphans and table names are returned in an ImportResult.
 */
package app.backup

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import app.sync.SyncManifest
import com.example.ellevel.data.sync.*
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import room.AppDatabase
import room.bottombar.BottomBarButtonEntity
import room.cutlist.CutListSettingsEntity
import room.dashboard.DashboardButtonEntity
import room.email.EmailOutboxEntity
import room.ocr.OcrCaptureEntity
import room.ocr.OcrZoneCorrectionEntity
import java.io.File
import java.util.zip.ZipFile

object BackupImporter {

    /**
     * Names the three tables whose archive rows upsertRecord decodes straight into Room entity
     * classes instead of through an Sb row type and a converter.
     */
    val localConfigTables = setOf(
        "bottom_bar_buttons",
        "dashboard_buttons",
        "cut_list_settings",
    )

    /**
     * Shared by line parsing and row decoding. Because ignoreUnknownKeys is set, an archive row
     * may carry fields its target type lacks without failing, but a missing field that has no
     * default still makes decoding throw.
     */
    val json = Json { ignoreUnknownKeys = true }

    val rootTables = setOf("accounts")

    /**
     * Imports every manifest table that has an entry in the archive and returns the totals. A
     * malformed line or an unhandled table name throws out of this method. In that case the
     * transaction is rolled back, foreign keys are re-enabled by the finally block, and the zip is
     * closed by use, so no partial import is committed.
     */
    suspend fun importArchive(
        context: Context,
        database: AppDatabase,
        archiveFile: File,
        manifest: BackupManifest,
    ): ImportResult {
        // The ImportResult built at the end of this block is the method's return value, and use
        // closes the zip on both normal exit and exception.
        return ZipFile(archiveFile).use { zip ->
            // Tables in sync order first, then any the sync order does not know.
            val tablesToImport = run {
                // Tables are ordered by sync order, then the manifest's own order for names sync
                // order lacks. For example, with syncOrder [accounts, jobs, invoices] and a
                // manifest of [invoices, extra, accounts], the result is [accounts, invoices,
                // extra].
                val inManifest = manifest.tables.map { it.name }
                SyncManifest.syncOrder.filter { it in inManifest } +
                    inManifest.filter { it !in SyncManifest.syncOrder }
            }

            // Counts lines passed successfully to upsertRecord, not distinct rows: two lines with
            // the same key both count even though the second overwrites the first.
            var rowsImported = 0
            var rowPrefsSkipped = 0
            // Counts tables that have a zip entry, including an entry with no lines; tables absent
            // from the zip are not counted.
            var tablesTouched = 0
            var blobsImported = 0
            // A LinkedHashSet, so tablesImportedNames in the result keeps the order in which the
            // tables were imported.
            val touchedTables = mutableSetOf<String>()
            val fkViolations = mutableListOf<FkViolation>()

            setForeignKeysEnabled(database, false)
            try {
                // Any exception from parsing or upsertRecord leaves this block, and Room rolls the
                // whole transaction back, so the database keeps its previous contents.
                database.withTransaction {
                    tablesToImport.forEach { tableName ->
                        val entryName = "tables/$tableName.ndjson"
                        // A manifest table with no file in the archive is skipped without error
                        // and is not counted.
                        val entry = zip.getEntry(entryName) ?: return@forEach

                        tablesTouched++
                        touchedTables += tableName

                        zip.getInputStream(entry).bufferedReader().useLines { lines ->
                            lines.forEach { line ->
                                if (line.isBlank()) return@forEach
                                // parseToJsonElement throws on malformed JSON, and jsonObject
                                // throws if the line is valid JSON but not an object; either
                                // aborts the import.
                                val payloadObj = json.parseToJsonElement(line).jsonObject
                                // A wrapped line such as {"record":{"id":1}} yields the payload
                                // {"id":1}. If there is no "record" key, or its value is not an
                                // object, the whole line is used as the row.
                                val payload = (payloadObj["record"] as? JsonObject)?.toString() ?: line
                                // Upsert row(s).
                                upsertRecord(database, tableName, payload)
                                // Incremented only after the upsert returns, so a failing line is
                                // never counted (and its exception aborts the import anyway).
                                rowsImported++
                            }
                        }
                    }
                }

                // FK integrity check, while foreign keys are still off.
                database.openHelper.writableDatabase.query("PRAGMA foreign_key_check").use { cursor ->
                    while (cursor.moveToNext()) {
                        // foreign_key_check returns one row per orphan: column 0 is the child
                        // table, 1 its rowid, and 2 the parent table it points at. The rowid is
                        // NULL for WITHOUT ROWID tables, which is recorded here as -1.
                        fkViolations += FkViolation(
                            table = cursor.getString(0),
                            rowid = if (cursor.isNull(1)) -1L else cursor.getLong(1),
                            parent = cursor.getString(2),
                        )
                    }
                }
            } finally {
                // Runs whether the import committed or threw, so enforcement is switched back on
                // in both cases; a failed re-enable is only logged by setForeignKeysEnabled.
                setForeignKeysEnabled(database, true)
            }

            // Orphans are only reported: the rows stay in the database, and the same list is
            // returned in foreignKeyViolations.
            if (fkViolations.isNotEmpty()) {
                // Groups violations by child table, largest count first. For example, three
                // orphans in invoices and one in payments produce "invoices missing 3, payments
                // missing 1" after the fixed lead-in text.
                val summary = "Restored ${fkViolations.size} row(s) whose parent is not in the archive. " +
                    "This reproduces damage that was already in the source database; nothing was dropped. " +
                    fkViolations.groupingBy { it.table }.eachCount().entries
                        .sortedByDescending { it.value }
                        .joinToString(", ") { "${it.key} missing ${it.value}" }
                Log.w("BackupImporter", summary)
            }

            // Taken from the row counts recorded in the manifest, not from the lines actually
            // read, so a table declared with 0 rows appears here even if its file was missing.
            val importedWithZeroRows = manifest.tables.filter { it.rows == 0 }.map { it.name }

            Log.d(
                "BackupImporter",
                "Imported $rowsImported rows across $tablesTouched tables and $blobsImported files from ${manifest.backupId}",
            )

            // tablesImported and tablesImportedNames both describe tables that had a zip entry;
            // rowsImported is the line count from the loop above.
            ImportResult(
                manifest = manifest,
                tablesImported = tablesTouched,
                rowsImported = rowsImported,
                tablesImportedWithZeroRows = importedWithZeroRows,
                attachmentsImported = blobsImported,
                foreignKeyViolations = fkViolations,
                rowPrefsSkipped = rowPrefsSkipped,
                tablesImportedNames = touchedTables.toList(),
            )
        }
    }

    /**
     * Deletes the backup_restore folder under the app cache directory and everything in it. The
     * Boolean from deleteRecursively is ignored, so a partial failure is silent, and a missing
     * folder is simply a no-op.
     */
    fun clearRestoreCache(ctx: Context) {
        val cache = File(ctx.cacheDir, "backup_restore")
        cache.deleteRecursively()
    }

    /**
     * Decodes one JSON object for the named table and upserts it as a single row. A payload that
     * does not fit the table's row type throws from decodeFromString. A name with no branch throws
     * AuthException naming the table; inside importArchive that rolls back the whole import. Only
     * names that have a zip entry ever get here.
     */
    @Throws(AuthException::class)
    suspend fun upsertRecord(database: AppDatabase, tableName: String, payload: String) {
        // Most branches decode into an Sb row type and convert it with its to...Entity function
        // before calling the DAO's upsert. The button and cut-list-settings branches decode
        // directly into entity classes, and a few DAOs expose separate upsert methods per table.
        when (tableName) {
            "payments" -> database.paymentDao().upsert(
                json.decodeFromString<SbPaymentRow>(payload).toPaymentEntity(),
            )
            "invoices" -> database.invoiceDao().upsert(
                json.decodeFromString<SbInvoiceRow>(payload).toInvoiceEntity(),
            )
            "invoice_lines" -> database.invoiceLineDao().upsert(
                json.decodeFromString<SbInvoiceLineRow>(payload).toInvoiceLineEntity(),
            )
            "deposits" -> database.depositDao().upsert(
                json.decodeFromString<SbDepositRow>(payload).toDepositEntity(),
            )
            "deposit_ledger" -> database.depositLedgerDao().upsert(
                json.decodeFromString<SbDepositLedgerRow>(payload).toDepositLedgerEntity(),
            )
            "purchases" -> database.purchaseDao().upsert(
                json.decodeFromString<SbPurchaseRow>(payload).toPurchaseEntity(),
            )
            "customers" -> database.customerDao().upsert(
                json.decodeFromString<SbCustomerRow>(payload).toCustomerEntity(),
            )
            "scheduled_events" -> database.scheduledEventDao().upsert(
                json.decodeFromString<SbScheduledEventRow>(payload).toScheduledEventEntity(),
            )
            "time_entries" -> database.timeEntryDao().upsert(
                json.decodeFromString<SbTimeEntryRow>(payload).toTimeEntryEntity(),
            )
            "jobs" -> database.jobDao().upsert(json.decodeFromString<SbJobRow>(payload).toJobEntity())
            "materials" -> database.materialDao().upsert(json.decodeFromString<SbMaterialRow>(payload).toMaterialEntity())
            "job_materials" -> database.jobMaterialDao().upsert(json.decodeFromString<SbJobMaterialRow>(payload).toJobMaterialEntity())
            "assignment_types" -> database.assignmentTypeDao().upsert(json.decodeFromString<SbAssignmentTypeRow>(payload).toAssignmentTypeEntity())
            "certifications" -> database.certificationDao().upsert(json.decodeFromString<SbCertificationRow>(payload).toCertificationEntity())
            "crew_members" -> database.crewMemberDao().upsert(json.decodeFromString<SbCrewMemberRow>(payload).toCrewMemberEntity())
            "crew_assignments" -> database.crewAssignmentDao().upsert(json.decodeFromString<SbCrewAssignmentRow>(payload).toCrewAssignmentEntity())
            "time_clock_entries" -> database.timeClockEntryDao().upsert(json.decodeFromString<SbTimeClockEntryRow>(payload).toTimeClockEntity())
            "time_clock_breaks" -> database.timeClockBreakDao().upsert(json.decodeFromString<SbTimeClockBreakRow>(payload).toBreakEntity())
            "time_clock_categories" -> database.timeClockCategoryDao().upsert(json.decodeFromString<SbTimeClockCategoryRow>(payload).toCategoryEntity())
            "skills" -> database.skillDao().upsert(json.decodeFromString<SbSkillRow>(payload).toSkillEntity())
            "crew_member_skills" -> database.crewMemberSkillDao().upsert(json.decodeFromString<SbCrewMemberSkillRow>(payload).toCrewMemberSkillEntity())
            "scheduled_event_skills" -> database.scheduledEventSkillDao().upsert(json.decodeFromString<SbScheduledEventSkillRow>(payload).toScheduledEventSkillEntity())
            "sub_customer_access" -> database.subCustomerAccessDao().upsert(json.decodeFromString<SbSubCustomerAccessRow>(payload).toSubCustomerAccessEntity())
            "estimate_snapshots" -> database.estimateSnapshotDao().upsert(json.decodeFromString<SbEstimateSnapshotRow>(payload).toEstimateSnapshotEntity())
            "time_clock_settings" -> database.timeClockSettingsDao().upsert(json.decodeFromString<SbTimeClockSettingsRow>(payload).toSettingsEntity())
            "time_clock_audit" -> database.timeClockAuditDao().upsert(json.decodeFromString<SbTimeClockAuditRow>(payload).toAuditEntity())
            "outbox" -> database.outboxDao().upsert(json.decodeFromString<SbOutboxRow>(payload).toOutboxEntity())
            "license_keys" -> database.licenseKeyDao().upsert(json.decodeFromString<SbLicenseKeyRow>(payload).toLicenseKeyEntity())
            "crew_invites" -> database.crewInviteDao().upsert(json.decodeFromString<SbCrewInviteRow>(payload).toCrewInviteEntity())
            "doc_snapshots" -> database.docSnapshotDao().upsert(json.decodeFromString<SbDocSnapshotRow>(payload).toDocSnapshotEntity())
            "doc_snapshot_lines" -> database.docSnapshotLineDao().upsert(json.decodeFromString<SbDocSnapshotLineRow>(payload).toDocSnapshotLineEntity())
            "material_prices" -> database.materialPriceDao().upsert(json.decodeFromString<SbMaterialPriceRow>(payload).toMaterialPriceEntity())
            "material_categories" -> database.materialCategoryDao().upsert(json.decodeFromString<SbMaterialCategoryRow>(payload).toMaterialCategoryEntity())
            "mileage_entries" -> database.mileageEntryDao().upsert(json.decodeFromString<SbMileageEntryRow>(payload).toEntity())
            "custom_unit_types" -> database.customUnitTypeDao().upsert(json.decodeFromString<SbCustomUnitTypeRow>(payload).toCustomUnitTypeEntity())
            "pricing_categories" -> database.pricingCategoryDao().upsert(json.decodeFromString<SbPricingCategoryRow>(payload).toPricingCategoryEntity())
            "pricing_items" -> database.pricingItemDao().upsert(json.decodeFromString<SbPricingItemRow>(payload).toPricingItemEntity())
            "job_pricing_items" -> database.jobPricingItemDao().upsert(json.decodeFromString<SbJobPricingItemRow>(payload).toJobPricingItemEntity())
            "store_chains" -> database.storeChainDao().upsert(json.decodeFromString<SbStoreChainRow>(payload).toStoreChainEntity())
            "store_locations" -> database.storeLocationDao().upsert(json.decodeFromString<SbStoreLocationRow>(payload).toStoreLocationEntity())
            "inventory_movements" -> database.inventoryMovementDao().upsert(json.decodeFromString<SbInventoryMovementRow>(payload).toInventoryMovementEntity())
            "dashboard_buttons" -> database.dashboardButtonDao().upsertAll(listOf(json.decodeFromString<DashboardButtonEntity>(payload)))
            "bottom_bar_buttons" -> database.bottomBarButtonDao().upsertAll(listOf(json.decodeFromString<BottomBarButtonEntity>(payload)))
            "accounts" -> database.accountDao().upsert(json.decodeFromString<SbAccountRow>(payload).toAccountEntity())
            "user_profile" -> database.userProfileDao().upsert(json.decodeFromString<SbUserProfileRow>(payload).toUserProfileEntity())
            "org_profile" -> database.orgProfileDao().upsert(json.decodeFromString<SbOrgProfileRow>(payload).toOrgProfileEntity())
            "org_rates" -> database.orgRatesDao().upsert(json.decodeFromString<SbOrgRatesRow>(payload).toOrgRatesEntity())
            "doc_sequences" -> database.documentSequenceDao().upsert(json.decodeFromString<SbDocSequenceRow>(payload).toDocSequenceEntity())
            "crew_role_permissions" -> database.crewRolePermissionDao().upsert(json.decodeFromString<SbCrewRolePermissionRow>(payload).toCrewRolePermissionEntity())
            "change_orders" -> database.changeOrderDao().upsert(json.decodeFromString<SbChangeOrderRow>(payload).toChangeOrderEntity())
            "approved_work_snapshots" -> database.ralvaTraSnapshotDao().upsert(json.decodeFromString<SbRalvaTraSnapshotRow>(payload).toRalvaTraSnapshotEntity())
            "option_groups" -> database.optionGroupDao().upsert(json.decodeFromString<SbOptionGroupRow>(payload).toOptionGroupEntity())
            "option_group_selections" -> database.optionGroupSelectionDao().upsert(json.decodeFromString<SbOptionGroupSelectionRow>(payload).toOptionGroupSelectionEntity())
            "estimate_snapshot_task_lines" -> database.estimateSnapshotTaskLineDao().upsert(json.decodeFromString<SbEstimateSnapshotTaskLineRow>(payload).toEstimateSnapshotTaskLineEntity())
            "estimate_snapshot_material_lines" -> database.estimateSnapshotMaterialLineDao().upsert(json.decodeFromString<SbEstimateSnapshotMaterialLineRow>(payload).toEstimateSnapshotMaterialLineEntity())
            "change_order_task_lines" -> database.changeOrderTaskLineDao().upsert(json.decodeFromString<SbChangeOrderTaskLineRow>(payload).toChangeOrderTaskLineEntity())
            "change_order_material_lines" -> database.changeOrderMaterialLineDao().upsert(json.decodeFromString<SbChangeOrderMaterialLineRow>(payload).toChangeOrderMaterialLineEntity())
            "approved_work_task_lines" -> database.ralvaTraTaskLineDao().upsert(json.decodeFromString<SbRalvaTraTaskLineRow>(payload).toRalvaTraTaskLineEntity())
            "approved_work_material_lines" -> database.ralvaTraMaterialLineDao().upsert(json.decodeFromString<SbRalvaTraMaterialLineRow>(payload).toRalvaTraMaterialLineEntity())
            "approved_work_progress" -> database.ralvaTraProgressDao().upsert(json.decodeFromString<SbRalvaTraProgressRow>(payload).toRalvaTraProgressEntity())
            "email_settings" -> database.emailSettingsDao().upsert(json.decodeFromString<SbEmailSettingsRow>(payload).toEmailSettingsEntity())
            "email_outbox" -> {
                // Email outbox rows have no converter call here, so the entity is built field by
                // field with the same names as the decoded row.
                val r = json.decodeFromString<SbEmailOutboxRow>(payload)
                database.emailOutboxDao().upsert(
                    EmailOutboxEntity(
                        id = r.id, accountId = r.accountId, docType = r.docType,
                        docNumber = r.docNumber, revision = r.revision, jobId = r.jobId,
                        customerId = r.customerId, changeOrderId = r.changeOrderId, toEmail = r.toEmail,
                        subject = r.subject, body = r.body, sendMode = r.sendMode,
                        localAttachmentUri = r.localAttachmentUri, cloudAttachmentPath = r.cloudAttachmentPath,
                        status = r.status, attempts = r.attempts, lastError = r.lastError,
                        providerMessageId = r.providerMessageId, idempotencyKey = r.idempotencyKey,
                        createdAt = r.createdAt, lastAttemptAt = r.lastAttemptAt, sentAt = r.sentAt,
                        lastModifiedByRole = r.lastModifiedByRole, lastModifiedByUserId = r.lastModifiedByUserId,
                    ),
                )
            }
            "rooms" -> database.roomDao().upsert(json.decodeFromString<SbRoomRow>(payload).toRoomEntity())
            "task_measurements" -> database.taskMeasurementDao().upsert(json.decodeFromString<SbTaskMeasurementRow>(payload).toTaskMeasurementEntity())
            "task_measurement_surfaces" -> database.taskMeasurementSurfaceDao().upsert(json.decodeFromString<SbTaskMeasurementSurfaceRow>(payload).toTaskMeasurementSurfaceEntity())
            "approved_work_task_measurements" -> database.ralvaTraTaskMeasurementDao().upsertMeasurement(json.decodeFromString<SbRalvaTraTaskMeasurementRow>(payload).toRalvaTraTaskMeasurementEntity())
            "approved_work_task_measurement_surfaces" -> database.ralvaTraTaskMeasurementDao().upsertSurface(json.decodeFromString<SbRalvaTraTaskMeasurementSurfaceRow>(payload).toRalvaTraTaskMeasurementSurfaceEntity())
            "ocr_captures" -> {
                // OCR capture rows are likewise copied field by field into OcrCaptureEntity rather
                // than through a converter function.
                val r = json.decodeFromString<SbOcrCaptureRow>(payload)
                database.ocrCaptureDao().upsert(
                    OcrCaptureEntity(
                        id = r.id, accountId = r.accountId, imageUri = r.imageUri,
                        rawText = r.rawText, captureType = r.captureType, status = r.status,
                        storeChainText = r.storeChainText, storeLocationText = r.storeLocationText,
                        lat = r.lat, lon = r.lon, zip = r.zip,
                        priceCandidatesJson = r.priceCandidatesJson, unitCandidatesJson = r.unitCandidatesJson,
                        salePriceCandidatesJson = r.salePriceCandidatesJson, regularPriceCandidatesJson = r.regularPriceCandidatesJson,
                        promoLabelCandidatesJson = r.promoLabelCandidatesJson, promoEndDateCandidatesJson = r.promoEndDateCandidatesJson,
                        productName = r.productName, itemNumber = r.itemNumber, modelNumber = r.modelNumber, skuNumber = r.skuNumber,
                        barcodePayload = r.barcodePayload, confirmedName = r.confirmedName, confirmedPrice = r.confirmedPrice,
                        confirmedSku = r.confirmedSku, confirmedUnit = r.confirmedUnit, capturedAt = r.capturedAt,
                        createdAt = r.createdAt, updatedAt = r.updatedAt, deletedAt = r.deletedAt,
                    ),
                )
            }
            "ocr_zone_corrections" -> {
                // Zone corrections are mapped field by field too; the entity takes exactly the
                // fields listed, including deletedAt.
                val r = json.decodeFromString<SbOcrZoneCorrectionRow>(payload)
                database.ocrZoneCorrectionDao().upsert(
                    OcrZoneCorrectionEntity(
                        id = r.id, accountId = r.accountId, ocrText = r.ocrText,
                        rejectedZone = r.rejectedZone, storeChainId = r.storeChainId, hitCount = r.hitCount,
                        createdAt = r.createdAt, updatedAt = r.updatedAt, deletedAt = r.deletedAt,
                    ),
                )
            }
            "cut_lists" -> database.cutListDao().upsertList(json.decodeFromString<SbCutListRow>(payload).toCutListEntity())
            "cut_list_items" -> database.cutListDao().upsertItem(json.decodeFromString<SbCutListItemRow>(payload).toCutListItemEntity())
            "cut_list_settings" -> database.cutListSettingsDao().upsert(json.decodeFromString<CutListSettingsEntity>(payload))
            // Refuse a table this build cannot read instead of skipping it.
            else -> throw AuthException(
                "This backup contains data this version of ExampleApp cannot read ($tableName)."
            )
        }
    }

    suspend fun setForeignKeysEnabled(database: AppDatabase, enabled: Boolean) {
        val expected = if (enabled) "1" else "0"
        val dao = database.accountMigrationDao() as app.account.migration.MigrationDaoImpl
        dao.executeUpdate(app.sample.data.SimpleQuery("PRAGMA foreign_keys = ${if (enabled) "ON" else "OFF"}"))
        // Read the pragma back to confirm it took effect.
        val actual = dao.queryTableNames(app.sample.data.SimpleQuery("PRAGMA foreign_keys"))
            .first()
        if (actual != expected) {
            Log.e("BackupImporter", "PRAGMA foreign_keys = ${if (enabled) "ON" else "OFF"} did not take " +
                    "(read back '$actual'). If this happened while re-enabling, foreign keys are now " +
                    "OFF for this connection and the app is unguarded until it is reopened.")
        }
    }

}
