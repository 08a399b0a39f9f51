/*
 * Small Compose pieces that read and write MutableState owned by the caller. Text fields write
 * each keystroke straight back into the state they were given, buttons reset states to null or
 * false, and labels and hints recompose whenever the states they read change. The caller decides
 * how long each state lives and whether it is saved. The two waste hints share one rule, and so do
 * the two category labels, each applied to different inputs.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import room.materials.MaterialCategoryEntity
import room.org.OrgRatesEntity
import room.pricing.PricingCategoryEntity

@Composable
fun EstimateScreenContent(errorState: MutableState<String>, passwordState: MutableState<String>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first state is bound to the field labelled Name and the second to the Website field.
        // The Website field's Uri keyboard type only changes the soft keyboard offered, not which
        // text is accepted.
        OutlinedTextField(value = errorState.value, onValueChange = { errorState.value = it}, modifier = Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
        OutlinedTextField(value = passwordState.value, onValueChange = { passwordState.value = it}, modifier = Modifier.fillMaxWidth(), label = { Text("Website") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), singleLine = true)
    }
}

@Composable
fun EstimateActionButton(first: MutableState<String?>, second: MutableState<String?>) {
    FloatingActionButton(
        onClick = remember(first) { {
            first.value = null
            second.value = null
        } },
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

@Composable
fun PasswordMismatchMessage(password: MutableState<String>, confirm: MutableState<String>) {
    // An empty password shows nothing, even when the confirmation has text. Otherwise any
    // difference, including case or trailing spaces, shows the message.
    if (password.value.isNotEmpty() && password.value != confirm.value) Text("Passwords don't match")
}

@Composable
fun MaterialWasteHint(orgRates: MutableState<OrgRatesEntity?>, input: MutableState<String>) {
    // A missing rate record counts as 0.0, and with the > 0.0 check the default is only announced
    // when it is positive. Example: blank input and materialWastePct 12.5 give "Using the account
    // default of 13%", since %.0f rounds to no decimals. Typing anything non-blank shows the
    // generic text instead.
    val defaultWaste = orgRates.value?.materialWastePct ?: 0.0
    Text(
        text = if (input.value.isBlank() && defaultWaste > 0.0)
            "Using the account default of ${String.format("%.0f", defaultWaste)}%"
        else
            "Extra bought for cuts and waste. Blank uses the account default.",
    )
}

@Composable
fun ForgotPasswordField(password: MutableState<String>, showForgotMessage: MutableState<Boolean>) {
    // Once the flag is true, the email field is replaced by the confirmation text, and the address
    // stays hidden until the caller sets the flag back to false.
    if (showForgotMessage.value) {
        Text("If an account exists with that email, a reset link has been sent.")
    } else {
        OutlinedTextField(value = password.value, onValueChange = { password.value = it}, modifier = Modifier.fillMaxWidth(), label = { Text("Email") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), singleLine = true)
    }
}

@Composable
fun ClearSelectionButton(menuOpen: MutableState<Boolean>, selected: MutableState<Any?>) {
    TextButton(
        onClick = remember { {
            menuOpen.value = false
            selected.value = null
        } },
    ) {
        Text("Clear")
    }
}

@Composable
fun MaterialWasteSupportingText(input: MutableState<String>, orgRates: MutableState<OrgRatesEntity?>) {
    // Same rule as MaterialWasteHint with the parameters in the other order. Blank input with a
    // positive account default shows the rounded default percentage, and anything else shows the
    // explanatory text.
    val defaultWaste = orgRates.value?.materialWastePct ?: 0.0
    Text(
        text = if (input.value.isBlank() && defaultWaste > 0.0)
            "Using the account default of ${String.format("%.0f", defaultWaste)}%"
        else
            "Extra bought for cuts and waste. Blank uses the account default.",
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EstimateChipRow(
    first: MutableState<String>,
    second: MutableState<String>,
) {
    // FlowRow places both texts side by side 8dp apart and wraps the second onto a new line when
    // the width runs out.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(first.value)
        Text(second.value)
    }
}

@Composable
fun MaterialCategoryLabel(
    categoryId: MutableState<String>,
    pricingCategories: MutableState<List<MaterialCategoryEntity>>,
) {
    // Picks the first category whose id equals the stored id. An empty list, or an id with no
    // match such as an empty string, falls back to All Categories.
    val selected = pricingCategories.value.firstOrNull { it.id == categoryId.value }?.name
        ?: "All Categories"
    Text(selected, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
fun PricingCategoryLabel(
    categoryId: MutableState<String>,
    pricingCategories: MutableState<List<PricingCategoryEntity>>,
) {
    // Same lookup over pricing categories; the label is held to one line and cut with an ellipsis
    // when it is too long.
    val selected = pricingCategories.value.firstOrNull { it.id == categoryId.value }?.name
        ?: "All Categories"
    Text(selected, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
