package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.backup2.EditorItem

/**
 * The tile editor's card for one tile (app.ui4 DashboardContent): its icon and label, drawn faded
 * while the tile is hidden, and the switch that shows or hides it on the dashboard.
 */
@Composable
fun tileCard(item: EditorItem, modifier: Modifier, onToggle: (Boolean) -> Unit) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val contentAlpha = if (item.enabled) 1.0f else 0.4f
            Icon(item.def.icon, contentDescription = null, modifier = Modifier.alpha(contentAlpha))
            Text(item.def.label, modifier = Modifier.alpha(contentAlpha), textAlign = TextAlign.Center)
            Switch(checked = item.enabled, onCheckedChange = onToggle)
        }
    }
}
