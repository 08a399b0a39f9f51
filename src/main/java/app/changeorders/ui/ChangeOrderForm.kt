/*
 * Builds a form for creating or editing a change order, with title and description fields and
 * Cancel and Save buttons. When an id is given, loadChangeOrder fills the loaded state. A second
 * effect then hands that state, the prefilled flag and the field states to
 * prefillChangeOrderFields. Save passes the current field states, the DAO, a SyncEngine and the
 * composition's coroutine scope to saveChangeOrder, together with onSaved.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import room.AppDatabase
import room.changeorders.ChangeOrderEntity

/**
 * heading defaults from whether changeOrderId is null, so passing an id yields "Edit Change Order"
 * unless the caller overrides it. Null projectId and orgId are forwarded unchanged to the load and
 * save helpers.
 */
@Composable
fun ChangeOrderForm(
    projectId:     String?,
    orgId:         String?,
    changeOrderId: String?,
    heading:       String = if (changeOrderId == null) "New Change Order" else "Edit Change Order",
    onSaved:       (String) -> Unit,
    onCancel:      () -> Unit
) {
    val context = LocalContext.current
    // Keyed on context, so one database handle is kept across recompositions for the same context.
    val db = remember(context) { AppDatabase.get(context) }
    // Has no keys, so the DAO is fetched once for the life of this composition.
    val dao = remember { db.changeOrderDao() }
    // Built with an empty callback, and rebuilt only when db changes.
    val syncEngine = remember(db) { SyncEngine(db) { } }

    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Existing change order, loaded when an id is given
    val loaded = remember(changeOrderId, projectId) { mutableStateOf<ChangeOrderEntity?>(null) }
    // Re-runs whenever either key changes, cancelling the previous load. onCancel is handed to the
    // loader along with the state it fills.
    LaunchedEffect(changeOrderId, projectId) {
        loadChangeOrder(changeOrderId, dao, projectId, context, onCancel, loaded)
    }

    // rememberSaveable keeps typed text across configuration changes. Both fields start empty,
    // which is what a new change order shows.
    val editTitle = rememberSaveable { mutableStateOf("") }
    val editDesc  = rememberSaveable { mutableStateOf("") }
    // Set once the fields have been filled from the loaded change order
    val prefilled = rememberSaveable(changeOrderId) { mutableStateOf(false) }
    // Keyed on loaded.value, so it runs at first composition with null and again each time a
    // loaded record is published.
    LaunchedEffect(loaded.value) {
        prefillChangeOrderFields(prefilled, loaded, editTitle, editDesc)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(heading)
        OutlinedTextField(
            value = editTitle.value,
            onValueChange = { editTitle.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Title") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            singleLine = true
        )
        OutlinedTextField(
            value = editDesc.value,
            onValueChange = { editDesc.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            minLines = 4
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f)
            ) { Text("Cancel") }
            // Enabled only when the title has a non-whitespace character, so a title of "   "
            // keeps Save disabled. The description may be empty.
            Button(
                onClick = {
                    saveChangeOrder(scope, editTitle, changeOrderId, dao, projectId, orgId, syncEngine, context, editDesc, onSaved)
                },
                modifier = Modifier.weight(1f),
                enabled = !editTitle.value.isBlank()
            ) { Text("Save") }
        }
        // Grows to the keyboard's height, so the last field and the buttons can scroll into view
        // above it.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
}
