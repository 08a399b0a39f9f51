/*
 * Copies a saved JobMaterialEntity into the material form's state holders. Nullable numbers become
 * strings, with empty text for null, and the unit becomes its canonical name. A database read
 * restores the chain and store pickers.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.approval.UnitNames
import room.AppDatabase
import room.jobs.JobMaterialEntity

/**
 * Fills the material form from an existing row once; nameEditorBusy keeps it
 * from running again. The store location is looked up from the database.
 */
internal suspend fun loadMaterialForm(
    row: JobMaterialEntity?,
    appDatabase: AppDatabase,
    nameEditorBusy: MutableState<Boolean>,
    resetBusy: MutableState<Boolean>,
    selectedName: MutableState<String>,
    selectedUnit: MutableState<String>,
    selectedCost: MutableState<String>,
    selectedPrice: MutableState<String>,
    markupPct: MutableState<String>,
    qty: MutableState<String>,
    taxable: MutableState<Boolean?>,
    useOnHand: MutableState<Boolean?>,
    notes: MutableState<String>,
    lookupResult: MutableState<String?>,
    selectedMaterialId: MutableState<String?>,
    selectedChainId: MutableState<String?>,
    selectedStoreId: MutableState<String?>,
    selectedLevel: MutableState<String?>,
    selectedOptionGroupId: MutableState<String?>,
    selectedOptionLabel: MutableState<String?>,
) {
    // A null row returns before the latch is set, so a later call that has a row can still fill
    // the form.
    if (nameEditorBusy.value || row == null) return
    nameEditorBusy.value = true

    resetBusy.value = false
    selectedName.value = row.name
    selectedUnit.value = UnitNames.canonicalUnit(row.unit)
    // Cost falls back to the unit price when unitCost is null; for example, unitCost null and
    // unitPrice 4.5 shows "4.5" in both the cost and price fields.
    selectedCost.value = (row.unitCost ?: row.unitPrice)?.toString() ?: ""
    selectedPrice.value = row.unitPrice?.toString() ?: ""
    markupPct.value = row.markupPct?.toString() ?: ""
    qty.value = row.qty.toString()
    taxable.value = row.taxable
    useOnHand.value = row.useOnHand
    notes.value = row.notes ?: ""
    lookupResult.value = null
    selectedMaterialId.value = row.materialId

    // Rehydrate store location
    if (row.storeLocationId != null) {
        val loc = appDatabase.storeLocationDao().getById(row.storeLocationId)
        selectedChainId.value = loc?.chainId
        selectedStoreId.value = loc?.id
    }
    selectedLevel.value = row.priceFallbackLevel
    selectedOptionGroupId.value = row.optionGroupId
    selectedOptionLabel.value = row.optionLabel
}
