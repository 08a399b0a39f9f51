package app.backup2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import app.ui4.CalendarSettingsUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The sections of the calendar settings list (BarSettingsLazyContent), which no file held, written
 * from it and from the screen that builds it (CalendarSettingsUi): the "Calendar" title, a choice
 * among options (the work week's first day, the default view) saved under its key, and the
 * hide-weekends switch. The labels are SyncKeys'.
 */

@Composable
internal fun BarSettingsHeader() {
    SyncKeys.syncOptionA.invoke(Unit, currentComposer, 0)
}

/** One stored choice: [selection] opens its menu, [options] are (stored value, label) pairs. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SettingsListSection(
    selection: MutableState<*>,
    options: List<*>,
    current: State<*>,
    scope: CoroutineScope,
    context: Context,
    key: Preferences.Key<*>,
) {
    val expanded = selection as MutableState<Boolean>
    val pairs = options as List<Pair<Any, String>>
    val label = if (key.name.endsWith("calendar_work_week_start")) SyncKeys.syncOptionB else SyncKeys.syncOptionC
    ListItem(
        headlineContent = { label.invoke(currentComposer, 0) },
        trailingContent = {
            Box {
                TextButton(onClick = { expanded.value = true }) {
                    Text(pairs.firstOrNull { it.first == current.value }?.second ?: current.value.toString())
                    Icon(CalendarSettingsUi.getExpandMoreIcon(), contentDescription = null)
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    pairs.forEach { (value, text) ->
                        DropdownMenuItem(
                            text = { Text(text) },
                            onClick = {
                                expanded.value = false
                                scope.launch { AppPreferences.getAppDataStore2(context).edit { it[key as Preferences.Key<Any>] = value } }
                            },
                        )
                    }
                }
            }
        },
    )
}

/** The hide-weekends switch, saved under [key]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SettingsActionsSection(scope: CoroutineScope, context: Context, key: Preferences.Key<*>, state: State<*>) {
    ListItem(
        headlineContent = { SyncKeys.syncOptionD.invoke(currentComposer, 0) },
        supportingContent = { SyncKeys.syncOptionE.invoke(currentComposer, 0) },
        trailingContent = {
            Switch(
                checked = state.value == true,
                onCheckedChange = { on ->
                    scope.launch { AppPreferences.getAppDataStore2(context).edit { it[key as Preferences.Key<Boolean>] = on } }
                },
            )
        },
    )
}
