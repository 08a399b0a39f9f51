/*
 * Draws a read-only payment method field anchored to an exposed dropdown menu. The menu lists
 * PaymentMethodMapper.paymentMethods, and each pick and each dismiss reports back through
 * onSelected.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.repository.PaymentMethodMapper

/**
 * The payment method picker's field and menu (app.ui4.PaymentMethodField): the method shown as
 * [canonical], and the standard methods to choose from while [expanded].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.GuideSectionContent(
    canonical: String,
    expanded: Boolean,
    onSelected: (String) -> Unit,
    modifier: Modifier,
) {
    // onValueChange ignores input and the field is read-only, so the shown text changes only when
    // the caller updates canonical.
    OutlinedTextField(
        value = canonical,
        onValueChange = {},
        readOnly = true,
        label = { Text("Payment method") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
        modifier = modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
    )
    // A dismiss reaches the caller as a selection of the method already shown, so the value stays
    // as it was.
    ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onSelected(canonical) }) {
        // The menu lists the methods in the mapper's order, whatever canonical currently holds.
        PaymentMethodMapper.paymentMethods.forEach { method ->
            DropdownMenuItem(text = { Text(method) }, onClick = { onSelected(method) })
        }
    }
}
