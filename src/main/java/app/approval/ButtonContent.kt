package app.approval

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Shared `content` slots for the app's buttons (`Button`, `TextButton`,
 * `FilledTonalButton`, `OutlinedButton`), plus a modifier that scrolls a
 * focused field into view.
 */
internal object ButtonContent {
    /** `Button` content. */
    @JvmField
    val saveContinueButton: @Composable RowScope.() -> Unit = { Text("Save & Continue") }

    /** `Button` content. */
    @JvmField
    val okDialogButton: @Composable RowScope.() -> Unit = { Text("OK") }

    /** `Button` content. */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** `TextButton` content. */
    @JvmField
    val okTextButton: @Composable RowScope.() -> Unit = { Text("OK") }

    /** `TextButton` content. */
    @JvmField
    val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** `TextButton` content. */
    @JvmField
    val cancelSecondButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** `FilledTonalButton` content. */
    @JvmField
    val clearFilledButton: @Composable RowScope.() -> Unit = { Text("Clear") }

    /** `TextButton` content. */
    @JvmField
    val cancelThirdButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** `TextButton` content. */
    @JvmField
    val cancelFourthButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** `TextButton` content. */
    @JvmField
    val okThirdButton: @Composable RowScope.() -> Unit = { Text("OK") }

    /** `TextButton` content. */
    @JvmField
    val clearTextButton: @Composable RowScope.() -> Unit = { Text("Clear") }

    /** `TextButton` content. */
    val approveAndLockButton: @Composable RowScope.() -> Unit = { Text("Approve & Lock") }

    /** `TextButton` content. */
    @JvmField
    val removeButton: @Composable RowScope.() -> Unit = { Text("Remove") }

    /** `TextButton` content. */
    @JvmField
    val addRowButton: @Composable RowScope.() -> Unit = { Text("Add row") }

    /** `OutlinedButton` content. */
    @JvmField
    val shareInsteadButton: @Composable RowScope.() -> Unit = { Text("Share instead") }

    /** `TextButton` content. */
    @JvmField
    val sendAgainButton: @Composable RowScope.() -> Unit = { Text("Send again") }

    /** `TextButton` content. */
    @JvmField
    val continueAtPercentButton: @Composable RowScope.() -> Unit = {
        Text("Continue at 0%")
    }

    /** Delete icon + "Delete", as `TextButton` content. */
    @JvmField
    val deleteButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text("Delete")
    }

    /** `TextButton` content. */
    @JvmField
    val goBackButton: @Composable RowScope.() -> Unit = { Text("Go Back") }

    /** `TextButton` content. */
    @JvmField
    val addButton: @Composable RowScope.() -> Unit = { Text("Add") }

    // ───── The bring-into-view Modifier ────────────────────────────────────

    /**
     * Whenever the element gains focus, waits 75 ms and then brings it into
     * view, so the scroll doesn't collide with the soft keyboard opening.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun Modifier.roomPickerBringIntoView(): Modifier = composed {
        // Remembered so the same requester stays attached across recompositions; a fresh one each
        // time would not be the one the modifier below holds.
        val requester = remember { BringIntoViewRequester() }
        // Starts false, so nothing scrolls on first composition, only after a focus event.
        var isFocused by remember { mutableStateOf(false) }
        // Keyed on isFocused, so each change cancels the running effect; losing focus within the
        // 75 ms cancels the pending scroll.
        LaunchedEffect(isFocused) {
            if (isFocused) {
                // Delay slightly so the keyboard has time to open before scrolling.
                delay(75L)
                // Suspends until the enclosing scrollable parents have scrolled to reveal this
                // element's bounds.
                requester.bringIntoView()
            }
        }
        // onFocusEvent can report the same state repeatedly; writing an equal value to the state
        // does not restart the effect.
        bringIntoViewRequester(requester)
            .onFocusEvent { focusState ->
                isFocused = focusState.isFocused
            }
    }
}
