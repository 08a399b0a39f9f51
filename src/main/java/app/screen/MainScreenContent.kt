/*
 * Builds the app's root screen: it sets up system-bar handling and two FieldStep callbacks, then
 * either shows the snapshot restore screen and stops, or runs the account-deletion flow and
 * chooses content from BlueprintViewModel's session state. Callbacks are built with remember, so
 * they keep their identity across recompositions and are rebuilt only when their keys change.
 */
package app.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.LambdaDispatcher
import app.callbacks.ResumeLauncher
import app.auth.AuthRepository
import app.update.DatabaseBackupManager
import app.ui.theme.ColorSchemeHolder
import app.ui4.DetailSection
import app.auth2.AuthGate
import app.main.RoutePattern
import app.util.showSnapshotRestore
import app.help.SharedStates
import app.supabase.SupabaseProvider
import app.tasks.MaterialDeleteDialog
import app.navigation.SuspendTask
import app.navigation.TourLaunchAction
import com.example.ellevel.MainActivity
import java.io.File

@Composable
fun MainScreenContent(
    activity: MainActivity,
    showAccount: Boolean,
    appContext: Context,
    isBackupMode: Boolean,
    onAction: Boolean,
    screenId: Int,
    navConfig: ColorSchemeHolder,
) {
    val rootView = LocalView.current
    val surfaceColor = MaterialTheme.colorScheme.surface
    // Rebuilt whenever the activity, root view, showAccount flag or surface color changes; the
    // color is passed as its packed value converted to Long.
    val systemBarsController = remember(activity, rootView, showAccount, surfaceColor) {
        FlagReader(activity, rootView, showAccount, surfaceColor.value.toLong())
    }
    SideEffect(systemBarsController)

    val scope = rememberCoroutineScope()
    val context = appContext
    val clearData = remember(scope, context, activity) {
        FieldStep(
            scope,
            context,
            activity,
            0,
        )
    }
    // Same FieldStep type as clearData, and the final argument 1 instead of 0 is the only
    // difference; both are passed on to AuthedContentGate and RoutePattern.Screen.
    val deleteAccount = remember(scope, context, activity) {
        FieldStep(
            scope,
            context,
            activity,
            1,
        )
    }

    if (isBackupMode) {
        val backupItems =
            remember { DatabaseBackupManager.listSnapshots(context, File(context.filesDir, "db_backups")) }
        // Handed to DocumentPickHandler as a state, and its current value is passed as the error,
        // so any write to it recomposes this branch.
        val restoreError = remember { mutableStateOf<String?>(null) }
        val renameBackup = remember(scope, context) {
            DocumentPickHandler(
                scope,
                context,
                restoreError,
                0,
            )
        }
        val deleteBackup = remember(context) { DiagnosticActions(context, 0) }
        val confirmRestore = remember(context) { DiagnosticActions(context, 1) }
        val confirmDelete = remember(context) { DiagnosticActions(context, 2) }
        // The parameter names decide the wiring: the DocumentPickHandler fills onRestore, and
        // DiagnosticActions selectors 0, 1 and 2 fill onTryAgain, onContactSupport and onSkip.
        showSnapshotRestore(
            snapshots = backupItems,
            isRestoring = onAction,
            error = restoreError.value,
            onRestore = renameBackup,
            onTryAgain = deleteBackup,
            onContactSupport = confirmRestore,
            onSkip = confirmDelete,
        )
        // Returning here means backup mode never creates the view model, the delete-dialog effect
        // or any session-based content.
        return
    }

    val showDeleteConfirm = remember { mutableStateOf(false) }
    val isDeletingAccount = remember { mutableStateOf(false) }
    val showDeleteError = remember(context) {
        MaterialDeleteDialog(context, showDeleteConfirm, isDeletingAccount, null, 1)
    }
    // Keyed on Unit, so the MaterialDeleteDialog block starts once on entering composition and is
    // not restarted if context changes.
    LaunchedEffect(Unit, showDeleteError)

    // The confirmation shows only while showDeleteConfirm is true; the same two states are shared
    // with the effect above, LambdaDispatcher and AccountDatabaseHolder.
    if (showDeleteConfirm.value) {
        val deleteErrorDialog =
            remember(scope, context) { LambdaDispatcher(5, showDeleteConfirm, isDeletingAccount, context, scope) }
        val deleteAction = remember(scope, context) {
            AccountDatabaseHolder(
                scope,
                showDeleteConfirm,
                isDeletingAccount,
                context,
                0,
            )
        }
        DetailSection.Show(
            onDelete = deleteAction,
            onDeletePlaceholder = deleteErrorDialog,
        )
    }

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so its repository
    // and startup task survive recomposition.
    val blueprintViewModel: BlueprintViewModel = viewModel()
    val authStatus by blueprintViewModel.state.collectAsState()
    val onLegalClick = remember(scope, context) { ResumeLauncher(scope, context, 2) }

    when (val state = authStatus) {
        CutListFieldLambdas -> {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = { ComposableLambdas.logoLambda.invoke(currentComposer, 0) }
            )
        }

        is BreakEffect -> {
            val tempUserId = state.userId
            // This check runs before the null case, so while the disabled flag is set, every user
            // id except "demo-account", including null, gets the alternate logo.
            if (SharedStates.disabledState.value && tempUserId != "demo-account") {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    content = { ComposableLambdas.logoLambdaAlt.invoke(currentComposer, 0) },
                )
            } else if (tempUserId == null) {
                val unavailableMessage =
                    remember(scope, context) { TourLaunchAction(scope, context, 1) }
                AuthGate.AuthFlow(
                    accountUnavailableMessage = unavailableMessage,
                    content = AuthedContentGate(
                        screenId,
                        clearData,
                        navConfig,
                        deleteAccount,
                    )
                )
            } else {
                val authRepository = remember { AuthRepository(SupabaseProvider.client) }
                val remoteStatus = remember { mutableStateOf(tempUserId) }
                val remoteStatusChecker =
                    remember(authRepository) { SuspendTask(authRepository, remoteStatus, null, 4) }
                // Restarts the mode-4 SuspendTask, which holds remoteStatus, whenever tempUserId
                // changes.
                LaunchedEffect(tempUserId, remoteStatusChecker)

                // Receives both the session's user id and remoteStatus's current value, so it
                // recomposes whenever that state changes.
                RoutePattern.Screen(
                    tempUserId,
                    remoteStatus.value,
                    screenId,
                    clearData,
                    navConfig,
                    deleteAccount,
                    onLegalClick,
                )
            }
        }
    }
}
