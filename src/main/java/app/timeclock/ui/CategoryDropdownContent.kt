/*
 * Renders one of six composable bodies selected by kind, all sharing the same four state holders,
 * whose meaning depends on the kind. Kind 0 builds a pay card from a pay breakdown, an hourly
 * rate, time-clock settings and an hours value. It shows an itemised summary, a rate-times-hours
 * estimate or a no-rate message. Kinds 2, 4 and the default build a text field showing the
 * selected category's name, plus a dropdown whose content is a new CategoryDropdownContent of kind
 * 1, 3 or 5. Those list kinds emit one clickable item per category, each backed by a cached
 * selection action that writes into the shared states.
 */
package app.timeclock.ui

import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.e2_2
import Y.q4
import app.callbacks.FormLambda
import app.changeorders.ui.CategoryNameText
import app.changeorders.ui.ExpandedIconLambda
import app.changeorders.ui.PricingCategoryLambdas
import app.changeorders.ui.SelectMaterialCategoryAction
import app.changeorders.ui.SelectPricingCategoryAction
import app.finance.summary.ToggleAction
import app.guide.GuideModifiers
import app.invoice.ui.InvoiceSwitchFunction
import app.jobs.ui.ActionLambdas
import app.jobs.ui.DialogLambdas
import app.persistent.ComposableLambdaFactory
import app.pricing.ui.CategoryTitleLambda
import app.repository.PayBreakdown
import app.supabase.SwitchLambda
import room.materials.MaterialCategoryEntity
import room.pricing.PricingCategoryEntity
import room.timeclock.TimeClockSettingsEntity

/**
 * Composable content chosen by [kind]: 0 is the pay estimate card body, 1/3/5 list the pricing,
 * material and task categories of an open dropdown, 2/4/else build the matching dropdown boxes.
 */
class CategoryDropdownContent(
    val kind: Int,
    val categories: b0.Y_2<Any?>,
    val selection: b0.Y_2<Any?>,
    val settings: b0.Y_2<Any?>,
    val multiplier: b0.Y_2<Any?>
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Always returns Unit. Only the dropdown-box kinds (2, 4 and the default) read scope, casting
     * it to e2_2; the card and list kinds ignore it.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composerInterface = composer as b0.m_2
                val flags = (changed as Number).toInt()
                // When the masked flags equal 16 and F() is true, only W() runs and no content is
                // emitted; the three list kinds use this same mask.
                if ((flags and 0x11) == 16 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    val paddedModifier = z.e_2.B(p0.o_2.a, 16)
                    val measurePolicy = z.v_2.a(z.k_2.h(8), p0.c_2.s, composerInterface, 6)
                    val composerImpl = composerInterface as b0.r_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composerInterface, paddedModifier)
                    val nodeFactory = P0.f_2.b
                    // g0() opens a node that stays open until the q(true) after the three content
                    // branches. S decides whether l() receives the node factory or q0() runs
                    // instead.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // The measure policy, local map, key hash and materialized modifier are all
                    // applied to the node just opened, before any children are emitted.
                    b0.s_2.z(P0.f_2.f, composerInterface, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composerInterface, localMap)
                    b0.s_2.p(composerInterface, keyHash, P0.f_2.g)
                    b0.s_2.v(composerInterface, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composerInterface, materialized)
                    val typographyLocal = N6_2.a
                    val titleStyle = (composerImpl.k(typographyLocal) as M6_2).i
                    // Title row styled with the i field of the typography read from N6_2.a;
                    // typographyLocal is reused for the smaller message style below.
                    d6_2.b("Pay Estimate", null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composerInterface, 1572870, 0, 131006)
                    // Three outcomes: a non-null breakdown gives the itemised summary, and a null
                    // breakdown with a rate gives a rate times hours estimate. Otherwise only the
                    // no-rate message is shown. For example, no breakdown, rate 25.0 and hours 8
                    // shows "$25.00/hr" and "Estimated Total" "$200.00".
                    val breakdown = categories.value as PayBreakdown?
                    val rateState = selection
                    if (breakdown != null) {
                        val overtimePay = breakdown.overtimePay
                        // Each c0 call here is paired with a later q(false): the inner group
                        // closes after the rate row, and this outer one closes after the total
                        // row.
                        composerImpl.c0(737551909)
                        composerImpl.c0(23792247)
                        // The rate row appears only when the rate state holds a Double.
                        // String.format with "%.2f" uses the default locale, so 22.5 becomes
                        // "$22.50/hr" where the decimal separator is a dot.
                        if (rateState.value as Double? != null) {
                            ItemCardComponents.row("Rate",
                                "\$" + String.format("%.2f", rateState.value as Double?) + "/hr",
                                false, composerInterface, 6, 4)
                        }
                        composerImpl.q(false)
                        ItemCardComponents.row("Regular Pay", "\$" + String.format("%.2f", breakdown.regularPay),
                            false, composerInterface, 6, 4)
                        composerImpl.c0(23800476)
                        // The overtime row is shown only for a strictly positive amount. The label
                        // multiplier comes from the settings, or is 1.5 when the settings are
                        // null, while the amount always comes from the breakdown. A multiplier of
                        // 2.0 gives the label "Overtime Pay (2.0x)".
                        if (overtimePay > 0.0) {
                            val timeSettings = settings.value as TimeClockSettingsEntity?
                            ItemCardComponents.row(
                                "Overtime Pay (" + (timeSettings?.overtimeMultiplier ?: 1.5) + "x)",
                                "\$" + String.format("%.2f", overtimePay), false, composerInterface, 0, 4)
                        }
                        composerImpl.q(false)
                        q4.j(null, 0.0f, 0L, composerInterface, 0, 7)
                        // The total comes straight from breakdown.totalPay, not from adding up the
                        // rows shown above it.
                        ItemCardComponents.row("Total Expected", "\$" + String.format("%.2f", breakdown.totalPay),
                            true, composerInterface, 390, 0)
                        composerImpl.q(false)
                    } else if (rateState.value as Double? != null) {
                        composerImpl.c0(738281742)
                        // In this kind, multiplier holds the hours as a Number. For example, rate
                        // 30.0 and 7.5 hours give total 225.0, shown as "$225.00".
                        val hours = (multiplier.value as Number).toDouble()
                        val rate = rateState.value as Double?
                        val total = rate!! * hours
                        ItemCardComponents.row("Rate",
                            "\$" + String.format("%.2f", rateState.value as Double?) + "/hr",
                            false, composerInterface, 6, 4)
                        ItemCardComponents.row("Estimated Total", "\$" + String.format("%.2f", total),
                            true, composerInterface, 390, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(738549365)
                        val smallStyle = (composerImpl.k(typographyLocal) as M6_2).l
                        // The message colour is the s field of the value read from Y.A0_2.a, and
                        // the text style is the l field of the typography.
                        d6_2.b("No hourly rate configured.", null, (composerImpl.k(Y.A0_2.a) as Y.z0_2).s, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composerInterface, 6, 0, 131066)
                        composerImpl.q(false)
                    }
                    // Closes the node opened by g0() above; it is reached whichever of the three
                    // content branches ran.
                    composerImpl.q(true)
                }
            }

            1 -> {
                val composerInterface = composer as b0.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    // Kind 1 lists pricing categories. The list cast is unchecked, so a list
                    // holding other element types fails only when an element is used.
                    for (cat in categories.value as List<PricingCategoryEntity>) {
                        val itemText = j0.i_2.c(-127593045, CategoryTitleLambda(cat, 1), composerInterface)
                        val composerImpl = composerInterface as b0.r_2
                        composerImpl.c0(1450252219)
                        val selectionState = selection
                        // The cached click action is rebuilt when g() reports a change for the
                        // selection state, this category or the settings state. It is also rebuilt
                        // when the cache slot holds the sentinel b0.l_2.a. Otherwise the stored
                        // action is reused as is.
                        val anyChanged = composerImpl.g(selectionState) or composerImpl.g(cat)
                        val settingsState = settings
                        val invalid = anyChanged or composerImpl.g(settingsState)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === b0.l_2.a) {
                            // When this kind is created by kind 2, settings holds that box's
                            // multiplier and multiplier holds its expanded flag, and the action
                            // receives them in this order. The trailing 0 separates this list from
                            // kind 5, which passes 1.
                            val action = SelectPricingCategoryAction(cat, selectionState, settingsState, multiplier, 0)
                            composerImpl.n0(action)
                            onClick = action
                        }
                        composerImpl.q(false)
                        // Each item gets its text lambda and the cached click action; itemText is
                        // rebuilt on every pass, while onClick is not.
                        Y.s_2.b(itemText, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }

            2 -> {
                val boxScope = scope as e2_2
                val composerInterface = composer as b0.m_2
                var flags = (changed as Number).toInt()
                // The scope's change bits are computed only when none are set yet. g() or i() is
                // chosen by the 8 bit, and the result sets either the 4 bit or the 2 bit.
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) {
                        (composerInterface as b0.r_2).g(boxScope)
                    } else {
                        (composerInterface as b0.r_2).i(boxScope)
                    }
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                // Uses a wider mask than the list kinds, because the box kinds also carry the
                // scope bits computed just above.
                if ((flags and 0x13) == 18 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    val categoriesState = categories
                    val selectionState = selection
                    // Picks the first category whose id equals the selected id. If nothing
                    // matches, or the selection is null, the field shows an empty string.
                    // Selection "c2" over categories with ids "c1" and "c2" shows the name of
                    // "c2".
                    val selected = (categoriesState.value as List<PricingCategoryEntity>)
                        .firstOrNull { it.id == selectionState.value as String? }
                    val displayText = selected?.name.orEmpty()
                    // Kind 2 applies boxScope.b on top of the full-width modifier. Kinds 4 and the
                    // default apply b first, then the width, then a guide target tag.
                    val fieldModifier = boxScope.b(z.H0_2.d(p0.o_2.a, 1.0f))
                    val composerImpl = composerInterface as b0.r_2
                    composerImpl.c0(82061870)
                    var onValueChange = composerImpl.Q()
                    val empty = b0.l_2.a
                    // onValueChange is cached with no keys, so the FormLambda created on the first
                    // pass is reused on every later pass.
                    if (onValueChange === empty) {
                        onValueChange = FormLambda(19)
                        composerImpl.n0(onValueChange)
                    }
                    composerImpl.q(false)
                    // In the box kinds, settings holds the Boolean expanded flag, which is shared
                    // by the trailing icon lambda, the dismiss action and the nested list.
                    val expandedState = settings
                    a4_2.b(displayText, onValueChange as (String) -> Unit, fieldModifier, false, true, null,
                        PricingCategoryLambdas.label, null, null,
                        j0.i_2.c(-1519830670, ComposableLambdaFactory(expandedState, 29), composerImpl), null, null,
                        false, null, null, null, false, 0, 0, null, null, null, composerImpl, 806903856, 0, 8388008)
                    val expanded = expandedState.value as Boolean
                    composerImpl.c0(82076095)
                    // onDismiss is cached without keys like onValueChange, so it stays bound to
                    // the expandedState seen on the first pass.
                    var onDismiss = composerImpl.Q()
                    if (onDismiss === empty) {
                        onDismiss = ToggleAction(expandedState, 27)
                        composerImpl.n0(onDismiss)
                    }
                    composerImpl.q(false)
                    // Passes the expanded flag, the dismiss action and a kind 1 list as the
                    // dropdown content. The child swaps the last two states: its settings receives
                    // this box's multiplier, and its multiplier receives expandedState.
                    boxScope.a(expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                        j0.i_2.c(-1387903157,
                            CategoryDropdownContent(1, categoriesState, selectionState, multiplier, expandedState),
                            composerImpl),
                        composerImpl, 48, 6 or ((flags shl 3) and 0x70))
                }
            }

            3 -> {
                val composerInterface = composer as b0.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    // Kind 3 works like kind 1 but over material categories, with
                    // SelectMaterialCategoryAction in mode 2 and the same rules for rebuilding the
                    // cached action.
                    for (cat in categories.value as List<MaterialCategoryEntity>) {
                        val itemText = j0.i_2.c(-1099884363, CategoryNameText(cat, 2), composerInterface)
                        val composerImpl = composerInterface as b0.r_2
                        composerImpl.c0(219837032)
                        val selectionState = selection
                        val anyChanged = composerImpl.g(selectionState) or composerImpl.g(cat)
                        val settingsState = settings
                        val invalid = anyChanged or composerImpl.g(settingsState)
                        var onClick = composerImpl.Q()
                        // A rebuilt action replaces the stored one through n0(), so later passes
                        // reuse it until selection, category or settings change.
                        if (invalid || onClick === b0.l_2.a) {
                            val action = SelectMaterialCategoryAction(cat, selectionState, settingsState, multiplier, 2)
                            composerImpl.n0(action)
                            onClick = action
                        }
                        composerImpl.q(false)
                        Y.s_2.b(itemText, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }

            4 -> {
                // Kind 4 is the material-category box. It matches kind 2 except for the element
                // type, the label, the icon lambda, the guide tag and its nested list of kind 3.
                val boxScope = scope as e2_2
                val composerInterface = composer as b0.m_2
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) {
                        (composerInterface as b0.r_2).g(boxScope)
                    } else {
                        (composerInterface as b0.r_2).i(boxScope)
                    }
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    val categoriesState = categories
                    val selectionState = selection
                    // The same first-match lookup as kind 2, comparing material category ids with
                    // the selected id; no match gives an empty string.
                    val selected = (categoriesState.value as List<MaterialCategoryEntity>)
                        .firstOrNull { it.id == selectionState.value as String? }
                    val displayText = selected?.name.orEmpty()
                    // Tags the field with "guide.mat.category" so GuideModifiers can target it;
                    // the tag string is the only difference in how this kind and the default build
                    // their modifiers.
                    val fieldModifier = GuideModifiers.guideTarget(
                        z.H0_2.d(boxScope.b(p0.o_2.a), 1.0f), "guide.mat.category")
                    val composerImpl = composerInterface as b0.r_2
                    composerImpl.c0(-676776921)
                    var onValueChange = composerImpl.Q()
                    val empty = b0.l_2.a
                    if (onValueChange === empty) {
                        onValueChange = InvoiceSwitchFunction(9)
                        composerImpl.n0(onValueChange)
                    }
                    composerImpl.q(false)
                    val expandedState = settings
                    a4_2.b(displayText, onValueChange as (String) -> Unit, fieldModifier, false, true, null,
                        ActionLambdas.categoryLabel, null, null,
                        j0.i_2.c(-969259913, ExpandedIconLambda(expandedState, 13), composerImpl), null, null,
                        false, null, null, null, false, 0, 0, null, null, null, composerImpl, 806903856, 0, 8388008)
                    val expanded = expandedState.value as Boolean
                    composerImpl.c0(-676760008)
                    var onDismiss = composerImpl.Q()
                    if (onDismiss === empty) {
                        onDismiss = SwitchLambda(expandedState, 19)
                        composerImpl.n0(onDismiss)
                    }
                    composerImpl.q(false)
                    // As in kind 2, the nested kind 3 list receives this box's multiplier as its
                    // settings and expandedState as its multiplier.
                    boxScope.a(expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                        j0.i_2.c(760857726,
                            CategoryDropdownContent(3, categoriesState, selectionState, multiplier, expandedState),
                            composerImpl),
                        composerImpl, 48, 6 or ((flags shl 3) and 0x70))
                }
            }

            5 -> {
                val composerInterface = composer as b0.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    // Kind 5 repeats kind 1 over pricing categories but gives
                    // SelectPricingCategoryAction mode 1 and uses its own group keys.
                    for (cat in categories.value as List<PricingCategoryEntity>) {
                        val itemText = j0.i_2.c(579052952, CategoryTitleLambda(cat, 2), composerInterface)
                        val composerImpl = composerInterface as b0.r_2
                        composerImpl.c0(1239559127)
                        val selectionState = selection
                        val anyChanged = composerImpl.g(selectionState) or composerImpl.g(cat)
                        val settingsState = settings
                        val invalid = anyChanged or composerImpl.g(settingsState)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === b0.l_2.a) {
                            val action = SelectPricingCategoryAction(cat, selectionState, settingsState, multiplier, 1)
                            composerImpl.n0(action)
                            onClick = action
                        }
                        composerImpl.q(false)
                        Y.s_2.b(itemText, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }

            else -> {
                // The default kind is the task-category box, built from pricing category entities
                // and tagged "guide.task.category", with a nested kind 5 list.
                val boxScope = scope as e2_2
                val composerInterface = composer as b0.m_2
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) {
                        (composerInterface as b0.r_2).g(boxScope)
                    } else {
                        (composerInterface as b0.r_2).i(boxScope)
                    }
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composerInterface as b0.r_2).F()) {
                    (composerInterface as b0.r_2).W()
                } else {
                    val categoriesState = categories
                    val selectionState = selection
                    val selected = (categoriesState.value as List<PricingCategoryEntity>)
                        .firstOrNull { it.id == selectionState.value as String? }
                    val displayText = selected?.name.orEmpty()
                    val fieldModifier = GuideModifiers.guideTarget(
                        z.H0_2.d(boxScope.b(p0.o_2.a), 1.0f), "guide.task.category")
                    val composerImpl = composerInterface as b0.r_2
                    composerImpl.c0(1897894981)
                    var onValueChange = composerImpl.Q()
                    val empty = b0.l_2.a
                    // InvoiceSwitchFunction(12) is created once and then reused from the cache,
                    // just like the value-change handlers of kinds 2 and 4.
                    if (onValueChange === empty) {
                        onValueChange = InvoiceSwitchFunction(12)
                        composerImpl.n0(onValueChange)
                    }
                    composerImpl.q(false)
                    val expandedState = settings
                    a4_2.b(displayText, onValueChange as (String) -> Unit, fieldModifier, false, true, null,
                        DialogLambdas.categoryDialogField, null, null,
                        j0.i_2.c(1603970143, ExpandedIconLambda(expandedState, 15), composerImpl), null, null,
                        false, null, null, null, false, 0, 0, null, null, null, composerImpl, 806903856, 0, 8388008)
                    val expanded = expandedState.value as Boolean
                    composerImpl.c0(1897915510)
                    var onDismiss = composerImpl.Q()
                    if (onDismiss === empty) {
                        onDismiss = SwitchLambda(expandedState, 27)
                        composerImpl.n0(onDismiss)
                    }
                    composerImpl.q(false)
                    // The nested kind 5 list gets this box's multiplier as its settings and
                    // expandedState as its multiplier, which is the order
                    // SelectPricingCategoryAction receives.
                    boxScope.a(expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                        j0.i_2.c(1632761656,
                            CategoryDropdownContent(5, categoriesState, selectionState, multiplier, expandedState),
                            composerImpl),
                        composerImpl, 48, 6 or ((flags shl 3) and 0x70))
                }
            }
        }
        return Unit
    }
}
