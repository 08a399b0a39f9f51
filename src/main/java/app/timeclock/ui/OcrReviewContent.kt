/*
 * Builds screen content from state objects that the caller owns. OcrReviewContent lays out an
 * editable form for a capture with the recognized text, a price chosen from presets or typed in, a
 * note and one option from a fixed list. Every field reads and writes a MutableState that is
 * passed in. Save hands those same state objects to saveOcrReview, and Cancel only calls onBack.
 * CaptureListContent draws a padded lazy list and leaves all of its rows to captureListItems.
 */
package app.timeclock.ui

import Y.s5_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import data.DataRepository
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.ocr.OcrCaptureDao
import room.ocr.OcrZoneCorrectionDao
import settings.Settings

/**
 * All form state arrives as MutableState from outside, so edits made here outlive this object. The
 * DAOs, database, context, scope, keys, onSaved, labelState, valueState and amountState are never
 * shown in the form and are only forwarded to the save call.
 */
class OcrReviewContent(
    private val textState: MutableState<String>,
    private val customPriceState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val scope: CoroutineScope,
    private val customPriceSelected: MutableState<Boolean>,
    private val selectedPriceState: MutableState<String?>,
    private val zoneCorrectionDao: OcrZoneCorrectionDao,
    private val sessionKey: String,
    private val context: Context,
    private val labelState: MutableState<*>,
    private val valueState: MutableState<*>,
    private val captureId: String,
    private val selectedOptionState: MutableState<String>,
    private val captureDao: OcrCaptureDao,
    private val onSaved: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val priceOptionsState: MutableState<List<String>>,
    private val options: List<String>,
    private val database: AppDatabase,
    private val amountState: MutableState<*>
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(pad: PaddingValues) {
        // The whole column scrolls, so the buttons stay reachable when there are many price chips.
        // The 16 dp spacing applies between every child, spacers included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Spacer(Modifier.height(4.dp))
            // The field allows several lines but caps the visible height at three, so long text
            // scrolls inside the field instead of stretching the form.
            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Recognized text") },
                supportingText = { Text("Correct the text if needed") },
                singleLine = false,
                maxLines = 3
            )
            Text("Price", style = MaterialTheme.typography.labelLarge)
            // With no presets, neither the preset chips nor the Other chip are drawn, and the
            // custom field below appears on its own.
            if (priceOptionsState.value.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Take presets "5" and "10" with "10" picked. Tapping Other turns the "10"
                    // chip off, but selectedPriceState still holds "10". Tapping "10" again clears
                    // the custom flag and restores it.
                    for (option in priceOptionsState.value) {
                        // A preset is only shown as selected while no custom price is chosen
                        FilterChip(
                            selected = !customPriceSelected.value && selectedPriceState.value == option,
                            onClick = {
                                selectedPriceState.value = option
                                customPriceSelected.value = false
                            },
                            label = { Text(option) }
                        )
                    }
                    // Other only sets the flag and leaves selectedPriceState untouched. Only
                    // choosing a preset turns the flag back off.
                    FilterChip(
                        selected = customPriceSelected.value,
                        onClick = { customPriceSelected.value = true },
                        label = { Text("Other") }
                    )
                }
            }
            // The free price field appears for a custom price or when there are no presets
            if (customPriceSelected.value || priceOptionsState.value.isEmpty()) {
                // Hiding this field does not clear customPriceState, so typed text comes back when
                // Other is chosen again.
                OutlinedTextField(
                    value = customPriceState.value,
                    onValueChange = { customPriceState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Custom price") },
                    singleLine = true
                )
            }
            OutlinedTextField(
                value = noteState.value,
                onValueChange = { noteState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Note") },
                singleLine = true
            )
            // The open flag is remembered locally rather than held in a caller state. It is never
            // saved and starts closed each time this content enters composition.
            var expanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                // The field is read-only with an empty change handler, so the option changes only
                // through a menu item. menuAnchor positions the menu against this field.
                OutlinedTextField(
                    value = selectedOptionState.value,
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Picking an item stores its text and closes the menu. Dismissing the menu
                    // closes it without changing the choice.
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                selectedOptionState.value = option
                                expanded = false
                            }
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // The state objects themselves are passed rather than their values, so the save sees
            // whatever the fields hold at the moment of the tap.
            Button(
                onClick = {
                    saveOcrReview(
                        scope,
                        zoneCorrectionDao,
                        sessionKey,
                        database,
                        context,
                        captureId,
                        captureDao,
                        onSaved,
                        customPriceSelected,
                        priceOptionsState,
                        customPriceState,
                        selectedPriceState,
                        labelState,
                        textState,
                        valueState,
                        noteState,
                        selectedOptionState,
                        amountState
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save")
            }
            // Leaves every state as it was.
            OutlinedButton(
                onClick = onBack,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Cancel")
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Holds the same kinds of state as the review form, mostly typed as MutableState<*>. This class
 * only forwards them and never reads their values.
 */
class CaptureListContent(
    private val textState: MutableState<*>,
    private val sessionKey: String,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: DataRepository,
    private val captureId: String,
    private val settings: Settings,
    private val entriesState: MutableState<*>,
    private val onConfirm: () -> Unit,
    private val onCloseAction: () -> Unit,
    private val selectionState: MutableState<*>,
    private val onSaved: (Any?) -> Unit,
    private val customPriceState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val customPriceSelected: MutableState<*>,
    private val snackbarHost: s5_2,
    private val selectedPriceState: MutableState<*>,
    private val labelState: MutableState<*>,
    private val valueState: MutableState<*>
) {

    @Composable
    fun Content(padding: PaddingValues) {
        // imePadding keeps the lower rows scrollable above the on-screen keyboard.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .imePadding(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The arguments are positional, and their order differs from the constructor's. That
            // order must match captureListItems' parameter list.
            captureListItems(
                textState,
                sessionKey,
                onBack,
                customPriceState,
                scope,
                context,
                repository,
                captureId,
                settings,
                noteState,
                customPriceSelected,
                snackbarHost,
                entriesState,
                selectedPriceState,
                labelState,
                valueState,
                onConfirm,
                onCloseAction,
                selectionState,
                onSaved
            )
        }
    }
}
