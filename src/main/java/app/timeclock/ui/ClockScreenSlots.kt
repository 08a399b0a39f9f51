/*
 * Renders one of many small pieces of UI chosen by an integer index: button labels with an
 * optional spinner, a date row, a collapsible header, a search box, pricing and profile input
 * fields, and a labelled switch. Every slot reads the shared MutableState through an unchecked
 * cast to the type that slot expects. The editing slots write back through the same state object,
 * so whoever owns it sees each change. The index and the state's value type must agree, or
 * composition throws ClassCastException. Any index not matched from 0 to 28, negatives included,
 * falls through to the website field.
 */
package app.timeclock.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.certification.ui.PricingFields
import app.certification.ui.ProfileFields
import app.certification.ui.ProfileValueField
import app.format.PhoneNumberTransformation
import app.ui.StateTextField
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Content slots for buttons, cards and list items. [index] selects the slot, [state] holds the
 * value the slot shows or edits.
 */
class ClockScreenSlots(val state: MutableState<*>, val index: Int) {

    /**
     * Views the star-projected state as MutableState<Any?> so slots can assign to it; because of
     * erasure the cast checks nothing, so a value of the wrong type is only caught when a later
     * read casts it.
     */
    @Suppress("UNCHECKED_CAST")
    private val editableState: MutableState<Any?>
        get() = state as MutableState<Any?>

    /**
     * Chooses a branch on each call by index; reading state.value inside this function lets
     * Compose recompose the caller when the state is a Compose snapshot state.
     */
    @Composable
    operator fun invoke() {
        // Shared by slots 7 and 8, which show the same busy label.
        val restoring = "Restoring\u2026"
        when (index) {
            0 -> {
                // Casting to String? first lets a null value pass and mark the chip selected; a
                // non-null value of another type throws. Tapping only clears the value to null and
                // never sets one.
                val missing = state.value as String? == null
                FilterChip(
                    selected = missing,
                    onClick = { editableState.value = null },
                    label = ClockScreenLabels.noneSelectedLabel
                )
            }
            // While the Boolean is true, an 18dp spinner and an 8dp gap go before the icon, so the
            // icon and label shift right by 26dp; a null value throws on the cast.
            1 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onError,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text("Clock Out")
            }
            // Same busy pattern as slot 1 but without an icon, and the spinner uses the onPrimary
            // color.
            2 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text("Submit for Approval")
            }
            3 -> {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.CalendarToday, contentDescription = null)
                    Spacer(Modifier.width(12.dp))
                    // The pattern gives the full weekday name, short month name, unpadded day and
                    // four-digit year; ofPattern uses the default format locale, so names follow
                    // the device language.
                    val text = (state.value as LocalDate).format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
                    Text(text, style = MaterialTheme.typography.bodyLarge)
                }
            }
            // An empty list gives "Clock In" and a non-empty one gives the category wording; a
            // null list throws on the cast.
            4 -> Text(
                if ((state.value as List<*>).isEmpty()) "Clock In" else "No Job \u2014 Clock In by Category",
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleMedium
            )
            // The whole row is the click target, and each tap flips the stored Boolean.
            5 -> {
                Row(
                    Modifier.clickable { editableState.value = !(state.value as Boolean) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ExpandLess shows while the value is true, ExpandMore while false.
                    Icon(
                        if (state.value as Boolean) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("Search Jobs", fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleMedium)
                }
            }
            6 -> {
                // Read once for the field's value; the trailing icon reads the state again in its
                // own lambda.
                val value = state.value as String
                OutlinedTextField(
                    value = value,
                    onValueChange = { editableState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = JobSearchFieldSlots.placeholder,
                    leadingIcon = JobSearchFieldSlots.leadingIcon,
                    trailingIcon = {
                        // Clears the search text when there is any
                        if ((state.value as String).isNotEmpty()) {
                            // Writing an empty string makes the trailing check false on the next
                            // recomposition, so the clear button disappears after use.
                            IconButton(onClick = { editableState.value = "" }) {
                                Icon(Icons.Filled.Clear, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true
                )
            }
            // Slots 7 and 8 are identical: true shows the restoring label.
            7 -> Text(if (state.value as Boolean) restoring else "Restore this backup")
            8 -> Text(if (state.value as Boolean) restoring else "Restore this backup")
            // Slots 9, 13 and 23 share this busy-or-Save label.
            9 -> Text(if (state.value as Boolean) "Uploading\u2026" else "Save")
            // A null Uri means nothing is attached yet; slot 12 repeats this label.
            10 -> Text(if (state.value as Uri? == null) "Attach image/PDF" else "Change attachment")
            // True while the attachment is being opened.
            11 -> Text(if (state.value as Boolean) "Opening\u2026" else "Open attachment")
            12 -> Text(if (state.value as Uri? == null) "Attach image/PDF" else "Change attachment")
            13 -> Text(if (state.value as Boolean) "Uploading\u2026" else "Save")
            // Stores the raw typed text with no parsing; the Decimal keyboard is only a hint to
            // the input method and does not stop other characters, so the consumer must parse and
            // validate. Slots 15 to 17 follow the same rule.
            14 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = PricingFields.salesTaxField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
            )
            // Same raw-text rule as slot 14, with the markup label.
            15 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = PricingFields.materialsMarkupField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
            )
            // The suffix is drawn inside the field and is not part of the stored text.
            16 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = PricingFields.materialsWasteField,
                suffix = PricingFields.materialsWasteSuffix,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
            )
            // Same raw-text rule as slot 14.
            17 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = PricingFields.extraMaterialField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
            )
            // Last of the pricing fields: the Number keyboard and ImeAction.Done end the Next
            // chain that slots 14 to 17 set up.
            18 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = PricingFields.laborRateField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
            )
            // SpaceBetween with full width pushes the switch to the row's right edge.
            19 -> {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the text column all the width the switch does not need, so
                    // long text wraps instead of pushing the switch off screen.
                    Column(Modifier.weight(1f)) {
                        Text("Auto-apply deposits to purchases", style = MaterialTheme.typography.bodyLarge)
                        Text(
                            "Automatically deduct from deposit when adding purchases",
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The switch writes the new checked value directly into the shared state.
                    Switch(
                        checked = state.value as Boolean,
                        onCheckedChange = { editableState.value = it }
                    )
                }
            }
            // Passes the text and a setter that writes each edit back into the shared state.
            20 -> StateTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth()
            )
            // Stored as typed; the Number keyboard is only an input hint.
            21 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.numberField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            )
            22 -> {
                // Treats null, empty or whitespace-only text as no logo, so a value of spaces
                // still shows "Pick logo".
                val value = state.value as String?
                Text(if (value != null && !value.isBlank()) "Change logo" else "Pick logo")
            }
            23 -> Text(if (state.value as Boolean) "Uploading\u2026" else "Save")
            // Word capitalization is a keyboard hint and does not change text that is pasted or
            // typed in lowercase.
            24 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.businessNameField,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            )
            // Passes the current text and a setter, by position, to the shared profile field.
            25 -> ProfileValueField(state.value as String, { editableState.value = it })
            // The Email keyboard is only a hint; nothing here checks the address format.
            26 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.emailField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
            )
            27 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.contactNameField,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            )
            // PhoneNumberTransformation only changes how the text is shown; the stored state keeps
            // exactly what the user typed.
            28 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.phoneField,
                visualTransformation = PhoneNumberTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next)
            )
            else -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { editableState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ProfileFields.websiteField,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next)
            )
        }
    }
}
