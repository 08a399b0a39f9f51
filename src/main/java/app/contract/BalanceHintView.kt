package app.contract

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders the warning text or the small balance hint:
 *   • If amount exceeds remaining balance → Exceeds-Balance warning in the error color
 *   • Else if contract total and amount are both > 0 → "% of <label>" hint
 *   • Else nothing
 */
@Composable
fun BalanceHintView(
    exceedsBalance: Boolean,
    remainingAfterDeposit: Double,
    amountValue: Double,
    contractTotalState: MutableState<Double>,
    labelState: MutableState<String>,
) {
    when {
        exceedsBalance -> Text(
            "Exceeds remaining job balance (${remainingAfterDeposit.asCurrency()} available)",
            color = MaterialTheme.colorScheme.error,
        )
        // The check for a positive total also keeps the division below from dividing by zero.
        contractTotalState.asDouble() > 0.0 && amountValue > 0.0 -> {
            // Worked example: 250 of a 1000 total gives "25.0".
            val pctText = "%.1f".format(amountValue / contractTotalState.value * 100)
            // The label is lowercased, so "Estimate Total" reads as "25.0% of estimate total".
            val label = labelState.value.lowercase()
            Text(
                "$pctText% of $label",
            )
        }
        else -> Unit
    }
}
