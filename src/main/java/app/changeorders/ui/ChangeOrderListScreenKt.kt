/*
 * Lists the change orders of one job and lets the user start a new one. The list comes from a
 * database flow collected as Compose state, and a saveable flag switches the screen between that
 * list and a creation form. Saving the form closes it and opens the new order by its id.
 */
package app.changeorders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.ChangeOrderRepo
import room.AppDatabase

@Composable
fun ChangeOrderList(
    jobId: String,
    jobName: String,
    onOpenChangeOrder: (String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { ChangeOrderRepo(context) }
    // The database and DAO are remembered, so they are fetched once per composition instead of on
    // every recomposition.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.changeOrderDao() }
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // Because collection starts from an empty list, the first frame shows "No change orders yet."
    // even for a job that has orders, until the flow's first emission replaces it.
    val changeOrdersState = dao.listForJob(jobId, jobName).collectAsState(initial = emptyList())
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // While the flag is set, the form replaces the button and list entirely instead of
        // overlaying them, and rememberSaveable keeps it open across configuration changes.
        if (showDialog.value) {
            ChangeOrderForm(
                jobId,
                jobName,
                null,
                "New Change Order",
                { changeOrderId ->
                    showDialog.value = false
                    // The flag is reset before navigating; otherwise the saved true value would
                    // keep the form in place of the list.
                    onOpenChangeOrder(changeOrderId)
                },
                { showDialog.value = false }
            )
        } else {
            Button(onClick = { showDialog.value = true }) {
                Icon(Icons.Default.Add, contentDescription = null)
                Text("  Change Order")
            }
            if (changeOrdersState.value.isEmpty()) {
                Text("No change orders yet.")
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(changeOrdersState.value) { changeOrder ->
                        Text(
                            "Change Order #${changeOrder.sequence}",
                            modifier = Modifier.fillMaxWidth().clickable { onOpenChangeOrder(changeOrder.id) }
                        )
                    }
                }
            }
        }
    }
}
