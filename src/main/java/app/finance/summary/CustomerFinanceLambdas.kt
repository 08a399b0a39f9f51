/*
 * Holds reusable Compose content lambdas for the customer finances screen: button labels, an
 * empty-transactions card and a list header. Each is a val of a singleton object, so each lambda
 * is built once and then passed to the slot parameters of buttons, cards or lazy-list items. Each
 * receiver type matches the slot it fills: RowScope for button content, ColumnScope for Card
 * content and LazyItemScope for list items.
 */
package app.finance.summary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable content lambdas used by the customer finances screen.
object CustomerFinanceLambdas {
    val cancelTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    val saveTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Save")
    }

    val recordPaymentButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Record payment",
        )
    }

    val resendTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Resend")
    }

    /**
     * Typed with a ColumnScope receiver because it is passed as Card content below; the Box spans
     * the card width with 32 dp padding and centers the message.
     */
    val emptyTransactionsCardLambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "No transactions yet",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    /**
     * Wraps the empty-state card so it can be used as a single lazy-list item.
     */
    val emptyTransactionsItemLambda: @Composable LazyItemScope.() -> Unit = {
        Card(content = emptyTransactionsCardLambda)
    }

    val transactionHistoryItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Transaction History",
            style = MaterialTheme.typography.titleMedium,
        )
    }

    val backOutlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Back",
        )
    }

    /**
     * The icon has a null content description because the text label already names the action, and
     * the 8 dp spacer separates the icon from the label.
     */
    val addPurchaseButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Add Purchase",
        )
    }

    val cancelDialogButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    val saveDialogButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Save")
    }
}
