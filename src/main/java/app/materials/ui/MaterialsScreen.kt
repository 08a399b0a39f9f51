@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.materials.ui


import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.callbacks.ContextTask
import app.callbacks.LambdaDispatcherCases

import app.cards.DispatchOnClick

import app.certification.ui.MaterialsScreenLambda

import app.crew.ToggleResetAction

import app.account.cleanup.CascadeDeletePlanner

import app.navigation.ApprovedMaterialContent
import app.navigation.ContextStateTask
import app.navigation.RecomposeCallback
import app.navigation.SessionContent

import app.permissions.rememberPermissionState

import app.restart.MaterialsScreenRestart

import app.sync.SyncEngine

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.jobs.ui.ConstantValueProvider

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
    onOpenMaterial: Function1<Any?, Any?>,
    onAddMaterial: Function0<Any?>,
    onAddMaterialPrefilled: Function1<Any?, Any?>,
    onOpenOcrConfirmation: Function1<Any?, Any?>,
    onEdit: Function0<Any?>?,
    onDelete: Function0<Any?>?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1596274831)
    // Each tracked parameter sets one of two bits, the higher one when it changed. Example: a
    // changed activeUserId gives 4, an unchanged one gives 2.
    val dirty = changed or (if (composerImpl.changed(activeUserId)) 4 else 2) or
        (if (composerImpl.changedInstance(onOpenMaterial)) 32 else 16) or
        (if (composerImpl.changedInstance(onAddMaterial)) 256 else 128) or
        (if (composerImpl.changedInstance(onOpenOcrConfirmation)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onEdit)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onDelete)) 1048576 else 524288)
    // 598162 is 2|16|128|8192|65536|524288, every tracked parameter unchanged with bit 0 clear.
    // Only then is F() consulted and the body skipped via W().
    if ((0x92093 and dirty) == 598162 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val context = composerImpl.consume(LocalContext) as Context
        composerImpl.startReplaceGroup(945137131)
        var databaseSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (databaseSlot === empty) {
            // The database is created once per slot and kept. A later change of context does not
            // replace it.
            databaseSlot = AppDatabase.get(context)
            composerImpl.updateRememberedValue(databaseSlot)
        }
        val db = databaseSlot as AppDatabase
        var syncSlot = Y.w_2.f(composerImpl, false, 945138728)
        if (syncSlot === empty) {
            syncSlot = SyncEngine(db, ConstantValueProvider(27))
            composerImpl.updateRememberedValue(syncSlot)
        }
        val syncEngine = syncSlot as SyncEngine
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(945141529)
        val syncChanged = composerImpl.changed(syncEngine)
        var plannerSlot = composerImpl.rememberedValue()
        // The planner is rebuilt whenever a different SyncEngine instance sits in its slot.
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
        // 0xe isolates activeUserId's bits, so userIdChanged == 4 means that parameter changed.
        val userIdChanged = dirty and 0xe
        val permissionState = rememberPermissionState(activeUserId, composerImpl, userIdChanged)
        var scopeSlot = composerImpl.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = b0.K_2.j(composerImpl)
            composerImpl.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        composerImpl.startReplaceGroup(945154384)
        val contextChanged = composerImpl.changedInstance(context)
        var startupSlot = composerImpl.rememberedValue()
        if (contextChanged || startupSlot === empty) {
            startupSlot = ContextTask(context, null, 8)
            composerImpl.updateRememberedValue(startupSlot)
        }
        val startupTask = startupSlot as Function2<Any?, Any?, Any?>
        composerImpl.endReplaceGroup()
        b0.K_2.e(startupTask, composerImpl, Unit)
        composerImpl.startReplaceGroup(945172140)
        var sheetSlot = composerImpl.rememberedValue()
        if (sheetSlot === empty) {
            sheetSlot = androidx.compose.runtime.mutableStateOf(false)
            composerImpl.updateRememberedValue(sheetSlot)
        }
        val filterSheetVisible = sheetSlot as MutableState<Any?>
        var chipSlot = Y.w_2.f(composerImpl, false, 945174481)
        if (chipSlot === empty) {
            chipSlot = androidx.compose.runtime.mutableStateOf(null)
            composerImpl.updateRememberedValue(chipSlot)
        }
        val chipDetailMaterial = chipSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        val captureContract = f.a_2(4)
        composerImpl.startReplaceGroup(945179785)
        // 0xe000 isolates onOpenOcrConfirmation's bits. A value of 16384 means that callback
        // changed.
        val ocrCallbackChanged = dirty and 0xe000
        // The capture handler is rebuilt when the scope, context, user id or OCR callback changes.
        // The pick handler at 358 uses the same keys.
        val captureChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var captureSlot = composerImpl.rememberedValue()
        if (captureChanged || captureSlot === empty) {
            captureSlot = I.q0_2(chipDetailMaterial, coroutineScope, context, activeUserId, onOpenOcrConfirmation, 10)
            composerImpl.updateRememberedValue(captureSlot)
        }
        val onCaptureResult = captureSlot as Function1<Any?, Any?>
        composerImpl.endReplaceGroup()
        val captureLauncher = o5.x6_2.a(captureContract, onCaptureResult, composerImpl)
        val pickContract = f.a_2(3)
        composerImpl.startReplaceGroup(945198461)
        val pickChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(context) or
            (userIdChanged == 4) or (ocrCallbackChanged == 16384)
        var pickSlot = composerImpl.rememberedValue()
        if (pickChanged || pickSlot === empty) {
            pickSlot = LambdaDispatcherCases(17, context, activeUserId, onOpenOcrConfirmation, coroutineScope)
            composerImpl.updateRememberedValue(pickSlot)
        }
        val onPickResult = pickSlot as Function1<Any?, Any?>
        composerImpl.endReplaceGroup()
        val pickLauncher = o5.x6_2.a(pickContract, onPickResult, composerImpl)
        val commonMaterials = materialDao.listCommon(activeUserId)
        val emptyMaterials = o6.w_2.e
        val materials: State<*> = b0.s_2.f(commonMaterials, emptyMaterials, null, composerImpl, 48, 2)
        composerImpl.startReplaceGroup(945212486)
        var unitCostsSlot = composerImpl.rememberedValue()
        if (unitCostsSlot === empty) {
            unitCostsSlot = androidx.compose.runtime.mutableStateOf(o6.x_2.e)
            composerImpl.updateRememberedValue(unitCostsSlot)
        }
        val unitCosts = unitCostsSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        val materialList = materials.getValue() as List<*>
        composerImpl.startReplaceGroup(945215761)
        // The refresh task depends only on context and user id. unitCosts is a stable state object
        // from its own slot.
        val refreshChanged = composerImpl.changedInstance(context) or (userIdChanged == 4)
        var refreshSlot = composerImpl.rememberedValue()
        if (refreshChanged || refreshSlot === empty) {
            val refreshTask = ContextStateTask(context, activeUserId, unitCosts, null, 29)
            composerImpl.updateRememberedValue(refreshTask)
            refreshSlot = refreshTask
        }
        val onMaterialsChanged = refreshSlot as Function2<Any?, Any?, Any?>
        composerImpl.endReplaceGroup()
        // The task is passed together with activeUserId and materialList, so a new user or a new
        // list is visible to this call.
        b0.K_2.f(activeUserId, materialList, onMaterialsChanged, composerImpl)
        val categories: MutableState<Any?> = b0.s_2.f(materialCategoryDao.listActive(activeUserId), emptyMaterials, null, composerImpl, 48, 2)
        composerImpl.startReplaceGroup(945223584)
        var searchInit = composerImpl.rememberedValue()
        if (searchInit === empty) {
            searchInit = ConstantValueProvider(28)
            composerImpl.updateRememberedValue(searchInit)
        }
        composerImpl.endReplaceGroup()
        val searchQuery = m0.i_2.d(arrayOf<Any?>(), searchInit as Function0<Any?>, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945225635)
        var archivedInit = composerImpl.rememberedValue()
        if (archivedInit === empty) {
            archivedInit = ConstantValueProvider(29)
            composerImpl.updateRememberedValue(archivedInit)
        }
        composerImpl.endReplaceGroup()
        val showArchived = m0.i_2.d(arrayOf<Any?>(), archivedInit as Function0<Any?>, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945227979)
        var filterInit = composerImpl.rememberedValue()
        if (filterInit === empty) {
            filterInit = DefaultValueFactory(0)
            composerImpl.updateRememberedValue(filterInit)
        }
        composerImpl.endReplaceGroup()
        val filterCategoryId = m0.i_2.d(arrayOf<Any?>(), filterInit as Function0<Any?>, composerImpl, 48) as MutableState<Any?>
        composerImpl.startReplaceGroup(945229724)
        var pendingDeleteSlot = composerImpl.rememberedValue()
        if (pendingDeleteSlot === empty) {
            pendingDeleteSlot = androidx.compose.runtime.mutableStateOf(null)
            composerImpl.updateRememberedValue(pendingDeleteSlot)
        }
        val materialPendingDelete = pendingDeleteSlot as MutableState<Any?>
        composerImpl.endReplaceGroup()
        // Lowercasing with Locale.US keeps matching independent of the device locale. In a Turkish
        // locale, for instance, "I" would otherwise not become "i".
        val query = W7.r_2.k0(searchQuery.getValue() as String).toString().lowercase(Locale.US)
        val currentMaterials = materials.getValue() as List<*>
        val archivedOnly = showArchived.getValue() as Boolean
        composerImpl.startReplaceGroup(945237373)
        val inputsChanged = composerImpl.changed(currentMaterials) or composerImpl.changed(query)
        // Filtering and grouping rerun only when the material list, the query or the archived
        // toggle changes.
        val groupingChanged = composerImpl.changed(archivedOnly) or inputsChanged
        var groupedSlot = composerImpl.rememberedValue()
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
            // When W7.r_2.I(query) is false, an item stays if its lowercased name or SKU passes
            // W7.r_2.u. A null sku is compared as "".
            if (!W7.r_2.I(query)) {
                val matching = ArrayList<Any?>()
                for (item in filtered) {
                    val entity = item as MaterialEntity
                    val name = entity.name.lowercase(Locale.US)
                    if (!W7.r_2.u(name, query, false)) {
                        val sku = (entity.sku ?: "").lowercase(Locale.US)
                        if (!W7.r_2.u(sku, query, false)) {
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
                    bucket = Y.w_2.u(grouped, categoryId)
                }
                (bucket as MutableList<Any?>).add(item)
            }
            composerImpl.updateRememberedValue(grouped)
            groupedSlot = grouped
        }
        val materialsByCategory = groupedSlot as Map<Any?, Any?>
        composerImpl.endReplaceGroup()
        val activeCategories = categories.getValue() as List<*>
        val selectedFilter = filterCategoryId.getValue() as String?
        composerImpl.startReplaceGroup(945253342)
        val groupedChanged = composerImpl.changed(materialsByCategory)
        val sectionsChanged = composerImpl.changed(activeCategories) or groupedChanged or composerImpl.changed(selectedFilter)
        var sectionsSlot = composerImpl.rememberedValue()
        // Sections are rebuilt when the categories, the grouping or the category filter change.
        if (sectionsChanged || sectionsSlot === empty) {
            val categoryList = categories.getValue() as List<*>
            val sortKey = MaterialSortOrder(2)
            W7.y_2.j()
            val sortedCategories = o6.o_2.k0(categoryList, K7.v_2(5, sortKey))
            val sections = ArrayList<Any?>()
            sectionsSlot = sections
            for (item in sortedCategories) {
                val entity = item as MaterialCategoryEntity
                var section: Pair<Any?, Any?>? = null
                // A null filter admits every category. Otherwise only the category whose id equals
                // the filter is kept.
                if (filterCategoryId.getValue() as String? == null ||
                    entity.id == filterCategoryId.getValue() as String?
                ) {
                    val categoryMaterials = materialsByCategory[entity.id] as List<*>?
                    if (categoryMaterials != null) {
                        val sortedMaterials = o6.o_2.k0(categoryMaterials, MaterialSortOrder(4))
                        section = Pair(entity, sortedMaterials)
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
                if (unassigned != null) o6.o_2.k0(unassigned, MaterialSortOrder(3)) else null
            if (uncategorized != null && !uncategorized.isEmpty()) {
                // The stored value becomes a new list with the uncategorized section appended. An
                // empty unassigned list leaves sections unchanged.
                sectionsSlot = o6.o_2.c0(sections, Pair(null, uncategorized))
            }
            composerImpl.updateRememberedValue(sectionsSlot)
        }
        val sectionList = sectionsSlot as List<*>
        composerImpl.endReplaceGroup()
        Y.z4_2.a(
            null,
            null,
            null,
            null,
            j0.i_2.c(1262564118, ScreenActionHandler(filterSheetVisible, 1), composerImpl),
            0,
            0L,
            0L,
            null,
            j0.i_2.c(
                586451422,
                MaterialsScreenLambda(
                    activeUserId,
                    cascadeDeletePlanner,
                    sectionList,
                    onOpenMaterial,
                    context,
                    searchQuery,
                    showArchived,
                    categories,
                    filterCategoryId,
                    permissionState,
                    onEdit,
                    onDelete,
                    materialPendingDelete,
                    unitCosts,
                ),
                composerImpl,
            ),
            composerImpl,
            805330944,
            495,
        )
        // The sheet is composed only while the flag is true. Its dismiss action is created once
        // and reused.
        if (filterSheetVisible.getValue() as Boolean) {
            composerImpl.startReplaceGroup(945484739)
            var dismissSlot = composerImpl.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = ToggleResetAction(filterSheetVisible, 11)
                composerImpl.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as Function0<Any?>
            composerImpl.endReplaceGroup()
            Y.q4.a(
                onDismiss,
                j0.i_2.c(-868944414, ApprovedMaterialContent(onAddMaterial, filterSheetVisible, 5), composerImpl),
                null,
                j0.i_2.c(
                    -1736871776,
                    SessionContent(context, captureLauncher, pickLauncher, filterSheetVisible, chipDetailMaterial),
                    composerImpl,
                ),
                ScanSetupItems.item11,
                ScanSetupItems.item12,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composerImpl,
                1772598,
                16276,
            )
        }
    }
    // The restart callback re-invokes with the same arguments and the caller's changed bits, not
    // dirty.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope?.updateScope(MaterialsScreenRestart()
            activeUserId,
            onOpenMaterial,
            onAddMaterial,
            onAddMaterialPrefilled,
            onOpenOcrConfirmation,
            onEdit,
            onDelete,
            changed,
        )
    }
}

fun setFlag(flag: MutableState<Any?>, value: Boolean) {
    flag.setValue(value)
}

fun MaterialCard(
    material: MaterialEntity?,
    onEdit: Function0<Any?>?,
    onDelete: Function0<Any?>?,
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
    // 1170 is 2|16|128|1024, all four parameters unchanged with bit 0 clear. Only then may the
    // card be skipped.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        Y.q4.f(
            onEdit,
            z.H0_2.d(Modifier, 1.0f),
            false,
            null,
            null,
            null,
            j0.i_2.c(
                -1541168898,
                DispatchOnClick(onDelete, material, unitCost, 7),
                composerImpl,
            ),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0xc00030,
            124,
        )
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope?.updateScope(RecomposeCallback(changed, 10, material, onEdit, onDelete, unitCost))
    }
}
