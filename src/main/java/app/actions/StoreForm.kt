/*
 * Renders a scrollable Compose form for creating or editing a store location and hands the entered
 * values to SaveStoreLocationAction. A non-null storeNumber switches to edit mode, where a
 * LaunchedEffect fetches the entity from AppDatabase and copies its columns into the text-field
 * states. Each field keeps its own saveable string state, while the name error lives in a separate
 * state object that is also passed to the save action. Pressing Save checks the name first, then
 * builds the action from trimmed values of every field and invokes it. Cancel only calls onCancel.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import format.DateFormatter
import room.AppDatabase
import room.stores.StoreLocationEntity
import app.sync.SyncEngine

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StoreForm(
    displayName: String?,
    storeHint: String?,
    storeNumber: String?,
    onSaved: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one database handle across recompositions instead of calling AppDatabase.get
    // on every redraw.
    val db = remember { AppDatabase.get(context) }
    // The engine receives a clock lambda, so it reads System.currentTimeMillis each time it asks
    // for the time rather than getting a fixed value.
    val syncEngine = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val scope = rememberCoroutineScope()
    // Holds the entity loaded for editing. It stays null when creating or when no row matches
    // storeNumber.
    var existingStore by remember { mutableStateOf<StoreLocationEntity?>(null) }
    // Edit mode depends only on storeNumber being present, so it stays true even if the lookup
    // finds no row.
    val isEditing = storeNumber != null

    // rememberSaveable lets typed text survive configuration changes such as rotation. In both
    // modes every field starts empty until the lookup fills it.
    var displayNameText by rememberSaveable { mutableStateOf("") }
    var addressNameText by rememberSaveable { mutableStateOf("") }
    var addressLineText by rememberSaveable { mutableStateOf("") }
    var cityText by rememberSaveable { mutableStateOf("") }
    var hoursText by rememberSaveable { mutableStateOf("") }
    var zipCodeText by rememberSaveable { mutableStateOf("") }
    var phoneText by rememberSaveable { mutableStateOf("") }
    // Kept as a state object because the same object is handed to the save action; the delegate
    // below reads and writes it. Plain remember, so the error is dropped on recreation.
    val displayNameErrorState = remember { mutableStateOf<String?>(null) }
    var displayNameError by displayNameErrorState

    // When editing, loads the stored values into the fields
    LaunchedEffect(storeNumber) {
        // LaunchedEffect is keyed on storeNumber, so this reruns whenever a different store is
        // requested; in create mode it does nothing.
        if (storeNumber != null) {
            val store = db.storeLocationDao().getById(storeNumber)
            existingStore = store
            // A missing row leaves every field with whatever it already held.
            if (store != null) {
                displayNameText = store.displayName
                // Nullable columns fall back to empty strings because the text fields cannot hold
                // null.
                addressNameText = store.storeNumber ?: ""
                addressLineText = store.address ?: ""
                cityText = store.city ?: ""
                hoursText = store.state ?: ""
                zipCodeText = store.zip ?: ""
                phoneText = store.phone ?: ""
            }
        }
    }

    // verticalScroll lets the whole form scroll when the fields and keyboard exceed the screen
    // height, and spacedBy puts 12dp between children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Any edit clears the error, so the message disappears on the first keystroke after a
        // rejected save.
        OutlinedTextField(
            value = displayNameText,
            onValueChange = {
                displayNameText = it
                displayNameError = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Name") },
            placeholder = { Text("Store name") },
            supportingText = displayNameError?.let { error -> { Text(error) } },
            isError = displayNameError != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        OutlinedTextField(
            value = addressNameText,
            onValueChange = { addressNameText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Address Name") },
            singleLine = true
        )
        // The visual transformation changes only what is displayed; phoneText keeps the raw typed
        // characters, and those are what get trimmed and saved.
        OutlinedTextField(
            value = phoneText,
            onValueChange = { phoneText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Phone") },
            visualTransformation = DateFormatter(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true
        )
        OutlinedTextField(
            value = addressLineText,
            onValueChange = { addressLineText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Address") },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        OutlinedTextField(
            value = cityText,
            onValueChange = { cityText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("City") },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        // FlowRow puts Hours and ZIP side by side and moves the second field to a new line when
        // the width is too narrow.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = hoursText,
                onValueChange = { hoursText = it },
                label = { Text("Hours") },
                singleLine = true
            )
            OutlinedTextField(
                value = zipCodeText,
                onValueChange = { zipCodeText = it },
                label = { Text("ZIP Code") },
                singleLine = true
            )
        }

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // isBlank also rejects whitespace-only names such as three spaces, so nothing is
            // saved. Each value is wrapped in a new mutableStateOf at click time, so later typing
            // never reaches the action. Saving requires displayName to be non-null.
            Button(onClick = {
                if (displayNameText.isBlank()) {
                    // Writing the shared error state turns the name field red and shows this
                    // message beneath it.
                    displayNameError = "Name is required"
                } else {
                    // If the save throws, or the composition leaves and cancels the scope,
                    // onSaved is never called. Form fields are trimmed before saving, while
                    // displayName (the account) and storeHint (the chain) pass through as received.
                    SaveStoreLocationAction(
                        scope, mutableStateOf(displayNameText.trim()), displayNameErrorState, isEditing, context,
                        syncEngine, displayName!!, storeHint, onSaved, mutableStateOf(existingStore),
                        mutableStateOf(addressLineText.trim()), mutableStateOf(zipCodeText.trim()),
                        mutableStateOf(phoneText.trim()), mutableStateOf(hoursText.trim()),
                        mutableStateOf(cityText.trim()), mutableStateOf(addressNameText.trim()),
                    ).invoke()
                }
            }) {
                StoreButtons(0)
            }
            // Cancel skips validation and saving and only calls onCancel.
            OutlinedButton(onClick = onCancel) {
                StoreButtons(1)
            }
        }
        // The spacer grows to the on-screen keyboard's height, so the buttons can still be
        // scrolled above it while the keyboard is open.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))

}}
