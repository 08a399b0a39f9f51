package app.jobs.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import app.approval.AreaMeasurement
import app.approval.DoorMeasure
import app.approval.LinearMeasurement
import app.approval.SurfaceUnit
import guide.GuideActionTarget as GuideAction
import app.tour.GuideScrollTarget
import guide.GuideInputTarget as GuideTextInput
import app.repository.TaskMeasurementSync
import app.sync.SyncEngine

import room.AppDatabase

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Builds the task editor for one job and parent: null initialItemId starts a new task, otherwise
 * the matching row from the estimate list is edited. It owns every field and flag here, runs the
 * load and reset effects, and hands it all to TaskEditorContent for drawing and saving.
 */
@Composable
fun TaskEditor(
    jobId: String,
    parentId: String,
    initialItemId: String? = null,
    onClose: () -> Unit,
    onSaved: (String) -> Unit,
    onAddMaterials: (String) -> Unit
) {

    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val scope = rememberCoroutineScope()
    val dao = remember { db.jobPricingItemDao() }

    // Remembered so the same engine instance, with its wall-clock time source, lives across
    // recompositions; measurementSync is keyed on it and would be rebuilt if it changed.
    val syncEngine = remember { SyncEngine(db) { System.currentTimeMillis() } }

    val saveError = rememberSaveable { mutableStateOf<String?>(null) }
    val showDiscardDialog = rememberSaveable { mutableStateOf(false) }
    val showOptionGroups = rememberSaveable { mutableStateOf(false) }
    // Plain remember rather than rememberSaveable, so a saving flag never survives recreation of
    // the screen and the save button cannot stay stuck.
    val isSaving = remember { mutableStateOf(false) }

    // Active categories for this job (drives Category dropdown options)
    val categories by db.pricingCategoryDao()
        .listActive(jobId)
        .collectAsState(emptyList())

    // selected category for guided flow
    val selectedCategory = rememberSaveable { mutableStateOf<String?>(null) }

    // items for selected category; nothing is collected until a category is picked
    val catalogItemsFlow = remember(selectedCategory.value) {
        // With no category picked the flow is null, so no query runs; picking a new category swaps
        // in a fresh flow keyed on its id.
        selectedCategory.value?.let { db.pricingItemDao().listByCategory(jobId, it) }
    }
    // The list starts empty even after a flow exists, until the first database emission arrives.
    val catalogItems = catalogItemsFlow?.collectAsState(emptyList())?.value ?: emptyList()

    val measurementSync = remember(syncEngine, jobId) {
        TaskMeasurementSync(
            measurementDao = db.taskMeasurementDao(),
            surfaceDao = db.taskMeasurementSurfaceDao(),
            syncEngine = syncEngine,
            jobId = jobId,
            db = db
        )
    }
    // catalogDefaultApplied is saved so the automatic switch-on happens once: if the user then
    // turns the catalog off, later category emissions or a rotation will not turn it back on.
    val useCatalog = rememberSaveable { mutableStateOf(false) }
    val catalogDefaultApplied = rememberSaveable { mutableStateOf(false) }

    // Turn the catalog on the first time the job's categories arrive, for a new task: an edited one
    // keeps the mode its line was made in (prefillFromItem).
    LaunchedEffect(categories) {
        // All three must hold; an empty category list or an edit (initialItemId set) leaves
        // useCatalog untouched.
        if (categories.isNotEmpty() && !catalogDefaultApplied.value && initialItemId == null) {
            useCatalog.value = true
            catalogDefaultApplied.value = true
        }
    }

    val room = rememberSaveable { mutableStateOf("") }
    val item = rememberSaveable { mutableStateOf("") }
    val unit = rememberSaveable { mutableStateOf("") }
    val price = rememberSaveable { mutableStateOf("") }
    val qty = rememberSaveable { mutableStateOf("") }
    val notes = rememberSaveable { mutableStateOf("") }
    val scopeText = rememberSaveable { mutableStateOf("") }
    val extraNotes = rememberSaveable { mutableStateOf("") }

    val scrollState = rememberScrollState()
    GuideScrollTarget(scrollState)

    // Guide hooks that let the guided flow drive the editor fields
    GuideAction("guide.task.catalogOn") { useCatalog.value = true }
    GuideAction("guide.task.catalogOff") { useCatalog.value = false }
    GuideTextInput("guide.task.room") { room.value = it }
    GuideTextInput("guide.task.name") { item.value = it }
    GuideTextInput("guide.task.unit") { unit.value = it }
    GuideTextInput("guide.task.price") { price.value = it }
    GuideTextInput("guide.task.qty") { qty.value = it }
    GuideTextInput("guide.task.scope") { scopeText.value = it }
    GuideTextInput("guide.task.extraNotes") { extraNotes.value = it }

    val categoryId = rememberSaveable { mutableStateOf<String?>(null) }
    val categoryName = rememberSaveable { mutableStateOf<String?>(null) }

    val optionGroupDao = remember { db.optionGroupDao() }
    val optionGroupsForEditor by optionGroupDao
        .listForJob(jobId, parentId)
        .collectAsState(emptyList())
    val taskOptionGroups = remember(optionGroupsForEditor) {
        // Only groups whose groupLevel is exactly "task" are passed on; the filter re-runs only
        // when the collected list changes.
        optionGroupsForEditor.filter { it.groupLevel == "task" }
    }

    val selectedPricingItemId = rememberSaveable { mutableStateOf<String?>(null) }
    val itemMenuExpanded = remember { mutableStateOf(false) }
    val categoryMenuExpanded = remember { mutableStateOf(false) }

    GuideTextInput("guide.task.category") { text ->
        val match = categories.firstOrNull { it.name.equals(text.trim(), ignoreCase = true) }
        // Matching ignores case and surrounding spaces. An unmatched name changes nothing; a match
        // also clears the chosen item, because the item list is reloaded for the new category.
        if (match != null) {
            selectedCategory.value = match.id
            selectedPricingItemId.value = null
        }
    }
    // Searches only the items already collected for the current category, so it finds nothing
    // until a category is selected and its items have loaded.
    GuideTextInput("guide.task.item") { text ->
        catalogItems.firstOrNull { it.name.equals(text.trim(), ignoreCase = true) }
            ?.let { selectedPricingItemId.value = it.id }
    }
    // The guide opens and closes the two dropdowns through the same state flags the menus read.
    GuideAction("guide.task.categoryMenu.open") { setExpanded(categoryMenuExpanded, true) }
    GuideAction("guide.task.categoryMenu.close") { setExpanded(categoryMenuExpanded, false) }
    GuideAction("guide.task.itemMenu.open") { setExpanded(itemMenuExpanded, true) }
    GuideAction("guide.task.itemMenu.close") { setExpanded(itemMenuExpanded, false) }

    // ESTIMATE grid rows
    val estimateTasks by dao
        .listByJobAndPhase(jobId, parentId, "estimate")
        .collectAsState(emptyList())

    // Prefill fields when editing an existing item
    val editingItem = remember(estimateTasks, initialItemId) {
        // Null for a new task, and also while estimateTasks is still the empty initial list, so
        // every effect keyed on editingItem runs again once the row arrives.
        estimateTasks.firstOrNull { it.id == initialItemId }
    }

    // Keyed on initialItemId so switching to a different item resets the flag, while a rotation
    // keeps it and avoids refilling over the user's edits.
    val prefillDone = rememberSaveable(initialItemId) { mutableStateOf(false) }

    // Fill the fields from the item being edited
    LaunchedEffect(editingItem) {
        prefillFromItem(
            editingItem, db, jobId, prefillDone, item, unit, price, qty, notes, scopeText,
            extraNotes, room, categoryId, categoryName, useCatalog, selectedCategory, selectedPricingItemId
        )
    }

    // These four use plain remember and are filled by the load effects below, while surfaces and
    // surfacesLoaded are saved across recreation.
    val singleSurface = remember { mutableStateOf(AreaMeasurement(null, null, null)) }
    val doorMeasure = remember { mutableStateOf(DoorMeasure(null, null, null, null, null, null)) }
    val measurementId = remember { mutableStateOf<String?>(null) }
    val linearMeasure = remember { mutableStateOf(LinearMeasurement(emptyList(), SurfaceUnit.HALF_FOOT, null)) }

    val surfaces = rememberSaveable { mutableStateOf(emptyList<AreaMeasurement>()) }
    val surfacesLoaded = rememberSaveable { mutableStateOf(false) }

    // Measurement fields only show for a catalog item that declares a profile
    val selectedPricingItem = catalogItems.firstOrNull { it.id == selectedPricingItemId.value }
    // Catalog mode off always gives "none", even with an item still selected; in catalog mode it
    // is also "none" until the selected id appears in the loaded catalogItems.
    val effectiveProfile = if (!useCatalog.value) {
        "none"
    } else {
        selectedPricingItem?.measurementProfile ?: "none"
    }

    val lastProfile = rememberSaveable { mutableStateOf<String?>(null) }

    // Clear measurements left over from a different profile
    LaunchedEffect(effectiveProfile) {
        // lastProfile is saved, so the first run after opening or recreation only records the
        // profile and keeps loaded measurements; only a real change, e.g. "none" to an item's
        // profile, clears them.
        val previous = lastProfile.value
        lastProfile.value = effectiveProfile
        if (previous == null || previous == effectiveProfile) return@LaunchedEffect
        singleSurface.value = AreaMeasurement(null, null, null)
        doorMeasure.value = DoorMeasure(null, null, null, null, null, null)
        surfaces.value = emptyList()
        surfacesLoaded.value = false
        measurementId.value = null
        linearMeasure.value = LinearMeasurement(emptyList(), SurfaceUnit.HALF_FOOT, null)
    }

    // Door and surface loads re-run only when the item id or profile changes, whereas the linear
    // load below is keyed on the whole item and re-runs on any change to the row.
    LaunchedEffect(editingItem?.id, effectiveProfile) {
        loadDoorMeasurement(editingItem, effectiveProfile, db, jobId, measurementId, doorMeasure)
    }

    LaunchedEffect(editingItem, effectiveProfile) {
        loadLinearMeasurement(editingItem, effectiveProfile, linearMeasure)
    }

    LaunchedEffect(editingItem?.id, effectiveProfile) {
        loadSurfaces(editingItem, effectiveProfile, measurementSync, surfaces, surfacesLoaded, singleSurface)
    }

    // When editing, the saved values win over the catalog item's defaults
    val keepSavedValues = rememberSaveable { mutableStateOf(initialItemId != null) }
    // Passed with keepSavedValues so applyCatalogDefaults can tell a newly picked item from one it
    // has already handled.
    val lastAppliedItemId = rememberSaveable { mutableStateOf<String?>(null) }

    // Re-runs when the selection, the catalog mode or the loaded item list changes, so defaults
    // can apply once the chosen item's data arrives.
    LaunchedEffect(selectedPricingItemId.value, useCatalog.value, catalogItems) {
        applyCatalogDefaults(
            catalogItems, keepSavedValues, selectedPricingItemId, lastAppliedItemId, useCatalog, scopeText, price
        )
    }

    // Zero insets stop the Scaffold from adding system-bar padding; the padding it does pass is
    // forwarded to the content.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { padding ->
        TaskEditorContent(
            padding = padding,
            scrollState = scrollState,
            onClose = onClose,
            scope = scope,
            editingItem = editingItem,
            showDiscardDialog = showDiscardDialog,
            useCatalog = useCatalog,
            catalogItems = catalogItems,
            selectedPricingItemId = selectedPricingItemId,
            item = item,
            unit = unit,
            price = price,
            effectiveProfile = effectiveProfile,
            surfaces = surfaces,
            qty = qty,
            room = room,
            notes = notes,
            scopeText = scopeText,
            extraNotes = extraNotes,
            showOptionGroups = showOptionGroups,
            categoryId = categoryId,
            categoryName = categoryName,
            jobId = jobId,
            parentId = parentId,
            dao = dao,
            syncEngine = syncEngine,
            onSaved = onSaved,
            initialItemId = initialItemId,
            saveError = saveError,
            singleSurface = singleSurface,
            linearMeasure = linearMeasure,
            isSaving = isSaving,
            db = db,
            doorMeasure = doorMeasure,
            taskOptionGroups = taskOptionGroups,
            categories = categories,
            selectedCategory = selectedCategory,
            surfacesLoaded = surfacesLoaded,
            categoryMenuExpanded = categoryMenuExpanded,
            itemMenuExpanded = itemMenuExpanded,
            measurementId = measurementId,
            estimateTasks = estimateTasks,
            onAddMaterials = onAddMaterials
        )
    }
}

// Sum of the entered surface areas, falling back to the single-surface area
fun totalSurfaceArea(
    surfaces: MutableState<List<AreaMeasurement>>,
    single: MutableState<AreaMeasurement>
): Double? {
    // Surfaces with no area are ignored; e.g. areas 40.0, null and 25.5 give 65.5. If none has an
    // area the single surface's area is used, which may itself be null.
    return surfaces.value.mapNotNull { it.area }
        .takeIf { it.isNotEmpty() }
        ?.sum()
        ?: single.value.area
}

/**
 * Writes the flag directly; the guide menu hooks above use it to open and close the dropdowns.
 */
fun setExpanded(it: MutableState<Boolean>, exp: Boolean) { it.value = exp }

fun setVisible(it: MutableState<Boolean>, vis: Boolean) { it.value = vis }

fun setEnabled(it: MutableState<Boolean>, en: Boolean) { it.value = en }

fun describeSurfaces(list: List<AreaMeasurement>, single: AreaMeasurement, total: Double): String {
    // The single surface is used only when the list is empty and its length, height and area are
    // all set.
    val surfaces = if (list.isNotEmpty()) list else if (single.length != null && single.height != null && single.area != null) {
        listOf(single)
    } else {
        emptyList()
    }
    // With nothing to list, only the total line is returned, without the "Surfaces:" header.
    if (surfaces.isEmpty()) {
        return "Total area: ${formatSquareFeet(total)} sq ft"
    }
    val lines = surfaces.mapIndexedNotNull { i, st ->
        val length = st.length
        val height = st.height
        val area = st.area
        // Incomplete entries are skipped, but numbering keeps the list index, so skipping the
        // first of two gives "Surface 2" alone.
        if (length == null || height == null || area == null) return@mapIndexedNotNull null
        // The label depends on the list size, not on how many lines survive the filter.
        val label = if (surfaces.size == 1) "Surface" else "Surface ${i + 1}"
        "$label: ${formatFeetInches(length)} × ${formatFeetInches(height)} (${formatSquareFeet(area)} sq ft)"
    }
    // E.g. 10×8 and 12×8 ft with total 176 gives "Surfaces:", "Surface 1: 10' × 8' (80 sq ft)",
    // "Surface 2: 12' × 8' (96 sq ft)", "Total: 176 sq ft".
    val body = buildString {
        appendLine("Surfaces:")
        lines.forEach { appendLine(it) }
        // The total is taken from the caller, not recomputed from the listed surfaces.
        append("Total: ${formatSquareFeet(total)} sq ft")
    }
    return body
}

fun describeDimensions(measure: DoorMeasure, type: String): String? {
    // Without both width and height no description is produced at all; depth, jamb, swing and hand
    // are optional.
    val width = measure.length ?: return null
    val height = measure.height ?: return null
    val depth = measure.depth
    val jamb = measure.jamb
    val dir = measure.swing
    val hand = measure.hand
    val base = buildString {
        append(formatLength(width))
        append(" × ")
        append(formatLength(height))
        if (depth != null) {
            append(" × ")
            append(formatLength(depth))
        }
        // The jamb is shown only for the "door_unit_basic" type; e.g. 36, 80 and jamb 6 give "3' ×
        // 6' 8\", jamb 6\"".
        if (type == "door_unit_basic" && jamb != null) {
            append(", jamb ")
            append(formatLength(jamb))
        }
        if (!dir.isNullOrBlank()) {
            append(", ")
            append(dir)
        }
        // The hand follows with a single space; if swing is blank it sits straight after the size
        // with no comma.
        if (!hand.isNullOrBlank()) {
            append(" ")
            append(hand)
        }
    }
    return base
}

fun formatSquareFeet(value: Double): String {
    // Whole values print without decimals (65.0 gives "65"); others round to two places and drop
    // trailing zeros, so 12.5 gives "12.5" and 3.456 gives "3.46".
    return if (value % 1.0 == 0.0) {
        value.toLong().toString()
    } else {
        String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
    }
}

fun formatFeetInches(feet: Double): String {
    // Rounds to the nearest inch before splitting, so 10.5 ft gives 10' 6" and 0.99 ft rounds to
    // 12 inches and shows as 1'.
    val totalInches = (feet * 12.0).roundToInt()
    val wholeFeet = totalInches / 12
    val rem = totalInches % 12
    return when {
        rem == 0 -> "$wholeFeet'"
        else -> "$wholeFeet' ${rem}\""
    }
}

/**
 * Takes inches, unlike formatFeetInches: 30 gives 2' 6", 36 gives 3', and under a foot shows only
 * inches, e.g. 8.4 gives 8" and 0.4 gives 0".
 */
fun formatLength(inches: Double): String {
    val totalInches = inches.roundToInt()
    val feet = totalInches / 12
    val rem = totalInches % 12
    return when {
        feet == 0 -> "${rem}\""
        rem == 0 -> "$feet'"
        else -> "$feet' ${rem}\""
    }
}
