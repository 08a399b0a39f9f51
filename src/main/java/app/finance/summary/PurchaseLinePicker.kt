/*
 * A Compose screen that loads a job's active materials, material categories, approved lines and
 * purchases from the local Room database, then lets the user tick work lines and materials to pair
 * them. Each DAO flow feeds composable state through collectAsState or produceState, and
 * remembered derived values build on that state: the category-filtered materials, the distinct
 * visible lines and the purchased quantity per line. When the caller passes a preferred line id,
 * the multi-line selector is hidden, and an effect preselects that line once it shows up in the
 * loaded list. The Close and Save buttons return control to the caller through onClose and
 * onSaved.
 */
package app.finance.summary

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import room.AppDatabase
import room.finance.PurchaseEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import app.sync.SyncEngine

/**
 * Lets the user assign materials of a job to its approved work lines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseLinePicker(
    orgId: String,
    jobId: String,
    preferredApprovedLineId: String?,
    onClose: () -> Unit,
    onSaved: () -> Unit
) {
    val ctx = LocalContext.current
    // remember keeps one database handle across recompositions, so AppDatabase.get runs only on
    // first composition.
    val db = remember { AppDatabase.get(ctx) }
    // The rates state is null until the flow first emits, so every reader has to handle a missing
    // value.
    val rates by db.orgRatesDao().watchCurrent(orgId).collectAsState(initial = null)
    // This is recomputed only when rates changes, and it falls back to false while rates is null.
    val depositAutoApply = remember(rates) { rates?.depositAutoApply ?: false }
    val materialDao = remember { db.materialDao() }
    val materialCategoryDao = remember { db.materialCategoryDao() }

    var selectedCategoryId by remember { mutableStateOf<String?>(null) }
    var submitting by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val sync = remember { SyncEngine(db) { System.currentTimeMillis() } }

    // Keyed on orgId, so a new organisation cancels the old collection and starts collecting that
    // organisation's active materials.
    val allMaterials by produceState(initialValue = emptyList<MaterialEntity>(), orgId) {
        materialDao.listActive(orgId).collect { value = it }
    }
    val categories by produceState(initialValue = emptyList<MaterialCategoryEntity>(), orgId) {
        materialCategoryDao.listActive(orgId).collect { value = it }
    }
    // With no category selected, every material passes. With category "c1", only materials whose
    // categoryId equals "c1" remain, so materials with no category appear only in the unfiltered
    // view.
    val filteredMaterials = remember(allMaterials, selectedCategoryId) {
        if (selectedCategoryId == null) allMaterials
        else allMaterials.filter { it.categoryId == selectedCategoryId }
    }

    // The lines start as an empty list and refill whenever the DAO flow emits for this
    // organisation and job.
    val approvedLines by db.ralvaTraMaterialLineDao().listByJob(orgId, jobId)
        .collectAsState(initial = emptyList())

    // The effect restarts whenever the collected list changes by equality, logging one entry per
    // new result.
    LaunchedEffect(approvedLines) {
        Log.d("PurchaseLinePicker", "Approved lines loaded: ${approvedLines.size}")
    }

    // Distinct root lines, narrowed to the preferred line when one is given.
    val visibleRootLines = remember(approvedLines, preferredApprovedLineId) {
        // distinctBy keeps the first occurrence of each id, so ids [a, b, a] become [a, b]. A
        // preferred id of b then narrows this to [b], and a preferred id that isn't loaded yields
        // an empty list.
        val rootLines = approvedLines.asSequence().distinctBy { it.id }.toList()
        if (preferredApprovedLineId != null) rootLines.filter { it.id == preferredApprovedLineId }
        else rootLines
    }

    val purchaseDao = remember { db.purchaseDao() }
    val purchases by produceState(initialValue = emptyList<PurchaseEntity>(), orgId, jobId) {
        purchaseDao.listByJob(orgId, jobId).collect { value = it }
    }
    // Total purchased quantity per approved line
    val assignedByLine = remember(purchases) {
        // Rows without a line or with a quantity of zero or less are dropped. For example, L1
        // purchases of 2.0, 3.5 and -1.0 sum to 5.5. The null filter runs first, which is why the
        // !! in groupBy cannot throw.
        purchases.asSequence()
            .filter { it.approvedLineId != null }
            .filter { it.qty > 0.0 }
            .groupBy { it.approvedLineId!! }
            .mapValues { (_, items) -> items.sumOf { it.qty } }
    }

    // This depends only on whether the caller passed an id, not on whether that line was found,
    // and it decides whether the line selector row is drawn at all.
    val isSingleLine = preferredApprovedLineId != null

    // The initial value is computed once, at first composition. Because remember has no key, later
    // changes to visibleRootLines do not reset it.
    var assignAllSelected by remember { mutableStateOf(visibleRootLines.isNotEmpty()) }
    var selectedLineId by remember { mutableStateOf<String?>(null) }
    var showLinePicker by remember { mutableStateOf(false) }

    // Unlike the plain remember values above, rememberSaveable values are restored from saved
    // instance state after configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    var selectedMaterialIds by rememberSaveable { mutableStateOf(emptySet<String>()) }
    // Multi-select for approved work lines
    var selectedLineIds by rememberSaveable { mutableStateOf(emptySet<String>()) }
    var qtyText by rememberSaveable { mutableStateOf("") }
    var alreadyAssignedQty by rememberSaveable { mutableStateOf(0.0) }
    var notes by rememberSaveable { mutableStateOf("") }
    var showMaterialPicker by rememberSaveable { mutableStateOf(false) }
    var zoomedReceipt by remember { mutableStateOf<String?>(null) }
    var infoMessage by remember { mutableStateOf<String?>(null) }
    var mapItemToName by rememberSaveable { mutableStateOf(true) }

    // Preselect by preferredApprovedLineId on open + whenever list updates.
    LaunchedEffect(preferredApprovedLineId, visibleRootLines, assignedByLine) {
        // The effect restarts whenever the preferred id, the visible lines or the per-line totals
        // change. This lets it wait for the line to load and refresh the already-assigned figure
        // when purchases update.
        if (preferredApprovedLineId == null) return@LaunchedEffect
        val line = visibleRootLines.firstOrNull { it.id == preferredApprovedLineId } ?: return@LaunchedEffect
        // Single and multi selection are both set to the same line, so either selection model
        // points at it.
        assignAllSelected = false
        selectedLineId = line.id
        selectedLineIds = setOf(line.id)
        // For a preferred line L1 whose purchases total 5.5, this stores 5.5, and a line with no
        // purchases stores 0.0.
        alreadyAssignedQty = assignedByLine[line.id] ?: 0.0
    }

    // Zero content insets stop the Scaffold from adding system-bar padding, so only its inner
    // padding plus 16dp applies.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { inner ->
            Column(
                modifier = Modifier
                    .padding(inner)
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {

                // Selection Row
                if (!isSingleLine) {
                    // The button reads "All" while assignAllSelected is true, and otherwise shows
                    // the ticked count, e.g. two ticked lines give "2 Work Items".
                    val selected = if (assignAllSelected) "All" else selectedLineIds.size.toString()

                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text("Assign materials for")
                        Button(onClick = { showLinePicker = true }) {
                            Text("$selected Work Items")
                        }
                    }

                    if (showLinePicker) {
                        AlertDialog(
                            onDismissRequest = { showLinePicker = false },
                            title = { Text("Assign Materials for:") },
                            text = {
                                LazyColumn {
                                    // Rows are keyed by line id. A tap toggles membership in
                                    // selectedLineIds rather than using the callback's value, and
                                    // any tap clears assignAllSelected.
                                    items(visibleRootLines, key = { it.id }) { line ->
                                        ListItem(
                                            headlineContent = { Text(line.name) },
                                            leadingContent = {
                                                Checkbox(
                                                    checked = selectedLineIds.contains(line.id),
                                                    onCheckedChange = {
                                                        assignAllSelected = false
                                                        selectedLineIds =
                                                            if (selectedLineIds.contains(line.id)) selectedLineIds - line.id
                                                            else selectedLineIds + line.id
                                                    }
                                                )
                                            }
                                        )
                                    }
                                }
                            },
                            confirmButton = {
                                TextButton(onClick = { showLinePicker = false }) { Text("Close") }
                            }
                        )
                    }
                }

                HorizontalDivider(Modifier, DividerDefaults.Thickness, color = DividerDefaults.color)

                // Categories Row
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        // This chip clears the category filter so that every active material is
                        // listed again.
                        FilterChip(
                            selected = false,
                            onClick = { selectedCategoryId = null },
                            label = { Text("No category") },
                            leadingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) }
                        )
                    }
                    // Tapping the active category again clears the filter. Its arrow rotates 90
                    // degrees to mark which category is active.
                    items(categories) { cat ->
                        FilterChip(
                            selected = false,
                            onClick = { selectedCategoryId = if (selectedCategoryId == cat.id) null else cat.id },
                            label = { Text(cat.name) },
                            leadingIcon = { Icon(Icons.Default.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = Modifier.rotate(
                                    if (selectedCategoryId == cat.id) 90f else 0f
                                ))}

                        )
                    }
                }

                // Materials of the selected category
                LazyColumn(Modifier.weight(1f)) {
                    // weight(1f) gives this list the space left in the Column, keeping the buttons
                    // at the bottom. Selections are stored by material id, so ticked materials
                    // stay selected while a category filter hides them.
                    items(filteredMaterials, key = { it.id }) { material ->
                        ListItem(
                            headlineContent = { Text(material.name) },
                            leadingContent = {
                                Checkbox(
                                    checked = selectedMaterialIds.contains(material.id),
                                    onCheckedChange = { checked ->
                                        selectedMaterialIds =
                                            if (checked) selectedMaterialIds + material.id
                                            else selectedMaterialIds - material.id
                                    }
                                )
                            }
                        )
                    }
                }

                // The error text takes space only while error is non-null.
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)
                ) {
                    TextButton(onClick = onClose) { Text("Close") }
                    // The Save button is disabled while submitting is true.
                    Button(enabled = !submitting, onClick = onSaved) { Text("Save") }
                }
            }
        }
    )
}
