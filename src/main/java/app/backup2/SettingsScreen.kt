/*
 * Builds the settings screen as a lazy list, drawn by SettingsListContent, with a theme picker
 * shown over it when asked for. It creates the database, sync engine and sync controller once per
 * composition and reads the permission state to decide whether the admin-only sections appear. A
 * remembered flag links the list and the picker: tapping the theme entry sets it, the picker is
 * shown while it is true, and dismissing the picker clears it.
 */
package app.backup2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.kiosk.session.PermissionStates
import app.sync.SyncController2
import app.sync.SyncEngine
import app.ui.theme.ColorSchemeHolder
import app.ui.theme.ThemeSelector
import java.time.Instant
import room.AppDatabase

@Composable
fun SettingsScreen(
    title: String?,
    themeMode: Int,
    onSetThemeMode: (Int) -> Unit,
    colorScheme: ColorSchemeHolder?,
    onSetColorScheme: ((ColorSchemeHolder) -> Unit)?,
    onOpenDashboardEditor: () -> Unit,
    onOpenBottomBarEditor: () -> Unit,
    onOpenDrawerHandleEditor: () -> Unit,
    onNavigateToDocumentSettings: () -> Unit,
    onOpenSyncQueue: () -> Unit,
    onSyncSectionAction: (() -> Unit)?,
    onExtraAction: (() -> Unit)?,
    onComingSoonToast: (String) -> Unit,
    onOpenAbout: () -> Unit,
    onBackupNow: (() -> Unit)?,
    onDetailFirstAction: (() -> Unit)?,
    onDetailSecondAction: (() -> Unit)?,
    onDetailThirdAction: (() -> Unit)?,
    onOpenBackup: (() -> Unit)?,
    onRestoreBackup: (() -> Unit)?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The same state object is passed into the list and read below, so a tap in the list shows the
    // picker on the next recomposition.
    val showThemeDialog = remember { mutableStateOf(false) }

    // These three objects are remembered without keys, so each is built only once while the screen
    // stays in composition.
    val database = remember { AppDatabase.get(context) }
    // The engine and the controller both get their timestamps as ISO-8601 strings from
    // Instant.now().
    val engine = remember { SyncEngine(database) { Instant.now().toString() } }
    val controller = remember { SyncController2(database, engine) { Instant.now().toString() } }
    // The extra sections are listed only when this is true.
    val showExtras = PermissionStates.rememberPermissionState(title.orEmpty()).isAdmin
    val contentPadding = PaddingValues(vertical = 8.dp)
    // The list content is rebuilt when any of these inputs changes, such as a new themeMode.
    // showThemeDialog needs no key because it stays the same remembered object.
    val listContent = remember(
        colorScheme, themeMode, onOpenDashboardEditor, onOpenBottomBarEditor, onOpenDrawerHandleEditor,
        context, showExtras, scope, controller, title, onOpenSyncQueue, onSyncSectionAction, onExtraAction,
        onDetailFirstAction, onDetailSecondAction, onDetailThirdAction, onOpenBackup, onRestoreBackup,
        onNavigateToDocumentSettings, onBackupNow, onOpenAbout,
    ) {
        // The arguments are positional and must follow the constructor's order. title is passed as
        // the query, and controller is passed as the database.
        SettingsListContent(
            showExtras, showThemeDialog, themeMode, colorScheme, onOpenDashboardEditor, onOpenBottomBarEditor,
            onOpenDrawerHandleEditor, context, scope, controller, title, onOpenSyncQueue, onSyncSectionAction,
            onExtraAction, onDetailFirstAction, onDetailSecondAction, onDetailThirdAction, onOpenBackup,
            onRestoreBackup, onNavigateToDocumentSettings, onBackupNow, onOpenAbout,
        )
    }
    LazyColumn(contentPadding = contentPadding, content = listContent)

    if (showThemeDialog.value) {
        // The dismiss lambda is remembered, so the picker gets the same instance on every
        // recomposition while it is open.
        val onDismiss = remember { { showThemeDialog.value = false } }
        ThemeSelector.SchemeOption(colorScheme, themeMode, onSetColorScheme, onSetThemeMode, onDismiss)
    }
}
