/*
 * Builds a scrollable form for one material, whose field values live in saveable state created at
 * the top of MaterialForm, and wires a save button to SaveAction. Each text field writes back to
 * its own state through a FieldSetter, and each keyboard action gets a KeyboardActionHandler built
 * on the shared focus manager. The switch in QuantitySwitch flips activeState, which shows or
 * hides two extra fields. Pressing the enabled button makes SaveAction launch a save job in this
 * composable's coroutine scope. That job is handed the database, DAO, SyncEngine, context, onSaved
 * and every field state.
 */
package app.inventory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.changeorders.ui.KeyboardActionHandler
import app.materials.ui.FieldSetter
import app.materials.ui.StringResourceSupplier
import app.sync.SyncEngine
import room.AppDatabase

/**
 * onSaved receives the id of the material that the save job stores.
 */
@Composable
// The field labels are InventoryTextComposable's (ItemFormSingletons, whose Java still names R8's
// composer classes), written in place.
fun MaterialForm(
    materialId: String?,
    onSaved: (String) -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one database handle for as long as this call stays in the composition, so
    // recompositions do not fetch it again.
    val database = remember { AppDatabase.get(context) }
    // The DAO comes from that same remembered database, so both refer to one instance.
    val dao = remember { database.materialDao() }
    // A single SyncEngine is built from the database and a supplier, then handed through
    // SaveAction to the save job.
    val materialCache = remember { SyncEngine(database, StringResourceSupplier(5)) }
    // SaveAction launches its job in this scope, so the job is tied to this composable's place in
    // the composition.
    val scope = rememberCoroutineScope()
    // Every keyboard handler below shares this focus manager.
    val focusManager = LocalFocusManager.current
    // rememberSaveable calls the supplier only when there is no saved value, so text survives
    // recreation. The result is then cast to the state type this field uses.
    val nameState = rememberSaveable<Any>(init = StringResourceSupplier(6) as () -> Any) as MutableState<String>
    val skuState = rememberSaveable<Any>(init = StringResourceSupplier(7) as () -> Any) as MutableState<String>
    val typeState = rememberSaveable<Any>(init = StringResourceSupplier(8) as () -> Any) as MutableState<String>
    val unitState = rememberSaveable<Any>(init = StringResourceSupplier(9) as () -> Any) as MutableState<String>
    val priceState = rememberSaveable<Any>(init = StringResourceSupplier(10) as () -> Any) as MutableState<String>
    val stockState = rememberSaveable<Any>(init = StringResourceSupplier(11) as () -> Any) as MutableState<String>
    // This is the only Boolean state. It drives the switch and decides whether the two fields
    // inside the if are composed.
    val activeState = rememberSaveable<Any>(init = StringResourceSupplier(12) as () -> Any) as MutableState<Boolean>
    val categoryState = rememberSaveable<Any>(init = StringResourceSupplier(13) as () -> Any) as MutableState<String>
    val vendorState = rememberSaveable<Any>(init = StringResourceSupplier(14) as () -> Any) as MutableState<String>
    // This is recomputed on every recomposition from the name alone. A name of "  " gives false,
    // which disables the button, and SaveAction also receives false, so its invoke does nothing.
    val canSave = nameState.value.isNotBlank()
    // Only horizontal safe-drawing insets are applied here. The bottom is handled by the keyboard
    // spacer at the end of the column.
    Column(modifier = Modifier.fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Only this field's value feeds canSave, which is why its label carries the asterisk.
        OutlinedTextField(value = nameState.value, onValueChange = FieldSetter(nameState, 21), modifier = Modifier.fillMaxWidth(),
                label = { Text("Name *") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(
                        onNext = KeyboardActionHandler(focusManager, 12)))
        OutlinedTextField(value = skuState.value, onValueChange = FieldSetter(skuState, 22), modifier = Modifier.fillMaxWidth(),
                label = { Text("SKU (optional)") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(
                        onNext = KeyboardActionHandler(focusManager, 13)))
        OutlinedTextField(value = typeState.value, onValueChange = FieldSetter(typeState, 23), modifier = Modifier.fillMaxWidth(),
                label = { Text("Unit") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(
                        onNext = KeyboardActionHandler(focusManager, 14)))
        // The "Item Cost" field writes to stockState and gets a decimal keyboard.
        KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next).let { options ->
            OutlinedTextField(value = stockState.value, onValueChange = FieldSetter(stockState, 24), modifier = Modifier.fillMaxWidth(),
                    label = { Text("Item Cost (optional)") }, singleLine = true,
                    keyboardOptions = options,
                    keyboardActions = KeyboardActions(
                            onNext = KeyboardActionHandler(focusManager, 15)))
        }
        // The form owns the Boolean and passes it in with its setter, so QuantitySwitch keeps no
        // state of its own.
        QuantitySwitch(activeState.value, FieldSetter(activeState, 25))
        // These two fields only appear while the starting quantity is set now
        if (activeState.value) {
            // The label reads the "Unit" field, typeState. With "kg" it shows "Starting quantity
            // (kg)", and with a blank unit it shows just "Starting quantity".
            KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next).let { options ->
                OutlinedTextField(value = categoryState.value, onValueChange = FieldSetter(categoryState, 17), modifier = Modifier.fillMaxWidth(), label = {
                    // R8's merged label lambda (ContentLambda 11, no file holds it): the starting quantity in the form's unit.
                    Text(if (typeState.value.isBlank()) "Starting quantity" else "Starting quantity (${typeState.value})")
                }, singleLine = true, keyboardOptions = options,
                        keyboardActions = KeyboardActions(
                                onNext = KeyboardActionHandler(focusManager, 8)))
            }
            // Hiding these fields does not clear their states, because those states are declared
            // above the if. Earlier values are still passed to SaveAction when the switch is off.
            OutlinedTextField(value = vendorState.value, onValueChange = FieldSetter(vendorState, 18), modifier = Modifier.fillMaxWidth(),
                    label = { Text("Location (optional)") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                            onNext = KeyboardActionHandler(focusManager, 9)))
        }
        // The "Preferred Store" label is bound to priceState.
        OutlinedTextField(value = priceState.value, onValueChange = FieldSetter(priceState, 19), modifier = Modifier.fillMaxWidth(),
                label = { Text("Preferred Store") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                        onNext = KeyboardActionHandler(focusManager, 10)))
        // As the last field, this one uses ImeAction.Done, and its handler is attached to onDone
        // instead of onNext.
        KeyboardOptions(imeAction = ImeAction.Done).let { options ->
            OutlinedTextField(value = unitState.value, onValueChange = FieldSetter(unitState, 20), modifier = Modifier.fillMaxWidth(),
                    label = { Text("Location (e.g., Warehouse A)") }, singleLine = true,
                    keyboardOptions = options, keyboardActions = KeyboardActions(
                            onDone = KeyboardActionHandler(focusManager, 11)))
        }
        // A new SaveAction is built on each recomposition, capturing the current canSave and
        // passing the states by position in the order SaveAction declares them.
        Modifier.fillMaxWidth().height(48.dp).let { mdl ->
            Button(onClick = SaveAction(canSave, scope,
                    materialId, dao, materialCache, database, context, onSaved, nameState,
                    skuState, typeState, stockState, priceState, unitState, activeState,
                    categoryState, vendorState), modifier = mdl, enabled = canSave,
                    content = { ButtonContent.SaveButtonContent(this, currentComposer, 0) })
        }
        // This spacer takes the height of the on-screen keyboard, so the scrolled content can move
        // above it.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
}

/**
 * Draws a full-width row with the prompt text on the left and the switch on the right. It is
 * stateless, because the caller supplies both the value and the change callback.
 */
@Composable
fun QuantitySwitch(
        value: Boolean,
        onValueChange: (Boolean) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text take all the width the switch leaves over, which keeps the
        // switch at the end of the row.
        Text("Set starting quantity now", modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge)
        Switch(checked = value, onCheckedChange = onValueChange)
    }
}
