/*
 * Draws one of six small pieces of navigation UI, chosen by caseIndex, and every piece calls the
 * same onNavigate callback when tapped. Cases 0 to 4 emit a title row with an edit text button, or
 * full-width buttons whose inner content comes from shared lambdas in other objects. Any other
 * index emits a clickable settings list item. The scope argument is never read, so an instance can
 * be invoked from any receiver lambda.
 */
package app.certification.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crew.PermissionToggles
import app.guide.guideTarget
import app.jobs.ui.JobScreenLambdas
import app.schedule.ui.ListItemKeys
import app.backup2.SettingsItemRegistry

/** List item content bound to a single navigation callback, selected by [caseIndex]. */
class ContractorSectionLambda(val caseIndex: Int, val onNavigate: () -> Unit) {
    /**
     * Must run inside composition. caseIndex is fixed per instance, so one instance always emits
     * the same layout.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                val arrangement = Arrangement.SpaceBetween
                val alignment = Alignment.CenterVertically
                val modifier = Modifier.fillMaxWidth()

                // SpaceBetween across the full width pushes the title to the start of the row and
                // the edit button to the end.
                Row(
                    modifier = modifier,
                    horizontalArrangement = arrangement,
                    verticalAlignment = alignment
                ) {
                    Text("Certifications", style = MaterialTheme.typography.titleMedium)

                    TextButton(onClick = onNavigate, content = LocationDialogLambda.certificationsEditContent)
                }
            }
            1 -> {
                // guideTarget tags this button with the key guide.job.scheduleEvent; case 1 is the
                // only branch that attaches such a key.
                Button(
                    onClick = { onNavigate() },
                    modifier = Modifier.fillMaxWidth().guideTarget("guide.job.scheduleEvent"),
                    content = JobScreenLambdas.scheduleEventButtonContent
                )
            }
            2 -> {
                Button(
                    onClick = { onNavigate() },
                    modifier = Modifier.fillMaxWidth(),
                    content = JobScreenLambdas.jobActionButtonContent
                )
            }
            3 -> {
                // invoke adds no container here, so the spacer and the button go into the caller's
                // layout, and the 8dp gap sits above the button.
                Spacer(Modifier.height(8.dp))
                val fullWidth = Modifier.fillMaxWidth()
                // Padding is applied after fillMaxWidth, so the button is inset 16dp on each side
                // within the full width. The 12dp vertical content padding replaces the button's
                // default content padding.
                val buttonModifier = fullWidth.padding(horizontal = 16.dp)
                val contentPadding = PaddingValues(vertical = 12.dp)
                Button(
                    onClick = onNavigate,
                    modifier = buttonModifier,
                    contentPadding = contentPadding,
                    content = PermissionToggles.buttonContent
                )
            }
            4 -> {
                val modifier = Modifier.fillMaxWidth()
                Button(onClick = onNavigate, modifier = modifier, content = ListItemKeys.buttonContent)
            }
            else -> {
                // Every index outside 0 to 4, including negative ones, lands here. In this case
                // the whole list item is made clickable instead of using a button.
                val clickableModifier = Modifier.clickable { onNavigate() }
                ListItem(
                    headlineContent = SettingsItemRegistry.headlineContent,
                    modifier = clickableModifier,
                    supportingContent = SettingsItemRegistry.supportingContent
                )
            }
        }
    }
}
