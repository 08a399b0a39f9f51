/*
 * Builds composable content for the approval screens as plain functions that return @Composable
 * lambdas, which callers can store or pass to other composables as content. The confirmation card
 * holds no state of its own. Callers own the busy and confirmEnabled flags and switch them around
 * their own confirm work, and the card only shows them through which buttons are enabled and what
 * the confirm button displays. The role save button reads a shared MutableState for the chosen
 * role, writes it through the repository in the caller's coroutine scope, and then calls onSaved.
 */
package app.approval

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.crew.CrewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.schedule.CrewMemberEntity

/** Card for a destructive confirmation: warning icon, texts, optional extra content and cancel/confirm buttons. */
fun destructiveConfirmCard(
    title: String,
    message: String,
    extraContent: (@Composable ColumnScope.() -> Unit)?,
    busy: Boolean,
    onCancel: () -> Unit,
    confirmEnabled: Boolean,
    onConfirm: () -> Unit,
    confirmLabel: String,
): @Composable () -> Unit = {
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the title text carries the meaning.
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.error,
            )
            Text(
                title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            // When extraContent is null no inner column is emitted, so the card adds no extra 14dp
            // gap between the message and the buttons.
            if (extraContent != null) {
                // The extra block gets its own 8dp spacing and full width. It is start-aligned
                // rather than centred, because this column sets no horizontal alignment.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    extraContent()
                }
            }
            // Both buttons take weight 1f, so they split the row width equally after the 20dp gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                TextButton(
                    onClick = onCancel,
                    modifier = Modifier.weight(1f),
                    enabled = !busy,
                ) { Text("Cancel") }
                // Confirm is clickable only when busy is false and confirmEnabled is true. The
                // border alpha follows the same test, so busy=false with confirmEnabled=false
                // gives a disabled button with a 0.2 border instead of 0.5.
                OutlinedButton(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f),
                    enabled = !busy && confirmEnabled,
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    border = BorderStroke(
                        1.dp,
                        MaterialTheme.colorScheme.error.copy(alpha = if (!busy && confirmEnabled) 0.5f else 0.2f),
                    ),
                ) {
                    // The spinner depends on busy alone, while the enabled state also depends on
                    // confirmEnabled. With busy=false and confirmEnabled=false the label still
                    // shows, only disabled.
                    if (busy) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text(confirmLabel)
                    }
                }
            }
        }
    }
}

/** Button saving a crew member's selected role; enabled only when the role changed and editing is allowed. */
fun crewRoleSaveButton(
    member: CrewMemberEntity,
    selectedRole: MutableState<String>,
    scope: CoroutineScope,
    isLocked: Boolean,
    repository: CrewRepository,
    accountId: String,
    onSaved: () -> Unit,
    canOverride: Boolean,
): @Composable () -> Unit = {
    Button(
        onClick = {
            scope.launch {
                // selectedRole.value is read when the coroutine runs, so the latest selection is
                // saved. isLocked is passed through unchanged even when canOverride is what
                // allowed the click.
                repository.updateRole(accountId, member, selectedRole.value, isLocked)
                // onSaved runs only after updateRole returns normally. If updateRole throws, the
                // coroutine ends before reaching it.
                onSaved()
            }
        },
        enabled = selectedRole.value != member.role && (!isLocked || canOverride),
    ) { Text("Save") }
}
