package app.callbacks

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import Y.d6_2

// The tour overlay's step card (TutorialCard) names the step, the player and the step's mode so.
typealias DriveSession = TourStep
typealias EditorState = TourPlayer
typealias StepType = StepMode

// The AutoDrive runner's names for the Fill and Focus actions.
typealias FillStep = Fill
typealias FocusStep = Focus

/** The AutoDrive runner's call: the anchor being driven (none once it is done). */
fun TourPlayer.setActiveKey(key: String?) {
    activeKey = key
}

/**
 * The overlay's card for the current step (app.navigation.overlay.drawBubblePopup calls it so): the
 * compiled step card, TutorialCard, whose parameters are these in this order.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.TourCardContent(
    step: TourStep,
    noSpotlight: Boolean,
    maxHeight: Dp,
    scrollState: ScrollState,
    targetActed: Boolean,
    isLast: Boolean,
    controller: TourPlayer,
    collapsed: MutableState<Boolean>,
    confirmSkip: MutableState<Boolean>,
    canAdvance: MutableState<Boolean>,
    scrollable: Boolean,
    manualComplete: Boolean,
) = TutorialCard(
    step, noSpotlight, maxHeight.value, scrollState, targetActed, isLast, controller, collapsed as MutableState<Any?>,
    confirmSkip as MutableState<Any?>, canAdvance as MutableState<Any?>, scrollable, manualComplete,
).invoke(this, currentComposer, 0)

/** The card header's toggles: kind 5 folds the card to its step-number chip, kind 6 asks whether to end the tour (or takes it back). */
class StateLambda(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = if (kind == 5) true else state.value != true
        return Unit
    }
}

/** The card's buttons: kind 2 ends the tour, 3 goes back a step, 4, 5 and 6 move on. */
class EditorStateLambda(val player: TourPlayer, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> player.close()
            3 -> player.back()
            else -> player.advance()
        }
        return Unit
    }
}

/** The end-tour toggle's icon: a cross, or the back arrow while the card asks whether to end the tour. */
class ToggleIconContent(val asking: MutableState<Any?>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        if (asking.value == true) Icon(Icons.AutoMirrored.Filled.ArrowBack, "Keep going")
        else Icon(Icons.Filled.Close, "End tour")
    }
}

/** The next button's icon: an arrow, or a check on the last step. */
class StepIconContent(val isLast: Boolean, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        if (isLast) Icon(Icons.Filled.Check, "Finish") else Icon(Icons.AutoMirrored.Filled.ArrowForward, "Next")
    }
}

/** The next button's word: Next, or Finish on the last step. */
class StepLabelContent(val isLast: Boolean, val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        Text(if (isLast) "Finish" else "Next")
    }
}

/** The status of a step the user does himself ("Go ahead, your turn."), on its tinted chip. */
class StatusLabelContent(val status: String?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = d6_2.invokeOn(composer) {
        Text(status ?: "", Modifier.padding(horizontal = 10.dp, vertical = 5.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** The step card's icons and words. */
object DividerStyles {
    /** The fold button's icon. */
    @JvmField val Icon: (Composer, Int) -> Unit = { c, _ -> d6_2.invokeOn(c) { Icon(Icons.Filled.Remove, "Minimize") } }

    /** The previous button's icon. */
    @JvmField val PreviousIcon: (Composer, Int) -> Unit = { c, _ -> d6_2.invokeOn(c) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }

    /** The end-tour button's word, shown while the tour leaves the screen in view. */
    @JvmField val ActionLabel: (RowScope, Composer, Int) -> Unit = { _, c, _ -> d6_2.invokeOn(c) { Text("End tour") } }

    /** The skip button of a step the user does himself. */
    @JvmField val DoLabel: (RowScope, Composer, Int) -> Unit = { _, c, _ -> d6_2.invokeOn(c) { Text("Skip") } }
}
