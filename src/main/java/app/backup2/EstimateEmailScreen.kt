/*
 * Shows one organization's estimate and email settings and writes each change back through Room
 * and the sync queue. A LaunchedEffect keyed on selectedOrgId loads the org profile and the email
 * settings into local state. The breakdown switch, the Save button and the BCC switch each copy
 * the loaded entity with one field changed, upsert it locally, enqueue it for sync, replace the
 * in-memory copy, request a sync and then show a snackbar. Each of these controls does nothing
 * until its entity has loaded. LabeledSettingRow draws the read-only label and value lines.
 */
package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import room.AppDatabase
import room.email.EmailSettingsEntity
import room.email.EmailSettingsRepository
import room.org.OrgProfileEntity
import room.users.UserProfileEntity
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import com.example.ellevel.data.sync.enqueueOrgProfileUpsert

@Composable
fun EmailSettingsContent(
    selectedOrgId: String
) {
    val context = LocalContext.current
    // The database and sync engine are remembered, so recomposition reuses one instance per
    // composition instead of building a new one on every pass.
    val db = remember { AppDatabase.get(context) }
    val syncEngine = remember { SyncEngine(db) { } }

    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // This stays null until the LaunchedEffect finishes loading, and the breakdown switch ignores
    // taps while it is null.
    var orgProfile by remember { mutableStateOf<OrgProfileEntity?>(null) }
    var showBreakdown by remember { mutableStateOf(orgProfile?.showEstimateBreakdown ?: false) }
    val repository = remember { EmailSettingsRepository.get(context) }
    // The sender-name and BCC edits copy this entity instead of building a new one, so its other
    // fields are kept when it is saved.
    var emailSettings by remember { mutableStateOf<EmailSettingsEntity?>(null) }
    // Delivery provider, either "INTENT" (device mail app) or "MAILGUN"
    var provider by remember { mutableStateOf("INTENT") }
    var senderName by remember { mutableStateOf("") }
    var isSaving by remember { mutableStateOf(false) }
    // Collecting the flow keeps the shown email current as the profile row changes. Before the
    // first emission it is null, so the row reads "Not set".
    val account: UserProfileEntity? by db.userProfileDao().getByIdFlow(selectedOrgId, selectedOrgId)
        .collectAsState(initial = null)
    val userEmail = account?.email.orEmpty()

    // Because this is keyed on selectedOrgId, switching orgs reruns the load and overwrites all
    // local state, including any unsaved sender name typed for the previous org.
    LaunchedEffect(selectedOrgId) {
        val profile = db.orgProfileDao().getById(selectedOrgId)
        orgProfile = profile
        showBreakdown = profile?.showEstimateBreakdown ?: false
        val settings = repository.getOrCreate(selectedOrgId)
        emailSettings = settings
        // If no settings row comes back, the screen falls back to "INTENT" mode and an empty
        // sender name.
        provider = settings?.sendMode ?: "INTENT"
        senderName = settings?.fromName.orEmpty()
        isSaving = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.ime)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Show estimate breakdown", modifier = Modifier.weight(1f))
                    Switch(
                        checked = showBreakdown,
                        onCheckedChange = { checked ->
                            val profile = orgProfile ?: return@Switch
                            showBreakdown = checked
                            scope.launch {
                                // Only showEstimateBreakdown changes, in the profile captured at
                                // tap time.
                                val updated = profile.copy(showEstimateBreakdown = checked)
                                db.orgProfileDao().upsert(updated)
                                syncEngine.enqueueOrgProfileUpsert(selectedOrgId, updated)
                                orgProfile = updated
                                // The change is written locally and queued before the sync is
                                // requested, so that sync pass can pick up the queued change.
                                syncEngine.requestSync(selectedOrgId)
                                snackbarHostState.showSnackbar("Estimate settings saved")
                            }
                        }
                    )
                }
            }

            Card {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A provider of "MAILGUN" shows "App email" with both texts in bold through
                    // the warning flag. Any other value shows "Device email app" in normal weight.
                    LabeledSettingRow(
                        label = "Sending via",
                        value = if (provider == "MAILGUN") "App email" else "Device email app",
                        warning = provider == "MAILGUN"
                    )
                    LabeledSettingRow(
                        label = "Your email",
                        value = userEmail.ifEmpty { "Not set" }
                    )
                    // Typing changes only local state, and nothing is stored until Save is
                    // pressed.
                    OutlinedTextField(
                        value = senderName,
                        onValueChange = { senderName = it },
                        label = { Text("Sender name") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isSaving
                    )
                    Button(
                        onClick = {
                            val current = emailSettings ?: return@Button
                            isSaving = true
                            scope.launch {
                                // The stored name is trimmed, so "  Sales  " is saved as "Sales",
                                // while the field keeps showing the untrimmed text.
                                val updated = current.copy(fromName = senderName.trim())
                                db.emailSettingsDao().upsert(updated)
                                DocSyncHandlers.enqueueEmailSettings(syncEngine, selectedOrgId, updated)
                                emailSettings = updated
                                syncEngine.requestSync(selectedOrgId)
                                // isSaving is cleared before the snackbar because showSnackbar
                                // suspends until the message is dismissed, and the form would
                                // otherwise stay disabled that long.
                                isSaving = false
                                snackbarHostState.showSnackbar("Email settings saved")
                            }
                        },
                        enabled = !isSaving
                    ) {
                        Text("Save")
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            HorizontalDivider()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("BCC estimates to my email")
                    Text(
                        text = if (provider == "INTENT") "Only available with Crestline email"
                        else "Receive a copy of every estimate sent",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The switch reads the stored settings, not separate UI state, so it does not move
                // until the upsert finishes and emailSettings is replaced.
                val bccToUser = emailSettings?.bccToUser ?: false
                val mailgunEnabled = provider == "MAILGUN"
                Switch(
                    checked = bccToUser,
                    onCheckedChange = { checked ->
                        scope.launch {
                            // The null check runs inside the coroutine, so a tap before the
                            // settings load is dropped without any message.
                            val current = emailSettings ?: return@launch
                            val updated = current.copy(bccToUser = checked)
                            db.emailSettingsDao().upsert(updated)
                            DocSyncHandlers.enqueueEmailSettings(syncEngine, selectedOrgId, updated)
                            emailSettings = updated
                            syncEngine.requestSync(selectedOrgId)
                            snackbarHostState.showSnackbar(if (checked) "BCC enabled" else "BCC disabled")
                        }
                    },
                    enabled = mailgunEnabled
                )
            }
        }

        // Placing the host in the outer Box lays the snackbar over the scrolling column, pinned to
        // the bottom center.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}

/**
 * Draws the label at the start and the value at the end of a full-width row. Passing warning as
 * true makes both bold, and the default of false keeps plain bodyMedium.
 */
@Composable
fun LabeledSettingRow(
    label: String,
    value: String,
    warning: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = if (warning) {
                MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            } else {
                MaterialTheme.typography.bodyMedium
            }
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = if (warning) {
                MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            } else {
                MaterialTheme.typography.bodyMedium
            }
        )
    }
}
