package app.callbacks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import app.help.DatabaseFlags
import app.help.DemoDataSeeder
import app.sample.data.SampleScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * The guides screen's parts (SampleScreens.GuidesScreen), written from its calls: a card a guide
 * is a [Tour].
 */
typealias CategoryItem = Tour

/** The guide progress kept in the preference store: kind 0 the completed guide ids, 1 the guide to resume. */
@Suppress("FunctionName")
fun PreferenceFlow(data: Flow<Preferences>, kind: Int): Flow<Any?> = data.map { prefs ->
    @Suppress("UNCHECKED_CAST")
    when (kind) {
        0 -> prefs[TourPreferenceKeys.completedTourIds as Preferences.Key<Set<String>>] ?: emptySet<String>()
        else -> prefs[TourPreferenceKeys.resumeTourId as Preferences.Key<String>]
    }
}

/** A guide card's tap: a locked card does nothing. */
class GuideClickAction(val locked: Boolean, val kind: Int, val onOpen: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (!locked) onOpen()
    }
}

/** The reset dialog's Cancel: closes the dialog. */
class DismissAction(val showDialog: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}

/**
 * The reset dialog's Reset: closes the dialog and puts the sample company back as it ships (the
 * demo database file is deleted and, while the demo is open, seeded again); the own database is
 * left alone.
 */
class ResetConfirmAction(
    val scope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        scope.launch(Dispatchers.IO) {
            val inDemo = DatabaseFlags.isResetEnabled()
            if (inDemo) DatabaseFlags.resetAllDatabases()
            context.deleteDatabase("demo.db")
            if (inDemo) DemoDataSeeder.seed(AppDatabase.get(context), context)
        }
    }
}

/**
 * The guides list: how many are completed, the guide to resume, the guides by section (a guide
 * opens on the demo account and plays from its first step; a completed one is dimmed), the whole
 * guide in one, and the sample data reset.
 */
@Suppress("UNCHECKED_CAST")
fun GuideListContent(
    guides: List<Tour>,
    groups: List<Pair<String, List<Tour>>>,
    completedCount: Int,
    lastOpened: State<Any?>,
    controller: TourPlayer,
    scope: CoroutineScope,
    context: Context,
    expanded: MutableState<Boolean>,
    completed: State<Any?>,
    showResetDialog: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    item {
        Text("$completedCount of ${guides.size} guides completed", style = MaterialTheme.typography.titleMedium)
    }
    val resume = guides.find { it.id == lastOpened.value }
    if (resume != null) {
        item {
            val loading = remember { mutableStateOf(false) }
            Card {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(resume.title, style = MaterialTheme.typography.titleMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = {
                            loading.value = true
                            scope.launch(NonCancellable) { TourLoader(context, controller, resume, 0, loading) }
                        }, enabled = !loading.value) { with(DialogButtonContent.RESUME_BUTTON) { Content() } }
                    }
                }
            }
        }
    }
    for ((group, tours) in groups) {
        item { Text(group, style = MaterialTheme.typography.labelLarge) }
        items(tours, key = { it.id }) { guide ->
            val loading = remember { mutableStateOf(false) }
            val done = (completed.value as Set<String>).contains(guide.id)
            SampleScreens.GuideCard(guide, done, loading.value) {
                loading.value = true
                // NonCancellable: the demo mode the loader turns on rebuilds the route graph (and this list with its
                // scope) while it seeds; the load runs on to the tour's start.
                scope.launch(NonCancellable) { TourLoader(context, controller, guide, 0, loading) }
            }
        }
    }
    item {
        val busy = remember { mutableStateOf(false) }
        TextButton(onClick = LaunchIfIdleAction(scope, busy, context, controller, 0)) { Text(AllGuides.playAll().title) }
    }
    item {
        TextButton(onClick = { showResetDialog.value = true }) {
            with(DialogButtonContent.RESET_SAMPLE_DATA_BUTTON) { Content() }
        }
    }
}
