/*
 * Shows one notification preference and carries the action that changes it. NotificationToggleRow
 * puts the title and subtitle in a weighted column beside a Switch, which shows on only when both
 * masterEnabled and checked are true. NotificationToggleAction is a (Boolean) -> Unit, so it fits
 * as onCheckedChange. It updates a Compose state first, then writes the same value under its key
 * to the app's DataStore preferences in a coroutine on the given scope.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.appDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One notification switch with its title and explanation; it is off and disabled while the master switch is off. */
@Composable
fun NotificationToggleRow(title: String, subtitle: String, masterEnabled: Boolean, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the Switch, so long subtitles
        // wrap rather than squeeze the switch.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Only what is shown is masked. With masterEnabled false and checked true the switch shows
        // off, but checked itself is untouched, so turning the master on shows it on again.
        Switch(checked = masterEnabled && checked, onCheckedChange = onCheckedChange, enabled = masterEnabled)
    }
}

/** Sets one notification switch: its state at once, its stored value in the app's preferences. */
class NotificationToggleAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<Boolean>,
    private val state: MutableState<Boolean>,
    @Suppress("unused") private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
        // The stored write happens later in a coroutine. If scope is already cancelled it never
        // runs, while state keeps the new value.
        scope.launch { context.appDataStore.edit { it[key] = checked } }
    }
}
