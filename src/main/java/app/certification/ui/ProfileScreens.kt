/*
 * Shows the certifications of one account and lets the signed-in owner manage them, with two small
 * helper composables above. The screen reads org profile, rates, user profiles and certifications
 * from the Room database as flows. It also resolves the signed-in user id asynchronously and
 * compares it with profileId to decide whether owner controls appear. Choosing a certification to
 * delete opens a confirmation dialog. Confirming soft-deletes the row locally, then pushes the
 * re-read row through RemoteSync, and only then clears the selection.
 */
package app.certification.ui

import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.ui4.ConfirmDialog
import app.sync.SyncEngine
import com.example.ellevel.data.sync.RemoteSync
import room.AppDatabase
import room.users.CertificationEntity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun Preview() {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
    }
}

@Composable
fun ProfileInfoText(title: String, value: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.bodyMedium)
        // A null value is shown as an em dash rather than an empty line.
        val resolvedValue = value ?: "—"
        Text(text = resolvedValue, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun CertificationsScreen(
    profileId: String,
    onBack: () -> Unit,
    onAdd: (() -> Unit)?,
    onEdit: ((CertificationEntity) -> Unit)?,
    onEditOrgProfile: (() -> Unit)?,
    onEditOrgRates: (() -> Unit)?,
) {
    val context = LocalContext.current
    // remember keeps one database handle and DAO set across recompositions instead of fetching
    // them on every frame.
    val db = remember { AppDatabase.get(context) }
    val orgProfileDao = remember { db.orgProfileDao() }
    val orgRatesDao = remember { db.orgRatesDao() }
    val profileDao = remember { db.userProfileDao() }
    val certificationDao = remember { db.certificationDao() }
    val scope = rememberCoroutineScope()
    val authRepo = remember { AuthRepository(SupabaseProvider.client) }
    var resolvedProfileId by remember { mutableStateOf<String?>(null) }
    // Stays false until getUserId returns, and stays false if it returns null, so the first frames
    // never show owner controls.
    val isOwnProfile = resolvedProfileId != null && resolvedProfileId == profileId

    // Keyed on profileId, so the user id is fetched again if the screen is reused for another
    // account.
    LaunchedEffect(profileId) {
        resolvedProfileId = authRepo.getUserId()
    }

    // Starting from null keeps the matching edit button disabled until the DAO emits a current
    // row.
    val orgProfiles by orgProfileDao.watchCurrent(profileId).collectAsState(initial = null)
    val orgRates by orgRatesDao.watchCurrent(profileId).collectAsState(initial = null)
    val profiles by profileDao.listByAccount(profileId).collectAsState(initial = emptyList())
    // Null while the user id is unresolved. For example, with account profiles [a, b] and resolved
    // id c, the fallback picks b.
    val profile = if (resolvedProfileId != null) {
        // Falls back to another profile of the account when none matches the signed-in user
        profiles.firstOrNull { it.id == resolvedProfileId } ?: profiles.lastOrNull()
    } else {
        null
    }
    // Keying on profile?.id means a new query flow is built only when the chosen profile changes;
    // the empty flow covers the unresolved case.
    val certifications by remember(profile?.id) {
        if (profile == null) flowOf(emptyList<CertificationEntity>())
        else certificationDao.listForUser(profileId, profile.id)
    }.collectAsState(initial = emptyList())

    var selectedCertification by remember { mutableStateOf<CertificationEntity?>(null) }

    val listState = rememberLazyListState()

    // Runs when ownership flips; on becoming true the list jumps back to its first item, where the
    // owner buttons now sit.
    LaunchedEffect(isOwnProfile) {
        if (isOwnProfile) {
            listState.scrollToItem(0)
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .padding(16.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // For anyone but the owner, or before the profile resolves, the list renders no items at
        // all.
        if (isOwnProfile && profile != null) {
            item {
                TextButton(
                    onClick = { onEditOrgProfile?.invoke() },
                    enabled = orgProfiles != null,
                ) { Text("Edit organization") }
            }
            item {
                TextButton(
                    onClick = { onEditOrgRates?.invoke() },
                    enabled = orgRates != null,
                ) { Text("Edit rates") }
            }
            item {
                TextButton(onClick = { onAdd?.invoke() }) { Text("Add certification") }
            }
            // Items are keyed by certification id, which Compose requires to be unique within the
            // list.
            items(certifications, key = { it.id }) { certification ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextButton(onClick = { onEdit?.invoke(certification) }) {
                        Text(text = "${certification.name}")
                    }
                    // Only records the selection; the dialog below reacts to it, so nothing is
                    // deleted here.
                    TextButton(onClick = { selectedCertification = certification }) {
                        Text("Delete")
                    }
                }
            }
        }
    }

    // The dialog exists exactly while a selection is set, and clearing it from either callback
    // closes it.
    selectedCertification?.let { cert ->
        val certId = cert.id
        // True while the deletion is running
        val showConfirm = remember(certId) { mutableStateOf(false) }
        ConfirmDialog(
            title = "Delete this certification?",
            body = "Remove ${cert.name}. This cannot be undone.",
            onConfirm = {
                scope.launch {
                    // The selection is cleared only after the deletion returns, so the dialog stays
                    // bound to this certification while it runs. The row is marked deleted and
                    // queued for sync, so the deletion reaches the server too.
                    showConfirm.value = true
                    // The deletion time is stored as an ISO-8601 UTC string from Instant.toString.
                    db.certificationDao().softDelete(profileId, cert.id, java.time.Instant.now().toString())
                    // The row is read back after the soft delete so the pushed entity carries its
                    // deleted state; if the read returns null, nothing is pushed.
                    db.certificationDao().getByIdOnce(profileId, cert.id)?.let { RemoteSync.pushCertification(SyncEngine(db), profileId, it) }
                    showConfirm.value = false
                    selectedCertification = null
                }
            },
            onDismiss = { selectedCertification = null },
            confirmLabel = "Delete",
            running = showConfirm.value,
        )
    }
}
