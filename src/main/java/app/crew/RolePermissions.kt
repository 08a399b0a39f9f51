/*
 * Shows an editable grid of role permission flags, with one row for each entry in permissions and
 * one checkbox column for each name in roles. A repository flow supplies permission entities,
 * which are looked up by their role field. Each checkbox reads its flag through the row's getter.
 * A click builds a copied entity through the setters and hands it to the repository to store.
 * Flags that were clicked but are not yet seen in the flow are held in a side map and laid over
 * each new write. A confirmation dialog clears that map and asks the repository to restore the
 * defaults.
 */
package app.crew

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.repository.PermissionRepository
import kotlinx.coroutines.launch
import room.permissions.CrewRolePermissionEntity

// Permission flags are stored as 0/1 integers on the entity.
data class PermissionRow(val label: String, val section: String, val getter: (CrewRolePermissionEntity) -> Int, val setter: (CrewRolePermissionEntity, Int) -> CrewRolePermissionEntity)

/**
 * The grid shows rows in this order and starts a new section header each time the section changes,
 * so rows of one section must stay next to each other. Labels also key the pending-flag map, so
 * two rows with the same label would share one entry.
 */
val permissions = listOf(
    PermissionRow("View contact info", "Customers", (CrewRolePermissionEntity::customerContact), { e, v -> e.copy(customerContact = v) }),
    PermissionRow("View address", "Customers", (CrewRolePermissionEntity::customerAddress), { e, v -> e.copy(customerAddress = v) }),
    PermissionRow("View all jobs", "Customers", (CrewRolePermissionEntity::customerAllJobs), { e, v -> e.copy(customerAllJobs = v) }),
    PermissionRow("Add purchases", "Jobs", (CrewRolePermissionEntity::jobAddPurchases), { e, v -> e.copy(jobAddPurchases = v) }),
    PermissionRow("View time entries", "Jobs", (CrewRolePermissionEntity::jobViewTimeEntries), { e, v -> e.copy(jobViewTimeEntries = v) }),
    PermissionRow("Edit crew time entries", "Jobs", (CrewRolePermissionEntity::jobEditCrewTimeEntries), { e, v -> e.copy(jobEditCrewTimeEntries = v) }),
    PermissionRow("Mark task complete", "Jobs", (CrewRolePermissionEntity::jobMarkTaskComplete), { e, v -> e.copy(jobMarkTaskComplete = v) }),
    PermissionRow("Mark material purchased", "Jobs", (CrewRolePermissionEntity::jobMarkMaterialPurchased), { e, v -> e.copy(jobMarkMaterialPurchased = v) }),
    PermissionRow("View materials", "Catalog", (CrewRolePermissionEntity::catalogViewMaterials), { e, v -> e.copy(catalogViewMaterials = v) }),
    PermissionRow("Edit materials", "Catalog", (CrewRolePermissionEntity::catalogEditMaterials), { e, v -> e.copy(catalogEditMaterials = v) }),
    PermissionRow("View inventory", "Catalog", (CrewRolePermissionEntity::catalogViewInventory), { e, v -> e.copy(catalogViewInventory = v) }),
    PermissionRow("Add inventory movements", "Catalog", (CrewRolePermissionEntity::catalogAddInventoryMovements), { e, v -> e.copy(catalogAddInventoryMovements = v) }),
    PermissionRow("View stores", "Catalog", (CrewRolePermissionEntity::catalogViewStores), { e, v -> e.copy(catalogViewStores = v) }),
    PermissionRow("Edit stores", "Catalog", (CrewRolePermissionEntity::catalogEditStores), { e, v -> e.copy(catalogEditStores = v) }),
    PermissionRow("View all events", "Schedule", (CrewRolePermissionEntity::scheduleViewAll), { e, v -> e.copy(scheduleViewAll = v) }),
    PermissionRow("Add/edit events", "Schedule", (CrewRolePermissionEntity::scheduleAddEdit), { e, v -> e.copy(scheduleAddEdit = v) }),
    PermissionRow("View own time clock", "Time Clock", (CrewRolePermissionEntity::timeClockViewOwn), { e, v -> e.copy(timeClockViewOwn = v) }),
    PermissionRow("Submit manual entries", "Time Clock", (CrewRolePermissionEntity::timeClockSubmitManual), { e, v -> e.copy(timeClockSubmitManual = v) }),
    PermissionRow("Request corrections", "Time Clock", (CrewRolePermissionEntity::timeClockRequestCorrection), { e, v -> e.copy(timeClockRequestCorrection = v) }),
    PermissionRow("View crew time", "Time Clock", (CrewRolePermissionEntity::timeClockViewCrew), { e, v -> e.copy(timeClockViewCrew = v) }),
    PermissionRow("Edit crew time", "Time Clock", (CrewRolePermissionEntity::timeClockEditCrew), { e, v -> e.copy(timeClockEditCrew = v) }),
    PermissionRow("Approve crew time", "Time Clock", (CrewRolePermissionEntity::timeClockApproveCrew), { e, v -> e.copy(timeClockApproveCrew = v) }),
    PermissionRow("Crew management access", "Admin", (CrewRolePermissionEntity::crewManagementAccess), { e, v -> e.copy(crewManagementAccess = v) })
)

/**
 * Sets the column order of the grid. Each name is matched against the role field of the loaded
 * entities, and a name with no entity gets an empty cell instead of a checkbox.
 */
val roles = listOf("FOREMAN", "CREW", "SUB")

/**
 * The role argument goes to seeding, the flow query, each update and the reset. It also keys the
 * seeding effect, so a new role seeds again. The grid itself always shows every name in roles.
 */
@Composable
fun RolePermissionsScreen(role: String) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept across recompositions, so one repository instance serves the flow, the writes and the
    // reset.
    val db = remember {
        PermissionRepository(ctx.applicationContext)
    }
    // The owner's shell seeds the account's built-in defaults; this seeds them too if they are
    // missing (seedDefaultPermissions writes nothing once rows exist).
    androidx.compose.runtime.LaunchedEffect(role) { db.seedDefaultPermissions(role) }
    // Controls only whether the reset confirmation dialog is shown. The button toggles it, and
    // every dialog action sets it back to false.
    val loading = remember { androidx.compose.runtime.mutableStateOf(false) }

    // Starts as an empty list, so until the first emission every cell is empty and no checkbox can
    // be clicked.
    val rolesState = db.crewRolePermissionDaoAccess.listAll(role).collectAsState(initial = emptyList())
    // Rebuilt only when the emitted list changes. If two entities share a role, associateBy keeps
    // the last one.
    val map = remember(rolesState.value) { rolesState.value.associateBy { it.role } }
    // Flags written from this screen, keyed by role and label, kept until the flow shows them stored.
    val pendingFlags = remember { mutableMapOf<Pair<String, String>, Int>() }

    // Two separate scroll states let the grid scroll on both axes. The label column is 180dp and
    // each role column is 80dp, so three roles need 420dp of width.
    val verticalScrollState = rememberScrollState()
    val horizontalScrollState = rememberScrollState()

    Column(Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
        Text("Role Permissions", Modifier.padding(horizontal = 8.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
        Text(
            "Configure what each role can see and do. Admin always has full access.",
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(8.dp))
        // weight(1f) gives the grid the height left after the texts and the button, so the Reset
        // button stays visible below the scrolling area.
        Box(Modifier.weight(1f).horizontalScroll(horizontalScrollState)) {
            Column(Modifier.verticalScroll(verticalScrollState)) {
                Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.width(180.dp)) {
                        Text(
                            "Permission",
                            Modifier.padding(start = 8.dp),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // Header cells use the same 80dp width as the checkbox cells below, so the
                    // columns line up.
                    roles.forEach { r ->
                        Box(Modifier.width(80.dp), contentAlignment = Alignment.Center) {
                            Text(
                                r,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                HorizontalDivider()
                // Reset on each recomposition. A header is emitted whenever a row's section
                // differs from the previous row's section.
                var lastSection = ""
                permissions.forEach { row ->
                    if(row.section != lastSection){
                        Spacer(Modifier.height(8.dp))
                        Text(
                            row.section,
                            Modifier.padding(start = 8.dp, bottom = 4.dp),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall
                        )
                        lastSection = row.section
                    }
                    Row(Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.width(180.dp)) {
                            Text(row.label, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodySmall)
                        }
                        roles.forEach { r ->
                            val entity = map[r]
                            Box(Modifier.width(80.dp), contentAlignment = Alignment.Center) {
                                // Cells for roles without a loaded entity stay as an empty 80dp
                                // box, which keeps the columns aligned.
                                if (entity != null) {
                                    // Only a stored value of exactly 1 shows as ticked. Any other
                                    // integer shows as unchecked, and clicking it writes 1.
                                    val checked = row.getter(entity) == 1
                                    // The click first records its own value, then applies every
                                    // pending flag of this role to a copy of the current entity.
                                    // This keeps an earlier click whose write has not yet come
                                    // back through the flow. For example, CREW ticks View address
                                    // (stored 0) and then Add purchases before the flow emits; the
                                    // entity still holds 0 for address, so both flags are written
                                    // as 1. pendingFlags is a plain map rather than Compose state,
                                    // so changing it triggers no recomposition; it is read only
                                    // inside these handlers.
                                    Checkbox(
                                        checked = checked,
                                        onCheckedChange = { value ->
                                            pendingFlags[r to row.label] = if (value) 1 else 0
                                            var updated: CrewRolePermissionEntity = entity
                                            permissions.forEach { p ->
                                                pendingFlags[r to p.label]?.let { v ->
                                                    updated = p.setter(updated, v)
                                                    // An entry is dropped once the current entity
                                                    // already holds its value, yet it is still applied
                                                    // in this pass. In the example, a click made after
                                                    // the flow shows address as 1 removes that entry.
                                                    // Entries for flags that are never clicked again
                                                    // stay in the map until a reset clears it.
                                                    if (p.getter(entity) == v) pendingFlags.remove(r to p.label)
                                                }
                                            }
                                            scope.launch {
                                                // Writes the whole entity back with this flag and any
                                                // not yet stored flags replaced by 1 or 0 (and
                                                // updatedAt), queued for sync. The checkbox has no
                                                // local state, so its tick changes only after the DAO
                                                // flow emits the stored row again.
                                                db.updateCrewRolePermission(role, updated)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // Leaves room below the last section so its final row is not flush against the
                // button.
                Spacer(Modifier.height(16.dp))
            }
        }
        // Only opens the dialog. Nothing is reset until the dialog's Reset button is pressed.
        Button(
            onClick = { loading.value = !loading.value },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp)
        ) { Text("Reset to Defaults") }
    }
    // Confirming clears the pending flags before the reset is launched, so a later click cannot
    // lay old toggles over the restored defaults. The dialog closes at once and does not wait for
    // resetDefaults to finish; the grid updates when the flow emits the restored rows.
    if (loading.value)
        AlertDialog(
            onDismissRequest = { loading.value = false },
            confirmButton = {
                TextButton(onClick = {
                    pendingFlags.clear()
                    scope.launch { db.resetDefaults(role) }
                    loading.value = false
                }) { Text("Reset") }
            },
            dismissButton = {
                TextButton(onClick = { loading.value = false }) { Text("Cancel") }
            },
            title = { Text("Reset Permissions") },
            text = { Text("Restore the default permissions for all roles?") }
        )

}
