/*
 * Holds ready-made composable lambdas that callers pass as content slots instead of writing labels
 * inline. The RowScope slots each render one fixed Text label for buttons. The LazyItemScope and
 * ColumnScope slots build a list section title, an empty-state card and a bottom inset spacer.
 * Each val is created once when the object initializes, so every caller shares the same lambda
 * instance.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ActionSlots {
  /**
   * The RowScope receiver matches the content parameter of Material3 buttons, so any of these can
   * be passed directly as a button's content.
   */
  val Cancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
  val Save: @Composable RowScope.() -> Unit = { Text("Save") }
  val UpdatePrice: @Composable RowScope.() -> Unit = { Text("Update price") }
  val CancelEdit: @Composable RowScope.() -> Unit = { Text("Cancel") }
  val AddMaterials: @Composable RowScope.() -> Unit = { Text("Yes, add materials") }
  val GoBack: @Composable RowScope.() -> Unit = { Text("No, go back") }
  /**
   * The shown text comes from the string, not the name. Completed shows "Save" like Save, and
   * Cancel, CancelEdit, Close and InvoiceCancel all show "Cancel".
   */
  val Completed: @Composable RowScope.() -> Unit = { Text("Save") }
  val Edit: @Composable RowScope.() -> Unit = { Text("Edit") }
  val Delete: @Composable RowScope.() -> Unit = { Text("Delete") }
  val Close: @Composable RowScope.() -> Unit = { Text("Cancel") }
  val Ok: @Composable RowScope.() -> Unit = { Text("OK") }
  val ApproveAll: @Composable RowScope.() -> Unit = { Text("Approve All") }
  val QuoteLocked: @Composable RowScope.() -> Unit = { Text("Lock & Continue") }
  val ReviewAccept: @Composable RowScope.() -> Unit = { Text("Review") }
  val InvoiceCancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
  val EditJob: @Composable RowScope.() -> Unit = { Text("Edit Job") }
  val Purchases: @Composable RowScope.() -> Unit = { Text("Purchases") }
  val ShoppingList: @Composable RowScope.() -> Unit = { Text("Shopping List") }
  val ChangeOrders: @Composable RowScope.() -> Unit = { Text("Change Orders") }
  val Finances: @Composable RowScope.() -> Unit = { Text("Finances") }
  val ScheduleEvent: @Composable RowScope.() -> Unit = { Text("Schedule Event") }
  val SwitchToThisJob: @Composable RowScope.() -> Unit = { Text("Switch to This Job") }
  val ClockIn: @Composable RowScope.() -> Unit = { Text("Clock In") }
  val JobDocuments: @Composable RowScope.() -> Unit = { Text("Job Documents") }
  val GenerateInvoice: @Composable RowScope.() -> Unit = { Text("Invoice") }
  /**
   * The LazyItemScope receiver lets this be passed straight as the content of a LazyColumn item.
   */
  val CardHeaderTitle: @Composable LazyItemScope.() -> Unit = {
    Text("Scheduled Events", style = MaterialTheme.typography.titleMedium)
  }
  /**
   * The ColumnScope receiver matches ElevatedCard's content parameter. The inner Column adds 16dp
   * padding around the two texts and an 8dp gap between them.
   */
  val CardEmptyState: @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      Text("No time entries yet.", style = MaterialTheme.typography.titleMedium)
      Text("Use Start/Stop for live tracking, or Add time for manual entries.")
    }
  }
  /**
   * Passes CardEmptyState as the card's content, so CardEmptyState must stay declared above this
   * val. Object properties initialize in declaration order, and moving it below would pass an
   * uninitialized value here.
   */
  val ListHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
    ElevatedCard(Modifier.fillMaxWidth(), content = CardEmptyState)
  }
  // Keeps the end of the list clear of the navigation bar.
  val BottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
  }
}
