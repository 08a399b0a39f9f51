/*
 * Renders a Compose form that creates or edits one task line of a change order and stores it
 * through Room daos taken from AppDatabase. The form state lives in remembered fields. Four
 * LaunchedEffects feed those fields: one switches to pricebook mode, one copies the stored line in
 * once, one loads its saved measurements once, and one applies the chosen pricebook item's
 * defaults. A fifth clears measurement drafts when the measurement profile changes. On save, the
 * line is upserted and queued through RalvaTraOutboxPusher, measurements are written according to
 * the profile, and a dialog then offers to add materials. The top-level helpers turn numbers,
 * feet, inches, door sizes and area lists into display strings.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.approval.AreaMeasurement
import app.approval.DoorDimensions
import app.approval.DoorMeasure
import app.approval.LinearMeasurement as LinearCapture
import app.approval.LinearFootage
import app.approval.SurfaceUnit as LinearIncrement
import app.approval.roomPicker as RoomField
import app.common.formField
import app.repository.TaskMeasurementSync as MeasurementRepository
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import java.time.Instant
import room.AppDatabase
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineEntity
import room.optiongroups.OptionGroupDao
import room.optiongroups.OptionGroupEntity
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemEntity
import app.sync.SyncEngine
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round

/**
 * Edits the line whose id is taskLineId, or starts a new line when it is null. onClose is called
 * on Cancel and when the post-save dialog is dismissed, and onAddMaterials receives the id of the
 * line just saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editTaskLine(
    accountId: String,
    projectId: String,
    changeOrderId: String,
    taskLineId: String? = null,
    onClose: () -> Unit,
    onSaved: (String) -> Unit,
    onAddMaterials: (String) -> Unit,
) {
    val context = LocalContext.current
    // Remembered so that recompositions reuse one database handle instead of calling
    // AppDatabase.get again on every pass.
    val db = remember { AppDatabase.get(context) }
    val scope = rememberCoroutineScope()
    val taskLineDao: ChangeOrderTaskLineDao = remember { db.changeOrderTaskLineDao() }
    // Built once per composition with an empty trailing lambda; the same engine is handed to the
    // measurement repository and to the outbox enqueue in onSave.
    val syncEngine = remember { SyncEngine(db) {} }

    // A non-null value shows the materials dialog at the end of this function; it is set only
    // after every step of a save has finished without an exception.
    var pendingMaterialsLineId by rememberSaveable { mutableStateOf<String?>(null) }
    // Keeps the id of a new line after its first save, so saving again in the same session upserts
    // that row instead of creating a second one with a new UUID.
    var lastSavedLineId by rememberSaveable { mutableStateOf<String?>(null) }
    var saveError by rememberSaveable { mutableStateOf<String?>(null) }
    // Held with plain remember rather than rememberSaveable, so it is not restored after
    // recreation; it disables Save while the save coroutine runs.
    var isSaving by remember { mutableStateOf(false) }

    val categories: List<PricingCategoryEntity> by db.pricingCategoryDao().listActive(accountId).collectAsState(initial = emptyList())
    var selectedCategoryId by rememberSaveable { mutableStateOf<String?>(null) }
    // Keyed on the category, so a new query Flow is built only when the category changes; with no
    // category the Flow is null and the item list falls back to empty.
    val itemsFlow: Flow<List<PricingItemEntity>>? = remember(selectedCategoryId) {
        val currentCategoryId = selectedCategoryId
        if (currentCategoryId != null) db.pricingItemDao().listByCategory(accountId, currentCategoryId) else null
    }
    val pricingItems = itemsFlow?.collectAsState(initial = emptyList())?.value ?: emptyList()

    // Rebuilt only if the sync engine or account changes, so the measurement loads and writes
    // below share one repository.
    val measurementRepository = remember(syncEngine, accountId) {
        MeasurementRepository(db.taskMeasurementDao(), db.taskMeasurementSurfaceDao(), syncEngine, accountId, db)
    }

    var usePricebook by rememberSaveable { mutableStateOf(false) }
    // Remembers that the automatic switch has already happened, so later category emissions do not
    // turn pricebook mode back on after the user has turned it off.
    var pricebookDefaulted by rememberSaveable { mutableStateOf(false) }
    // Switch to pricebook mode once categories are available
    LaunchedEffect(categories) {
        if (!pricebookDefaulted && categories.isNotEmpty()) {
            usePricebook = true
            pricebookDefaulted = true
        }
    }

    var roomName by rememberSaveable { mutableStateOf<String?>(null) }
    var description by rememberSaveable { mutableStateOf("") }
    var unit by rememberSaveable { mutableStateOf("") }
    var rate by rememberSaveable { mutableStateOf("") }
    var qtyText by rememberSaveable { mutableStateOf("") }
    var taxable by rememberSaveable { mutableStateOf(false) }
    var notes by rememberSaveable { mutableStateOf("") }
    var extraNotes by rememberSaveable { mutableStateOf("") }
    var createdAt by rememberSaveable { mutableStateOf<String?>(null) }

    val optionGroupDao: OptionGroupDao = remember { db.optionGroupDao() }
    val optionGroups: List<OptionGroupEntity> by optionGroupDao.listForChangeOrder(accountId, projectId, changeOrderId)
        .collectAsState(initial = emptyList())
    val taskOptionGroups = remember(optionGroups) { optionGroups.filter { it.groupLevel == "task" } }

    taskLineDao.listForChangeOrder(accountId, changeOrderId).collectAsState(initial = emptyList())

    var selectedPricingItemId by rememberSaveable { mutableStateOf<String?>(null) }
    var itemMenuExpanded by remember { mutableStateOf(false) }
    var categoryMenuExpanded by remember { mutableStateOf(false) }

    val taskLines: List<ChangeOrderTaskLineEntity> by taskLineDao.listForChangeOrder(accountId, changeOrderId)
        .collectAsState(initial = emptyList())
    // Null for a new line, and also while the list Flow has not yet emitted its first real value,
    // because collection starts from an empty list.
    val currentTaskLine: ChangeOrderTaskLineEntity? = remember(taskLines, taskLineId) {
        taskLines.firstOrNull { it.id == taskLineId }
    }

    // Keyed on taskLineId, so opening a different line resets the flag and lets that line's values
    // be copied in.
    var loadedFromLine by rememberSaveable(taskLineId) { mutableStateOf(false) }
    // Copies the stored line into the editable fields once
    LaunchedEffect(currentTaskLine) {
        val line = currentTaskLine ?: return@LaunchedEffect
        if (loadedFromLine) return@LaunchedEffect
        description = line.name
        unit = line.unit
        // formatNumber drops a zero fraction, so a stored 12.0 appears as "12" rather than "12.0".
        rate = formatNumber(line.unitPrice)
        qtyText = formatNumber(line.qty)
        taxable = line.taxable
        notes = line.scopeTextSnapshot ?: ""
        extraNotes = line.instanceNotes ?: ""
        roomName = line.roomName
        createdAt = line.createdAt
        // The category is looked up through the stored pricing item so that the category and item
        // dropdowns match; if the item is not found, the category stays null.
        selectedCategoryId = line.pricingItemId?.let { db.pricingItemDao().getById(accountId, it)?.categoryId }
        selectedPricingItemId = line.pricingItemId
        // A line stored without a pricing item reopens in manual mode.
        usePricebook = line.pricingItemId != null
        loadedFromLine = true
    }

    // These measurement drafts use plain remember, so unlike savedSurfaces they are rebuilt empty
    // after recreation.
    var currentSurface by remember { mutableStateOf(AreaMeasurement(null, null, null)) }
    var doorMeasure by remember { mutableStateOf(DoorMeasure(null, null, null, null, null, null)) }
    var savedDoorMeasure by remember { mutableStateOf<DoorMeasure?>(null) }
    // The linear capture starts with no entries and the HALF_FOOT increment.
    var linearCapture by remember { mutableStateOf(LinearCapture(emptyList(), LinearIncrement.HALF_FOOT, null)) }

    var savedSurfaces by rememberSaveable { mutableStateOf<List<AreaMeasurement>>(emptyList()) }
    var editingSurfaceIndex by rememberSaveable { mutableStateOf<Int?>(null) }

    // Resolved only from the items of the selected category, so it stays null until that
    // category's item Flow emits.
    val currentItem: PricingItemEntity? = pricingItems.firstOrNull { it.id == selectedPricingItemId }
    // Manual mode, no selected item, or an item without a profile all give "none"; for example, a
    // selected item whose profile is "area_2d" gives "area_2d" only while pricebook mode is on.
    val effectiveProfile = (if (usePricebook) currentItem?.measurementProfile else null) ?: "none"

    var lastProfile by rememberSaveable { mutableStateOf<String?>(null) }
    // Measurement input is cleared when the item's measurement profile changes
    LaunchedEffect(effectiveProfile) {
        // On the first run lastProfile is null, so the starting profile is recorded without
        // clearing anything; only a later change from one profile to another resets the drafts.
        val previous = lastProfile
        if (previous != null && previous != effectiveProfile) {
            currentSurface = AreaMeasurement(null, null, null)
            doorMeasure = DoorMeasure(null, null, null, null, null, null)
            savedSurfaces = emptyList()
            editingSurfaceIndex = null
            linearCapture = LinearCapture(emptyList(), LinearIncrement.HALF_FOOT, null)
        }
        lastProfile = effectiveProfile
    }

    var measurementsLoaded by rememberSaveable(taskLineId) { mutableStateOf(false) }
    LaunchedEffect(currentTaskLine) {
        val line = currentTaskLine ?: return@LaunchedEffect
        if (measurementsLoaded) return@LaunchedEffect
        // Runs once per taskLineId; stored surfaces replace the drafts, and their areas are summed
        // into the quantity, so 120 and 35.5 sq ft give qtyText "155.5".
        val surfaces = measurementRepository.getAreaSurfaces(line.id)
        if (surfaces.isNotEmpty()) {
            savedSurfaces = surfaces
            qtyText = formatNumber(surfaces.sumOf { it.computedArea() ?: 0.0 })
        }
        // Copies the stored door record's fields into a DoorMeasure; savedDoorMeasure is also set
        // so the door input can show the stored values.
        val door = measurementRepository.getDoorMeasurement(line.id)?.let { DoorMeasure(it.widthIn, it.heightIn, it.thicknessIn, it.jambDepthIn, it.swing, it.hand) }
        if (door != null) {
            doorMeasure = door
            savedDoorMeasure = door
        }
        measurementsLoaded = true
    }

    // Starts true when an existing line is opened, so the first run for the line's own item keeps
    // the stored name, rate and notes instead of overwriting them with pricebook values.
    var skipItemDefaults by rememberSaveable { mutableStateOf(taskLineId != null) }
    // Applies the selected pricebook item's defaults to the fields
    LaunchedEffect(selectedPricingItemId, usePricebook) {
        val item = currentItem
        if (!usePricebook || item == null) return@LaunchedEffect
        // Any other item, or any later selection, falls through and applies the item's defaults.
        if (skipItemDefaults && currentTaskLine?.pricingItemId == item.id) {
            skipItemDefaults = false
            return@LaunchedEffect
        }
        skipItemDefaults = false
        description = item.name
        unit = item.unit ?: ""
        rate = formatNumber(item.unitPrice)
        notes = item.scopeText ?: ""
        // For area and linear profiles the quantity comes from the measurement input, so the old
        // value is cleared instead of being kept.
        if (effectiveProfile == "area_2d" || effectiveProfile == "linear_ft") {
            qtyText = ""
        }
    }

    val onSave: () -> Unit = {
        scope.launch {
            isSaving = true
            saveError = null
            try {
                // The id is chosen in order: the loaded line, the id passed in, the id from an
                // earlier save in this session, and otherwise a fresh UUID.
                val lineId = currentTaskLine?.id ?: taskLineId ?: lastSavedLineId ?: UUID.randomUUID().toString()
                // Instant.toString gives an ISO-8601 UTC timestamp; it is used for updatedAt and,
                // on a first save, for createdAt too.
                val now = Instant.now().toString()
                val line = ChangeOrderTaskLineEntity(
                    id = lineId,
                    accountId = accountId,
                    jobId = projectId,
                    changeOrderId = changeOrderId,
                    pricingItemId = if (usePricebook) selectedPricingItemId else null,
                    name = description.trim(),
                    unit = unit,
                    unitPrice = rate.toDoubleOrNull() ?: 0.0,
                    qty = qtyText.toDoubleOrNull() ?: 0.0,
                    taxable = taxable,
                    scopeTextSnapshot = notes,
                    instanceNotes = extraNotes,
                    roomName = roomName,
                    createdAt = createdAt ?: now,
                    measurementProfile = effectiveProfile.takeIf { it != "none" },
                    measurementSummary = null,
                    lineTotal = (qtyText.toDoubleOrNull() ?: 0.0) * (rate.toDoubleOrNull() ?: 0.0),
                    deletedAt = null,
                    updatedAt = now,
                )
                // The upsert is awaited inside the coroutine; if it throws, the catch below
                // records the message and none of the later steps run.
                taskLineDao.upsert(line)
                // Queued only after the upsert succeeds. An exception in either step skips
                // the measurement save and leaves no pending materials prompt.
                RalvaTraOutboxPusher.enqueueChangeOrderTaskLine(syncEngine, accountId, line)
                // For area_2d with no saved surfaces, the current draft is stored as the only
                // surface; the door profiles store the current door draft.
                when (effectiveProfile) {
                    "area_2d" -> measurementRepository.syncSurfaces(lineId, savedSurfaces.ifEmpty { listOf(currentSurface) })
                    "door_slab_basic", "door_unit_basic" -> doorMeasure.let { measurementRepository.upsertDoorMeasurement(lineId, it.length, it.height, it.depth, it.jamb, it.hand, it.swing) }
                    // The linear entries are kept as the line's quantity.
                    "linear_ft" -> {}
                }
                // These are reached only after the upsert, the enqueue and the measurement step
                // have all returned, so the dialog never appears for a failed save.
                lastSavedLineId = lineId
                pendingMaterialsLineId = lineId
            } catch (e: Exception) {
                // A null exception message falls back to a fixed text, so the error line always
                // has something to show.
                saveError = e.message ?: "Could not save this line"
            } finally {
                // In finally, so Save is enabled again after both success and failure.
                isSaving = false
            }
        }
    }

    // Text that does not parse counts as 0; for example, qtyText "3" and rate "45.5" give a
    // displayed total of 136.5.
    val qty = qtyText.toDoubleOrNull() ?: 0.0
    val unitPrice = rate.toDoubleOrNull() ?: 0.0
    val currentTotal = qty * unitPrice
    // Save needs a non-blank description, a quantity above zero and a rate that is not negative,
    // plus a selected item in pricebook mode; a rate of "abc" parses to 0 and still passes.
    val canSave = !description.trim().isBlank() && qty > 0.0 && unitPrice >= 0.0 &&
        (!usePricebook || selectedPricingItemId != null)

    Column(modifier = Modifier.fillMaxSize()) {
        HorizontalDivider(thickness = 3.dp)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onClose) { Text(text = "Cancel") }
            TextButton(onClick = onSave, enabled = canSave && !isSaving) { Text(text = "Save") }
        }
        HorizontalDivider(thickness = 3.dp)
        // Shown only after a failed save, and cleared at the start of the next save attempt.
        saveError?.let { Text(text = it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The pricebook switch appears only when the account has active categories.
            if (categories.isNotEmpty()) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Use pricebook", modifier = Modifier.weight(1f))
                        Switch(
                            checked = usePricebook,
                            onCheckedChange = { checked ->
                                usePricebook = checked
                                if (!checked) {
                                    selectedCategoryId = null
                                    selectedPricingItemId = null
                                }
                            },
                        )
                    }
                }
            }

            if (usePricebook) {
                ExposedDropdownMenuBox(
                    expanded = categoryMenuExpanded,
                    onExpandedChange = { categoryMenuExpanded = it },
                    modifier = Modifier.fillMaxWidth().formField(),
                ) {
                    // The field is read-only and shows the selected category's name, or nothing
                    // when that id is not in the list.
                    OutlinedTextField(
                        value = categories.firstOrNull { it.id == selectedCategoryId }?.name ?: "",
                        onValueChange = {},
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                        readOnly = true,
                        label = { Text(text = "Category") },
                    )
                    ExposedDropdownMenu(
                        expanded = categoryMenuExpanded,
                        onDismissRequest = { categoryMenuExpanded = false },
                    ) {
                        categories.forEach { category ->
                            DropdownMenuItem(
                                text = { Text(text = category.name) },
                                onClick = {
                                    selectedCategoryId = category.id
                                    selectedPricingItemId = null
                                    categoryMenuExpanded = false
                                },
                            )
                        }
                    }
                }
                // The item picker appears only after a category is chosen, because its list comes
                // from that category's Flow.
                if (selectedCategoryId != null) {
                    ExposedDropdownMenuBox(
                        expanded = itemMenuExpanded,
                        onExpandedChange = { itemMenuExpanded = it },
                        modifier = Modifier.fillMaxWidth().formField(),
                    ) {
                        OutlinedTextField(
                            value = pricingItems.firstOrNull { it.id == selectedPricingItemId }?.name ?: "",
                            onValueChange = {},
                            modifier = Modifier.menuAnchor().fillMaxWidth(),
                            readOnly = true,
                            label = { Text(text = "Item") },
                        )
                        ExposedDropdownMenu(
                            expanded = itemMenuExpanded,
                            onDismissRequest = { itemMenuExpanded = false },
                        ) {
                            pricingItems.forEach { item ->
                                DropdownMenuItem(
                                    text = { Text(text = item.name) },
                                    onClick = {
                                        selectedPricingItemId = item.id
                                        itemMenuExpanded = false
                                    },
                                )
                            }
                        }
                    }
                }
            } else {
                // The description is typed only in manual mode; in pricebook mode it comes from
                // the item defaults.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth().formField(),
                    label = { Text(text = "Description") },
                )
            }

            // RoomField receives the account id as its query, and the current room name or an
            // empty string as its value.
            RoomField(
                query = accountId,
                value = roomName ?: "",
                onValueChange = { roomName = it },
                label = "Room (optional)",
                modifier = Modifier.fillMaxWidth().formField(),
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                OutlinedTextField(
                    value = unit,
                    onValueChange = { unit = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = "Unit") },
                )
                OutlinedTextField(
                    value = rate,
                    onValueChange = { rate = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = "Rate") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }

            // Uses the default locale's "%.2f", so 136.5 shows as "136.50" here, while
            // formatNumber elsewhere uses Locale.US.
            Text(
                text = "Line total: \$" + String.format("%.2f", currentTotal),
                style = MaterialTheme.typography.titleMedium,
            )

            // Shows the measurement input for the active profile; "none" and unknown profiles show
            // none.
            when (effectiveProfile) {
                "linear_ft" -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Seeded with the stored line's quantity; each total it reports is parsed and
                    // reformatted into qtyText, and a null or unparseable total clears the
                    // quantity.
                    LinearFootage(
                        Modifier.fillMaxWidth().formField(),
                        null,
                        currentTaskLine?.qty,
                        { total ->
                            qtyText = total?.toDoubleOrNull()?.let { formatNumber(it) } ?: ""
                        },
                    )
                }
                "door_slab_basic" -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Both door profiles share DoorDimensions and differ only in the boolean
                    // argument; savedDoorMeasure seeds the inputs, and each change replaces
                    // doorMeasure, which onSave writes.
                    DoorDimensions(Modifier.fillMaxWidth().formField(), null, false, savedDoorMeasure, { doorMeasure = it })
                }
                "door_unit_basic" -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    DoorDimensions(Modifier.fillMaxWidth().formField(), null, true, savedDoorMeasure, { doorMeasure = it })
                }
                "area_2d" -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    if (savedSurfaces.isNotEmpty()) {
                        Text(text = "Saved surfaces", style = MaterialTheme.typography.titleSmall)
                        Spacer(modifier = Modifier.height(4.dp))
                        // Entries without a length, width or area are skipped in this list, but
                        // the numbering still follows each surface's position in savedSurfaces.
                        savedSurfaces.forEachIndexed { index, surface ->
                            val length = surface.length
                            val width = surface.width
                            val area = surface.computedArea()
                            if (length != null && width != null && area != null) {
                                Card(modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = "Surface ${index + 1}: ${formatFeetInches(length)} \u00d7 " +
                                                "${formatFeetInches(width)} (" + formatNumber(area) + " sq ft)",
                                            modifier = Modifier.weight(1f),
                                        )
                                        // Edit loads the surface into the draft and remembers its
                                        // index, so the save button below replaces that entry
                                        // instead of appending.
                                        TextButton(onClick = {
                                            editingSurfaceIndex = index
                                            currentSurface = surface
                                        }) { Text(text = "Edit") }
                                        // Removing recomputes the quantity from what is left;
                                        // removing the 35.5 surface from 120 and 35.5 leaves
                                        // qtyText "120", and any edit in progress is dropped.
                                        TextButton(onClick = {
                                            val remaining = savedSurfaces.filterIndexed { i, _ -> i != index }
                                            savedSurfaces = remaining
                                            qtyText = formatNumber(remaining.sumOf { it.computedArea() ?: 0.0 })
                                            editingSurfaceIndex = null
                                            currentSurface = AreaMeasurement(null, null, null)
                                        }) { Text(text = "Remove") }
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    val isEditing = editingSurfaceIndex != null
                    // The title shows the 1-based surface number, so index 0 reads "Edit surface 1
                    // (sq ft)".
                    val surfaceTitle = if (isEditing) {
                        "Edit surface " + (editingSurfaceIndex!! + 1) + " (sq ft)"
                    } else {
                        "Add surface (sq ft)"
                    }
                    // Each change from the area input replaces the draft surface that the buttons
                    // below read.
                    AreaMeasurement(Modifier.fillMaxWidth().formField(), surfaceTitle, { currentSurface = it })
                    Spacer(modifier = Modifier.height(8.dp))

                    val currentArea = currentSurface.computedArea() ?: 0.0
                    Row(
                        modifier = Modifier.fillMaxWidth().formField(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // At most 10 surfaces can be added; editing an existing one is always allowed
                        val canSaveSurface = currentArea > 0.0 && (!isEditing && savedSurfaces.size < 10 || isEditing)
                        TextButton(
                            onClick = {
                                val editIndex = editingSurfaceIndex
                                val updated = if (isEditing && editIndex != null) {
                                    // Replaces the entry at the edited index in a copy of the
                                    // list; otherwise the draft is appended.
                                    savedSurfaces.toMutableList().also { it[editIndex] = currentSurface }
                                } else {
                                    savedSurfaces + currentSurface
                                }
                                savedSurfaces = updated
                                qtyText = formatNumber(updated.sumOf { it.computedArea() ?: 0.0 })
                                editingSurfaceIndex = null
                                currentSurface = AreaMeasurement(null, null, null)
                            },
                            enabled = canSaveSurface,
                        ) {
                            Text(text = if (isEditing) "Update surface" else "Save surface")
                        }
                        if (isEditing) {
                            TextButton(onClick = {
                                editingSurfaceIndex = null
                                currentSurface = AreaMeasurement(null, null, null)
                            }) { Text(text = "Cancel edit") }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    // Recomputed on each recomposition for display only; a total of zero shows an
                    // empty field instead of "0".
                    var totalArea = 0.0
                    for (surface in savedSurfaces) {
                        totalArea += surface.computedArea() ?: 0.0
                    }
                    OutlinedTextField(
                        value = if (totalArea > 0.0) formatNumber(totalArea) else "",
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().formField(),
                        readOnly = true,
                        label = { Text(text = "Total area (sq ft)") },
                    )
                }
                else -> {}
            }

            // The quantity is typed by hand only when it is not derived from area or linear input.
            if (effectiveProfile != "area_2d" && effectiveProfile != "linear_ft") {
                OutlinedTextField(
                    value = qtyText,
                    onValueChange = { qtyText = it },
                    modifier = Modifier.fillMaxWidth().formField(),
                    label = { Text(text = "Quantity") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = taxable, onCheckedChange = { taxable = it })
                Text(text = "Taxable labor")
            }

            // In pricebook mode the scope notes come from the item and are shown read-only, and
            // only the additional notes can be edited; in manual mode the notes field itself is
            // editable.
            if (usePricebook) {
                Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(text = notes, modifier = Modifier.padding(12.dp))
                }
                OutlinedTextField(
                    value = extraNotes,
                    onValueChange = { extraNotes = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = { Text(text = "Additional notes") },
                    minLines = 2,
                )
            } else {
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    modifier = Modifier.fillMaxWidth().formField(),
                    label = { Text(text = "Notes") },
                    minLines = 3,
                )
            }
        }
    }

    // Copied into a local val so the button lambdas keep the saved id after the state is cleared;
    // every button and dismissal clears it first.
    val materialsLineId = pendingMaterialsLineId
    if (materialsLineId != null) {
        AlertDialog(
            onDismissRequest = {
                pendingMaterialsLineId = null
                onClose()
            },
            confirmButton = {
                TextButton(onClick = {
                    pendingMaterialsLineId = null
                    onAddMaterials(materialsLineId)
                }) { Text(text = "Add materials") }
            },
            dismissButton = {
                TextButton(onClick = {
                    pendingMaterialsLineId = null
                    onClose()
                }) { Text(text = "Done") }
            },
            title = { Text(text = "Add materials?") },
            text = { Text(text = "Add materials for this task now?") },
        )
    }
}

/**
 * Builds a multi-line text from surfaces using each stored area field rather than computedArea.
 * When the list is empty, the current draft is used only if its length, width and area are all
 * set. The total is printed as passed in and is never recomputed. With no usable surface the
 * result is a single "Total area: … sq ft" line. A lone surface is labelled "Surface" without a
 * number, and entries with missing fields are dropped.
 */
fun buildAreaSummary(surfaces: List<AreaMeasurement>, current: AreaMeasurement, total: Double): String {
    val cleaned = surfaces.ifEmpty {
        if (current.length != null && current.width != null && current.area != null) listOf(current) else emptyList()
    }
    if (cleaned.isEmpty()) return "Total area: " + formatNumber(total) + " sq ft"
    val lines = cleaned.mapIndexed { idx, m ->
        val prefix = if (cleaned.size == 1) "Surface" else "Surface ${idx + 1}"
        val l = m.length
        val w = m.width
        val a = m.area
        if (l != null && w != null && a != null) {
            "$prefix: ${formatFeetInches(l)} \u00d7 ${formatFeetInches(w)} (" + formatNumber(a) + " sq ft)"
        } else null
    }.filterNotNull()
    val header = "Surfaces:\n"
    // Each surface line ends with a newline, so the footer always starts on its own line after
    // "Surfaces:" and the body.
    val body = lines.joinToString("") { it + "\n" }
    val footer = "Total: " + formatNumber(total) + " sq ft"
    return header + body + footer
}

/**
 * Prints whole values without a fraction and others to at most two places with '.' as the
 * separator: 12.0 gives "12", 2.5 gives "2.50" trimmed to "2.5", and 3.999 rounds to "4.00" and
 * trims to "4".
 */
fun formatNumber(value: Double): String {
    return if (value % 1.0 == 0.0) {
        value.toLong().toString()
    } else {
        // Zeros are trimmed before the dot, so "10.00" becomes "10." and then "10"; the zeros of
        // the whole part are kept.
        String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
    }
}

/**
 * Returns null unless width and height are set; otherwise it joins the sizes with ×, adding depth
 * when present and jamb only for "door_unit_basic". For example, 36, 80 and 1.75 give 36" × 80" ×
 * 1 3/4". Hand and swing, when not blank, go on a second line.
 */
fun formatDoorSize(
    door: DoorMeasure,
    profile: String
): String? {
    // The width is read from the length field; the other values map by name.
    val w = door.length; val h = door.height; val d = door.depth; val extra = door.jamb; val n1 = door.hand; val n2 = door.swing
    if (w == null || h == null) return null
    val sb = StringBuilder()
    sb.append(formatInches(w)).append(" \u00d7 ").append(formatInches(h))
    if (d != null) sb.append(" \u00d7 ").append(formatInches(d))
    if (profile == "door_unit_basic" && extra != null) sb.append(" \u00d7 ").append(formatInches(extra))
    if ((!n1.isNullOrBlank()) || (!n2.isNullOrBlank())) {
        sb.append("\n")
        if (!n1.isNullOrBlank()) sb.append(n1)
        if (!n2.isNullOrBlank()) sb.append(" ").append(n2)
    }
    return sb.toString()
}

/**
 * Converts decimal feet to feet, inches and a fraction in sixteenths reduced to lowest terms. For
 * example, 2.5 ft gives 2' 6" and 1.99 ft (23.88 in) gives 1' 11 7/8". Non-finite input gives an
 * em dash. A result of zero gives "0'" with no sign.
 */
fun formatFeetInches(feet: Double): String {
    if (!feet.isFinite()) return "\u2014"
    // Round to nearest 1/16th inch semantics using feet input
    val totalInchesRaw = feet * 12.0
    val sign = if (totalInchesRaw < 0) "-" else ""
    val totalInches = abs(totalInchesRaw)
    // Whole feet come from the absolute inch count, so negative input keeps its sign only in the
    // prefix: -0.5 ft gives -0' 6".
    val ft = (totalInches / 12.0).toInt()
    val remInchesFloat = totalInches - ft * 12.0
    var inches = floor(remInchesFloat).toInt()
    val fracRaw = remInchesFloat - inches
    // quantize fraction to nearest 1/16
    val sixteenths = round(fracRaw * 16.0).toInt()
    if (sixteenths == 0) {
        return if (inches == 0 && ft == 0) "0'" else if (inches == 0) "$sign${ft}'" else "$sign${ft}' ${inches}\""
    }
    if (sixteenths == 16) {
        // roll into next inch
        inches += 1
        // A fraction that rounds up to a full inch can complete the foot: 1.999 ft is 11.988 in
        // past 1', which rounds to 12 in and returns 2'.
        if (inches == 12) { return "$sign${ft + 1}'" }
        return "$sign${ft}' ${inches}\""
    }
    // reduce fraction sixteenths/16 to lowest terms
    fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    // Dividing by the gcd reduces the fraction; 12/16 has gcd 4 and prints as 3/4.
    val g = gcd(sixteenths, 16)
    val numerator = sixteenths / g
    val denominator = 16 / g
    return when {
        inches == 0 && ft == 0 -> "$sign${numerator}/${denominator}\""
        inches == 0 -> "$sign${ft}' ${numerator}/${denominator}\""
        else -> "$sign${ft}' ${inches} ${numerator}/${denominator}\""
    }
}

/**
 * Formats inches with a fraction in sixteenths reduced to lowest terms: 32.5 gives 32 1/2" and
 * 35.97 rounds up to 36". Non-finite input gives an em dash. A value that rounds to zero prints 0"
 * without its sign.
 */
fun formatInches(inches: Double): String {
    if (!inches.isFinite()) return "\u2014"
    val sign = if (inches < 0) "-" else ""
    val v = abs(inches)
    var whole = floor(v).toInt()
    val sixteenths = round((v - whole) * 16.0).toInt()
    if (sixteenths == 0) return if (whole == 0) "0\"" else "$sign${whole}\""
    // A fraction that rounds to 16 sixteenths carries into the next whole inch instead of printing
    // 16/16.
    if (sixteenths == 16) { whole += 1; return "$sign${whole}\"" }
    fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    val g = gcd(sixteenths, 16)
    val numerator = sixteenths / g
    val denominator = 16 / g
    return if (whole == 0) "$sign${numerator}/${denominator}\"" else "$sign${whole} ${numerator}/${denominator}\""
}
