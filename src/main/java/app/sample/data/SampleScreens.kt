/*
 * Provides composable screens for a list of guides, plus a helper that picks a tag from a
 * collection of labels. GuidesScreen reads completed guide ids and the last opened guide from the
 * app data store as Compose state, groups the guides once, and passes everything to the content
 * lambda that fills a LazyColumn. A remembered flag shows a reset confirmation dialog, and the
 * dialog's confirm and dismiss actions both receive that flag. GuideCard wraps the card's click in
 * an action that takes the locked flag.
 */
package app.sample.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.callbacks.AllGuides
import app.callbacks.CategoryItem
import app.callbacks.DismissAction
import app.callbacks.GuideClickAction
import app.callbacks.GuideListContent
import app.callbacks.LocalTourController
import app.callbacks.PreferenceFlow
import app.callbacks.ResetConfirmAction
import app.callbacks.StepOrderComparator
import app.callbacks.TourCardContent
import app.preferences.appDataStore
import app.ui4.ConfirmDialog
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2

abstract class SampleScreens {
    companion object {
        @JvmStatic
        @Composable
        fun GuidesScreen() {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val controller = LocalTourController.current
            // Both flags survive recomposition; expanded goes to the list content, and
            // showResetDialog goes to the list content and to both dialog actions.
            val expanded = remember { mutableStateOf(false) }
            val showResetDialog = remember { mutableStateOf(false) }
            // Before the store's first emission, completed is an empty set and lastOpened is null,
            // so the count starts at zero.
            val completed = PreferenceFlow(context.appDataStore.data, 0).collectAsState(initial = emptySet<String>())
            val lastOpened = PreferenceFlow(context.appDataStore.data, 1).collectAsState(initial = null)
            val guides = remember { AllGuides.guides }
            val groups = remember {
                // Computed once when the screen enters composition, not on each recomposition;
                // guides are grouped by their group, then sorted with the step-order comparator.
                AllGuides.guides.groupBy { it.group }.toList().sortedWith(StepOrderComparator())
            }
            // Recounted on every recomposition; with five guides of which two have ids in the
            // completed set, the count is 2.
            val completedCount = guides.count { (completed.value as Set<*>).contains(it.id) }
            // The content lambda is rebuilt only when one of these keys changes; otherwise the
            // LazyColumn receives the same object.
            val content = remember(guides, completedCount, lastOpened, controller, scope, context, groups, completed) {
                GuideListContent(guides, groups, completedCount, lastOpened, controller, scope, context, expanded,
                    completed, showResetDialog)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = content
            )
            // The dialog stays in the composition only while the flag is true.
            if (showResetDialog.value) {
                val onConfirm = remember(scope, context) { ResetConfirmAction(scope, showResetDialog, context, 0) }
                val onDismiss = remember { DismissAction(showResetDialog, 0) }
                ConfirmDialog(
                    "Reset sample data?",
                    "This puts the sample company back to how it ships and discards anything created while exploring. Your own jobs and customers are not touched.",
                    onConfirm,
                    onDismiss,
                    "Reset"
                )
            }
        }

        @JvmStatic
        @Composable
        fun GuideCard(guide: CategoryItem, dimmed: Boolean, locked: Boolean, onOpen: () -> Unit) {
            // Dimmed cards draw at 60 percent opacity.
            val alpha = if (dimmed) 0.6f else 1.0f
            // Rebuilt when locked or onOpen changes, so a card that becomes locked gets a new
            // click action.
            val onClick = remember(locked, onOpen) { GuideClickAction(locked, 0, onOpen) }
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                TourCardContent(guide, dimmed, alpha)
            }
        }

        /** Returns the language tag of the most confident label, or "und" when there is none. */
        @JvmStatic
        fun selectLanguageTag(labels: H5_2): String {
            val iterator = labels.iterator()
            var best = 0.0f
            var tag = "und"
            while (iterator.hasNext()) {
                val label = iterator.next() as l_2
                // A label replaces the current pick when best >= o() is false; ties keep the
                // earlier label, and values of zero or below never replace und. For values 0.3,
                // 0.7 and 0.7, the second label's tag is returned.
                if (!(best >= label.o())) {
                    best = label.o()
                    tag = label.p()
                }
            }
            return tag
        }
    }
}
