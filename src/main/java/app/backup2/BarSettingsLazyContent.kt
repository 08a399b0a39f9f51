/*
 * Fills a lazy list with four items in a fixed order: a header, two settings list sections, and an
 * actions section. Each list section gets its own selection, items, state and preference key, and
 * shares the coroutine scope and context. Because the class is itself a function of LazyListScope,
 * an instance can be passed straight to a LazyColumn as its content.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/** LazyColumn content: a header, two list sections and a section of actions. */
class BarSettingsLazyContent(
    val firstSelection: MutableState<*>,
    val firstItems: List<*>,
    val firstState: State<*>,
    val scope: CoroutineScope,
    val context: Context,
    val firstLauncher: Preferences.Key<*>,
    val secondSelection: MutableState<*>,
    val secondItems: List<*>,
    val secondState: State<*>,
    val secondLauncher: Preferences.Key<*>,
    val actionLauncher: Preferences.Key<*>,
    val actionState: State<*>,
) : (LazyListScope) -> Unit {

    /**
     * Each part is added as its own item, so the list composes and recycles each one on its own.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { BarSettingsHeader() }
        lazyColumn.item {
            SettingsListSection(firstSelection, firstItems, firstState, scope, context, firstLauncher)
        }
        lazyColumn.item {
            SettingsListSection(secondSelection, secondItems, secondState, scope, context, secondLauncher)
        }
        lazyColumn.item {
            SettingsActionsSection(scope, context, actionLauncher, actionState)
        }
    }
}
