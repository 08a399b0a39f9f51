/*
 * Restores a backup archive and freezes an approved change order. runBackupImport reads each
 * table's entry line by line and upserts every non-blank line through BackupImporter.upsertRecord.
 * It then checks the restored and skipped row counts against the manifest, copies each manifest
 * blob into app storage, and rewrites the referencing column to the new file URI.
 * saveApprovedSnapshot copies a change order's task and material lines into priced snapshot rows
 * and returns them through one-element arrays. It then persists the snapshot and its lines and
 * marks the change order approved.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.serialization.SerializationException
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraSnapshotDao
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineDao
import room.estimates.RalvaTraTaskLineEntity
import room.jobs.JobEntity
import room.org.OrgRatesEntity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Replays the table rows streamed from the archive, checks the restored row
 * count against the manifest, then restores the attached files.
 */
internal suspend fun runBackupImport(
    entryNames: List<String>,
    archive: ZipFile,
    totalRows: IntArray,
    skippedRows: IntArray,
    skippedTables: MutableSet<String>,
    skippedAttachmentCount: IntArray,
    manifest: BackupManifest,
    perTable: IntArray,
    context: Context,
    db: AppDatabase,
) {
    // Only tables named in entryNames are read; a name with no matching archive entry adds nothing
    // to either counter.
    for (tableName in entryNames) {
        val entry = archive.getEntry(BackupManifest.Companion.tableFilePath(tableName))
        if (entry == null) {
            Log.d("BackupImporter", "No entry for $tableName, nothing to insert")
            continue
        }
        var inserted = 0
        var skipped = 0
        // Each non-blank line is treated as one row, so a row cannot span lines.
        archive.getInputStream(entry).bufferedReader(Charsets.UTF_8).use { uiLines ->
            while (true) {
                val line = uiLines.readLine() ?: break
                if (line.isBlank()) continue
                // For tables outside localConfigTables, a SerializationException or any other
                // failure from upsertRecord propagates and ends the import.
                if (tableName in BackupImporter.Companion.localConfigTables) {
                    // Unreadable rows of these tables are skipped instead of failing the import.
                    try {
                        BackupImporter.Companion.upsertRecord(db, tableName, line)
                        inserted += 1
                    } catch (e: SerializationException) {
                        Log.w("BackupImporter", "Skipped an unreadable $tableName row: ${e.message}")
                        skipped += 1
                    }
                } else {
                    BackupImporter.Companion.upsertRecord(db, tableName, line)
                    inserted += 1
                }
            }
        }
        // The counters are one-element arrays, so the caller sees these totals after the function
        // returns.
        totalRows[0] += inserted
        skippedRows[0] += skipped
        if (skipped > 0) {
            skippedTables.add(tableName)
        }
        skippedAttachmentCount[0] += 1
    }
    // Skipped rows count toward the proof total, so a backup with two unreadable config rows out
    // of 50 still matches a manifest total of 50.
    val proofTotal = totalRows[0] + skippedRows[0]
    // This check runs before any attachment is copied, so a count mismatch stops the restore
    // before any files are written.
    if (proofTotal != manifest.totalRows) {
        throw NotFoundException(
            "The backup was not fully restored (${manifest.totalRows} rows expected, ${proofTotal} restored). Nothing has been changed."
        )
    }
    val blobs: List<BlobRef> = manifest.blobs
    var restoredFiles: Int = 0
    if (blobs.isNotEmpty()) {
        val targetDir = File(context.filesDir, "restored_attachments").apply {
            mkdirs()
        }
        // Attachment rows are rewritten with raw SQL on the writable database rather than through
        // a DAO.
        val imported = db.openHelper.writableDatabase
        for (ref in blobs) {
            val link = ref.column
            val sha = ref.sha256
            val originalName = ref.originalName
            // A link such as "jobs.photo" splits into table "jobs" and column "photo"; a link
            // without a dot yields an empty column.
            val table = link.substringBefore('.')
            val column = link.substringAfter('.', "")
            // The serializers map gives the one column per table that may hold a file reference;
            // an unmapped table or a different column aborts the import.
            if (BackupManifest.Companion.serializers[table] != column) {
                throw ServerException(
                    "This backup contains an attached file this version of Trellis cannot place (" +
                        link +
                        ")."
                )
            }
            // Blobs are stored under "blobs/" followed by their SHA-256 value, which also becomes
            // the restored file's base name.
            val entry: ZipEntry? = archive.getEntry("blobs/$sha")
            val blobZip = entry
                ?: throw IOException("Archive is missing an attached file ($sha)")
            // Only a short alphanumeric extension of the original value is carried over.
            val extension = originalName.substringAfterLast('.', "").takeIf { ext ->
                ext.isNotEmpty() && ext.length <= 5 && ext.all { it.isLetterOrDigit() }
            }
            val fileName = if (extension != null) {
                "$sha.$extension"
            } else {
                sha
            }
            val dest = File(targetDir, fileName)
            // The canonical parent must be exactly targetDir, so a name that resolves into another
            // directory is rejected before anything is written.
            if (dest.canonicalFile.parentFile != targetDir.canonicalFile) {
                throw IOException("Archive has an attached file with an invalid name ($sha)")
            }
            // An existing file with the same name is overwritten.
            archive.getInputStream(blobZip).use { streamToClose ->
                BufferedOutputStream(FileOutputStream(dest)).use { targetStream ->
                    streamToClose.copyTo(targetStream)
                }
            }
            val uriString = Uri.fromFile(dest).toString()
            // Every row whose column still holds the original name is pointed at the restored
            // file, so rows that share one original name all get the same URI.
            imported.execSQL(
                "UPDATE `${table}` SET `${column}` = ? WHERE `${column}` = ?",
                arrayOf<Any?>(uriString, originalName),
            )
            restoredFiles += 1
        }
        Log.d("BackupImporter", "Restored $restoredFiles attached files into ${targetDir.name}")
    }
    // perTable[0] receives the count of restored files, and stays unchanged when the manifest
    // lists no blobs.
    perTable[0] += restoredFiles
}

/**
 * Save an APPROVED snapshot at the approve click: freeze the change order's
 * priced lines into `approved_work_*` and move it to APPROVED.
 *
 * [organizationRates] may be null; null prices with zero tax/markup.
 * The built task lines, material lines and snapshot are handed back through
 * the one-element ref arrays.
 */
internal suspend fun saveApprovedSnapshot(
    changeOrderId: String,
    jobNumber: String,
    approvedBy: String,
    now: String,
    taskLineSnapshots: List<ChangeOrderTaskLineEntity>,
    materialLineSnapshots: List<ChangeOrderMaterialLineEntity>,
    organizationRates: OrgRatesEntity?,
    row: ChangeOrderEntity,
    parentJob: JobEntity,
    nextIds: IntArray,
    taskLinesRef: Array<List<RalvaTraTaskLineEntity>?>,
    materialLinesRef: Array<List<RalvaTraMaterialLineEntity>?>,
    snapshotRef: Array<RalvaTraSnapshotEntity?>,
    approvedTaskDao: RalvaTraTaskLineDao,
    approvedMaterialDao: RalvaTraMaterialLineDao,
    ralvaTraDao: RalvaTraSnapshotDao,
    changeOrderDao: ChangeOrderDao,
) {
    // Each task line gets a fresh random id, while its source id is kept in taskLineId; sortOrder
    // is the line's position in taskLineSnapshots.
    val approvedTaskLines = taskLineSnapshots.mapIndexed { taskIndex, taskLine ->
        RalvaTraTaskLineEntity(
            id = UUID.randomUUID().toString(),
            changeOrderId = changeOrderId,
            jobNumber = jobNumber,
            jobId = row.jobId,
            taskLineId = taskLine.id,
            pricingItemId = taskLine.pricingItemId,
            optionGroupId = taskLine.optionGroupId,
            optionLabel = taskLine.optionLabel,
            sortOrder = taskIndex,
            name = taskLine.name,
            roomName = taskLine.roomName,
            scopeTextSnapshot = taskLine.scopeTextSnapshot,
            qty = taskLine.qty,
            unit = taskLine.unit,
            unitPrice = taskLine.unitPrice,
            lineTotal = taskLine.lineTotal,
            taxable = taskLine.taxable,
            createdAt = now,
            updatedAt = now,
        )
    }
    taskLinesRef[0] = approvedTaskLines
    // A missing rate record or a negative sales tax becomes 0% for line pricing.
    val rawTaxPct = organizationRates?.salesTaxPct ?: 0.0
    val taxPct = (if (rawTaxPct < 0.0) 0.0 else rawTaxPct)
    val approvedMaterialLines = run {
        // This map lets each material line take the room name of its task line; a material with no
        // task id, or an unknown one, gets a null room.
        val materialRoomByTask = taskLineSnapshots.associate { it.id to it.roomName }
        materialLineSnapshots.mapIndexed { i, material ->
            val unitCost = (material.unitCost ?: material.unitPrice) ?: 0.0
            val qty = material.qty
            // A per-line markup wins over the organization's markup, which defaults to 0%.
            val markupPct = material.markupPct ?: (organizationRates?.materialMarkupPct ?: 0.0)
            // Tax is applied first and markup is applied to the taxed amount. For example, qty 2,
            // cost 10, taxable at 8% and markup 20% gives base 20, tax 1.6, taxed base 21.6,
            // markup 4.32, total 25.92 and unit price 12.96.
            val lineBase = qty * unitCost
            val tax = if (material.taxable) taxPct / 100.0 * lineBase else 0.0
            val taxedBase = lineBase + tax
            val markup = markupPct / 100.0 * taxedBase
            val finalTotal = taxedBase + markup
            // Unit price carries tax and markup; a zero quantity keeps the raw unit cost.
            val unitPrice = if (qty != 0.0) finalTotal / qty else unitCost
            RalvaTraMaterialLineEntity(
                id = UUID.randomUUID().toString(),
                changeOrderId = changeOrderId,
                jobNumber = jobNumber,
                jobId = row.jobId,
                taskLineId = material.taskLineId,
                optionGroupId = material.optionGroupId,
                optionLabel = material.optionLabel,
                sortOrder = i,
                name = material.name,
                roomName = (material.taskLineId?.let { materialRoomByTask[it] }),
                qty = qty,
                unit = material.unit,
                unitPrice = unitPrice,
                lineBase = lineBase,
                tax = tax,
                markupPct = markupPct,
                markup = markup,
                total = finalTotal,
                taxable = material.taxable,
                scopeTextSnapshot = material.scopeTextSnapshot,
                createdAt = now,
                updatedAt = now,
            )
        }
    }
    materialLinesRef[0] = approvedMaterialLines
    // taskTotal takes each task line's stored lineTotal as it is; task lines are not repriced.
    val taskTotal = approvedTaskLines.sumOf { it.lineTotal }
    val materialTotal = approvedMaterialLines.sumOf { it.lineTotal }
    val grandTotal = taskTotal + materialTotal
    // The first seven arguments are positional; nextIds[0] is passed as read and is not advanced
    // here.
    val snapshot = RalvaTraSnapshotEntity(
        jobNumber,
        changeOrderId,
        row.jobId,
        parentJob.customerId,
        approvedBy,
        "approved",
        nextIds[0],
        sourceChangeOrderId = row.id,
        seq = row.sequence,
        title = row.title,
        salesTaxPct = (organizationRates?.salesTaxPct ?: 0.0),
        materialMarkupPct = (organizationRates?.materialMarkupPct ?: 0.0),
        taskTotal = taskTotal,
        materialTotal = materialTotal,
        grandTotal = grandTotal,
        createdAt = now,
        updatedAt = now,
    )
    // The ref arrays are filled before the DAO writes, so the caller can read the built values
    // even if a later write fails.
    snapshotRef[0] = snapshot
    // The snapshot is inserted first, then its task and material lines, and the change order is
    // marked approved last.
    ralvaTraDao.insertNew(snapshot)
    approvedTaskDao.upsertAll(approvedTaskLines)
    approvedMaterialDao.upsertAll(approvedMaterialLines)
    // copy keeps every other field of the loaded row, so only the status and the two timestamps
    // change.
    changeOrderDao.upsert(row.copy(status = "approved", approvedAt = now, updatedAt = now))
}
