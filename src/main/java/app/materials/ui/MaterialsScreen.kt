/*
 * Builds the materials screen. It caches the database, sync engine, delete planner and DAOs in the
 * composer, reads the user's permission state and materials, and keeps the search text, archived
 * toggle, category filter and pending delete in remembered states. Materials are filtered by
 * archive status and query, grouped by category and turned into ordered sections, which go with
 * those states to MaterialsScreenLambda as the list content. A dialog opened by the floating
 * button offers adding manually or scanning a shelf label from the camera or gallery, and
 * scanShelfLabel passes the resulting capture id to onOpenOcrConfirmation. MaterialCard draws one
 * material with its unit cost.
 */
@file:OptIn(InternalComposeApi::class)

package app.materials.ui

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.ContextTask
import app.diag.ShelfLabelScanner

import android.net.Uri
import android.widget.Toast

import app.certification.ui.MaterialsScreenLambda

import androidx.activity.result.contract.ActivityResultContracts

import app.account.cleanup.CascadeDeletePlanner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton

import app.kiosk.session.PermissionStates.rememberPermissionState

import app.kiosk.session.PermissionState

import app.sync.SyncEngine

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.launch

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

import room.AppDatabase
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity

/**
 * Materials list screen with search, categories, and card layout.
 */
fun MaterialsScreen(
    activeUserId: String?,
    onOpenMaterial: (Any?) -> Any?,
    onAddMaterial: () -> Any?,
    onAddMaterialPrefilled: (Any?) -> Any?,
    onOpenOcrConfirmation: (Any?) -> Any?,
    onEdit: (() -> Any?)?,
    onDelete: (() -> Any?)?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1596274831)
    // Each tested parameter's change test folds its own bits into dirty. The masks further down
    // read those bits back to decide what to skip or rebuild.
    val dirty = changed or (if (composerImpl.changed(activeUserId)) 4 else 2) or
        (if (composerImpl.changedInstance(onOpenMaterial)) 32 else 16) or
        (if (composerImpl.changedInstance(onAddMaterial)) 256 else 128) or
        (if (composerImpl.changedInstance(onOpenOcrConfirmation)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onEdit)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onDelete)) 1048576 else 524288)
    // The whole body is skipped only when no tested parameter changed and the composer allows
    // skipping.
    if ((0x92093 and dirty) == 598162 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The context is captured by the startup task, both launcher handlers, the unit-cost task
        // and the camera button.
        val context = composerImpl.consume(LocalContext) as Context
        composerImpl.startReplaceGroup(945137131)
        var databaseSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The database handle is fetched once for this slot and reused on later recompositions.
        if (databaseSlot === empty) {
            databaseSlot = AppDatabase.get(context)
            composerImpl.updateRememberedValue(databaseSlot)
        }
        val db = databaseSlot as AppDatabase
        var syncSlot = Y.w_2.f(composerImpl, false, 945138728)
        if (syncSlot === empty) {
            syncSlot = SyncEngine(db)
            composerImpl.updateRememberedValue(syncSlot)
        }
        val syncEngine = syncSlot as SyncEngine
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(945141529)
        val syncChanged = composerImpl.changed(syncEngine)
        var plannerSlot = composerImpl.rememberedValue()
        // The planner is rebuilt whenever the sync engine instance changes, so it is built with
        // the engine cached above.
        if (syncChanged || plannerSlot === empty) {
            plannerSlot = CascadeDeletePlanner(db, syncEngine)
            composerImpl.updateRememberedValue(plannerSlot)
        }
        val cascadeDeletePlanner = plannerSlot as CascadeDeletePlanner
        var materialDaoSlot = Y.w_2.f(composerImpl, false, 945143751)
        if (materialDaoSlot === empty) {
            materialDaoSlot = db.materialDao()
            composerImpl.updateRememberedValue(materialDaoSlot)
        }
        val materialDao = materialDaoSlot as MaterialDao
        var categoryDaoSlot = Y.w_2.f(composerImpl, false, 945145423)
        if (categoryDaoSlot === empty) {
            categoryDaoSlot = db.materialCategoryDao()
            composerImpl.updateRememberedValue(categoryDaoSlot)
        }
        val materialCategoryDao = categoryDaoSlot as MaterialCategoryDao
        composerImpl.endReplaceGroup()
        // Holds the bits set by activeUserId's change test. The action groups below compare it
        // with 4 to rebuild the lambdas that capture the user id.
        val userIdChanged = dirty and 0xe
        // PermissionStates.rememberPermissionState is a composable: run on this composer.
        var rememberedPermission: PermissionState? = null
        // A null user id is passed as an empty string, as in the DAO queries below.
        Y.d6_2.invokeOn(composerImpl) { rememberedPermission = rememberPermissionState(activeUserId ?: "") }
        // The !! throws if the block above did not run before this line.
        val permissionState = rememberedPermission!!
        var scopeSlot = composerImpl.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = b0.K_2.j(composerImpl)
            composerImpl.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        composerImpl.startReplaceGroup(945154384)
        val contextChanged = composerImpl.changedInstance(context)
        var startupSlot = composerImpl.rememberedValue()
        // The task is rebuilt when the context instance changes, and it runs a ContextTask for
        // that context.
        if (contextChanged || startupSlot === empty) {
            val loadScans: suspend CoroutineScope.() -> Unit = { ContextTask(8, context).run() }
            startupSlot = loadScans
            composerImpl.updateRememberedValue(startupSlot)
        }
        val startupTask = startupSlot as (Any?, Any?) -> Any?
        composerImpl.endReplaceGroup()
        b0.K_2.e(startupTask, composerImpl, Unit)
        composerImpl.startReplaceGroup(945172140)
        var sheetSlot = composerImpl.rememberedValue()
        if (sheetSlot === empty) {
            sheetSlot = mutableStateOf(false)
            composerImpl.updateRememberedValue(sheetSlot)
        }
        val filterSheetVisible = sheetSlot as MutableState<Any?>
        var chipSlot = Y.w_2.f(composerImpl, false, 945174481)
        if (chipSlot === empty) {
            chipSlot = mutableStateOf(null)
            composerImpl.updateRememberedValue(chipSlot)
        }
        val chipDetailMaterial = chipSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        val captureContract = ActivityResultContracts.TakePicture()
        composerImpl.startReplaceGroup(945179785)
        val ocrCallbackChanged = dirty and 0xe000
        // The capture handler is rebuilt when the scope, the context, the user id or the OCR
        // callback changes, since it captures all four.
        val captureChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var captureSlot = composerImpl.rememberedValue()
        // The handler reads the pending Uri from chipDetailMaterial when the result arrives, not
        // when it is built, so it sees the value the camera button stored just before launching.
        // If the camera reports no saved photo, or no Uri is pending, nothing is scanned.
        if (captureChanged || captureSlot === empty) {
            // R8's merged handler, in place: a photo taken into the pending Uri is scanned.
            captureSlot = { saved: Boolean ->
                val uri = chipDetailMaterial.value as Uri?
                if (saved && uri != null) coroutineScope.launch { scanShelfLabel(context, activeUserId ?: "", uri, onOpenOcrConfirmation) }
            }
            composerImpl.updateRememberedValue(captureSlot)
        }
        val onCaptureResult = captureSlot as (Any?) -> Any?
        composerImpl.endReplaceGroup()
        val captureLauncher = o5.x6_2.a(captureContract, onCaptureResult as (Boolean) -> Unit, composerImpl)
        val pickContract = ActivityResultContracts.GetContent()
        composerImpl.startReplaceGroup(945198461)
        // These are the same keys as the capture handler. A cancelled pick yields a null Uri, and
        // then nothing is scanned.
        val pickChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var pickSlot = composerImpl.rememberedValue()
        if (pickChanged || pickSlot === empty) {
            // LambdaDispatcher case 17, in place: a picked image is scanned.
            pickSlot = { uri: Uri? ->
                if (uri != null) coroutineScope.launch { scanShelfLabel(context, activeUserId ?: "", uri, onOpenOcrConfirmation) }
            }
            composerImpl.updateRememberedValue(pickSlot)
        }
        val onPickResult = pickSlot as (Any?) -> Any?
        composerImpl.endReplaceGroup()
        val pickLauncher = o5.x6_2.a(pickContract, onPickResult as (Uri?) -> Unit, composerImpl)
        // Queries the user's common materials. Below, materials.value is read as a List of
        // MaterialEntity.
        val commonMaterials = materialDao.listCommon(activeUserId ?: "")
        val emptyMaterials = emptyList<Any?>()
        val materials: State<Any?> = b0.s_2.f(commonMaterials, emptyMaterials, null, composerImpl, 48, 2)
        composerImpl.startReplaceGroup(945212486)
        var unitCostsSlot = composerImpl.rememberedValue()
        if (unitCostsSlot === empty) {
            // Maps each material id to its price per base unit. The map starts empty until the
            // refresh task replaces it.
            unitCostsSlot = mutableStateOf(emptyMap<String, Double?>())
            composerImpl.updateRememberedValue(unitCostsSlot)
        }
        val unitCosts = unitCostsSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        val materialList = materials.value as List<*>
        composerImpl.startReplaceGroup(945215761)
        val refreshChanged = composerImpl.changedInstance(context) or (userIdChanged == 4)
        var refreshSlot = composerImpl.rememberedValue()
        // Rebuilt when the context or user id changes. The task loads every active price for the
        // user once, groups them by material id and keeps the first price in each group. For
        // example, prices for m1 of 2.5 and then 3.0 give m1 → 2.5. Materials without an active
        // price get no entry.
        if (refreshChanged || refreshSlot === empty) {
            // R8's ContextStateTask 29, in place: each material's current price per base unit.
            val refreshTask: suspend CoroutineScope.() -> Unit = {
                val prices = AppDatabase.get(context).materialPriceDao().listAllActiveOnce(activeUserId ?: "")
                unitCosts.value = prices.groupBy { it.materialId }.mapValues { it.value.first().pricePerBaseUnit }
            }
            composerImpl.updateRememberedValue(refreshTask)
            refreshSlot = refreshTask
        }
        val onMaterialsChanged = refreshSlot as (Any?, Any?) -> Any?
        composerImpl.endReplaceGroup()
        b0.K_2.f(activeUserId, materialList, onMaterialsChanged, composerImpl)
        // Only active categories are loaded, and the cast requires the returned state to be a
        // MutableState.
        val categories: MutableState<Any?> = b0.s_2.f(materialCategoryDao.listActive(activeUserId ?: ""), emptyMaterials, null, composerImpl, 48, 2) as MutableState<Any?>
        composerImpl.startReplaceGroup(945223584)
        var searchInit = composerImpl.rememberedValue()
        // The initializer is remembered so the same lambda is passed each time. The search text
        // starts empty, the archived toggle false and the category filter null, meaning all
        // categories.
        if (searchInit === empty) {
            searchInit = { mutableStateOf("") }
            composerImpl.updateRememberedValue(searchInit)
        }
        composerImpl.endReplaceGroup()
        val searchQuery = m0.i_2.d(arrayOf<Any?>(), searchInit as () -> Any?, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945225635)
        var archivedInit = composerImpl.rememberedValue()
        if (archivedInit === empty) {
            archivedInit = { mutableStateOf(false) }
            composerImpl.updateRememberedValue(archivedInit)
        }
        composerImpl.endReplaceGroup()
        val showArchived = m0.i_2.d(arrayOf<Any?>(), archivedInit as () -> Any?, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945227979)
        var filterInit = composerImpl.rememberedValue()
        if (filterInit === empty) {
            filterInit = { mutableStateOf<String?>(null) }
            composerImpl.updateRememberedValue(filterInit)
        }
        composerImpl.endReplaceGroup()
        val filterCategoryId = m0.i_2.d(arrayOf<Any?>(), filterInit as () -> Any?, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945229724)
        var pendingDeleteSlot = composerImpl.rememberedValue()
        if (pendingDeleteSlot === empty) {
            pendingDeleteSlot = mutableStateOf(null)
            composerImpl.updateRememberedValue(pendingDeleteSlot)
        }
        val materialPendingDelete = pendingDeleteSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        // The query is trimmed and lowercased in Locale.US, so "  PVC " becomes "pvc". Names and
        // SKUs are lowercased the same way when matched below.
        val query = (searchQuery.value as String).trim().lowercase(Locale.US)
        val currentMaterials = materials.value as List<*>
        val archivedOnly = showArchived.value as Boolean
        composerImpl.startReplaceGroup(945237373)
        val inputsChanged = composerImpl.changed(currentMaterials) or composerImpl.changed(query)
        // The grouped map is recomputed only when the material list, the normalized query or the
        // archived toggle changes.
        val groupingChanged = composerImpl.changed(archivedOnly) or inputsChanged
        var groupedSlot = composerImpl.rememberedValue()
        if (groupingChanged || groupedSlot === empty) {
            val allMaterials = materials.value as List<*>
            var filtered = ArrayList<Any?>()
            // Keep either only archived or only active materials.
            for (item in allMaterials) {
                val entity = item as MaterialEntity
                val archived = showArchived.value as Boolean
                val archivedAt = entity.archivedAt
                // With the toggle on, only materials with archivedAt set are kept. With it off,
                // only those with archivedAt null are kept, so the two views never overlap.
                if (if (archived) archivedAt != null else archivedAt == null) {
                    filtered.add(item)
                }
            }
            // With a non-blank query, an item stays if its lowercased name or SKU contains it.
            // A null sku is compared as "".
            if (query.isNotBlank()) {
                val matching = ArrayList<Any?>()
                for (item in filtered) {
                    val entity = item as MaterialEntity
                    val name = entity.name.lowercase(Locale.US)
                    // For example, query "pvc" keeps "PVC Pipe" by its name and an "Elbow" with
                    // SKU "EL-PVC-2" by its SKU. It drops an "Elbow" with no SKU.
                    if (!name.contains(query, false)) {
                        val sku = (entity.sku ?: "").lowercase(Locale.US)
                        if (!sku.contains(query, false)) {
                            continue
                        }
                    }
                    matching.add(item)
                }
                filtered = matching
            }
            // The LinkedHashMap keeps categories in the order their first material appears.
            // Materials with a null categoryId share the null key, and a bucket exists only once
            // it holds a material.
            val grouped = LinkedHashMap<Any?, Any?>()
            val iterator = filtered.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val categoryId = (item as MaterialEntity).categoryId
                var bucket = grouped[categoryId]
                if (bucket == null) {
                    bucket = ArrayList<Any?>().also { grouped[categoryId] = it }
                }
                (bucket as MutableList<Any?>).add(item)
            }
            composerImpl.updateRememberedValue(grouped)
            groupedSlot = grouped
        }
        val materialsByCategory = groupedSlot as Map<Any?, Any?>
        composerImpl.endReplaceGroup()
        val activeCategories = categories.value as List<*>
        val selectedFilter = filterCategoryId.value as String?
        composerImpl.startReplaceGroup(945253342)
        val groupedChanged = composerImpl.changed(materialsByCategory)
        // Sections are rebuilt when the active categories, the grouped map or the selected filter
        // change.
        val sectionsChanged = composerImpl.changed(activeCategories) or groupedChanged or composerImpl.changed(selectedFilter)
        var sectionsSlot = composerImpl.rememberedValue()
        if (sectionsChanged || sectionsSlot === empty) {
            val categoryList = categories.value as List<*>
            // R8's MaterialSortOrder comparators, in place: categories by sort order (unset last), then name.
            val sortedCategories = categoryList.map { it as MaterialCategoryEntity }
                .sortedWith(compareBy({ it.sortOrder ?: Int.MAX_VALUE }, { it.name.lowercase(Locale.US) }))
            val sections = ArrayList<Any?>()
            sectionsSlot = sections
            for (item in sortedCategories) {
                val entity = item as MaterialCategoryEntity
                var section: Pair<Any?, Any?>? = null
                // With no filter every category is considered. With a filter, only the category
                // whose id equals it is considered.
                if (filterCategoryId.value as String? == null ||
                    entity.id == filterCategoryId.value as String?
                ) {
                    // A category without matching materials has no bucket and gets no section.
                    // Materials whose categoryId is not among the active categories appear in no
                    // section, because only active category ids and the null key are looked up.
                    val categoryMaterials = materialsByCategory[entity.id] as List<*>?
                    if (categoryMaterials != null) {
                        // Materials inside a section are ordered by lowercased name.
                        val sortedMaterials = categoryMaterials.sortedBy { (it as MaterialEntity).name.lowercase(Locale.US) }
                        section = Pair(entity, sortedMaterials)
                    }
                }
                if (section != null) {
                    sections.add(section)
                }
            }
            // Materials without a category are listed last, only when no category filter is set.
            val unassigned: List<*>? =
                if (filterCategoryId.value as String? == null) materialsByCategory[null] as List<*>? else null
            // For example, with no filter, categories A (sortOrder 1) and B (sortOrder 2) holding
            // materials plus two uncategorized materials give [A, B, (null, uncategorized)]. With
            // filter B the result is only [B].
            val uncategorized: Collection<*>? =
                if (unassigned != null) unassigned.sortedBy { (it as MaterialEntity).name.lowercase(Locale.US) } else null
            if (uncategorized != null && !uncategorized.isEmpty()) {
                // The plus operator makes a new list, so the remembered value becomes that list
                // rather than sections itself.
                sectionsSlot = sections + Pair(null, uncategorized)
            }
            composerImpl.updateRememberedValue(sectionsSlot)
        }
        val sectionList = sectionsSlot as List<*>
        composerImpl.endReplaceGroup()
        // Two content lambdas are passed here: the floating button and the list. The list content
        // receives the sections together with the states and callbacks built above.
        Y.z4_2.a(
            null,
            null,
            null,
            null,
            // ScreenActionHandler 1, in place: the "+" button (ScanSetupItems' plus label) opens the add sheet.
            j0.i_2.c(1262564118, { c: Composer, _: Int ->
                Y.d6_2.invokeOn(c) {
                    // The button only sets filterSheetVisible, which makes the add dialog below
                    // appear.
                    FloatingActionButton(onClick = { filterSheetVisible.value = true }) { Text("+") }
                }
            }, composerImpl),
            0,
            0L,
            0L,
            null,
            j0.i_2.c(
                586451422,
                listContent(MaterialsScreenLambda(
                    activeUserId ?: "",
                    cascadeDeletePlanner,
                    sectionList,
                    onOpenMaterial as (String) -> Unit,
                    context,
                    searchQuery,
                    showArchived,
                    categories,
                    filterCategoryId,
                    permissionState,
                    onEdit as () -> Unit,
                    onDelete as () -> Unit,
                    materialPendingDelete,
                    unitCosts,
                )),
                composerImpl,
            ),
            composerImpl,
            805330944,
            495,
        )
        // The dialog is composed only while filterSheetVisible is true, and each of its buttons
        // sets the flag to false before acting.
        if (filterSheetVisible.value as Boolean) {
            composerImpl.startReplaceGroup(945484739)
            var dismissSlot = composerImpl.rememberedValue()
            if (dismissSlot === empty) {
                // Built once, this action only hides the dialog.
                dismissSlot = { filterSheetVisible.value = false }
                composerImpl.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Any?
            composerImpl.endReplaceGroup()
            // The add sheet (ApprovedMaterialContent 5, SessionContent and ScanSetupItems' labels),
            // in place: add manually, or scan a shelf label from the camera or the gallery.
            Y.d6_2.invokeOn(composerImpl) {
                // "Add manually" hides the dialog and then calls onAddMaterial. The two scan
                // buttons feed the launchers whose handlers are built above.
                AlertDialog(
                    onDismissRequest = { onDismiss() },
                    confirmButton = {
                        TextButton(onClick = { filterSheetVisible.value = false; (onAddMaterial as () -> Unit)() }) { Text("Add manually") }
                    },
                    dismissButton = {
                        Row {
                            // The photo file lives in the cache directory and is named from the
                            // current time. It is exposed through FileProvider with the authority
                            // packageName + ".fileprovider", which must match a declared provider
                            // or getUriForFile throws. The Uri is stored before launching so the
                            // capture handler can read it.
                            TextButton(onClick = {
                                val photo = File(context.cacheDir, "shelf_label_${System.currentTimeMillis()}.jpg")
                                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
                                chipDetailMaterial.value = uri
                                filterSheetVisible.value = false
                                captureLauncher.launch(uri)
                            }) { Text("Scan from camera") }
                            // The gallery picker is limited to image MIME types.
                            TextButton(onClick = { filterSheetVisible.value = false; pickLauncher.launch("image/*") }) { Text("Scan from gallery") }
                        }
                    },
                    title = { Text("Add material") },
                    text = { Text("How would you like to add this material?") },
                )
            }
        }
    }
    // When this composition can restart, the scope runs MaterialsScreen again with the same
    // arguments and with changed ORed with 1.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { c: Composer, _: Int ->
            MaterialsScreen(activeUserId, onOpenMaterial, onAddMaterial, onAddMaterialPrefilled, onOpenOcrConfirmation,
                onEdit, onDelete, c, b0.s_2.C(changed or 1))
        }
    }
}

fun setFlag(flag: MutableState<Any?>, value: Boolean) {
    flag.value = value
}

/**
 * Draws one material as a full-width card. A null material gives an empty name, no SKU line and an
 * empty unit.
 */
fun MaterialCard(
    material: MaterialEntity?,
    onEdit: (() -> Any?)?,
    onDelete: (() -> Any?)?,
    unitCost: Double?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-353401988)
    val dirty = changed or (if (composerImpl.changed(material)) 4 else 2) or
        (if (composerImpl.changedInstance(onEdit)) 32 else 16) or
        (if (composerImpl.changedInstance(onDelete)) 256 else 128) or
        (if (composerImpl.changed(unitCost)) 2048 else 1024)
    // Redrawing is skipped when none of the four tested parameters changed and the composer allows
    // skipping.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The card (DispatchOnClick 7's content), in place: name, SKU and unit cost; a tap edits,
        // the delete button asks first.
        Y.d6_2.invokeOn(composerImpl) {
            // A tap runs onEdit if one was given. With null, the card still takes taps but does
            // nothing.
            Card(onClick = { (onEdit as (() -> Unit)?)?.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth().padding(12.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(material?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        // The SKU line is left out when sku is null.
                        material?.sku?.let { Text("SKU: $it", style = MaterialTheme.typography.bodySmall) }
                        // The cost is shown only when unitCost is not null, with two decimals. For
                        // example, 2.5 with unit "kg" prints "$2.50 / kg".
                        if (unitCost != null) Text(String.format(Locale.US, "$%.2f / %s", unitCost, material?.unit.orEmpty()))
                    }
                    // The delete button appears only when onDelete is given, and it calls onDelete
                    // directly.
                    if (onDelete != null) TextButton(onClick = { (onDelete as () -> Unit)() }) { Text("Delete") }
                }
            }
        }
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { c: Composer, _: Int -> MaterialCard(material, onEdit, onDelete, unitCost, c, b0.s_2.C(changed or 1)) }
    }
}

/**
 * The shelf-label scan (TaskContinuation task 0, in place): reads the label in [uri], then hands
 * the capture's id to [onResult]; a failure is shown as a toast.
 */
private suspend fun scanShelfLabel(context: Context, scanTag: String, uri: Uri, onResult: Any?) {
    // If capturing the label throws, the toast is shown and onResult is never called.
    val captureId = try {
        ShelfLabelScanner.captureShelfLabel(context, scanTag, uri.toString())
    } catch (e: Throwable) {
        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
        return
    }
    // Any exception from onResult is caught and shown with the same message, including a cast
    // failure when onResult is not a one-argument function. A null exception message shows as
    // "null".
    try {
        (onResult as (Any?) -> Any?).invoke(captureId)
    } catch (e: Throwable) {
        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
    }
}

/** The Scaffold's content slot over the list content (MaterialsScreenLambda is its compiled form). */
private fun listContent(content: MaterialsScreenLambda): (Any?, Composer, Int) -> Unit = content
