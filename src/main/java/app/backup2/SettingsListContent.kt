package app.backup2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.certification.ui.ContractorSectionLambda
import app.settings.SettingsListContentItems
import app.sync.SyncController2
import app.timeclock.ui.DetailCardContent
import app.timeclock.ui.RecordItemRenderer
import app.timeclock.ui.SectionsContent
import app.ui.theme.ColorSchemeHolder
import app.ui3.AppText
import kotlinx.coroutines.CoroutineScope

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
            AppText(header, headerIndex, profileState, 2).invoke(this, currentComposer, 0)
        }

        listScope.item {
            RecordItemRenderer(onOpenDashboardEditor, onOpenBottomBarEditor, onOpenDrawerHandleEditor, 11)
                .invoke(this, currentComposer, 0)
        }

        // Read once here so every item built by this call sees the same extras value.
        val extras = showExtras
        listScope.item {
            SettingsListContentItems(context, extras, scope, database, query, onOpenSyncQueue, onSyncSectionAction)
                .invoke(this, currentComposer, 0)
        }

        listScope.item {
            DetailCardContent(extras, onDetailFirstAction, onDetailSecondAction, onDetailThirdAction, 7)
                .invoke(this, currentComposer, 0)
        }

        // The next two sections are only listed when extras are enabled
        if (extras) {
            // With extras off, the list has five fewer entries' worth of sections, and the last
            // SectionsContent moves up directly after DetailCardContent.
            listScope.item {
                SectionsContent(onOpenBackup, onRestoreBackup, 3).invoke(this, currentComposer, 0)
            }
        }

        if (extras) {
            listScope.item {
                ContractorSectionLambda(5, onNavigateToDocumentSettings).invoke(this, currentComposer, 0)
            }
        }

        // Kind 4 here differs from kind 3 above, so the same SectionsContent type renders this
        // pair separately.
        listScope.item {
            SectionsContent(onBackupNow, onOpenAbout, 4).invoke(this, currentComposer, 0)
        }
    }
}
