package app.kiosk.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import app.auth.AuthRepository
import app.help.DatabaseFlags
import app.supabase.SupabaseProvider

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOf

import room.AppDatabase

object PermissionStates {

    /**
     * Null unless a provider above the caller supplies an id.
     */
    val permissionStateLocal = staticCompositionLocalOf { null as String? }
    @JvmStatic
    @Composable
    fun rememberPermissionState(accountId: String): PermissionState {
        val context = LocalContext.current
        val db = remember { AppDatabase.get(context) }
        val authRepository = remember { AuthRepository(SupabaseProvider.client) }
        val employeeId = permissionStateLocal.current
        val permissionState = remember { mutableStateOf(PermissionState()) }

        // Re-run whenever the account or the provided employee id changes
        LaunchedEffect(accountId, employeeId) {
            suspendAction(employeeId, authRepository, accountId, db, permissionState)
        }

        // Load permissions when role changes
        if (!permissionState.value.isAdmin && permissionState.value.role != "ADMIN" && permissionState.value.role != "UNKNOWN") {
            val permissionsFlow = db.crewRolePermissionDao()
                .getByRoleFlow(accountId, permissionState.value.role)
                .collectAsState(initial = permissionState.value.permissions)

            // Keyed on the collected row so each new value is copied into permissionState.
            LaunchedEffect(permissionsFlow.value) {
                PermissionStateSync.syncPermissionState(permissionsFlow, permissionState)
            }
        }

        return permissionState.value
    }

    /**
     * Loads who the user is in the account: the account owner (the signed-in user id is the account
     * id, or the demo account in demo mode, which the shell unlocks as its user's own) is admin,
     * with the owner's own crew member once the shell has made it (linked by the user id);
     * otherwise the crew member given by employeeId, or else the one linked to the signed-in user,
     * lends its role, followed as the user's member row arrives or changes. With no such member (yet)
     * the state has the unknown role.
     */
    private suspend fun suspendAction(
        employeeId: String?,
        authRepository: AuthRepository,
        accountId: String,
        db: AppDatabase,
        permissionState: MutableState<PermissionState>,
    ) {
        val userId = authRepository.getUserId()
        val dao = db.crewMemberDao()
        if (employeeId == null && (userId == accountId || DatabaseFlags.isResetEnabled())) {
            permissionState.value = PermissionState(isAdmin = true, role = "ADMIN")
            // The owner's own crew member, followed: the shell makes it as the account opens.
            if (userId != null) dao.getByUserIdFlow(accountId, userId).collect { permissionState.value = PermissionState(isAdmin = true, role = "ADMIN", crewMemberId = it?.id) }
            return
        }
        val member = if (employeeId != null) dao.getByIdOnce(employeeId) else null
        // The user's own member, followed as the owner's is (a joining member's row may land after the shell
        // opens); a state made again only when its role or member changes keeps the role's loaded permissions.
        val members = if (member != null) flowOf(member) else dao.getByUserIdFlow(accountId, userId ?: return).distinctUntilChangedBy { it?.role to it?.id }
        members.collect {
            val role = it?.role?.uppercase() ?: "UNKNOWN"
            permissionState.value = PermissionState(isAdmin = role == "ADMIN", role = role, crewMemberId = it?.id)
        }
    }

}
