package app.backup2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.help.DatabaseFlags
import app.preferences.appDataStore
import app.preferences.ocrShareEnabledKey
import app.preferences.syncAutoEnabledKey
import app.screen.SyncSettingsContent
import app.sync.SyncController2
import app.timeclock.ui.SettingsContentLambda
import app.ui.theme.ColorSchemeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsListContent(
    val showExtras: Boolean,
    val header: MutableState<Boolean>,
    val headerIndex: Int,
    val profileState: ColorSchemeHolder?,
    val onOpenDashboardEditor: () -> Unit,
    val onOpenBottomBarEditor: () -> Unit,
    val onOpenDrawerHandleEditor: () -> Unit,
    val context: Context,
    val scope: CoroutineScope,
    val database: SyncController2,
    val query: String?,
    val onOpenSyncQueue: () -> Unit,
    val onSyncSectionAction: (() -> Unit)?,
    onExtraAction: (() -> Unit)?,
    val onDetailFirstAction: (() -> Unit)?,
    val onDetailSecondAction: (() -> Unit)?,
    val onDetailThirdAction: (() -> Unit)?,
    val onOpenBackup: (() -> Unit)?,
    val onRestoreBackup: (() -> Unit)?,
    val onNavigateToDocumentSettings: () -> Unit,
    val onBackupNow: (() -> Unit)?,
    val onOpenAbout: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Each call adds one lazy entry per section, and the order of the calls sets the order on
     * screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            // The header flag is the shared state that SettingsScreen reads to open the theme
            // dialog.
            ThemeItem(header, headerIndex, profileState)
        }

        listScope.item {
            LinkItem(SettingsItemRegistry.customizeDashboardItem, SettingsItemRegistry.chooseButtonsItem, onOpenDashboardEditor)
            LinkItem(SettingsItemRegistry.customizeBottomBarItem, SettingsItemRegistry.fixedHomeItem, onOpenBottomBarEditor)
            LinkItem(SettingsItemRegistry.drawerHandleItem, SettingsItemRegistry.drawerEdgeHandleItem, onOpenDrawerHandleEditor)
        }

        // Read once here so every item built by this call sees the same extras value.
        val extras = showExtras
        listScope.item {
            SyncItems(context, extras, scope, database, query, onOpenSyncQueue, onSyncSectionAction)
        }

        listScope.item {
            if (extras) {
                LinkItem(SettingsItemRegistry.skillsItem, SettingsItemRegistry.crewSkillsItem, onDetailFirstAction)
                LinkItem(SettingsItemRegistry.assignmentTypesItem, SettingsItemRegistry.workStatusTypesItem, onDetailSecondAction)
            }
            LinkItem(SettingsItemRegistry.calendarSettingsItem, SettingsItemRegistry.workWeekItem, onDetailThirdAction)
        }

        // The next two sections are only listed when extras are enabled
        if (extras) {
            // With extras off, the list has five fewer entries' worth of sections, and the System
            // section moves up directly after the calendar entry. The Time Clock and System
            // sections are app.timeclock.ui.SectionsContent's kinds 3 and 4, drawn here as that
            // file draws them: it stays out while its kinds 0 and 2 call button labels that no
            // file holds (ButtonRowLambdas, TourLambdas).
            listScope.item {
                SectionTitle("Time Clock")
                LinkItem(SettingsItemRegistry.timeClockItem, SettingsItemRegistry.clockInItem, onOpenBackup)
                LinkItem(SettingsItemRegistry.timeCategoriesItem, SettingsItemRegistry.workCategoriesItem, onRestoreBackup)
                HorizontalDivider()
            }
        }

        if (extras) {
            listScope.item {
                // app.certification.ui.ContractorSectionLambda's kind 5 draws this entry; it stays
                // out while its other kinds call labels of screens not in the build.
                LinkItem(SettingsItemRegistry.documentSettingsItem, SettingsItemRegistry.estimateDisplayItem, onNavigateToDocumentSettings)
            }
        }

        listScope.item {
            SectionTitle("System")
            LinkItem(SettingsItemRegistry.updateOptionsItem, SettingsItemRegistry.checkForUpdatesItem, onBackupNow)
            ListItem(
                headlineContent = { SettingsItemRegistry.aboutAppItem.invoke(currentComposer, 0) },
                modifier = Modifier.clickable { onOpenAbout() },
            )
        }
    }
}

/*
 * The settings sections that no file held (the list called them as AppText 2, RecordItemRenderer 11,
 * SettingsListContentItems and DetailCardContent 7), written from this caller with the labels of
 * SettingsItemRegistry.
 */

/** The theme entry: the family and mode chosen; a tap opens SettingsScreen's theme dialog. */
@Composable
private fun ThemeItem(showDialog: MutableState<Boolean>, themeMode: Int, family: ColorSchemeHolder?) {
    ListItem(
        headlineContent = { SettingsItemRegistry.themeItem.invoke(currentComposer, 0) },
        modifier = Modifier.clickable { showDialog.value = true },
        supportingContent = {
            SettingsContentLambda(themeMode, family ?: ColorSchemeHolder.Blueprint, 1).invoke(currentComposer, 0)
        },
    )
}

@Composable
private fun SectionTitle(title: String) {
    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** One entry that opens another screen. */
@Composable
private fun LinkItem(headline: ComposableLambda, supporting: ComposableLambda, onClick: (() -> Unit)?) {
    ListItem(
        headlineContent = { headline.invoke(currentComposer, 0) },
        modifier = Modifier.clickable { onClick?.invoke() },
        supportingContent = { supporting.invoke(currentComposer, 0) },
    )
}

/**
 * Sync: the automatic-sync switch (which syncs [accountId] at once when turned on), OCR scan
 * sharing, the sync queue, and the entry that [onSectionAction] opens.
 */
@Composable
private fun SyncItems(
    context: Context,
    isOwner: Boolean,
    scope: CoroutineScope,
    controller: SyncController2,
    accountId: String?,
    onOpenSyncQueue: () -> Unit,
    onSectionAction: (() -> Unit)?,
) {
    val store = context.appDataStore
    val autoSync by remember { store.data.map { it[syncAutoEnabledKey] ?: false } }.collectAsState(false)
    val ocrShare by remember { store.data.map { it[ocrShareEnabledKey] ?: false } }.collectAsState(false)
    val isDemo = DatabaseFlags.isResetEnabled()
    val set: (Preferences.Key<Boolean>, Boolean) -> Unit = { key, on ->
        scope.launch {
            store.edit { it[key] = on }
            if (key == syncAutoEnabledKey && on) controller.sync(context, accountId, true)
        }
    }
    ListItem(
        headlineContent = { SettingsItemRegistry.automaticSyncItem.invoke(currentComposer, 0) },
        supportingContent = { SyncSettingsContent(isDemo, !isOwner, remember(autoSync) { mutableStateOf(autoSync) }).invoke(currentComposer, 0) },
        trailingContent = { Switch(autoSync, { set(syncAutoEnabledKey, it) }, enabled = isOwner && !isDemo) },
    )
    ListItem(
        headlineContent = { SettingsItemRegistry.ocrScanSharingItem.invoke(currentComposer, 0) },
        supportingContent = { SettingsItemRegistry.ocrShareItem.invoke(currentComposer, 0) },
        trailingContent = { Switch(ocrShare, { set(ocrShareEnabledKey, it) }) },
    )
    LinkItem(SettingsItemRegistry.syncQueueItem, SettingsItemRegistry.pendingSyncItem, onOpenSyncQueue)
    ListItem(
        headlineContent = { SettingsItemRegistry.backupItem.invoke(currentComposer, 0) },
        modifier = Modifier.clickable { onSectionAction?.invoke() },
    )
}
