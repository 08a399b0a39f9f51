package app.materials.ui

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
import b0.*
import n6.*
import E6.*
import j0.*

/**
 * Materials list screen with search, categories, and card layout.
 */
fun MaterialsScreen(
    activeUserId: String?,
    onOpenMaterial: E6.k_2,
    onAddMaterial: E6.a_2,
    onAddMaterialPrefilled: E6.k_2,
    onOpenOcrConfirmation: E6.k_2,
    onEdit: E6.a_2?,
    onDelete: E6.a_2?,
    composer: b0.m_2?,
    changed: Int,
) {
    val composerImpl = composer as b0.r_2
    composerImpl.e0(1596274831)
    // Each tracked parameter sets one of two bits, the higher one when it changed. Example: a
    // changed activeUserId gives 4, an unchanged one gives 2.
    val dirty = changed or (if (composerImpl.g(activeUserId)) 4 else 2) or
        (if (composerImpl.i(onOpenMaterial)) 32 else 16) or
        (if (composerImpl.i(onAddMaterial)) 256 else 128) or
        (if (composerImpl.i(onOpenOcrConfirmation)) 16384 else 8192) or
        (if (composerImpl.i(onEdit)) 131072 else 65536) or
        (if (composerImpl.i(onDelete)) 1048576 else 524288)
    // 598162 is 2|16|128|8192|65536|524288, every tracked parameter unchanged with bit 0 clear.
    // Only then is F() consulted and the body skipped via W().
    if ((0x92093 and dirty) == 598162 && composerImpl.F()) {
        composerImpl.W()
    } else {
        val context = composerImpl.k(LocalContext) as Context
        composerImpl.c0(945137131)
        var databaseSlot = composerImpl.Q()
        val empty = b0.l_2.a
        if (databaseSlot === empty) {
            // The database is created once per slot and kept. A later change of context does not
            // replace it.
            databaseSlot = AppDatabase.get(context)
            composerImpl.n0(databaseSlot)
        }
        val db = databaseSlot as AppDatabase
        var syncSlot = Y.w_2.f(composerImpl, false, 945138728)
        if (syncSlot === empty) {
            syncSlot = SyncEngine(db)
            composerImpl.n0(syncSlot)
        }
        val syncEngine = syncSlot as SyncEngine
        composerImpl.q(false)
        composerImpl.c0(945141529)
        val syncChanged = composerImpl.g(syncEngine)
        var plannerSlot = composerImpl.Q()
        // The planner is rebuilt whenever a different SyncEngine instance sits in its slot.
        if (syncChanged || plannerSlot === empty) {
            plannerSlot = CascadeDeletePlanner(db, syncEngine)
            composerImpl.n0(plannerSlot)
        }
        val cascadeDeletePlanner = plannerSlot as CascadeDeletePlanner
        var materialDaoSlot = Y.w_2.f(composerImpl, false, 945143751)
        if (materialDaoSlot === empty) {
            materialDaoSlot = db.materialDao()
            composerImpl.n0(materialDaoSlot)
        }
        val materialDao = materialDaoSlot as MaterialDao
        var categoryDaoSlot = Y.w_2.f(composerImpl, false, 945145423)
        if (categoryDaoSlot === empty) {
            categoryDaoSlot = db.materialCategoryDao()
            composerImpl.n0(categoryDaoSlot)
        }
        val materialCategoryDao = categoryDaoSlot as MaterialCategoryDao
        composerImpl.q(false)
        // 0xe isolates activeUserId's bits, so userIdChanged == 4 means that parameter changed.
        val userIdChanged = dirty and 0xe
        // PermissionStates.rememberPermissionState is a composable: run on this composer.
        var rememberedPermission: PermissionState? = null
        Y.d6_2.invokeOn(composerImpl) { rememberedPermission = rememberPermissionState(activeUserId ?: "") }
        val permissionState = rememberedPermission!!
        var scopeSlot = composerImpl.Q()
        if (scopeSlot === empty) {
            scopeSlot = b0.K_2.j(composerImpl)
            composerImpl.n0(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        composerImpl.c0(945154384)
        val contextChanged = composerImpl.i(context)
        var startupSlot = composerImpl.Q()
        if (contextChanged || startupSlot === empty) {
            val loadScans: suspend CoroutineScope.() -> Unit = { ContextTask(8, context).run() }
            startupSlot = loadScans
            composerImpl.n0(startupSlot)
        }
        val startupTask = startupSlot as E6.n_2
        composerImpl.q(false)
        b0.K_2.e(startupTask, composerImpl, n6.F_2.a)
        composerImpl.c0(945172140)
        var sheetSlot = composerImpl.Q()
        if (sheetSlot === empty) {
            sheetSlot = b0.s_2.r(false)
            composerImpl.n0(sheetSlot)
        }
        val filterSheetVisible = sheetSlot as b0.Y_2
        var chipSlot = Y.w_2.f(composerImpl, false, 945174481)
        if (chipSlot === empty) {
            chipSlot = b0.s_2.r(null)
            composerImpl.n0(chipSlot)
        }
        val chipDetailMaterial = chipSlot as b0.Y_2
        composerImpl.q(false)
        val captureContract = ActivityResultContracts.TakePicture()
        composerImpl.c0(945179785)
        // 0xe000 isolates onOpenOcrConfirmation's bits. A value of 16384 means that callback
        // changed.
        val ocrCallbackChanged = dirty and 0xe000
        // The capture handler is rebuilt when the scope, context, user id or OCR callback changes.
        // The pick handler at 358 uses the same keys.
        val captureChanged = composerImpl.i(coroutineScope) or composerImpl.i(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var captureSlot = composerImpl.Q()
        if (captureChanged || captureSlot === empty) {
            // R8's merged handler, in place: a photo taken into the pending Uri is scanned.
            captureSlot = { saved: Boolean ->
                val uri = chipDetailMaterial.getValue() as Uri?
                if (saved && uri != null) coroutineScope.launch { scanShelfLabel(context, activeUserId ?: "", uri, onOpenOcrConfirmation) }
            }
            composerImpl.n0(captureSlot)
        }
        val onCaptureResult = captureSlot as E6.k_2
        composerImpl.q(false)
        val captureLauncher = o5.x6_2.a(captureContract, onCaptureResult as (Boolean) -> Unit, composerImpl)
        val pickContract = ActivityResultContracts.GetContent()
        composerImpl.c0(945198461)
        val pickChanged = composerImpl.i(coroutineScope) or composerImpl.i(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var pickSlot = composerImpl.Q()
        if (pickChanged || pickSlot === empty) {
            // LambdaDispatcher case 17, in place: a picked image is scanned.
            pickSlot = { uri: Uri? ->
                if (uri != null) coroutineScope.launch { scanShelfLabel(context, activeUserId ?: "", uri, onOpenOcrConfirmation) }
            }
            composerImpl.n0(pickSlot)
        }
        val onPickResult = pickSlot as E6.k_2
        composerImpl.q(false)
        val pickLauncher = o5.x6_2.a(pickContract, onPickResult as (Uri?) -> Unit, composerImpl)
        val commonMaterials = materialDao.listCommon(activeUserId ?: "")
        val emptyMaterials = emptyList<Any?>()
        val materials: b0.S0 = b0.s_2.f(commonMaterials, emptyMaterials, null, composerImpl, 48, 2)
        composerImpl.c0(945212486)
        var unitCostsSlot = composerImpl.Q()
        if (unitCostsSlot === empty) {
            unitCostsSlot = b0.s_2.r(emptyMap<String, Double?>())
            composerImpl.n0(unitCostsSlot)
        }
        val unitCosts = unitCostsSlot as b0.Y_2
        composerImpl.q(false)
        val materialList = materials.getValue() as List<*>
        composerImpl.c0(945215761)
        // The refresh task depends only on context and user id. unitCosts is a stable state object
        // from its own slot.
        val refreshChanged = composerImpl.i(context) or (userIdChanged == 4)
        var refreshSlot = composerImpl.Q()
        if (refreshChanged || refreshSlot === empty) {
            // R8's ContextStateTask 29, in place: each material's current price per base unit.
            val refreshTask: suspend CoroutineScope.() -> Unit = {
                val prices = AppDatabase.get(context).materialPriceDao().listAllActiveOnce(activeUserId ?: "")
                unitCosts.setValue(prices.groupBy { it.materialId }.mapValues { it.value.first().pricePerBaseUnit })
            }
            composerImpl.n0(refreshTask)
            refreshSlot = refreshTask
        }
        val onMaterialsChanged = refreshSlot as E6.n_2
        composerImpl.q(false)
        // The task is passed together with activeUserId and materialList, so a new user or a new
        // list is visible to this call.
        b0.K_2.f(activeUserId, materialList, onMaterialsChanged, composerImpl)
        val categories: b0.Y_2 = b0.s_2.f(materialCategoryDao.listActive(activeUserId ?: ""), emptyMaterials, null, composerImpl, 48, 2) as b0.Y_2
        composerImpl.c0(945223584)
        var searchInit = composerImpl.Q()
        if (searchInit === empty) {
            searchInit = { mutableStateOf("") }
            composerImpl.n0(searchInit)
        }
        composerImpl.q(false)
        val searchQuery = m0.i_2.d(arrayOf<Any?>(), searchInit as E6.a_2, composerImpl, 48) as b0.Y_2
        composerImpl.c0(945225635)
        var archivedInit = composerImpl.Q()
        if (archivedInit === empty) {
            archivedInit = { mutableStateOf(false) }
            composerImpl.n0(archivedInit)
        }
        composerImpl.q(false)
        val showArchived = m0.i_2.d(arrayOf<Any?>(), archivedInit as E6.a_2, composerImpl, 48) as b0.Y_2
        composerImpl.c0(945227979)
        var filterInit = composerImpl.Q()
        if (filterInit === empty) {
            filterInit = { mutableStateOf<String?>(null) }
            composerImpl.n0(filterInit)
        }
        composerImpl.q(false)
        val filterCategoryId = m0.i_2.d(arrayOf<Any?>(), filterInit as E6.a_2, composerImpl, 48) as b0.Y_2
        composerImpl.c0(945229724)
        var pendingDeleteSlot = composerImpl.Q()
        if (pendingDeleteSlot === empty) {
            pendingDeleteSlot = b0.s_2.r(null)
            composerImpl.n0(pendingDeleteSlot)
        }
        val materialPendingDelete = pendingDeleteSlot as b0.Y_2
        composerImpl.q(false)
        // Lowercasing with Locale.US keeps matching independent of the device locale. In a Turkish
        // locale, for instance, "I" would otherwise not become "i".
        val query = (searchQuery.getValue() as String).trim().lowercase(Locale.US)
        val currentMaterials = materials.getValue() as List<*>
        val archivedOnly = showArchived.getValue() as Boolean
        composerImpl.c0(945237373)
        val inputsChanged = composerImpl.g(currentMaterials) or composerImpl.g(query)
        // Filtering and grouping rerun only when the material list, the query or the archived
        // toggle changes.
        val groupingChanged = composerImpl.h(archivedOnly) or inputsChanged
        var groupedSlot = composerImpl.Q()
        if (groupingChanged || groupedSlot === empty) {
            val allMaterials = materials.getValue() as List<*>
            var filtered = ArrayList<Any?>()
            // Keep either only archived or only active materials.
            for (item in allMaterials) {
                val entity = item as MaterialEntity
                val archived = showArchived.getValue() as Boolean
                val archivedAt = entity.archivedAt
                // With the archived toggle on, only items with archivedAt set are kept. With it
                // off, only items where archivedAt is null are kept.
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
            // A LinkedHashMap keeps categories in first-seen order. Items with a null categoryId
            // collect under the null key.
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
            composerImpl.n0(grouped)
            groupedSlot = grouped
        }
        val materialsByCategory = groupedSlot as Map<Any?, Any?>
        composerImpl.q(false)
        val activeCategories = categories.getValue() as List<*>
        val selectedFilter = filterCategoryId.getValue() as String?
        composerImpl.c0(945253342)
        val groupedChanged = composerImpl.g(materialsByCategory)
        val sectionsChanged = composerImpl.g(activeCategories) or groupedChanged or composerImpl.g(selectedFilter)
        var sectionsSlot = composerImpl.Q()
        // Sections are rebuilt when the categories, the grouping or the category filter change.
        if (sectionsChanged || sectionsSlot === empty) {
            val categoryList = categories.getValue() as List<*>
            // R8's MaterialSortOrder comparators, in place: categories by sort order (unset last), then name.
            val sortedCategories = categoryList.map { it as MaterialCategoryEntity }
                .sortedWith(compareBy({ it.sortOrder ?: Int.MAX_VALUE }, { it.name.lowercase(Locale.US) }))
            val sections = ArrayList<Any?>()
            sectionsSlot = sections
            for (item in sortedCategories) {
                val entity = item as MaterialCategoryEntity
                var section: n6.l_2? = null
                // A null filter admits every category. Otherwise only the category whose id equals
                // the filter is kept.
                if (filterCategoryId.getValue() as String? == null ||
                    entity.id == filterCategoryId.getValue() as String?
                ) {
                    val categoryMaterials = materialsByCategory[entity.id] as List<*>?
                    if (categoryMaterials != null) {
                        val sortedMaterials = categoryMaterials.sortedBy { (it as MaterialEntity).name.lowercase(Locale.US) }
                        section = n6.l_2(entity, sortedMaterials)
                    }
                }
                if (section != null) {
                    sections.add(section)
                }
            }
            // Materials without a category are listed last, only when no category filter is set.
            val unassigned: List<*>? =
                if (filterCategoryId.getValue() as String? == null) materialsByCategory[null] as List<*>? else null
            val uncategorized: Collection<*>? =
                if (unassigned != null) unassigned.sortedBy { (it as MaterialEntity).name.lowercase(Locale.US) } else null
            if (uncategorized != null && !uncategorized.isEmpty()) {
                // The stored value becomes a new list with the uncategorized section appended. An
                // empty unassigned list leaves sections unchanged.
                sectionsSlot = sections + n6.l_2(null, uncategorized)
            }
            composerImpl.n0(sectionsSlot)
        }
        val sectionList = sectionsSlot as List<*>
        composerImpl.q(false)
        Y.z4_2.a(
            null,
            null,
            null,
            null,
            // ScreenActionHandler 1, in place: the "+" button (ScanSetupItems' plus label) opens the add sheet.
            j0.i_2.c(1262564118, { c: b0.m_2, _: Int ->
                Y.d6_2.invokeOn(c) {
                    FloatingActionButton(onClick = { filterSheetVisible.setValue(true) }) { Text("+") }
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
        // The sheet is composed only while the flag is true. Its dismiss action is created once
        // and reused.
        if (filterSheetVisible.getValue() as Boolean) {
            composerImpl.c0(945484739)
            var dismissSlot = composerImpl.Q()
            if (dismissSlot === empty) {
                dismissSlot = { filterSheetVisible.setValue(false) }
                composerImpl.n0(dismissSlot)
            }
            val onDismiss = dismissSlot as E6.a_2
            composerImpl.q(false)
            // The add sheet (ApprovedMaterialContent 5, SessionContent and ScanSetupItems' labels),
            // in place: add manually, or scan a shelf label from the camera or the gallery.
            Y.d6_2.invokeOn(composerImpl) {
                AlertDialog(
                    onDismissRequest = { onDismiss() },
                    confirmButton = {
                        TextButton(onClick = { filterSheetVisible.setValue(false); (onAddMaterial as () -> Unit)() }) { Text("Add manually") }
                    },
                    dismissButton = {
                        Row {
                            TextButton(onClick = {
                                val photo = File(context.cacheDir, "shelf_label_${System.currentTimeMillis()}.jpg")
                                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
                                chipDetailMaterial.setValue(uri)
                                filterSheetVisible.setValue(false)
                                captureLauncher.launch(uri)
                            }) { Text("Scan from camera") }
                            TextButton(onClick = { filterSheetVisible.setValue(false); pickLauncher.launch("image/*") }) { Text("Scan from gallery") }
                        }
                    },
                    title = { Text("Add material") },
                    text = { Text("How would you like to add this material?") },
                )
            }
        }
    }
    // The restart callback re-invokes with the same arguments and the caller's changed bits, not
    // dirty.
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        restartScope.d = { c: b0.m_2, _: Int ->
            MaterialsScreen(activeUserId, onOpenMaterial, onAddMaterial, onAddMaterialPrefilled, onOpenOcrConfirmation,
                onEdit, onDelete, c, b0.s_2.C(changed or 1))
        }
    }
}

fun setFlag(flag: b0.Y_2, value: Boolean) {
    flag.setValue(value)
}

fun MaterialCard(
    material: MaterialEntity?,
    onEdit: E6.a_2?,
    onDelete: E6.a_2?,
    unitCost: Double?,
    composer: b0.m_2?,
    changed: Int,
) {
    val composerImpl = composer as b0.r_2
    composerImpl.e0(-353401988)
    val dirty = changed or (if (composerImpl.g(material)) 4 else 2) or
        (if (composerImpl.i(onEdit)) 32 else 16) or
        (if (composerImpl.i(onDelete)) 256 else 128) or
        (if (composerImpl.g(unitCost)) 2048 else 1024)
    // 1170 is 2|16|128|1024, all four parameters unchanged with bit 0 clear. Only then may the
    // card be skipped.
    if ((dirty and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The card (DispatchOnClick 7's content), in place: name, SKU and unit cost; a tap edits,
        // the delete button asks first.
        Y.d6_2.invokeOn(composerImpl) {
            Card(onClick = { (onEdit as (() -> Unit)?)?.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth().padding(12.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(material?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        material?.sku?.let { Text("SKU: $it", style = MaterialTheme.typography.bodySmall) }
                        if (unitCost != null) Text(String.format(Locale.US, "$%.2f / %s", unitCost, material?.unit.orEmpty()))
                    }
                    if (onDelete != null) TextButton(onClick = { (onDelete as () -> Unit)() }) { Text("Delete") }
                }
            }
        }
    }
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        restartScope.d = { c: b0.m_2, _: Int -> MaterialCard(material, onEdit, onDelete, unitCost, c, b0.s_2.C(changed or 1)) }
    }
}

/**
 * The shelf-label scan (TaskContinuation task 0, in place): reads the label in [uri], then hands
 * the capture's id to [onResult]; a failure is shown as a toast.
 */
private suspend fun scanShelfLabel(context: Context, scanTag: String, uri: Uri, onResult: Any?) {
    val captureId = try {
        ShelfLabelScanner.captureShelfLabel(context, scanTag, uri.toString())
    } catch (e: Throwable) {
        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
        return
    }
    try {
        (onResult as (Any?) -> Any?).invoke(captureId)
    } catch (e: Throwable) {
        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
    }
}

/** The Scaffold's content slot over the list content (MaterialsScreenLambda is its compiled form). */
private fun listContent(content: MaterialsScreenLambda): (Any?, b0.m_2, Int) -> Unit = content
