/*
 * Holds fixed content lambdas for list headers, button labels and dialog text. Each entry is one
 * lambda stored in a field, so every caller gets the same object rather than a new one each time.
 * The receiver type shows where each entry goes: LazyItemScope for lazy list rows, RowScope for
 * button content and ColumnScope for dialog bodies. None takes parameters or reads anything beyond
 * MaterialTheme values, so each label looks the same wherever it is placed.
 */
package app.crew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ShoppingCart

/** Static content for the crew, key and customer list items, buttons and dialogs. */
object CrewComposables {
    @JvmField
    val activeCrewItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Active Crew",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * The divider sits above the heading to separate the pending section from the list rows before
     * it.
     */
    @JvmField
    val pendingInvitesItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        Text(
            "Pending Invites",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * contentDescription is null because the Text beside the icon already labels the button for
     * accessibility. The 8.dp spacer keeps the icon and the label apart.
     */
    @JvmField
    val inviteCrewButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text("Invite Crew Member")
    }

    @JvmField
    val rolePermissionsButton: @Composable RowScope.() -> Unit = { Text("Role Permissions") }

    @JvmField
    val resetDefaultsButton: @Composable RowScope.() -> Unit = { Text("Reset to Defaults") }

    @JvmField
    val resetTextButton: @Composable RowScope.() -> Unit = { Text("Reset") }

    /**
     * cancelButton and cancelTextButton render identical content but are separate fields, so
     * changing one leaves the other as it is.
     */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmField
    val saveTextButton: @Composable RowScope.() -> Unit = { Text("Save") }

    @JvmField
    val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmField
    val getMoreKeysTextButton: @Composable RowScope.() -> Unit = { Text("Get More Keys") }

    @JvmField
    val buyKeysTextButton: @Composable RowScope.() -> Unit = { Text("Buy Keys") }

    @JvmField
    val addCustomerButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text("Add Customer")
    }

    @JvmField
    val resendButton: @Composable RowScope.() -> Unit = { Text("Resend") }

    /**
     * Empty-state row that tells the user to send an invite. onSurfaceVariant and bodyMedium make
     * it quieter than a normal heading.
     */
    @JvmField
    val noCrewItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No crew members yet. Send an invite to get started.",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @JvmField
    val confirmActionLines: @Composable ColumnScope.() -> Unit = {
        Text(
            "\u2022 They will lose access on their next sync",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            "\u2022 Their license key will be freed for reuse",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            "\u2022 Their work history will be preserved",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Uses a 16.dp icon and a 4.dp gap, against 18.dp and 8.dp in the Add buttons, so this label
     * is more compact.
     */
    @JvmField
    val purchaseKeysTextButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text("Purchase More Keys")
    }

    /**
     * Unlike the other Cancel labels, this one uses the theme's error color.
     */
    @JvmField
    val cancelDialogButton: @Composable RowScope.() -> Unit = {
        Text("Cancel", color = MaterialTheme.colorScheme.error)
    }
}
