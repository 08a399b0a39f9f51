/*
 * Turns the purchase form's state into a PurchaseEntity, stores it through Room and queues it for
 * sync, then marks the linked job material complete and optionally draws from a deposit. save
 * reads each MutableState at call time and runs in a fixed order: name, unit and taxable, then
 * unit cost, then the write, the outbox entry, the material update, the deposit and finally
 * onComplete. Only the deposit step catches exceptions, so a failure in an earlier step stops save
 * before onComplete.
 */
package app.finance.summary

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.example.ellevel.data.sync.SyncOps
import com.example.ellevel.data.sync.SyncRowMapper

import java.time.Instant
import java.util.UUID

import app.repository.PurchaseCostCalculator

import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.finance.PurchaseEntity

import app.sync.SyncEngine

class SavePurchase(
    private val approvedLines: List<RalvaTraMaterialLineEntity>,
    private val projectId: String,
    private val jobId: String,
    private val database: AppDatabase,
    private val syncService: SyncEngine,
    private val depositAutoApply: Boolean,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val priceText: MutableState<String>,
    private val amountText: MutableState<String>,
    private val isApproved: MutableState<Boolean>,
    private val approvedLineId: MutableState<String?>,
    private val useManualCost: MutableState<Boolean>,
    private val descriptionText: MutableState<String>,
    private val unitText: MutableState<String>,
    private val taxableState: MutableState<Boolean>,
    private val manualCostText: MutableState<String>,
    private val vendorName: MutableState<String>,
    private val referenceNumber: MutableState<String>,
    private val notesText: MutableState<String>,
    private val memoText: MutableState<String>
) {
    suspend fun save() {
        val now = Instant.now().toString()
        val purchaseId = UUID.randomUUID().toString()
        // Quantity is parsed from priceText; blank or non-numeric input falls back to 1.0.
        val qty = priceText.value.toDoubleOrNull() ?: 1.0
        val amount = amountText.value.toDoubleOrNull() ?: 0.0

        val (
            computedName,
            computedUnit,
            taxScopeOfWorkId
        ) = when {
            FlagReader.approvedFlag(isApproved)
                    && approvedLineId.value != null -> {

                // approvedLineId must match an entry of approvedLines, since first throws
                // NoSuchElementException otherwise.
                val approved = approvedLines.first {
                    it.id == approvedLineId.value
                }

                // With the manual flag set, a non-blank description replaces the approved line's
                // name.
                if (FlagReader.manualCostFlag(useManualCost) && !descriptionText.value.isBlank()) {
                    Triple(
                        descriptionText.value.trim(),
                        approved.unit ?: "ea",
                        approved.taxable
                    )
                } else {
                    Triple(
                        approved.name,
                        approved.unit ?: "ea",
                        approved.taxable
                    )
                }
            }

            else -> {
                Triple(
                    descriptionText.value.trim(),
                    unitText.value.trim(),
                    taxableState.value
                )
            }
        }

        // ---- COST PER ----
        val costPer = when {
            // For an approved line without the manual flag, the unit cost is baseSubtotal divided
            // by the line's qty, e.g. 120.0 / 4.0 = 30.0; a qty of zero or less gives 0.0 instead
            // of dividing.
            isApproved.value && approvedLineId.value != null -> {

                if (FlagReader.manualCostFlag(useManualCost)) {
                    amountText.value.toDoubleOrNull() ?: 0.0
                } else {
                    val approved = approvedLines.first {
                        it.id == approvedLineId.value
                    }

                    if (approved.qty > 0.0) {
                        approved.baseSubtotal / approved.qty
                    } else {
                        0.0
                    }
                }
            }

            else -> amountText.value.toDoubleOrNull() ?: 0.0
        }

        // ---- MANUAL COST OVERRIDE ----
        val finalManualCost =
            if (isApproved.value && approvedLineId.value != null && !FlagReader.manualCostFlag(useManualCost)) {
                // manualCostText overrides the derived cost only in this case; blank or
                // non-numeric text keeps costPer, e.g. "" keeps 30.0 while "28.5" stores 28.5.
                manualCostText.value.toDoubleOrNull() ?: costPer
            } else {
                costPer
            }

        // vendor is filled from referenceNumber and entryMethod from vendorName; notes and memo
        // become null when blank, and memo is trimmed first. useManualCost is stored true only
        // when an approved line is chosen.
        val purchaseEntity = PurchaseEntity(
            id = purchaseId,
            projectId = projectId,
            jobId = jobId,
            itemName = computedName,
            quantity = qty,
            costPer = finalManualCost,
            vendor = referenceNumber.value,
            notes = notesText.value.takeIf { !it.isBlank() },
            unit = computedUnit,
            taxable = taxScopeOfWorkId,
            approvedLineId = approvedLineId.value,
            useManualCost =
                FlagReader.manualCostFlag(useManualCost) &&
                        isApproved.value &&
                        approvedLineId.value != null,

            entryMethod = vendorName.value,
            memo = memoText.value
                .trim()
                .takeIf { !it.isBlank() },

            dateAdded = now,
            createdAt = now,
            updatedAt = now,
            deletedAt = null,
            syncedAt = null
        )

        val purchaseDao = database.purchaseDao()

        // The row is written before it is handed to the sync outbox, so the queued change matches
        // what is stored locally.
        purchaseDao.upsert(purchaseEntity)

        SyncRowMapper.outboxPurchase(
            syncService,
            projectId,
            purchaseEntity
        )

        // Mark JobMaterial as complete if this purchase is linked to an approved line
        if (FlagReader.approvedFlag(isApproved) && approvedLineId.value != null) {
            // A line that is missing or has a blank sourceJobMaterialId leads to the error log
            // instead of an update.
            val approvedLine = approvedLines.firstOrNull { it.id == approvedLineId.value }
            val jobMaterialId = approvedLine?.sourceJobMaterialId

            if (jobMaterialId != null && !jobMaterialId.isBlank()) {
                val jobMaterialDao = database.jobMaterialDao()
                jobMaterialDao.markComplete(
                    projectId,
                    jobId,
                    jobMaterialId,
                    now
                )
                // Re-reads the material after markComplete so the sync queue gets the row as
                // stored; if the read returns null, nothing is enqueued.
                val updatedJobMaterial = database.jobMaterialDao().getById(projectId, jobMaterialId)
                if (updatedJobMaterial != null) {
                    SyncOps.enqueueJobMaterialUpsert(syncService, projectId, updatedJobMaterial)
                }
            } else {
                Log.e(
                    "AddPurchase",
                    "Cannot mark material complete: sourceJobMaterialId is null for approvedLineId=${approvedLineId.value}"
                )
            }
        }

        Log.d("AddPurchase", "depositAutoApply = $depositAutoApply" )
        if (depositAutoApply) {
            // Deposit errors are logged and shown in a long toast but not rethrown, so the saved
            // purchase stays and onComplete still runs.
            try {
                val costCalculator = PurchaseCostCalculator(
                    database,
                    syncService
                )

                val depositApplied =
                    costCalculator.postPurchaseCost(
                        projectId,
                        jobId,
                        purchaseEntity
                    )
                Log.d("AddPurchase", "depositApplied = $depositApplied" )
                if (depositApplied > 0.0) {

                    // The applied amount is shown with two decimals, e.g. 12.5 appears as $12.50;
                    // a result of zero or less shows no toast.
                    Toast.makeText(
                        context,
                        "Applied \$${"%.2f".format(depositApplied)} from deposit",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Log.e("AddPurchase", "Error applying deposit", e)
                Toast.makeText(
                    context,
                    "Error applying deposit: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Called last, after every database and sync step above has finished.
        onComplete()
    }
}
