/*
 * Shows an account's customers as a list loaded from the local database. The list can switch
 * between active and archived records, has a text filter that is used only when isArchivedView is
 * set, and deletes a customer after a confirmation step. CustomersScreen reads the database flows,
 * narrows them by the viewer's role, and applies the search text. It then hands each customer to
 * CustomerRow, which draws the card through DetailCardRenderer. Deletion takes two steps: a row
 * sets pendingDelete, and the dialog at the end of the screen clears it on either outcome.
 */
package app.ui.customer

import android.widget.Toast
import app.account.cleanup.showDeleteDialog as CascadeDeleteDialog
import app.account.cleanup.CascadeDeletePlanner
import guide.guideAnchor as guideTarget
import app.kiosk.session.PermissionStates.rememberPermissionState as permissionStateLocal
import app.sync.SyncEngine
import app.timeclock.ui.DetailCardRenderer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.flow.flowOf
import room.AppDatabase
import room.customer.CustomerEntity

@Composable
fun CustomerRow(
    entity: CustomerEntity,
    searchQuery: String?,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Keying on onClick keeps the same click lambda across recompositions until a different
    // onClick is passed in.
    val onClickRemembered = remember(onClick) { { onClick() } }
    Card(modifier = Modifier.clickable(onClick = onClickRemembered)) {
        // The renderer's result is invoked with the Card content's ColumnScope receiver, so it
        // lays out inside the card's column.
        DetailCardRenderer(entity, searchQuery, isSelected, onEdit, onDelete)(this)
    }
}

/**
 * isArchivedView and the local showArchived are independent: the parameter turns on the search
 * field and its focus, while showArchived picks which DAO query feeds the list.
 */
@Composable
fun CustomersScreen(
    accountId: String,
    onOpenCustomer: (CustomerEntity) -> Unit,
    onAddCustomer: () -> Unit,
    onEditCustomer: (CustomerEntity) -> Unit,
    isArchivedView: Boolean,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // These are created once per composition and reused on every recomposition.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.customerDao() }
    val jobDao = remember { db.jobDao() }
    val scope = rememberCoroutineScope()

    val permView = permissionStateLocal(accountId)
    // Built once with a provider that returns an empty list; the planner is keyed on this engine,
    // so it is also built only once.
    val syncEngine = remember { SyncEngine(db) { emptyList<Any>() } }

    val planner = remember(syncEngine) {
        CascadeDeletePlanner(db, syncEngine)
    }

    var showArchived by remember { mutableStateOf(false) }

    // Keyed on showArchived, so a new query flow is picked only when the toggle flips.
    // collectAsState then collects the new flow, starting again from an empty list.
    val listFlow = remember(showArchived) {
        if (showArchived) dao.listArchived(accountId) else dao.listActive(accountId)
    }

    val listed by listFlow.collectAsState(initial = emptyList())
    // A SUB sees only the customers that its access rows name (Crew Management's Customer
    // Access); with none it sees no customer.
    val subId = permView.crewMemberId.takeIf { permView.role == "SUB" }
    val accessIds by remember(subId) {
        if (subId == null) flowOf(null) else db.subCustomerAccessDao().customerIdsForCrewMemberFlow(accountId, subId)
    }.collectAsState(initial = null)
    // Traced cases: a non-SUB viewer has subId null and accessIds null, so it gets all of listed.
    // A SUB viewer gets an empty list until the access flow first emits. A SUB whose access rows
    // give ids {a, b} keeps only the listed customers with those ids.
    val customers = accessIds?.let { ids -> listed.filter { it.id in ids } } ?: if (subId == null) listed else emptyList()

    var pendingDelete by remember { mutableStateOf<CustomerEntity?>(null) }

    // ── Inline Search (ArchivedView only — UI decoration) ─────────────────────
    var inlineQuery by rememberSaveable { mutableStateOf("") }
    val inlineFocusReq = remember { FocusRequester() }

    // On entering the archived view the field takes focus; the effect runs after composition, so
    // the focusRequester is already attached. On leaving, the saved query is cleared so it doesn't
    // come back the next time.
    LaunchedEffect(isArchivedView) {
        if (isArchivedView) inlineFocusReq.requestFocus() else inlineQuery = ""
    }

    // Apply inline search onto already-loaded list (Archived view only).
    val q = inlineQuery.trim()
    // Matching is a case-insensitive substring test on name, email or the joined address fields,
    // and a null name or email counts as "". Locale.ROOT keeps lowercasing the same whatever the
    // device language.
    val visibleCustomers = if (isArchivedView && q.isNotEmpty()) {
        customers.filter { c ->
            val ql = q.lowercase(Locale.ROOT)
            val name = c.name?.lowercase(Locale.ROOT) ?: ""
            val email = c.email?.lowercase(Locale.ROOT) ?: ""
            val addressBlob = listOf(
                c.street,
                c.city,
                c.stateCode,
                c.zip
            ).joinToString(" ").lowercase(Locale.ROOT)
            if (name.contains(ql) || email.contains(ql) || addressBlob.contains(ql)) {
                true
            } else {
                // Fall back to matching the digits of the query against the phone number.
                val qDigits = q.filter { it.isDigit() }
                // For example, the query "555-12" gives the digits "55512", and the phone "(555)
                // 123-4567" reduces to "5551234567", which contains them. A query with no digits
                // never matches on phone.
                qDigits.isNotEmpty() && (c.phone?.filter { it.isDigit() } ?: "").contains(qDigits)
            }
        }
    } else {
        customers
    }

    // This flag only decides whether an empty result shows the "No results found" message; with no
    // query, an empty list renders as an empty LazyColumn.
    val inlineActive = isArchivedView && q.isNotEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // ── Inline Search TextField (ArchivedView only — UI decoration) ───────
        if (isArchivedView) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    value = inlineQuery,
                    onValueChange = { inlineQuery = it },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(inlineFocusReq),
                    placeholder = { Text("Search") },
                    trailingIcon = {
                        if (inlineQuery.isNotEmpty()) {
                            IconButton(onClick = { inlineQuery = "" }) {
                                Icon(Icons.Default.Close, contentDescription = "Clear")
                            }
                        }
                    },
                    singleLine = true
                )
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.Close, contentDescription = "Close search")
                }
            }
        }

        // The archive toggle and the add button appear only for editors. showArchived changes only
        // at this toggle, so other viewers always see the active list.
        if (permView.canEdit) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextButton(
                    onClick = { showArchived = !showArchived },
                    modifier = Modifier.guideTarget("guide.customers.archivedButton")
                ) {
                    Text(if (showArchived) "Show active" else "Archived")
                }
                Button(
                    onClick = onAddCustomer,
                    modifier = Modifier.guideTarget("guide.customers.addButton")
                ) {
                    Text("Add customer")
                }
            }
        }

        HorizontalDivider()

        // Shown whenever the archived query feeds the list, whether or not the search field is
        // present.
        if (showArchived) {
            Text(
                text = "Open a customer to restore it from the \u22ee menu.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        if (inlineActive && visibleCustomers.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "No results found",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(visibleCustomers) { c ->
                    val lastJob by produceState<String?>(null, accountId, c.id) { value = jobDao.getLatestJobName(accountId, c.id) }
                    // The latest job name goes in as searchQuery, and every row gets the same
                    // isSelected value, permView.isAdmin.
                    CustomerRow(
                        entity = c,
                        searchQuery = lastJob,
                        isSelected = permView.isAdmin,
                        onClick = { onOpenCustomer(c) },
                        onEdit = { onEditCustomer(c) },
                        onDelete = { pendingDelete = c }
                    )
                }
            }
        }

    }

    // A local copy is needed because a delegated var can't be smart-cast to non-null.
    val toDelete = pendingDelete
    if (toDelete != null) {
        // The dialog gets the table name "customers", the id, a display name with a fallback for a
        // null name, and the planner. The first callback clears the pending customer and shows a
        // toast, and the second only clears it. Because the dialog is composed only while
        // pendingDelete is set, either callback closes it.
        CascadeDeleteDialog(
            accountId,
            "customers",
            toDelete.id,
            toDelete.name ?: "this customer",
            planner,
            {
                pendingDelete = null
                Toast.makeText(context, "Customer deleted", Toast.LENGTH_SHORT).show()
            },
            { pendingDelete = null }
        )
    }

}
