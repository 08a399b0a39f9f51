package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.guide.guideTarget
import app.repository.TimeClockRepo
import app.session.SessionStore
import app.sync.SyncEngine
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity

/**
 * Packs three screen bodies into one set of generic slots. Each secondary constructor fixes kind
 * and the slot order, and invoke casts the slots back by that same order. Moving an argument in
 * one place without the other breaks the cast; casts to generic types only fail later, where the
 * value is read.
 */
class PricingContentLambda private constructor(
    // Selects which screen body invoke renders: 0 clock-out, 1 materials, otherwise pricing.
    val kind: Int,
    val inputState: MutableState<*>,
    val selected: Boolean,
    val userId: String,
    val scope: CoroutineScope,
    val source: Any?,
    val store: Any?,
    val payload: Any?,
    val handler: Any?,
    val onAction: () -> Unit,
    val callback: Any?,
    val detailState: MutableState<*>,
    val selectionState: MutableState<*>,
    val dialogState: MutableState<*>,
    val extra: Any?,
) {
    /**
     * Kind 0 maps context to source, repository to store, logId to payload, session to handler,
     * shiftLabel to callback, errorState to selectionState, submittingState to dialogState and
     * snackbarHostState to extra.
     */
    constructor(
        inputState: MutableState<String>,
        selected: Boolean,
        userId: String,
        scope: CoroutineScope,
        context: Context,
        repository: TimeClockRepo,
        logId: String,
        session: SessionStore,
        onAction: () -> Unit,
        shiftLabel: String,
        detailState: MutableState<*>,
        errorState: MutableState<String?>,
        submittingState: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState,
    ) : this(
        0, inputState, selected, userId, scope, context, repository, logId, session, onAction, shiftLabel,
        detailState, errorState, submittingState, snackbarHostState,
    )

    /**
     * Kind 1 maps onAdjust to source, dao to store, materials to payload, syncEngine to handler,
     * onEdit to callback, searchState to detailState, selectedMaterialState to selectionState,
     * sheetVisibleState to dialogState and sheetItems to extra. Here detailState holds the search
     * text, not a detail value.
     */
    constructor(
        materials: List<MaterialEntity>,
        userId: String,
        onEdit: (MaterialEntity) -> Unit,
        onAdjust: (MaterialEntity) -> Unit,
        selected: Boolean,
        inputState: MutableState<*>,
        searchState: MutableState<TextFieldValue>,
        selectedMaterialState: MutableState<MaterialEntity?>,
        scope: CoroutineScope,
        dao: MaterialDao,
        syncEngine: SyncEngine,
        sheetVisibleState: MutableState<Boolean>,
        sheetItems: List<*>,
        onAction: () -> Unit,
    ) : this(
        1, inputState, selected, userId, scope, onAdjust, dao, materials, syncEngine, onAction, onEdit,
        searchState, selectedMaterialState, sheetVisibleState, sheetItems,
    )

    /**
     * Kind 2 maps dao to source, syncEngine to store, items to payload, onFirstMenuAction to
     * handler, onEdit to callback, queryState to selectionState and onSecondMenuAction to extra.
     */
    constructor(
        items: List<PricingItemEntity>,
        onEdit: (PricingItemEntity) -> Unit,
        scope: CoroutineScope,
        dao: PricingItemDao,
        userId: String,
        syncEngine: SyncEngine,
        inputState: MutableState<*>,
        selected: Boolean,
        onAction: () -> Unit,
        detailState: MutableState<*>,
        onFirstMenuAction: () -> Unit,
        onSecondMenuAction: () -> Unit,
        queryState: MutableState<String>,
        dialogState: MutableState<*>,
    ) : this(
        2, inputState, selected, userId, scope, dao, syncEngine, items, onFirstMenuAction, onAction, onEdit,
        detailState, queryState, dialogState, onSecondMenuAction,
    )

    /**
     * Type arguments are erased, so casts like List<MaterialEntity> are unchecked. A wrong element
     * type shows up only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Any kind other than 0 or 1 renders the pricing body.
        when (kind) {
            0 -> {
                val context = source as Context
                val repository = store as TimeClockRepo
                val logId = payload as String
                val session = handler as SessionStore
                val shiftLabel = callback as String
                val snackbarHostState = extra as SnackbarHostState
                val note = inputState as MutableState<String>
                val error = selectionState as MutableState<String?>
                val submitting = dialogState as MutableState<Boolean>
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        "Clock Out",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    ) {
                        ClockOutShiftSummary(shiftLabel, detailState)
                    }
                    val hasError = error.value != null
                    val errorMessage = error.value
                    OutlinedTextField(
                        value = note.value,
                        onValueChange = {
                            note.value = it
                            error.value = null
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 120.dp),
                        label = { ClockOutNoteLabel(selected) },
                        placeholder = { ClockOutNotePlaceholder() },
                        supportingText = errorMessage?.let { message -> { Text(message) } },
                        isError = hasError,
                        maxLines = 6,
                    )
                    // This takes all spare height, pinning the button to the bottom of the
                    // full-size column.
                    Spacer(Modifier.weight(1f))
                    Button(
                        onClick = {
                            submitClockOut(
                                selected, userId, scope, note, error, submitting, context, repository, logId,
                                session, snackbarHostState, onAction,
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !submitting.value,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    ) {
                        ClockOutButtonContent(submitting)
                    }
                }
            }
            1 -> {
                val dao = store as MaterialDao
                val materials = payload as List<MaterialEntity>
                val onEdit = callback as (MaterialEntity) -> Unit
                val onAdjust = source as (MaterialEntity) -> Unit
                val syncEngine = handler as SyncEngine
                val search = detailState as MutableState<TextFieldValue>
                val selectedMaterial = selectionState as MutableState<MaterialEntity?>
                val sheetVisible = dialogState as MutableState<Boolean>
                // Only the bottom inset comes from padding. Top and sides use fixed 16dp instead.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This state is remembered in place, so it resets to closed whenever this
                        // branch leaves composition.
                        val menuExpanded = remember { mutableStateOf(false) }
                        ExposedDropdownMenuBox(
                            expanded = menuExpanded.value,
                            onExpandedChange = { menuExpanded.value = it },
                        ) {
                            MaterialCategoryMenu(menuExpanded, inputState)
                        }
                        Spacer(Modifier.width(8.dp))
                        OutlinedTextField(
                            value = search.value,
                            onValueChange = { search.value = it },
                            modifier = Modifier.weight(1f),
                            label = { MaterialSearchLabel() },
                            singleLine = true,
                        )
                        Spacer(Modifier.width(8.dp))
                        // selected is fixed for this instance. The chip only shows a new value
                        // once a new instance is built with it.
                        FilterChip(
                            selected = selected,
                            onClick = { toggleMaterialFilter(selected, inputState) },
                            label = { MaterialFilterLabel(selected) },
                        )
                    }
                    HorizontalDivider()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        materialItems(materials, userId, onEdit, onAdjust, selectionState)
                    }
                }
                // The value is read once into material, so the dialog lambdas below all see the
                // same entity.
                if (selectedMaterial.value != null) {
                    val material = selectedMaterial.value!!
                    AlertDialog(
                        onDismissRequest = { selectedMaterial.value = null },
                        confirmButton = {
                            ConfirmMaterialButton(scope, material, dao, syncEngine, userId, selectionState)
                        },
                        dismissButton = { MaterialDialogDismissButton(selectionState) },
                        title = { MaterialDialogTitle(material) },
                        text = { MaterialDialogText() },
                    )
                }
                if (sheetVisible.value) {
                    // The sheet state is created inside the if, so each showing starts fresh.
                    // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    ModalBottomSheet(
                        onDismissRequest = { sheetVisible.value = false },
                        sheetState = sheetState,
                    ) {
                        // extra is cast only while the sheet is visible, so a bad value there
                        // fails only when the sheet opens.
                        MaterialSheetContent(
                            extra as List<*>, onAction, scope, dao, syncEngine, userId, onEdit, dialogState,
                        )
                    }
                }
            }
            else -> {
                val items = payload as List<PricingItemEntity>
                val onEdit = callback as (PricingItemEntity) -> Unit
                val dao = source as PricingItemDao
                val syncEngine = store as SyncEngine
                val onFirstMenuAction = handler as () -> Unit
                val onSecondMenuAction = extra as () -> Unit
                val query = selectionState as MutableState<String>
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .guideTarget("guide.pricing.filters"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val menuExpanded = remember { mutableStateOf(false) }
                        ExposedDropdownMenuBox(
                            expanded = menuExpanded.value,
                            onExpandedChange = { menuExpanded.value = it },
                        ) {
                            PricingFilterMenu(
                                menuExpanded, inputState, detailState, onFirstMenuAction, onSecondMenuAction,
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.weight(1f),
                            label = { PricingSearchLabel() },
                            singleLine = true,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Unlike the materials chip, the click goes straight to onAction.
                        FilterChip(
                            selected = selected,
                            onClick = onAction,
                            label = { PricingFilterLabel(selected) },
                        )
                    }
                    HorizontalDivider()
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 88.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        pricingItems(items, onEdit, scope, dao, userId, syncEngine, dialogState, inputState)
                    }
                }
            }
        }
    }

    /**
     * These setters write the given value directly, with no check against the current one.
     */
    companion object {
        @JvmStatic
        fun setExpandedState(expanded: MutableState<Boolean>, value: Boolean) {
            expanded.value = value
        }

        @JvmStatic
        fun setVisibleState(visible: MutableState<Boolean>, value: Boolean) {
            visible.value = value
        }
    }
}
