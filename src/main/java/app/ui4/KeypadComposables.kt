/*
 * Shows a keypad in a full-width, tonally raised surface, offering only the fraction denominators
 * that maxDenominator allows.
 */
package app.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.customer.MeasurementSettingsLambda

object KeypadComposables {
    /**
     * Shows a simple number keypad enabling fraction inputs up to a maxDenominator (2/4/8/16/32).
     */
    @Composable
    fun Keypad(
        maxDenominator: Int,
        onNumberClick: (Int) -> Unit,
        onBackspace: () -> Unit,
        modifier: Modifier
    ) {
        // The fixed order is kept: maxDenominator 8 gives [2, 4, 8], 12 gives the same, and
        // anything below 2 gives an empty list.
        val denominators = listOf(2, 4, 8, 16, 32).filter { it <= maxDenominator }
        Surface(modifier = modifier.fillMaxWidth(), tonalElevation = 3.dp) {
            MeasurementSettingsLambda(denominators, onBackspace, onNumberClick)
        }
    }
}
