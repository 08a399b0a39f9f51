package app.kiosk.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import app.auth.AuthRepository
import app.supabase.SupabaseProvider

import room.AppDatabase

object PermissionStates {

    /**
     * Null unless a provider above the caller supplies an id.
     */
    val permissionStateLocal = staticCompositionLocalOf { null as String? }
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

}
