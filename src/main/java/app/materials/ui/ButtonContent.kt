package app.materials.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.diag.ScanDiagStore

/**
 * Label content for text, outlined and filled buttons, selected by index.
 */
internal class ButtonContent(private val index: Int) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // The RowScope receiver is not used; the label depends only on the index fixed at
        // construction.
        val i = index
        // Each index must match its companion constant below. Several indices render the same
        // text, such as "Cancel" at 0, 2, 13, 15, 18 and 20, yet stay separate instances, so
        // renumbering a branch silently changes the label of whichever constant uses that index.
        when (i) {
            0 -> Text("Cancel")
            1 -> Text("Save")
            2 -> Text("Cancel")
            3 -> Text("Save")
            4 -> Text("Edit")
            5 -> Text("Delete")
            6 -> Text("Add Price")
            7 -> Text("Search")
            8 -> Text("Edit")
            9 -> Text("Scan from gallery")
            // The count is read each time this label composes and sums both lists, so 3 session
            // scans and 5 loaded scans show "Export OCR Report (8)".
            10 -> Text("Export OCR Report (${ScanDiagStore.sessionScans.size + ScanDiagStore.loadedScans.size})")
            11 -> Text("Add manually")
            12 -> Text("Scan from camera")
            13 -> Text("Cancel")
            14 -> Text("Save")
            15 -> Text("Cancel")
            16 -> Text("Save")
            17 -> Text("Remove")
            18 -> Text("Cancel")
            19 -> Text("Save")
            20 -> Text("Cancel")
            21 -> Text("Add Details")
            22 -> Text("No Thanks")
            23 -> Text("Remove")
            24 -> Text("Yes, participate")
            25 -> Text("Add to Materials")
            26 -> Text("Scan Again")
            27 -> Text("No thanks")
            28 -> Text("Turn on auto sync")
            else -> {
                // Every index outside 0 through 28 lands here, including the 29 used by
                // notNowButton, so any unmatched index shows "Not now".
                Text("Not now")
            }
        }
    }

    /**
     * Each constant is a single instance created once with the companion object, so callers share
     * the same content object.
     */
    companion object {
        internal val cancelDialogButton: @Composable RowScope.() -> Unit = ButtonContent(0)
        internal val saveDialogButton: @Composable RowScope.() -> Unit = ButtonContent(1)
        internal val cancelFormButton: @Composable RowScope.() -> Unit = ButtonContent(2)
        internal val saveFormButton: @Composable RowScope.() -> Unit = ButtonContent(3)
        internal val editButton: @Composable RowScope.() -> Unit = ButtonContent(4)
        internal val deleteOutlinedButton: @Composable RowScope.() -> Unit = ButtonContent(5)
        internal val addPriceButton: @Composable RowScope.() -> Unit = ButtonContent(6)
        internal val searchButton: @Composable RowScope.() -> Unit = ButtonContent(7)
        internal val editItemButton: @Composable RowScope.() -> Unit = ButtonContent(8)
        internal val scanFromGalleryButton: @Composable RowScope.() -> Unit = ButtonContent(9)
        internal val exportOcrReportButton: @Composable RowScope.() -> Unit = ButtonContent(10)
        internal val addManuallyButton: @Composable RowScope.() -> Unit = ButtonContent(11)
        internal val scanFromCameraButton: @Composable RowScope.() -> Unit = ButtonContent(12)
        internal val cancelSettingsButton: @Composable RowScope.() -> Unit = ButtonContent(13)
        internal val saveSettingsButton: @Composable RowScope.() -> Unit = ButtonContent(14)
        internal val cancelEditButton: @Composable RowScope.() -> Unit = ButtonContent(15)
        internal val saveEditButton: @Composable RowScope.() -> Unit = ButtonContent(16)
        internal val removeButton: @Composable RowScope.() -> Unit = ButtonContent(17)
        internal val cancelPromptButton: @Composable RowScope.() -> Unit = ButtonContent(18)
        internal val saveButton: @Composable RowScope.() -> Unit = ButtonContent(19)
        internal val cancelPlainButton: @Composable RowScope.() -> Unit = ButtonContent(20)
        internal val addDetailsButton: @Composable RowScope.() -> Unit = ButtonContent(21)
        internal val noThanksButton: @Composable RowScope.() -> Unit = ButtonContent(22)
        internal val removeItemButton: @Composable RowScope.() -> Unit = ButtonContent(23)
        internal val yesParticipateButton: @Composable RowScope.() -> Unit = ButtonContent(24)
        internal val addToMaterialsButton: @Composable RowScope.() -> Unit = ButtonContent(25)
        internal val scanAgainButton: @Composable RowScope.() -> Unit = ButtonContent(26)
        internal val noThanksOutlinedButton: @Composable RowScope.() -> Unit = ButtonContent(27)
        internal val turnOnAutoSyncButton: @Composable RowScope.() -> Unit = ButtonContent(28)
        internal val notNowButton: @Composable RowScope.() -> Unit = ButtonContent(29)
    }
}
