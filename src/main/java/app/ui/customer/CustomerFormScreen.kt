/*
 * Builds the customer form in Compose: nine text states hold the fields, an effect fills them from
 * the stored customer when an id is given, and each field is drawn through FormField, which can
 * reshape typed text before storing it. Save checks only that the name is not blank, marks the
 * screen as saving and hands the field states, the error and saving states and the callbacks to
 * SaveCustomerCoroutine, launched on the composition's scope.
 */
package app.ui.customer

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import usecase.CustomerSaveUseCase

/**
 * The customer form: a new customer when [customerId] is null, else that customer's fields to
 * edit. The name is the one required field; Save writes the customer, queues it for sync and hands
 * its id to [onSaved].
 */
@Composable
fun CustomerFormScreen(accountId: String, customerId: String?, onBack: () -> Unit, onSaved: (String) -> Unit) {
    val context = LocalContext.current
    val database = remember { AppDatabase.get(context) }
    val customerDao = remember { database.customerDao() }
    val saveUseCase = remember { CustomerSaveUseCase(database, SyncEngine(database)) }
    val scope = rememberCoroutineScope()
    // Nine states in a fixed order: name, email, phone, street, city, state, ZIP, notes, year
    // built. Kotlin destructures a List only up to component5, so the last four are taken by
    // index; a new field needs both the count and this order extended.
    val fields = remember { List(9) { mutableStateOf("") } }
    val (name, email, phone, street, city) = fields
    val stateCode = fields[5]
    val zip = fields[6]
    val notes = fields[7]
    val yearBuilt = fields[8]
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }

    // An existing customer's stored fields fill the form once.
    LaunchedEffect(accountId, customerId) {
        // Runs again whenever accountId or customerId changes. With no customerId, or no stored
        // row for it, the fields stay blank; null columns become empty strings and yearBuilt
        // becomes its decimal text, e.g. 1998 gives "1998".
        val entity = customerId?.let { customerDao.getById(accountId, it) } ?: return@LaunchedEffect
        name.value = entity.name ?: ""
        email.value = entity.email ?: ""
        phone.value = entity.phone ?: ""
        street.value = entity.street ?: ""
        city.value = entity.city ?: ""
        stateCode.value = entity.stateCode ?: ""
        zip.value = entity.zip ?: ""
        notes.value = entity.notes ?: ""
        yearBuilt.value = entity.yearBuilt?.toString() ?: ""
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        FormField(name, "Name *", "guide.customer.form.name")
        // Blank email counts as valid; only non-blank text that fails the platform email pattern
        // turns the field red. Only the field's error look follows this value; the Save handler
        // checks the name alone.
        val emailInvalid = email.value.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email.value).matches()
        FormField(email, "Email", "guide.customer.form.email", KeyboardType.Email, isError = emailInvalid)
        // Non-digits are dropped on every edit, so typing "(555) 123-4567" stores "5551234567".
        FormField(phone, "Phone", "guide.customer.form.phone", KeyboardType.Phone) { it.filter(Char::isDigit) }
        FormField(street, "Street", "guide.customer.form.street")
        FormField(city, "City", "guide.customer.form.city")
        // Each edit is upper-cased, so "ca" is stored as "CA".
        FormField(stateCode, "State", "guide.customer.form.state") { it.uppercase() }
        FormField(zip, "ZIP", "guide.customer.form.zip", KeyboardType.Number)
        FormField(notes, "Notes", "guide.customer.form.notes", singleLine = false)
        FormField(yearBuilt, "Year Built", "guide.customer.form.yearBuilt", KeyboardType.Number) { it.filter(Char::isDigit) }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f)) { Text("Cancel") }
            Button(
                onClick = {
                    if (name.value.isBlank()) {
                        // A name of only spaces is blank too, so "   " stops the save here with
                        // this message.
                        errorMessage.value = "Name is required"
                    } else if (!saving.value) {
                        // Checked and set in the same click, the flag keeps a second tap from
                        // launching a second save before the disabled button is drawn; nothing in
                        // this function sets it back to false.
                        saving.value = true
                        errorMessage.value = null
                        val save = SaveCustomerCoroutine(
                            customerId, customerDao, accountId, saveUseCase, context, onSaved,
                            name, email, phone, street, city, stateCode, zip, notes, yearBuilt,
                            errorMessage, saving,
                        )
                        // Launched in the composition's scope, so leaving the screen cancels a
                        // save still running.
                        scope.launch { save.save() }
                    }
                },
                enabled = !saving.value,
                modifier = Modifier.weight(1f).testTag("guide.customer.form.save"),
            ) { Text("Save") }
        }
    }
}

@Composable
private fun FormField(
    state: MutableState<String>,
    label: String,
    tag: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
    singleLine: Boolean = true,
    filter: (String) -> String = { it },
) {
    // Every change passes through filter before it is stored, so the field shows the filtered
    // text; the default filter keeps input unchanged.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = filter(it) },
        label = { Text(label) },
        isError = isError,
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth().testTag(tag),
    )
}
