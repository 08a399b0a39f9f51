/*
 * Renders one of several small Compose fragments, chosen by the integer kind given to the class:
 * text fields, button labels with optional progress spinners, summary cards and a toggle row. The
 * instance is itself a one-argument composable function, so a caller can pass it wherever Compose
 * expects content. invoke casts that argument to the LazyItemScope, RowScope or ColumnScope that
 * the chosen fragment takes. Every fragment reads the one shared state, and the text field, the
 * switch and the two confirm buttons also write to it. What state.value must hold depends on kind:
 * a String, a Boolean, or a change order, job or time entry entity, and a mismatch throws at the
 * cast.
 */
package app.certification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.guide.guideTarget
import app.locale.DateFormatter
import room.changeorders.ChangeOrderEntity
import room.jobs.JobEntity
import room.time.TimeEntryEntity

/**
 * kind fixes which fragment invoke draws for the life of the instance, while state belongs to the
 * caller: writes made here are visible wherever that state is read, and outside writes recompose
 * any fragment that reads it.
 */
class MaterialDeleteDialog(val kind: Int, val state: MutableState<Any?>) : @Composable (Any) -> Unit {
    @Composable
    fun labeledFieldItem(scope: LazyItemScope, label: String) {
        // Two-way binding: the field shows state.value as a String and each edit replaces it, so
        // kinds 0 to 2 need a non-null String in state; Words capitalization asks the keyboard to
        // capitalize each word.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = label) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
        )
    }

    @Composable
    fun createAccountButton(scope: RowScope) {
        // True means work is in progress: a small spinner tinted onPrimary, then an 8 dp gap,
        // comes before the label; false shows the label alone.
        if (state.value as Boolean) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        // The same flag is read again, so the spinner and the label text change together in one
        // recomposition.
        Text(text = if (state.value as Boolean) "Creating Account..." else "Create Account")
    }

    @Composable
    fun signInButton(scope: RowScope) {
        if (state.value as Boolean) {
            // Same busy pattern as account creation, but the spinner keeps its default color, the
            // gap is 10 dp and the label text never changes.
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)

            Spacer(modifier = Modifier.width(10.dp))
        }

        Text(text = "Sign in")
    }

    @Composable
    fun restoreBackupButton(scope: RowScope) {
        // Only the label text follows the flag here; no spinner is drawn.
        Text(text = if (state.value as Boolean) "Restoring…" else "Restore this backup")
    }

    @Composable
    fun setPasswordButton(scope: RowScope) {
        if (state.value as Boolean) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)

            Spacer(modifier = Modifier.width(10.dp))
        }

        Text(text = "Set Password")
    }

    @Composable
    fun submitButton(scope: RowScope) {
        if (state.value as Boolean) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)

            Spacer(modifier = Modifier.width(8.dp))
        }

        Text(text = "Submit")
    }

    @Composable
    fun changeOrderSummaryCard(scope: ColumnScope) {
        // state must hold a non-null ChangeOrderEntity; every field access re-casts and applies
        // !!, so a null state throws NullPointerException at the first Text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = "Change Order #${(state.value as ChangeOrderEntity?)!!.sequence}",
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = " ${(state.value as ChangeOrderEntity?)!!.title}",
                style = MaterialTheme.typography.titleLarge,
            )

            val notes = (state.value as ChangeOrderEntity?)!!.notes
            // A null, empty or whitespace-only note adds no line at all.
            if (notes != null && !notes.isBlank()) {
                Text(
                    text = "Notes: ${(state.value as ChangeOrderEntity?)!!.notes}",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // A null status is shown as draft. Only the exact string approved gets the primary
            // color; anything else, for example Approved or draft, gets the secondary color.
            val status = (state.value as ChangeOrderEntity?)!!.status ?: "draft"
            val chipColor = if (status == "approved") {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.secondary
            }
            // The chip is display-only, so its disabled colors carry the status color.
            AssistChip(
                onClick = {},
                label = { Text(text = status) },
                enabled = false,
                colors = AssistChipDefaults.assistChipColors(
                    disabledContainerColor = chipColor.copy(alpha = 0.2f),
                    disabledLabelColor = chipColor,
                ),
            )

            // Both timestamps go through DateFormatter, and an approval line is added below only
            // when approvedAt is set.
            Text(
                text = "Created: " + DateFormatter.format((state.value as ChangeOrderEntity?)!!.createdAt),
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "Updated: " + DateFormatter.format((state.value as ChangeOrderEntity?)!!.updatedAt),
                style = MaterialTheme.typography.bodySmall,
            )

            if ((state.value as ChangeOrderEntity?)!!.approvedAt != null) {
                // The !! cannot fail here because the check just above has already excluded null.
                val approvedAt = (state.value as ChangeOrderEntity?)!!.approvedAt!!
                Text(
                    text = "Approved: " + DateFormatter.format(approvedAt),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    @Composable
    fun saveButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Saving..." else "Save")
    }

    @Composable
    fun customerArchiveToggleButton(scope: RowScope) {
        // true labels the button Active Customers and false labels it Archived Customers.
        Text(text = if (state.value as Boolean) "Active Customers" else "Archived Customers")
    }

    @Composable
    fun depositRequestCard(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = Icons.Filled.Mail, contentDescription = null)

            Column {
                Text(text = "Request a Deposit", style = MaterialTheme.typography.titleMedium)
                // The flag changes only the subtitle: true offers to send the request, while false
                // explains that the job must first be approved and locked. The row has no click
                // handler here.
                Text(
                    text = if (state.value as Boolean) {
                        "Send deposit request to customer"
                    } else {
                        "Approve and lock this job first. A request states the contract total, which is not set until then."
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    @Composable
    fun sendButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Sending…" else "Send")
    }

    @Composable
    fun voidPurchaseButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Voiding…" else "Void Purchase")
    }

    @Composable
    fun useCatalogCard(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Use catalog",
                modifier = Modifier.guideTarget("guide.mat.useCatalog"),
                style = MaterialTheme.typography.titleMedium,
            )

            // Toggling writes the new checked value straight into state, which the switch then
            // reads back as checked.
            Switch(
                checked = state.value as Boolean,
                onCheckedChange = { state.value = it },
            )
        }
    }

    @Composable
    fun catalogScopeCard(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = "Catalog scope",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            val value = state.value as String
            // A blank scope, whether empty or whitespace only, is shown as (none) rather than as
            // an empty line.
            Text(
                text = if (value.isBlank()) "(none)" else value,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @Composable
    fun jobStatusButton(scope: RowScope) {
        // A null job shows a dash. The lock icon is drawn only while lockedAt is null, and this
        // includes a null job, because the safe call then yields null.
        Text(text = (state.value as JobEntity?)?.status ?: "—")
        if ((state.value as JobEntity?)?.lockedAt == null) {
            Icon(imageVector = Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }

    @Composable
    fun approveAndLockButton(scope: LazyItemScope) {
        // The click only sets state to true; nothing in this class sets it back to false or acts
        // on it, so the observer of state carries out the approval.
        Button(
            onClick = { state.value = true },
            modifier = Modifier.fillMaxWidth().guideTarget("guide.job.approveAndLock"),
        ) {
            Text(text = "Approve and Lock")
        }
    }

    @Composable
    fun switchCategoryButton(scope: RowScope) {
        // A null entry or a null category counts as work, so the label offers Switch to Talk; any
        // other category, for example talk, offers Switch to Work.
        Text(text = if (((state.value as TimeEntryEntity?)?.category ?: "work") == "work") "Switch to Talk" else "Switch to Work")
    }

    @Composable
    fun saveSelectionsButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Saving..." else "Save Selections")
    }

    @Composable
    fun generatePdfButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Generating..." else "Generate Options PDF")
    }

    @Composable
    fun generateDraftButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Generating..." else "Generate Draft Estimate")
    }

    @Composable
    fun approveLockItem(scope: LazyItemScope) {
        // The spacer and the button share one lazy item, so the 16 dp gap always stays above the
        // button. As with kind 20, the click only sets state to true.
        Spacer(modifier = Modifier.height(16.dp))

        Button(
            onClick = { state.value = true },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            Text(text = "Continue")
        }
    }

    @Composable
    fun sendInviteButton(scope: RowScope) {
        if (state.value as Boolean) {
            // Same busy pattern as account creation, with the spinner tinted onPrimary; here the
            // label text also changes while the flag is true.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        Text(text = if (state.value as Boolean) "Sending..." else "Send Invite")
    }

    @Composable
    fun quickStartButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Loading…" else "Start Quick Start")
    }

    @Composable
    fun viewDemoButton(scope: RowScope) {
        Text(text = if (state.value as Boolean) "Loading…" else "View Demo")
    }

    @Composable
    override fun invoke(scope: Any) {
        // Several kinds share one fragment: 10 and 18 both draw the catalog scope card, 8 and 22
        // the save selections label, and 9 and 23 the PDF label. The scope cast in each branch
        // must match the container the caller composes this instance in.
        when (kind) {
            0 -> labeledFieldItem(scope as LazyItemScope, "Name")
            1 -> labeledFieldItem(scope as LazyItemScope, "Company")
            2 -> labeledFieldItem(scope as LazyItemScope, "Title")
            3 -> createAccountButton(scope as RowScope)
            4 -> signInButton(scope as RowScope)
            5 -> restoreBackupButton(scope as RowScope)
            6 -> setPasswordButton(scope as RowScope)
            7 -> submitButton(scope as RowScope)
            8 -> saveSelectionsButton(scope as RowScope)
            9 -> generatePdfButton(scope as RowScope)
            10 -> catalogScopeCard(scope as ColumnScope)
            11 -> changeOrderSummaryCard(scope as ColumnScope)
            12 -> saveButton(scope as RowScope)
            13 -> customerArchiveToggleButton(scope as RowScope)
            14 -> depositRequestCard(scope as ColumnScope)
            15 -> sendButton(scope as RowScope)
            16 -> voidPurchaseButton(scope as RowScope)
            17 -> useCatalogCard(scope as ColumnScope)
            18 -> catalogScopeCard(scope as ColumnScope)
            19 -> jobStatusButton(scope as RowScope)
            20 -> approveAndLockButton(scope as LazyItemScope)
            21 -> switchCategoryButton(scope as RowScope)
            22 -> saveSelectionsButton(scope as RowScope)
            23 -> generatePdfButton(scope as RowScope)
            24 -> generateDraftButton(scope as RowScope)
            25 -> approveLockItem(scope as LazyItemScope)
            26 -> sendInviteButton(scope as RowScope)
            27 -> quickStartButton(scope as RowScope)
            28 -> viewDemoButton(scope as RowScope)
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here, and the bare
                // cast still requires a RowScope argument.
                scope as RowScope
                // Blank text gives Add Item; otherwise the trimmed text is quoted, so a value of "
                // nails " gives Add "nails".
                Text(text = if ((state.value as String).isBlank()) "Add Item" else "Add \"${(state.value as String).trim()}\"")
            }
        }
    }

}
