/*
 * Builds a Compose screen for editing an organization profile, plus a role dropdown and a URL
 * helper. The screen opens the app database once and watches the organization record and the
 * account's user profiles as state. Each editable field sits in its own saveable state. Effects
 * keyed on the selected user and on the organization record run objects that are handed those
 * field states. A document picker launcher is registered, and every state, the launcher, the
 * scope, the repository and onBack go to OrgProfileContent, which supplies the list items.
 */
package app.certification.ui

import app.sync.SyncEngine
import app.storage2.DatabaseFactory
import app.supabase.SupabaseProvider
import app.auth.AuthRepository
import app.effects.ProfileStateEffect
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import room.AppDatabase

@Composable
fun OrgProfileScreen(
    orgAccountId: String,
    onBack: () -> Unit,
) {
    // The Android context is read here so the database can be built from it. Note that the value
    // named `context` below is the AppDatabase, not a Context.
    val local = LocalContext.current
    val context = remember {
        AppDatabase.get(local)
    }
    // The SyncEngine is built over the same database and remembered, so one instance lives for the
    // whole composition. It reaches the content as orgRepository.
    val orgRepository = remember {
        SyncEngine(context)
    }
    val coroutineScope = rememberCoroutineScope()
    // The auth repository is created once from the shared Supabase client.
    val auth = remember {
        AuthRepository(SupabaseProvider.client)
    }
    // This stays null until something sets it. While it is null, the selection below uses the
    // first profile.
    val currentUserId = remember {
        mutableStateOf<String?>(null)
    }
    // Keying on auth rebuilds this object only if the auth instance changes. It also receives the
    // currentUserId state.
    val onUserIdChanged = remember(auth) {
        CutListFieldLambdas(auth, currentUserId, null, 1)
    }
    // The Unit key makes this effect start once on entering composition, with onUserIdChanged as
    // its body.
    LaunchedEffect(Unit, onUserIdChanged)
    // org is null until the DAO flow first emits.
    val org = context.orgProfileDao().watchCurrent(orgAccountId).collectAsState(null).value
    // The profile list starts empty, so selectedUser is null until profiles arrive.
    val mappedProfiles = context.userProfileDao().listByAccount(orgAccountId).collectAsState(emptyList()).value
    // Prefer the explicitly chosen user, otherwise fall back to the first profile of the account.
    val selectedUser = if (currentUserId.value != null) {
        // An id that matches no profile, such as "u2" when only "u1" exists, also falls back to
        // the first profile. An empty list gives null on either branch.
        mappedProfiles.find { userProfileEntity ->
            userProfileEntity.id == currentUserId.value
        } ?: mappedProfiles.firstOrNull()
    } else {
        mappedProfiles.firstOrNull()
    }
    // rememberSaveable keeps these values across configuration changes and state restoration. The
    // same state objects are shared with the effects and the content.
    val orgName = rememberSaveable(init = { mutableStateOf("") })
    val logoUrl = rememberSaveable(init = { mutableStateOf("Owner") })
    val address = rememberSaveable(init = { mutableStateOf("") })
    val phone = rememberSaveable(init = { mutableStateOf("") })
    val website = rememberSaveable(init = { mutableStateOf("") })
    val licenseNumber = rememberSaveable(init = { mutableStateOf("") })
    val licenseState = rememberSaveable(init = { mutableStateOf("") })
    val licenseNumbers = rememberSaveable(init = { mutableStateOf("") })
    val primaryLicense = rememberSaveable(init = { mutableStateOf("") })
    val secondaryLicense = rememberSaveable(init = { mutableStateOf("") })
    val certifications = rememberSaveable(init = { mutableStateOf("") })
    // certStatusMap and saving start as null and are shared with the picker result handler and the
    // content.
    val certStatusMap = rememberSaveable(init = { mutableStateOf<String?>(null) })
    val saving = rememberSaveable(init = { mutableStateOf<String?>(null) })
    // This uses plain remember, unlike its neighbours, so it resets whenever saved state is
    // restored.
    val validationError = remember {
        mutableStateOf(false)
    }
    val isSaving = rememberSaveable(init = { mutableStateOf(false) })
    val isPhoneError = rememberSaveable(init = { mutableStateOf(false) })
    // Because selectedUser is a key, choosing another user builds a new object. The effect below
    // is also keyed on selectedUser, so it restarts with it.
    val handleUserSelect = remember(isSaving, selectedUser, orgName, logoUrl, address) {
        ProfileStateEffect(selectedUser, isSaving, orgName, logoUrl, address, null, 1)
    }
    LaunchedEffect(selectedUser, handleUserSelect)
    // org is a key, so its change from null to a loaded record rebuilds this object and restarts
    // the effect at the next call.
    val updatePhone = remember(
        isPhoneError,
        org,
        phone,
        website,
        licenseNumber,
        licenseState,
        licenseNumbers,
        primaryLicense,
        secondaryLicense,
        certifications,
        certStatusMap
    ) {
        OrgProfileStateEffect(
            org,
            isPhoneError,
            phone,
            website,
            licenseNumber,
            licenseState,
            licenseNumbers,
            primaryLicense,
            secondaryLicense,
            certifications,
            certStatusMap,
            null
        )
    }
    LaunchedEffect(org, updatePhone)
    val context2 = LocalContext.current
    // The OpenDocument contract is launched with an array of MIME types and returns a Uri, or null
    // if the user cancels.
    val baseProvider = ActivityResultContracts.OpenDocument()
    // The result handler is rebuilt when the context or either shared state changes. The launcher
    // below then uses the newest handler.
    val cachedDocumentProvider = remember(
        context2, certStatusMap, saving
    ) {
        DatabaseFactory(
            context2, certStatusMap, saving, 4
        )
    }
    // The launcher is registered during composition, so it exists before anything in the content
    // can launch it.
    val resolvedBaseProvider = rememberLauncherForActivityResult(
        baseProvider, cachedDocumentProvider
    )
    // Only the bottom safe-drawing inset is applied, so the last item clears the navigation area.
    // Then 16dp padding and 12dp spacing between items are added.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(
            orgName,
            logoUrl,
            address,
            phone,
            website,
            licenseNumber,
            licenseState,
            licenseNumbers,
            primaryLicense,
            secondaryLicense,
            certifications,
            resolvedBaseProvider,
            certStatusMap,
            saving,
            selectedUser,
            org,
            local,
            coroutineScope,
            orgAccountId,
            orgRepository,
            onBack
        ) {
            OrgProfileContent(
                orgName,
                logoUrl,
                address,
                phone,
                website,
                licenseNumber,
                licenseState,
                licenseNumbers,
                primaryLicense,
                secondaryLicense,
                certifications,
                resolvedBaseProvider,
                certStatusMap,
                saving,
                selectedUser,
                org,
                local,
                coroutineScope,
                orgAccountId,
                orgRepository,
                onBack,
                validationError,
                context,
                currentUserId
            )
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoleSelector(
    currentRole: String,
    onSetRole: (String) -> Unit,
) {
    // The menu shows these three roles in this order.
    val available = listOf("Owner", "Admin", "Crew")
    val exposedState = remember {
        mutableStateOf(false)
    }
    // Built once over exposedState and used as the box's expand/collapse callback.
    val toggleDropdownAction = remember {
        ExpandedToggle(exposedState, 2)
    }
    ExposedDropdownMenuBox(
        expanded = exposedState.value,
        onExpandedChange = toggleDropdownAction,
    ) {
        // Variant 0 draws the read-only "Role" picker. Passing the box scope lets menuAnchor and
        // ExposedDropdownMenu resolve.
        RoleMenuContent(currentRole, exposedState, available, onSetRole, 0).invoke(this)
    }
}

fun normalizeUrl(
    value: String,
): String? {
    val trimmed = value.trim()
    if (trimmed.isEmpty()) return null
    return if (trimmed.startsWith("http://") || trimmed.startsWith("https://")
    ) trimmed else "https://$trimmed"
}
