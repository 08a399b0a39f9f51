/*
 * Draws the list rows for time-clock entries and crew assignments, plus a wrapper box that fades
 * its content and sets its text color and style. The two `invoke` overloads share the class, so a
 * caller picks a row by the argument types it passes. Each row is a padded Row. A weighted Column
 * in it takes the spare width, which pushes the trailing status column or chevron to the right
 * edge. Nothing is stored between calls: every value shown comes from the arguments and the
 * current MaterialTheme.
 */
package app.timeclock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.schedule.ui.formatTimeRange
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockEntryEntity

class AssignmentCardRenderer {
    @Composable
    operator fun invoke(
        entry: TimeClockEntryEntity,
        title: String?,
        subtitle: String,
        statusColor: Color
    ) {
        // Time clock entry row
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes this column fill whatever width is left after the status text,
            // spacer and icon are measured, so a long title or subtitle wraps here rather than
            // pushing the status off the row.
            Column(modifier = Modifier.weight(1f)) {
                // The title is force-unwrapped, so callers must pass a non-null title; a null one
                // throws when the row is composed.
                Text(
                    title!!,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The status string is shown exactly as stored on the entry, tinted with the caller's
            // color.
            Text(
                entry.status,
                color = statusColor,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.width(4.dp))
            // The chevron has a null contentDescription, so accessibility services skip it as
            // decoration.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(18.dp))
        }
    }

    /**
     * The alpha is read inside the graphicsLayer block rather than during composition. When the
     * State changes, only the layer is updated and the content is not recomposed, which keeps
     * animated fades cheap.
     */
    @Composable
    fun TitleBox(
        modifier: Modifier,
        alpha: State<Float>,
        contentColor: Color,
        textStyle: TextStyle,
        content: @Composable () -> Unit
    ) {
        // Fades the content with the given state and provides its color and text style
        Box(modifier.graphicsLayer { this.alpha = alpha.value }) {
            // Merging keeps the enclosing text style and lets `textStyle` override only the fields
            // it sets. For example, passing just a font weight keeps the inherited size and font
            // family.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
                content = content
            )
        }
    }

    /**
     * Overload chosen when the arguments are an accent color plus crew, type and assignment
     * entities; crew and type may be null when no match was found.
     */
    @Composable
    operator fun invoke(
        accentColor: Color,
        crew: CrewMemberEntity?,
        assignmentType: AssignmentTypeEntity?,
        assignment: CrewAssignmentEntity
    ) {
        // Crew assignment row
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 4 by 40 dp box clipped to a circle shape gives a thin vertical bar with rounded
            // ends, filled with the accent color.
            Box(
                Modifier.width(4.dp).height(40.dp).clip(CircleShape).background(accentColor)
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // With a crew member, the first and last names are joined by one space; with none,
                // the row reads "Unassigned".
                Text(
                    crew?.let { "${it.firstName} ${it.lastName}" } ?: "Unassigned",
                    style = MaterialTheme.typography.titleSmall
                )
                // Falls back in order: the type's name, then the raw `assignmentTypeId`, then
                // "Unknown" when both are null.
                Text(
                    assignmentType?.name ?: assignment.assignmentTypeId ?: "Unknown",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // End alignment keeps the time range and the status right-aligned even when they
            // differ in length.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    formatTimeRange(assignment.startDateTime, assignment.endDateTime),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    assignment.status,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
