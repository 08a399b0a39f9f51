/*
 * Draws one email setting as a card: the item's icon, then its label, then a switch, stacked in
 * one column. The switch only shows settings.enabled and reports a flip through onToggle. The card
 * keeps no state of its own, so the caller must pass a new def for the switch to move.
 */
package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * alpha dims only the icon and label; the switch keeps full opacity and stays usable.
 */
@Composable
private fun EmailSettingsCard(
    settings: EmailSettingDef,
    alpha: Float,
    onToggle: (EmailSettingDef, Boolean) -> Unit,
) {
    ElevatedCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val item = settings.item

            Icon(
                imageVector = item.icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp).alpha(alpha)
            )

            Spacer(Modifier.height(6.dp))

            // Long labels stop at two lines and end in an ellipsis. The text is centred within its
            // own width while the column aligns it to the start.
            Text(
                text = item.label,
                modifier = Modifier.alpha(alpha),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(Modifier.height(6.dp))

            // onToggle receives the whole def and the requested value. The switch flips only after
            // the caller supplies a def whose enabled matches that value.
            Switch(
                checked = settings.enabled,
                onCheckedChange = { onToggle(settings, it) }
            )
        }
    }
}
