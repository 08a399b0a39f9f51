/*
 * Builds content for lazy lists in the change-order screens, returning LazyListScope lambdas that
 * add items to a caller's list. Form items are text fields bound to caller-owned MutableState
 * holders, a ProjectPicker and a save button. That button receives the same holders, so it reads
 * whatever the fields last wrote. changeOrderListItems adds a header, a project section, one row
 * per line item, subtotal and tax fields and a submit button. onProjectSelected returns a callback
 * that updates picker state at once and then runs applyProjectSelection in a coroutine.
 */
package app.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.changeorders.ChangeOrderLine
import app.changeorders.ChangeOrderSettings
import app.projects.ProjectSelection
import app.sync.SyncEngine
import app.ui.BusyIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderDao

/**
 * Nothing is composed here: the returned lambda only captures the state holders and adds items
 * when the caller runs it on a LazyListScope.
 */
internal fun changeOrderFormItems(
  onDone: () -> Unit,
  syncEngine: SyncEngine,
  title: MutableState<String>,
  description: MutableState<String>,
  amount: MutableState<String>,
  project: MutableState<ProjectSelection?>,
  reason: MutableState<String>,
  requestedBy: MutableState<String>,
  notes: MutableState<String>,
  saving: MutableState<Boolean>,
  userId: String?,
  changeOrderId: String?,
  scope: CoroutineScope,
  db: AppDatabase,
): LazyListScope.() -> Unit = {
  item {
    // Each field reads .value while its item composes, so a write from onValueChange recomposes
    // just that item.
    OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") })
  }
  item {
    OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), label = { Text("Description") })
  }
  item {
    OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text("Amount") })
  }
  item { ProjectPicker(project, userId) }
  item {
    OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth(), label = { Text("Reason") })
  }
  item {
    OutlinedTextField(requestedBy.value, { requestedBy.value = it }, Modifier.fillMaxWidth(), label = { Text("Requested by") })
  }
  item {
    OutlinedTextField(notes.value, { notes.value = it }, Modifier.fillMaxWidth(), label = { Text("Notes") })
  }
  item {
    // The button gets the same state objects the fields write into rather than copies of their
    // values, so a click sees the latest text.
    SaveChangeOrderButton(
      onDone, syncEngine, saving, title, description, amount, project, reason, requestedBy, notes,
      changeOrderId, userId, scope, db,
    )
  }
  item { Spacer(Modifier.height(24.dp)) }
}

/**
 * Hiding the picker and storing the selection happen synchronously in the callback, before the
 * launched coroutine starts, so the UI updates even while applyProjectSelection is suspended.
 */
internal fun onProjectSelected(
  scope: CoroutineScope,
  showPicker: MutableState<Boolean>,
  selectedProject: MutableState<ProjectSelection?>,
  dao: ChangeOrderDao,
  userId: String,
  changeOrderId: String,
  db: AppDatabase,
  companyId: String,
  context: Context,
  snackbarHostState: SnackbarHostState,
  onChanged: (Any?) -> Unit,
  busyIndicator: BusyIndicator,
  lines: MutableState<*>,
  totals: MutableState<*>,
): (ProjectSelection) -> Unit = { selection ->
  showPicker.value = false
  selectedProject.value = selection
  scope.launch {
    applyProjectSelection(
      selection, dao, userId, changeOrderId, db, companyId, context, snackbarHostState, onChanged,
      busyIndicator, lines, totals,
    )
  }
}

/**
 * Line rows are keyed by ChangeOrderLine.id, so each row keeps its composition state when the list
 * is reordered; Compose requires these keys to be unique within the list.
 */
internal fun changeOrderListItems(
  showPicker: MutableState<Boolean>,
  selectedProject: MutableState<ProjectSelection?>,
  projectQuery: MutableState<String>,
  lineItems: State<List<ChangeOrderLine>>,
  onLineChange: MutableState<*>,
  subtotal: MutableState<String>,
  tax: MutableState<String>,
  userId: String,
  scope: CoroutineScope,
  settings: ChangeOrderSettings,
  changeOrderId: String,
  companyId: String,
  customerId: String,
  onDone: () -> Unit,
): LazyListScope.() -> Unit = {
  item { ChangeOrderHeader() }
  item { ChangeOrderProjectSection(showPicker, selectedProject, projectQuery) }
  item { ChangeOrderLinesHeader() }
  items(lineItems.value, key = { it.id }) { line ->
    ChangeOrderLineRow(line, onLineChange)
  }
  item {
    // Subtotal and tax are kept as raw text; nothing here parses or checks them.
    OutlinedTextField(subtotal.value, { subtotal.value = it }, Modifier.fillMaxWidth(), label = { Text("Subtotal") })
  }
  item {
    OutlinedTextField(tax.value, { tax.value = it }, Modifier.fillMaxWidth(), label = { Text("Tax") })
  }
  item {
    // The submit button receives the selected project, tax, subtotal and line-change state holders
    // along with the ids and settings.
    SubmitChangeOrderButton(
      onDone, selectedProject, tax, onLineChange, subtotal, settings, userId, changeOrderId,
      companyId, customerId, scope,
    )
  }
}
