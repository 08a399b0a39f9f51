/*
 * Supplies button labels as composable lambda objects. Each instance holds a fixed index, and when
 * Compose invokes it, a `when` over that index emits exactly one `Text`. The companion object
 * builds one shared instance per label. The mapping from index to text lives only in the `when`,
 * so the companion indices and the branches must be kept in step when adding or reordering labels.
 */
package app.materials.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.diag.ScanDiagStore

/**
 * Label content for text, outlined and filled buttons, selected by index.
 */
class ButtonContent(private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The `scope` and `changed` arguments are never read. The emitted label depends only on
     * `index`, and the body runs through `Y.d6_2.invokeOn` with the composer.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        val i = index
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
            // This is the only label that reads outside state. The count is the sum of both
            // collection sizes at composition time; for example, 3 session scans and 2 loaded
            // scans give "Export OCR Report (5)".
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
                // Any index without a branch, whether negative or above 28, falls through to this
                // label.
                Text("Not now")
            }
        }
    }

    /**
     * Several labels repeat across instances. For example, "Cancel" appears at indices 0, 2, 13,
     * 15, 18 and 20, so distinct instances can render identical text.
     */
    companion object {
        @JvmField val cancelDialogButton = ButtonContent(0)
        @JvmField val saveDialogButton = ButtonContent(1)
        @JvmField val cancelFormButton = ButtonContent(2)
        @JvmField val saveFormButton = ButtonContent(3)
        @JvmField val editButton = ButtonContent(4)
        @JvmField val deleteOutlinedButton = ButtonContent(5)
        @JvmField val addPriceButton = ButtonContent(6)
        @JvmField val searchButton = ButtonContent(7)
        @JvmField val editItemButton = ButtonContent(8)
        @JvmField val scanFromGalleryButton = ButtonContent(9)
        @JvmField val exportOcrReportButton = ButtonContent(10)
        @JvmField val addManuallyButton = ButtonContent(11)
        @JvmField val scanFromCameraButton = ButtonContent(12)
        @JvmField val cancelSettingsButton = ButtonContent(13)
        @JvmField val saveSettingsButton = ButtonContent(14)
        @JvmField val cancelEditButton = ButtonContent(15)
        @JvmField val saveEditButton = ButtonContent(16)
        @JvmField val removeButton = ButtonContent(17)
        @JvmField val cancelPromptButton = ButtonContent(18)
        @JvmField val saveButton = ButtonContent(19)
        @JvmField val cancelPlainButton = ButtonContent(20)
        @JvmField val addDetailsButton = ButtonContent(21)
        @JvmField val noThanksButton = ButtonContent(22)
        @JvmField val removeItemButton = ButtonContent(23)
        @JvmField val yesParticipateButton = ButtonContent(24)
        @JvmField val addToMaterialsButton = ButtonContent(25)
        @JvmField val scanAgainButton = ButtonContent(26)
        @JvmField val noThanksOutlinedButton = ButtonContent(27)
        @JvmField val turnOnAutoSyncButton = ButtonContent(28)
        /**
         * Index 29 has no branch of its own and gets its text from the `else` case.
         */
        @JvmField val notNowButton = ButtonContent(29)
    }
}
