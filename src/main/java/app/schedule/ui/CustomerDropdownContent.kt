/*
 * Draws a customer picker whose mode is set by variant. Variant 1 shows the name of the customer
 * whose id matches selectedIdState, with a DropdownIcon, and passes a new variant 0 instance as
 * the menu content. Variant 0 lists a first option and then one item per CustomerEntity in
 * customersState. Item clicks run MenuAction or SelectionAction, built on the shared
 * selectedIdState, expandedState and selectionState. Each action is read back with Q(), and is
 * only rebuilt and stored with n0() when its inputs change or Q() returns the l_2.a marker.
 */
package app.schedule.ui

import Y.a4_2
import Y.e2_2
import icons.DropdownIcon
import labels.EntityLabel
import menus.MenuAction
import pickers.SelectionAction
import room.customer.CustomerEntity
import z.H0_2
import b0.*
import p0.*
import j0.*

@Suppress("UNCHECKED_CAST")
class CustomerDropdownContent private constructor(
    val variant: Int,
    val customersState: b0.S0,
    val selectedIdState: b0.Y_2,
    val expandedState: b0.Y_2,
    val selectionState: b0.Y_2,
    val customers: List<*>
) : (Any, b0.m_2, Int) -> Unit {

    // Both secondary constructors take the same types, and only the parameter order decides the
    // variant. This order yields variant 0 and the one below yields variant 1.
    constructor(
        selectedIdState: b0.Y_2,
        expandedState: b0.Y_2,
        selectionState: b0.Y_2,
        customersState: b0.S0,
        customers: List<*>
    ) : this(0, customersState, selectedIdState, expandedState, selectionState, customers)

    constructor(
        customersState: b0.S0,
        selectedIdState: b0.Y_2,
        expandedState: b0.Y_2,
        selectionState: b0.Y_2,
        customers: List<*>
    ) : this(1, customersState, selectedIdState, expandedState, selectionState, customers)

    override operator fun invoke(p1: Any, p2: b0.m_2, p3: Int) {
        // Variant 0 draws the menu items, variant 1 the dropdown box around them.
        when (variant) {
            0 -> {
                // When the masked flags equal 16 and F() returns true, W() is called and nothing
                // is drawn.
                if ((p3 and 0x11) == 16 && (p2 as b0.r_2).F()) {
                    (p2 as b0.r_2).W()
                } else {
                    val firstText = ScheduleComposables.firstOptionText
                    val composer = p2 as b0.r_2
                    composer.c0(202526694)
                    val selectedChanged = composer.g(selectedIdState)
                    val firstChanged = selectedChanged or composer.g(expandedState)
                    var firstAction = composer.Q()
                    val empty = b0.l_2.a
                    if (firstChanged || firstAction == empty) {
                        firstAction = MenuAction(6, selectedIdState, expandedState, selectionState)
                        composer.n0(firstAction)
                    }
                    val onFirstClick = firstAction as () -> Unit
                    composer.q(false)
                    Y.s_2.b(firstText, onFirstClick, null, null, null, false, null, null, composer, 6, 508)
                    // The list is read from customersState at draw time; an empty list leaves just
                    // the first option.
                    for (entity in customersState.getValue() as List<CustomerEntity>) {
                        val itemText = j0.i_2.c(1079074472, EntityLabel(entity, 1), composer)
                        composer.c0(1151894683)
                        // Each item also checks its own entity and the customers list, so a change
                        // in either rebuilds its SelectionAction.
                        val entityChanged = composer.g(selectedIdState) or composer.g(entity)
                        val itemChanged = entityChanged or composer.i(customers) or composer.g(expandedState)
                        var itemAction = composer.Q()
                        if (itemChanged || itemAction == empty) {
                            itemAction = SelectionAction(entity, customers, selectedIdState, expandedState, selectionState, 17)
                            composer.n0(itemAction)
                        }
                        val onItemClick = itemAction as () -> Unit
                        composer.q(false)
                        Y.s_2.b(itemText, onItemClick, null, null, null, false, null, null, composer, 6, 508)
                    }
                }
            }
            else -> {
                val boxScope = p1 as e2_2
                var changed = p3
                // If no bit of mask 6 is set, bit 4 or 2 is added depending on whether g() or i()
                // returns true for boxScope; i() is used when bit 8 is set.
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) (p2 as b0.r_2).g(boxScope) else (p2 as b0.r_2).i(boxScope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (p2 as b0.r_2).F()) {
                    (p2 as b0.r_2).W()
                } else {
                    // Finds the customer whose id equals the selected id. With no match or an
                    // empty list, the field text falls back to the empty string.
                    val selected = (customersState.getValue() as List<*>).firstOrNull {
                        (it as CustomerEntity).id == selectedIdState.getValue() as String?
                    } as CustomerEntity?
                    val name = selected?.name
                    val text = name ?: ""
                    val modifier = H0_2.d(boxScope.b(p0.o_2.a), 1.0f)
                    val composer = p2 as b0.r_2
                    composer.c0(558787092)
                    var valueChange = composer.Q()
                    val empty = b0.l_2.a
                    // The change handler has no inputs, so it is created once and reused on later
                    // calls.
                    if (valueChange == empty) {
                        valueChange = ValueChangeHandler(3)
                        composer.n0(valueChange)
                    }
                    val onValueChange = valueChange as (String) -> Unit
                    composer.q(false)
                    val expanded = expandedState
                    a4_2.b(text, onValueChange, modifier, false, true, null, ScheduleComposables.customerFieldLabel, null, null,
                        j0.i_2.c(-734151073, DropdownIcon(expanded, 25), composer), null, null, false, null, null,
                        null, false, 0, 0, null, null, null, composer, 806903856, 0, 8388008)
                    val isExpanded = expanded.getValue() as Boolean
                    composer.c0(558801418)
                    var dismiss = composer.Q()
                    // The StateAction on expanded is the dismiss handler; like the change handler,
                    // it is built only once.
                    if (dismiss == empty) {
                        dismiss = StateAction(expanded, 19)
                        composer.n0(dismiss)
                    }
                    val onDismissRequest = dismiss as () -> Unit
                    composer.q(false)
                    // The menu content reuses the same four states, and the last argument carries
                    // the scope bits of changed, shifted left by 3.
                    boxScope.a(isExpanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f,
                        j0.i_2.c(2092605816, CustomerDropdownContent(selectedIdState, expandedState, selectionState, customersState, customers), composer),
                        composer, 48, 6 or ((changed shl 3) and 0x70))
                }
            }
        }
    }
}
