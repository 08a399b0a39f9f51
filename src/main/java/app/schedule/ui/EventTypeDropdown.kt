/*
 * Provides the content of an exposed dropdown box for choosing an event type. It shows the display
 * name of the type stored in selectedTypeState in a text field. It also shows a menu whose
 * visibility follows expandedState. The field's change callback and the menu's dismiss callback
 * are remembered, so the same instances are reused across recompositions. Picking an item is left
 * to the ShiftContent block, which receives both states.
 */
package app.schedule.ui

import Y.a4_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.ShiftContent
import app.materials.ui.MaterialGuideContent
import app.persistent.i_2
import room.schedule.ScheduleEventType
import z.H0_2

class EventTypeDropdown(
    private val selectedTypeState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ExposedDropdownMenuBoxScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Record whether the scope changed so an unchanged call can be skipped.
        if (dirty and 6 == 0) {
            val scopeChanged = if (dirty and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)
            dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18 and the composer reports that
        // skipping is allowed. In every other case it recomposes fully.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The raw stored string is first mapped to a ScheduleEventType, and the field shows
            // that type's display name rather than the stored text.
            val selectedType = ScheduleEventType.fromString(selectedTypeState.value).displayName
            val modifier = H0_2.d(scope.b(Modifier), 1.0f)
            composer.startReplaceGroup(558609524)
            var onValueChange = composer.rememberedValue()
            // Composer.Empty marks the first composition at this slot. Only then is the callback
            // created and stored, and later passes reuse it.
            if (onValueChange === Composer.Empty) {
                onValueChange = ScheduleLambdas(6)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            val trailingIconContent = i_2.c(-54231114, MaterialGuideContent(expandedState, 28), composer)
            a4_2.b(selectedType, onValueChange as (String) -> Unit, modifier, false, true, null, EventFormSingletons.typeLabel, null, null, trailingIconContent, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 8388008)
            val expanded = expandedState.value
            composer.startReplaceGroup(558623627)
            var dismissRequest = composer.rememberedValue()
            if (dismissRequest === Composer.Empty) {
                // The dismiss callback is built on expandedState, so dismissing updates the same
                // state that the expanded flag read above comes from.
                dismissRequest = StateCallback(expandedState, 22)
                composer.updateRememberedValue(dismissRequest)
            }
            composer.endReplaceGroup()
            val shiftContent = i_2.c(1226921231, ShiftContent(selectedTypeState, expandedState, 13), composer)
            // Shifting the scope's change bits into the 0x70 range passes them on to the menu
            // call.
            scope.a(expanded, dismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, shiftContent, composer, 48, 6 or (dirty shl 3 and 0x70))
        }
    }
}
