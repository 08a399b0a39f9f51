/*
 * Builds the state for a screen that adds or edits one material line of a change order, then hands
 * all of it to MaterialsScaffoldContent. The database, a SyncEngine on that database, a coroutine
 * scope and the form fields are created once and kept by the composer. DAO flows for org rates,
 * option groups, categories, active materials and the order's material lines are collected into
 * state. Derived lists are recomputed only when their inputs change. MaterialSelectionEffect
 * follows catalog choices, and CertificationSaveJob copies the line found by entryId into the
 * fields. Remembered values are read back by position, so these blocks must keep their order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.changeorders.ui

import androidx.compose.foundation.layout.WindowInsets
import Y.z4_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.ralvatra.PlaceholderValueSupplier
import app.certification.ui.CertificationSaveJob
import app.common.StateAction
import app.materials.ui.MaterialPriceUi
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupEntity
import b0.*

object ChangeOrderMaterialsScreen {

    // companyId scopes every DAO query here. jobId narrows the option-group and line queries, and
    // changeOrderUid narrows only the option-group query. entryId picks an existing line; when no
    // line's id matches it, there is no line to load. title, onDone and onEdit are passed through
    // to the scaffold. changed carries the caller's per-parameter flags: bit 0 is a force bit,
    // followed by one three-bit slot per parameter.
    @JvmStatic
    fun ChangeOrderMaterialsContent(companyId: String, changeOrderUid: String, jobId: String, title: String?, entryId: String?, onDone: () -> Unit, onBack: () -> Unit, onEdit: (() -> Unit)?, composer: Composer?, changed: Int) {
        // A null composer fails at this cast.
        val comp = composer as Composer
        comp.startRestartGroup(1978788200)
        // Builds the dirty mask. Within each parameter's slot, the lowest bit means unchanged and
        // the next bit means changed. For example, companyId gives 2 when it equals the last call
        // and 4 when it does not, changeOrderUid gives 16 or 32, and jobId gives 128 or 256.
        var i: Int = (if (comp.changed(companyId)) 4 else 2) or changed or (if (comp.changed(changeOrderUid)) 32 else 16) or (if (comp.changed(jobId)) 256 else 128)
        // title and entryId are compared only when the caller's changed leaves their slot empty;
        // 3072 and 24576 select those two slots. Otherwise the caller's bits already say whether
        // they changed.
        if (changed and 3072 == 0) {
            i = i or (if (comp.changed(title)) 2048 else 1024)
        }
        if (changed and 24576 == 0) {
            i = i or (if (comp.changed(entryId)) 16384 else 8192)
        }
        // onDone and onEdit are compared by instance rather than by equality, adding 65536 or
        // 131072 and 4194304 or 8388608.
        i = i or (if (comp.changedInstance(onDone)) 131072 else 65536) or (if (comp.changedInstance(onEdit)) 8388608 else 4194304)
        // Skip when none of the tracked parameters changed.
        if (i and 4269203 == 4269202 && comp.skipping) {
            // The expected value 4269202 is the sum of each tracked parameter's unchanged bit
            // (2+16+128+1024+8192+65536+4194304) with force bit 0 clear. If companyId changed, bit
            // 1 is 0, the masked value becomes 4269200 and the body runs.
            comp.skipToGroupEnd()
        } else {
            // The context feeds the database lookup and is a key of the selection effect below, so
            // a new context rebuilds that effect.
            val context: Context = comp.consume(LocalContext)
            comp.startReplaceGroup(-1988014990)
            // Each remembered block reads its slot and creates the value only while the slot is
            // still Composer.Empty. The database is therefore fetched once for as long as this
            // call stays in the composition.
            var dbValue: Any? = comp.rememberedValue()
            if (dbValue === Composer.Empty) {
                dbValue = AppDatabase.Companion.get(context)
                comp.updateRememberedValue(dbValue)
            }
            val db: AppDatabase = dbValue as AppDatabase
            comp.endReplaceGroup()
            comp.startReplaceGroup(-1988013354)
            var syncValue: Any? = comp.rememberedValue()
            if (syncValue === Composer.Empty) {
                // The sync engine is built once over the remembered database, so it and the
                // scaffold share one database instance.
                syncValue = SyncEngine(db, PlaceholderValueSupplier(14))
                comp.updateRememberedValue(syncValue)
            }
            val sync: SyncEngine = syncValue as SyncEngine
            comp.endReplaceGroup()
            // Unlike the blocks around it, this remembered value has no replace group of its own.
            // It is cast to CoroutineScope and passed to MaterialsScaffoldContent.
            var scopeValue: Any? = comp.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = b0.K_2.j(comp)
                comp.updateRememberedValue(scopeValue)
            }
            val scope: CoroutineScope = scopeValue as CoroutineScope
            // orgRates holds null until watchCurrent first emits.
            val orgRates = db.orgRatesDao().watchCurrent(companyId).collectAsState(null, null, comp, 48, 2)

            // Saveable form fields.
            comp.startReplaceGroup(-1988002809)
            // Each form field is a MutableState from m0.i_2.d, given an empty key array and a
            // remembered initializer. Quantity, unit cost and markup are held as strings here, not
            // as numbers.
            var descriptionInit: Any? = comp.rememberedValue()
            if (descriptionInit === Composer.Empty) {
                descriptionInit = PlaceholderValueSupplier(15)
                comp.updateRememberedValue(descriptionInit)
            }
            comp.endReplaceGroup()
            val descriptionState = m0.i_2.d(arrayOf<Any>(), descriptionInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1988001006)
            var quantityInit: Any? = comp.rememberedValue()
            if (quantityInit === Composer.Empty) {
                quantityInit = PlaceholderValueSupplier(16)
                comp.updateRememberedValue(quantityInit)
            }
            comp.endReplaceGroup()
            val quantityState = m0.i_2.d(arrayOf<Any>(), quantityInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987998585)
            var unitInit: Any? = comp.rememberedValue()
            if (unitInit === Composer.Empty) {
                unitInit = PlaceholderValueSupplier(17)
                comp.updateRememberedValue(unitInit)
            }
            comp.endReplaceGroup()
            val unitState = m0.i_2.d(arrayOf<Any>(), unitInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987991001)
            var unitCostInit: Any? = comp.rememberedValue()
            if (unitCostInit === Composer.Empty) {
                unitCostInit = PlaceholderValueSupplier(18)
                comp.updateRememberedValue(unitCostInit)
            }
            comp.endReplaceGroup()
            val unitCostState = m0.i_2.d(arrayOf<Any>(), unitCostInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987989080)
            var markupInit: Any? = comp.rememberedValue()
            if (markupInit === Composer.Empty) {
                markupInit = PlaceholderValueSupplier(19)
                comp.updateRememberedValue(markupInit)
            }
            comp.endReplaceGroup()
            val markupState = m0.i_2.d(arrayOf<Any>(), markupInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987987159)
            var notesInit: Any? = comp.rememberedValue()
            if (notesInit === Composer.Empty) {
                notesInit = PlaceholderValueSupplier(20)
                comp.updateRememberedValue(notesInit)
            }
            comp.endReplaceGroup()
            val notesState = m0.i_2.d(arrayOf<Any>(), notesInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987985273)
            var vendorInit: Any? = comp.rememberedValue()
            if (vendorInit === Composer.Empty) {
                vendorInit = PlaceholderValueSupplier(21)
                comp.updateRememberedValue(vendorInit)
            }
            comp.endReplaceGroup()
            val vendorState = m0.i_2.d(arrayOf<Any>(), vendorInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987983254)
            var catalogModeInit: Any? = comp.rememberedValue()
            if (catalogModeInit === Composer.Empty) {
                catalogModeInit = PlaceholderValueSupplier(22)
                comp.updateRememberedValue(catalogModeInit)
            }
            comp.endReplaceGroup()
            // Catalog mode is the only Boolean field, and it is one of the selection effect's
            // keys.
            val catalogModeState = m0.i_2.d(arrayOf<Any>(), catalogModeInit as Function0<*>, comp, 48) as MutableState<Boolean>
            comp.startReplaceGroup(-1987981166)
            var categoryIdInit: Any? = comp.rememberedValue()
            if (categoryIdInit === Composer.Empty) {
                categoryIdInit = PlaceholderValueSupplier(23)
                comp.updateRememberedValue(categoryIdInit)
            }
            comp.endReplaceGroup()
            // categoryId, materialId and priceId may be null. A null categoryId yields an empty
            // filtered material list below, and a null materialId keeps the price dialog from
            // being composed.
            val categoryIdState = m0.i_2.d(arrayOf<Any>(), categoryIdInit as Function0<*>, comp, 48) as MutableState<String?>
            comp.startReplaceGroup(-1987978830)
            var materialIdInit: Any? = comp.rememberedValue()
            if (materialIdInit === Composer.Empty) {
                materialIdInit = PlaceholderValueSupplier(24)
                comp.updateRememberedValue(materialIdInit)
            }
            comp.endReplaceGroup()
            val materialIdState = m0.i_2.d(arrayOf<Any>(), materialIdInit as Function0<*>, comp, 48) as MutableState<String?>
            comp.startReplaceGroup(-1987976430)
            var skuInit: Any? = comp.rememberedValue()
            if (skuInit === Composer.Empty) {
                skuInit = PlaceholderValueSupplier(25)
                comp.updateRememberedValue(skuInit)
            }
            comp.endReplaceGroup()
            val skuState = m0.i_2.d(arrayOf<Any>(), skuInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987973934)
            var priceIdInit: Any? = comp.rememberedValue()
            if (priceIdInit === Composer.Empty) {
                priceIdInit = PlaceholderValueSupplier(26)
                comp.updateRememberedValue(priceIdInit)
            }
            comp.endReplaceGroup()
            val priceIdState = m0.i_2.d(arrayOf<Any>(), priceIdInit as Function0<*>, comp, 48) as MutableState<String?>
            comp.startReplaceGroup(-1987971502)
            var priceTextInit: Any? = comp.rememberedValue()
            if (priceTextInit === Composer.Empty) {
                priceTextInit = PlaceholderValueSupplier(27)
                comp.updateRememberedValue(priceTextInit)
            }
            comp.endReplaceGroup()
            val priceTextState = m0.i_2.d(arrayOf<Any>(), priceTextInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987968398)
            var optionsInit: Any? = comp.rememberedValue()
            if (optionsInit === Composer.Empty) {
                optionsInit = PlaceholderValueSupplier(28)
                comp.updateRememberedValue(optionsInit)
            }
            comp.endReplaceGroup()
            val optionsState = m0.i_2.d(arrayOf<Any>(), optionsInit as Function0<*>, comp, 48) as MutableState<String>
            comp.startReplaceGroup(-1987966030)
            var extrasInit: Any? = comp.rememberedValue()
            if (extrasInit === Composer.Empty) {
                extrasInit = PlaceholderValueSupplier(29)
                comp.updateRememberedValue(extrasInit)
            }
            comp.endReplaceGroup()
            val extrasState = m0.i_2.d(arrayOf<Any>(), extrasInit as Function0<*>, comp, 48) as MutableState<String>

            comp.startReplaceGroup(-1987964143)
            var daoValue: Any? = comp.rememberedValue()
            if (daoValue === Composer.Empty) {
                // The DAO is remembered, but listForChangeOrder is called on every recomposition.
                // collectAsState follows the resulting flow, starting from an empty list.
                daoValue = db.optionGroupDao()
                comp.updateRememberedValue(daoValue)
            }
            val dao: OptionGroupDao = daoValue as OptionGroupDao
            comp.endReplaceGroup()
            val flow: Flow<List<OptionGroupEntity>> = dao.listForChangeOrder(companyId, changeOrderUid, jobId)
            val optionGroups = flow.collectAsState(emptyList<OptionGroupEntity>(), null, comp, 48, 2)
            val optionGroupList = optionGroups.value
            comp.startReplaceGroup(-1987957419)
            // The filtered list is rebuilt only when the collected list differs from the last
            // composition. On first composition the slot is empty and the initial empty list gives
            // an empty result. Example: groups at levels "material", "other", "material" keep the
            // first and third.
            val optionGroupsChanged = comp.changed(optionGroupList)
            var materialGroupsValue: Any? = comp.rememberedValue()
            if (optionGroupsChanged || materialGroupsValue === Composer.Empty) {
                // Only option groups at the material level apply to material lines.
                val list = ArrayList<OptionGroupEntity>()
                materialGroupsValue = list
                for (group in optionGroups.value) {
                    if (group.groupLevel == "material") {
                        list.add(group)
                    }
                }
                comp.updateRememberedValue(materialGroupsValue)
            }
            val materialGroups = materialGroupsValue as List<OptionGroupEntity>
            comp.endReplaceGroup()
            // materialLines is handed to the scaffold as state. The same query is collected again
            // below as lines, which is used to find the entry being edited.
            val materialLines = db.changeOrderMaterialLineDao().listForChangeOrder(companyId, jobId).collectAsState(emptyList<ChangeOrderMaterialLineEntity>(), null, comp, 48, 2)
            comp.startReplaceGroup(-1987948813)
            var categoryPickerValue: Any? = comp.rememberedValue()
            if (categoryPickerValue === Composer.Empty) {
                // The category picker, the material picker and the price dialog flags each start
                // false.
                categoryPickerValue = mutableStateOf(false)
                comp.updateRememberedValue(categoryPickerValue)
            }
            val showCategoryPicker = categoryPickerValue as MutableState<Boolean>
            comp.endReplaceGroup()
            comp.startReplaceGroup(-1987946925)
            var materialPickerValue: Any? = comp.rememberedValue()
            if (materialPickerValue === Composer.Empty) {
                materialPickerValue = mutableStateOf(false)
                comp.updateRememberedValue(materialPickerValue)
            }
            val showMaterialPicker = materialPickerValue as MutableState<Boolean>
            comp.endReplaceGroup()
            comp.startReplaceGroup(-1987936973)
            var priceDialogValue: Any? = comp.rememberedValue()
            if (priceDialogValue === Composer.Empty) {
                priceDialogValue = mutableStateOf(false)
                comp.updateRememberedValue(priceDialogValue)
            }
            val showPriceDialog = priceDialogValue as MutableState<Boolean>
            comp.endReplaceGroup()
            comp.startReplaceGroup(-1987935081)
            var selectedPriceValue: Any? = comp.rememberedValue()
            if (selectedPriceValue === Composer.Empty) {
                // The price record chosen for editing starts as null and is passed as-is to
                // MaterialPriceDialog as its price.
                selectedPriceValue = mutableStateOf<MaterialPriceEntity?>(null)
                comp.updateRememberedValue(selectedPriceValue)
            }
            val selectedPrice = selectedPriceValue as MutableState<MaterialPriceEntity?>
            comp.endReplaceGroup()
            comp.startReplaceGroup(-1987931985)
            var priceVersionValue: Any? = comp.rememberedValue()
            if (priceVersionValue === Composer.Empty) {
                // priceVersion counts from 0. It is both a value in selectionKeys and a state
                // captured by CatalogCallback, so both read the same counter.
                priceVersionValue = mutableStateOf(0)
                comp.updateRememberedValue(priceVersionValue)
            }
            val priceVersion = priceVersionValue as MutableState<Int>
            comp.endReplaceGroup()
            val categories = db.materialCategoryDao().listActive(companyId).collectAsState(emptyList(), null, comp, 48, 2)
            val materials = db.materialDao().listActive(companyId).collectAsState(emptyList<MaterialEntity>(), null, comp, 48, 2)
            val categoryId = categoryIdState.value
            val materialList = materials.value
            comp.startReplaceGroup(-1987921566)
            // Recomputed when the chosen category or the active material list changes. With no
            // category the result is empty; otherwise materials keep their order and only exact
            // categoryId matches stay. For example, category "c1" over materials in "c1", "c2",
            // "c1" gives two entries.
            val filterChanged = comp.changed(categoryId) or comp.changed(materialList)
            var filteredValue: Any? = comp.rememberedValue()
            if (filterChanged || filteredValue === Composer.Empty) {
                if (categoryIdState.value == null) {
                    filteredValue = emptyList<MaterialEntity>()
                } else {
                    val list1 = ArrayList<MaterialEntity>()
                    for (material in materials.value) {
                        if (material.categoryId == categoryIdState.value) {
                            list1.add(material)
                        }
                    }
                    filteredValue = list1
                }
                comp.updateRememberedValue(filteredValue)
            }
            val filteredMaterials = filteredValue as List<MaterialEntity>
            comp.endReplaceGroup()
            // selectionKeys holds the current catalog mode, material id, price id and priceVersion
            // values and is passed with the effect to b0.K_2.h. A change to any of them, including
            // the counter alone, produces a different key array.
            val selectionKeys = arrayOf<Any?>(catalogModeState.value, materialIdState.value, priceIdState.value, priceVersion.value)
            comp.startReplaceGroup(-1987913689)
            // The effect object is rebuilt when the context or any state object it captures
            // changes, or when companyId was flagged as changed. companyBits is companyId's slot
            // (i and 14), where 4 means changed.
            val selectionKeysChanged = comp.changed(catalogModeState) or comp.changed(materialIdState) or comp.changedInstance(context)
            val companyBits = i and 14
            val selectionChanged = (companyBits == 4) or selectionKeysChanged or comp.changed(priceIdState) or comp.changed(unitState) or comp.changed(priceTextState)
            var selectionValue: Any? = comp.rememberedValue()
            if (selectionChanged || selectionValue === Composer.Empty) {
                selectionValue = MaterialSelectionEffect(context, companyId, db, catalogModeState, materialIdState, priceIdState, unitState, priceTextState, null)
                comp.updateRememberedValue(selectionValue)
            }
            val selectionEffect = selectionValue as Function2<*, *, *>
            comp.endReplaceGroup()
            b0.K_2.h(selectionKeys, selectionEffect, comp)
            comp.startReplaceGroup(-1987886543)
            // The dialog is composed only while its flag is set and a material is chosen; the
            // non-null assertion on the next line relies on this check.
            if (showPriceDialog.value && materialIdState.value != null) {
                val materialId = materialIdState.value!!
                val price = selectedPrice.value
                comp.startReplaceGroup(-1987878740)
                var dismissValue: Any? = comp.rememberedValue()
                if (dismissValue === Composer.Empty) {
                    // The dismiss and saved callbacks are remembered with no keys, so each keeps
                    // its first instance. They capture the remembered state objects rather than
                    // their values. CatalogCallback receives the dialog flag, the selected price
                    // and priceVersion.
                    dismissValue = StateAction(showPriceDialog, 24)
                    comp.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                comp.endReplaceGroup()
                comp.startReplaceGroup(-1987877011)
                var savedValue: Any? = comp.rememberedValue()
                if (savedValue === Composer.Empty) {
                    savedValue = CatalogCallback(0, showPriceDialog, selectedPrice, priceVersion)
                    comp.updateRememberedValue(savedValue)
                }
                val onSaved = savedValue as Function0<*>
                comp.endReplaceGroup()
                // companyBits forwards companyId's change flags in the first slot. 27648 (3072 +
                // 24576) writes 0b011 into the slots of the fourth and fifth arguments, the two
                // remembered callbacks. The 32 sets bit 5 of the default mask for the sixth
                // argument, which is passed as null.
                MaterialPriceUi.MaterialPriceDialog(companyId, materialId, price, onDismiss, onSaved, null, comp, companyBits or 27648, 32)
            }
            comp.endReplaceGroup()
            val lines = db.changeOrderMaterialLineDao().listForChangeOrder(companyId, jobId).collectAsState(emptyList<ChangeOrderMaterialLineEntity>(), null, comp, 48, 2)
            val lineList = lines.value
            comp.startReplaceGroup(-1987865418)
            // The entry is searched again when the line list changes or when entryId's slot reads
            // 16384, its changed value; 57344 selects bits 13 to 15.
            val lineChanged = comp.changed(lineList) or (i and 57344 == 16384)
            var entityValue: Any? = comp.rememberedValue()
            if (lineChanged || entityValue === Composer.Empty) {
                // The line being edited, if it already exists.
                var found: ChangeOrderMaterialLineEntity? = null
                // Scans in list order and keeps the first line whose id equals entryId. Until the
                // flow first emits, the list is the empty initial value, so entity starts null and
                // is filled once lines arrive.
                val iterator = lines.value.iterator()
                while (iterator.hasNext()) {
                    val line = iterator.next()
                    if (line.id == entryId) {
                        found = line
                        break
                    }
                }
                entityValue = found
                comp.updateRememberedValue(entityValue)
            }
            val entity = entityValue as ChangeOrderMaterialLineEntity?
            comp.endReplaceGroup()
            // loadedState is the only field here whose key array is not empty: it holds entryId.
            // Its initializer is DetailRowZero(0).
            val loadKeys = arrayOf<Any?>(entryId)
            comp.startReplaceGroup(-1987854838)
            var loadedInit: Any? = comp.rememberedValue()
            if (loadedInit === Composer.Empty) {
                loadedInit = DetailRowZero(0)
                comp.updateRememberedValue(loadedInit)
            }
            comp.endReplaceGroup()
            val loadedState = m0.i_2.d(loadKeys, loadedInit as Function0<*>, comp, 48) as MutableState<Boolean>
            comp.startReplaceGroup(-1987851753)
            // CertificationSaveJob is rebuilt when the found entity, the loaded flag or any
            // field's state object changes. It receives the entity, the database, the loaded flag
            // and every form state.
            val loadChanged = comp.changed(loadedState) or comp.changed(entity) or comp.changed(catalogModeState) or comp.changed(descriptionState) or comp.changed(quantityState) or comp.changed(unitState) or comp.changed(unitCostState) or
                comp.changed(markupState) or comp.changed(notesState) or comp.changed(vendorState) or comp.changed(optionsState) or comp.changed(extrasState) or comp.changed(materialIdState) or comp.changed(skuState) or comp.changed(priceIdState) or
                comp.changed(priceTextState)
            var loadValue: Any? = comp.rememberedValue()
            if (loadChanged || loadValue === Composer.Empty) {
                loadValue = CertificationSaveJob(entity, db, loadedState, catalogModeState, descriptionState, quantityState, unitState, unitCostState, markupState, notesState, vendorState, optionsState, extrasState, materialIdState, skuState, priceIdState, priceTextState, null)
                comp.updateRememberedValue(loadValue)
            }
            val loadEffect = loadValue as Function2<*, *, *>
            comp.endReplaceGroup()
            // The load effect is passed with entity as its key, so a different matching line gives
            // a new key.
            b0.K_2.e(loadEffect, comp, entity)
            // Everything collected above reaches the screen only through MaterialsScaffoldContent,
            // wrapped by j0.i_2.c under key 1660844983. 805306368 writes 0b011 into the tenth
            // argument's slot (bits 28 and 29). 255 marks the first eight arguments as defaults,
            // leaving the zero insets and the content explicit.
            z4_2.a(null, null, null, null, null, 0, 0L, 0L, WindowInsets(0, 0, 0, 0),
                j0.i_2.c(1660844983,
                    MaterialsScaffoldContent(onDone, scope, entity, catalogModeState, materialIdState, materials, descriptionState, quantityState, unitCostState, title, unitState, notesState, markupState, vendorState, priceIdState,
                        priceTextState, optionsState, extrasState, companyId, changeOrderUid, jobId, sync, db, skuState, materialGroups, showCategoryPicker, categories, categoryIdState, showMaterialPicker, filteredMaterials, selectedPrice, showPriceDialog, onEdit,
                        orgRates, priceVersion, materialLines, entryId), comp), comp, 805306368, 255)
        }
        // When endRestartGroup returns a scope, ClearStep is registered with the same arguments
        // and the caller's original changed value. A re-run therefore starts from those inputs
        // rather than from the computed mask.
        comp.endRestartGroup()?.updateScope(ClearStep(companyId, changeOrderUid, jobId, title, entryId, onDone, onBack, onEdit, changed, 0))
    }
}
