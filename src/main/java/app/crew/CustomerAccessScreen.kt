/*
 * Shows and edits the set of customers one crew member may access, within one account. Grants come
 * from a DAO flow and active customers from the customer DAO, each collected as Compose state.
 * Adding and revoking go through the repository in coroutines, and this screen never edits the
 * list itself: rows change only when the grants flow emits again. The flags showAddSheet and
 * selectedCustomerId are shared by the main column and the bottom sheet, and grantedIds is derived
 * from the current grants.
 */
package app.crew

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.PermissionRepository
import kotlinx.coroutines.launch
import room.AppDatabase
import room.permissions.SubCustomerAccessEntity

/**
 * Shows the customers a SUB crew member is allowed to see and lets access
 * rows be added or removed through [PermissionRepository].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerAccessContent(
    accountId: String,
    crewMemberId: String,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one database handle and one repository across recompositions; the repository
    // gets the application context rather than the composition's context.
    val db = remember { AppDatabase.get(ctx) }
    val repo = remember { PermissionRepository(ctx.applicationContext) }

    // Until the flow emits, grants is an empty list, so the empty-state message below can appear
    // briefly before the first load.
    val grants: List<SubCustomerAccessEntity> by repo.subCustomerAccessDao
        .listForCrewMember(accountId, crewMemberId)
        .collectAsState(initial = emptyList())

    // Only active customers are collected, so a grant whose customer is not active has no match
    // here and falls back to its raw id in the row.
    val customers by db.customerDao().listActive(accountId).collectAsState(initial = emptyList())

    var showAddSheet by remember { mutableStateOf(false) }
    var selectedCustomerId by remember { mutableStateOf("") }

    // Keyed on grants, so the set is rebuilt only when the grant list changes. For example, grants
    // for customers A and B give {A, B}, and those two rows in the add sheet are muted and cannot
    // be clicked.
    val grantedIds = remember(grants) { grants.map { it.customerId }.toSet() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = "Customer Access",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(vertical = 12.dp),
        )
        Text(
            text = "This SUB can only see customers in this list. An empty list means no customer access.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        if (grants.isEmpty()) {
            Text(
                text = "No customers assigned. Tap the button below to add access.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }

        // weight(1f) gives the list the height left over after the texts and button, which keeps
        // the Add button at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Rows are keyed by the grant's id, so revoking one grant keeps the remaining
            // rows' identity and state.
            items(
                items = grants,
                key = { g -> g.id },
            ) { grant ->
                val customerName = customers
                    .firstOrNull { it.id == grant.customerId }
                    ?.name ?: grant.customerId
                // Each card shows the matching active customer's name, or grant.customerId when no
                // active customer has that id.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = customerName,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.weight(1f),
                        )
                        // Revoking only launches the repository call. The row disappears when the
                        // grants flow emits a list without this id, so nothing local is changed
                        // here.
                        IconButton(onClick = {
                            scope.launch {
                                repo.removeSubCustomerAccess(
                                    accountId = accountId,
                                    id = grant.id,
                                )
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = "Revoke customer access",
                                tint = MaterialTheme.colorScheme.error,
                            )
                        }
                    }
                }
            }
        }

        Button(
            onClick = { showAddSheet = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
        ) {
            Text("Add Customer Access")
        }
    }

    // ── Add customer sheet ────────────────────────────────────────────────
    if (showAddSheet) {
        // Dismissing also clears the selection, so reopening the sheet starts with nothing chosen.
        ModalBottomSheet(
            onDismissRequest = {
                showAddSheet = false
                selectedCustomerId = ""
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text("Add customer access", style = MaterialTheme.typography.titleMedium)
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .heightIn(max = 360.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Lists every active customer in the order listActive returns them, including
                    // ones already granted, which are shown but disabled.
                    customers.forEach { customer ->
                        val already = customer.id in grantedIds
                        Text(
                            text = customer.name.orEmpty(),
                            color = when {
                                // The already-granted check comes first, so a granted customer is
                                // never coloured as selected, even if its id equals
                                // selectedCustomerId.
                                already -> MaterialTheme.colorScheme.onSurfaceVariant
                                customer.id == selectedCustomerId -> MaterialTheme.colorScheme.primary
                                else -> MaterialTheme.colorScheme.onSurface
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(enabled = !already) { selectedCustomerId = customer.id }
                                .padding(vertical = 8.dp),
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // While selectedCustomerId is blank, pressing Add does nothing and the sheet stays
                // open.
                Button(
                    onClick = {
                        if (selectedCustomerId.isNotBlank()) {
                            // The selection is copied before launching because it is reset to an
                            // empty string just below; the coroutine runs later and would
                            // otherwise read that reset state value.
                            val customerId = selectedCustomerId
                            scope.launch {
                                repo.addSubCustomerAccess(
                                    accountId = accountId,
                                    crewMemberId = crewMemberId,
                                    customerId = customerId,
                                )
                            }
                            // The sheet closes as soon as the insert is launched, without waiting
                            // for it to finish; the new row shows up once the grants flow emits.
                            showAddSheet = false
                            selectedCustomerId = ""
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Add")
                }
            }
        }
    }
}
