/*
 * Renders one document line as a card. The top row holds an optional approval icon, the line name,
 * a title and an optional expand indicator, and detail text follows below only while expandedState
 * is true. The caller supplies all text and flags. The card reads expandedState but never changes
 * it, so whatever toggles expansion lives outside this function. The primary flag switches both
 * header texts between bold bodyLarge and normal-weight titleMedium.
 */
package app.docs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui4.BreakButtonsContent
import app.ui4.CalendarSettingsUi
import app.ui4.CheckIcon
import app.ui4.ItemContentLambda
import room.docs.DocSnapshotLineEntity

@Composable
fun DocLineCard(
    line: DocSnapshotLineEntity,
    primary: Boolean,
    showApproval: Boolean,
    showIntent: Boolean,
    intendedText: String?,
    completedText: String?,
    notes: String,
    title: String,
    titleColor: Color,
    expandable: Boolean,
    expandedState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The approval icon appears only when the caller asks for it and the line carries an
            // approval state; a null state shows nothing.
            if (showApproval && line.approvalState != null) {
                // Only the exact string "approved" counts as approved; any other non-null value,
                // such as "pending", gets the not-approved icon and the error tint.
                val approved = line.approvalState == "approved"
                val icon = if (approved) ItemContentLambda else BreakButtonsContent
                val text = if (approved) "Approved" else "Not approved"
                val tint = if (approved) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                Icon(
                    imageVector = icon,
                    contentDescription = text,
                    modifier = Modifier.size(20.dp),
                    tint = tint
                )
            }
            // The weight takes all width left after the icons and title, so the title and expand
            // indicator stay at the row's end and a long name wraps instead of pushing them out.
            Text(
                text = line.name,
                modifier = Modifier.weight(1f),
                fontWeight = if (primary) FontWeight.Bold else FontWeight.Normal,
                style = if (primary) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.titleMedium
            )
            Text(
                text = title,
                color = titleColor,
                fontWeight = if (primary) FontWeight.Bold else FontWeight.Normal,
                style = if (primary) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.titleMedium
            )
            // The indicator only reflects expandedState; when expandable is false no indicator is
            // drawn.
            if (expandable) {
                val icon = if (expandedState.value) CheckIcon else CalendarSettingsUi.getExpandIcon()
                val label = if (expandedState.value) "Hide details" else "Show details"
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // Details depend on expandedState alone, not on expandable, so a true state shows them
        // even for a card without the indicator.
        if (expandedState.value) {
            if (intendedText != null) {
                // showIntent only adds the label; the intended text itself is shown whenever it is
                // non-null.
                if (showIntent) {
                    Text(
                        "Intended:",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Text(intendedText, style = MaterialTheme.typography.bodyMedium)
            }
            if (completedText != null) {
                if (showIntent) {
                    Text(
                        "Completed:",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Text(completedText, style = MaterialTheme.typography.bodyMedium)
            }
            // Blank notes, whether empty or whitespace only, are skipped.
            if (notes.isNotBlank()) {
                Text(
                    notes,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
