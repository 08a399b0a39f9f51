/*
 * Draws the clock-out screen body: a heading, a card with the shift's start label and job, a notes
 * field with inline error text, and a full-width button pinned to the bottom. PricingContentLambda
 * carries the screen's inputs in untyped slots, and invoke casts them back before building the
 * layout. The note, error and submitting states are shared by the field, the button and the
 * ClockOutAction that a click creates. Typing therefore clears the error, and a pending submission
 * disables the button and swaps its label for a spinner.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo

/**
 * Packs screen bodies into one set of generic slots (kinds 1 and 2, the materials and pricing
 * bodies, stand apart in PricingContentLambda.2.kt). Each secondary constructor fixes kind
 * and the slot order, and invoke casts the slots back by that same order. Moving an argument in
 * one place without the other breaks the cast; casts to generic types only fail later, where the
 * value is read.
 */
class PricingContentLambda private constructor(
    // Selects which screen body invoke renders: 0 clock-out, 1 materials, otherwise pricing.
    val kind: Int,
    val inputState: MutableState<*>,
    val selected: Boolean,
    val userId: String,
    val scope: CoroutineScope,
    val source: Any?,
    val store: Any?,
    val payload: Any?,
    val handler: Any?,
    val onAction: () -> Unit,
    val callback: Any?,
    val detailState: MutableState<*>,
    val selectionState: MutableState<*>,
    val dialogState: MutableState<*>,
    val extra: Any?,
) {
    /**
     * Fills the slots for kind 0: context goes to source, repository to store, logId to payload,
     * session to handler, shiftLabel to callback, errorState to selectionState, submittingState to
     * dialogState and snackbarHostState to extra. The kind 0 branch of invoke reads them back from
     * exactly these slots.
     */
    constructor(
        inputState: MutableState<String>,
        selected: Boolean,
        userId: String,
        scope: CoroutineScope,
        context: Context,
        repository: TimeClockRepo,
        logId: String,
        session: PermissionState,
        onAction: () -> Unit,
        shiftLabel: String,
        detailState: MutableState<*>,
        errorState: MutableState<String?>,
        submittingState: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState,
    ) : this(
        0, inputState, selected, userId, scope, context, repository, logId, session, onAction, shiftLabel,
        detailState, errorState, submittingState, snackbarHostState,
    )

    /**
     * Suppressed because the casts to MutableState<String> and similar generic types are
     * unchecked, so a misplaced state slot is not caught at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (kind) {
            0 -> {
                // Each cast mirrors the slot mapping of the secondary constructor; a cast to a
                // plain type, such as source to Context, throws ClassCastException here if that
                // order drifts.
                val context = source as Context
                val repository = store as TimeClockRepo
                val logId = payload as String
                val session = handler as PermissionState
                val shiftLabel = callback as String
                val snackbarHostState = extra as SnackbarHostState
                // These state casts erase the type argument, so note, error and submitting are not
                // checked here and fail only when a value of the wrong type is read.
                val note = inputState as MutableState<String>
                val error = selectionState as MutableState<String?>
                val submitting = dialogState as MutableState<Boolean>
                // The incoming scaffold padding is applied first, then a fixed 24dp inset, and
                // children are spaced 16dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        "Clock Out",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    ) {
                        // detailState is passed uncast; ClockOutShiftSummary reads it as String?
                        // and shows the job line only when it holds a value.
                        ClockOutShiftSummary(shiftLabel, detailState)
                    }
                    // Reading error.value during composition subscribes this body, so setting or
                    // clearing the error recomposes the field; hasError and errorMessage both come
                    // from that same value.
                    val hasError = error.value != null
                    val errorMessage = error.value
                    // Editing the note also resets error to null, so a message disappears as soon
                    // as the user types. supportingText is a lambda only when there is a message,
                    // otherwise null, and then no supporting line is drawn.
                    OutlinedTextField(
                        value = note.value,
                        onValueChange = {
                            note.value = it
                            error.value = null
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 120.dp),
                        label = { ClockOutNoteLabel(selected) },
                        placeholder = { ClockOutNotePlaceholder() },
                        supportingText = errorMessage?.let { message -> { Text(message) } },
                        isError = hasError,
                        maxLines = 6,
                    )
                    // The weighted spacer takes all spare height in the Column, which pushes the
                    // button to the bottom of the screen.
                    Spacer(Modifier.weight(1f))
                    // A new ClockOutAction is built on every click from the current states and
                    // invoked at once. The button stays disabled while submitting is true, which
                    // blocks a second click during a pending submission.
                    Button(
                        onClick = {
                            ClockOutAction(
                                selected, userId, scope, note, error, submitting, context, session, logId,
                                repository, snackbarHostState, onAction,
                            ).invoke()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !submitting.value,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    ) {
                        ClockOutButtonContent(submitting)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setExpandedState(expanded: MutableState<Boolean>, value: Boolean) {
            expanded.value = value
        }

        @JvmStatic
        fun setVisibleState(visible: MutableState<Boolean>, value: Boolean) {
            visible.value = value
        }
    }
}

/** The shift being closed: when it started and, once loaded, its job. */
@Composable
private fun ClockOutShiftSummary(startedAt: String, jobName: MutableState<*>) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(startedAt, style = MaterialTheme.typography.titleMedium)
        (jobName.value as String?)?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** "Notes (Required)" when the account's settings require clock-out notes, else the work prompt. */
@Composable
private fun ClockOutNoteLabel(required: Boolean) {
    (if (required) TimeEntryLabels.notesRequired else TimeEntryLabels.workPrompt).invoke(currentComposer, 0)
}

/**
 * Supplies the shared work-description text, which OutlinedTextField shows as a placeholder while
 * the note is empty.
 */
@Composable
private fun ClockOutNotePlaceholder() {
    TimeEntryLabels.describeWork.invoke(currentComposer, 0)
}

/** A spinner while the clock-out is submitted, else the "Clock Out" label. */
@Composable
private fun ClockOutButtonContent(submitting: MutableState<Boolean>) {
    // Reading submitting here makes the content flip between spinner and label whenever the flag
    // changes; the 20dp spinner with a 2dp stroke fits inside the button.
    if (submitting.value) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        TimeClockButtons.clockOutConfirmButton.invoke(null, currentComposer, 0)
    }
}
