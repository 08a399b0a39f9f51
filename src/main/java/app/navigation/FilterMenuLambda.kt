/*
 * Renders one of two composable bodies chosen by caseIndex, both built from items and
 * selectedState. Case 0 fills a menu scope with one menu item per entry of items. Any other value
 * fills a flow scope with one checkbox chip per topic in FeedbackScreens.topics, and reads items
 * as the topics already selected. In each row the click handler is remembered inside its own
 * start/end group, then passed with a remembered label lambda to the menu item or chip.
 */
package app.navigation

import app.callbacks.ActionLambda
import app.callbacks.OptionLabelContent
import app.callbacks.TextLabelContent
import app.feedback.ui.FeedbackScreens
import app.feedback.ui.FlowRowClickLambda
import app.ui3.AppCheckbox
import app.ui3.AppMenuItem
import composable.ComposableLambdas
import layout.FlowScope
import layout.MenuScope
import state.ComposeContext
import state.ComposeContextImpl
import state.ObservableValue
import state.Slots

class FilterMenuLambda(
    val items: List<Any?>,
    val selectedState: ObservableValue,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        when (caseIndex) {
            0 -> {
                receiver as MenuScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                // The body is skipped only when flags masked with 0x11 equals 16 (bit 4 set, bit 0
                // clear) and the composer also reports that it can skip; otherwise every row is
                // emitted again.
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    for (option in items as List<MenuOption>) {
                        val label = ComposableLambdas.rememberLambda(1866461716, OptionLabelContent(1, option), composer)
                        val composerImpl = composer as ComposeContextImpl
                        composerImpl.startGroup(1126507717)
                        val optionChanged = composerImpl.changed(option)
                        var onClick = composerImpl.rememberedValue()
                        // The stored ActionLambda is reused until option changes or the slot still
                        // holds Slots.EMPTY, as it does on the first pass.
                        if (optionChanged || onClick === Slots.EMPTY) {
                            onClick = ActionLambda(6, option, selectedState)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composerImpl.endGroup(false)
                        AppMenuItem.item(label, clickAction, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
                return Unit
            }
            else -> {
                receiver as FlowScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    for (topic in FeedbackScreens.topics) {
                        val selected = items
                        // For items [A] and topics [A, B], A gets a checked chip and B an
                        // unchecked one.
                        val contains = selected.contains(topic)
                        val composerImpl = composer as ComposeContextImpl
                        composerImpl.startGroup(1650612694)
                        // Kotlin's or on booleans does not short-circuit, so all changed checks
                        // run on each pass even after one of them returns true.
                        val inputsChanged = composerImpl.changed(contains) or composerImpl.changedInstance(selected) or composerImpl.changed(topic)
                        val state = selectedState
                        val invalid = inputsChanged or composerImpl.changed(state)
                        var onClick = composerImpl.rememberedValue()
                        if (invalid || onClick === Slots.EMPTY) {
                            onClick = FlowRowClickLambda(contains, selected, topic, state)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composerImpl.endGroup(false)
                        AppCheckbox.chip(contains, clickAction, ComposableLambdas.rememberLambda(1491104832, TextLabelContent(topic, 18), composerImpl), null, false, null,
                            null, null, null, null, composerImpl, 384, 4088)
                    }
                }
                return Unit
            }
        }
    }
}
