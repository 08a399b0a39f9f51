/*
 * Renders one of two duration pickers, chosen by cluster: cluster 0 shows the hour count or "No
 * limit", and cluster 1 shows a minutes field whose fourth field argument follows whether limit is
 * set. Each constructor fixes cluster and fills the same fields, and invoke dispatches to the
 * matching private body. Both bodies follow the same path. Each works out dirty bits from changed,
 * then draws a field through a4_2.b with a MenuIconLambdas trailing icon. It then passes
 * expanded's current value and a dismiss handler to boxScope.a, together with a
 * DurationMenuContent built from onSelect, options and selected.
 */
package app.timeclock.ui

import Y.a4_2
import Y.e2_2
import app.menus.MenuIconLambdas

/**
 * Content of the duration dropdown boxes selected by [cluster]: 0 picks a number of hours
 * (or no limit), 1 a number of minutes.
 */
class DurationDropdownLambdas : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the body invoke runs: 0 for the hours picker, any other value (only 1 is ever set)
     * for the minutes picker.
     */
    @JvmField val cluster: Int
    @JvmField val value: Int
    /**
     * In cluster 0 a null limit shows "No limit" instead of the hours; in cluster 1 a null limit
     * passes false as the field's fourth argument instead of true.
     */
    @JvmField val limit: Int?
    @JvmField val expanded: b0.Y_2?
    @JvmField val options: List<*>?
    @JvmField val onSelect: Function1<*, *>?
    @JvmField val selected: Int

    /**
     * Minutes variant. It differs from the hours constructor only in parameter order (Int before
     * Int?, List before Function1), so the argument types decide which cluster gets built.
     */
    constructor(value: Int, limit: Int?, expanded: b0.Y_2?, options: List<*>?, onSelect: Function1<*, *>?, selected: Int) {
        cluster = 1
        this.value = value
        this.limit = limit
        this.expanded = expanded
        this.options = options
        this.onSelect = onSelect
        this.selected = selected
    }

    /**
     * Hours variant; the matching body reads limit only for a null check and shows value as the
     * hour count.
     */
    constructor(limit: Int?, value: Int, expanded: b0.Y_2?, onSelect: Function1<*, *>?, options: List<*>?, selected: Int) {
        cluster = 0
        this.limit = limit
        this.value = value
        this.expanded = expanded
        this.onSelect = onSelect
        this.options = options
        this.selected = selected
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (cluster) {
            0 -> invokeCluster0(scope, composer, changed)
            else -> invokeCluster1(scope, composer, changed)
        }
    }

    private fun invokeCluster0(scope: Any?, composer: Any?, changed: Any?): Any? {
        val boxScope = scope as e2_2
        val composerInstance = composer as b0.m_2
        var dirty = (changed as Number).toInt()
        // When bits 2 and 4 of changed are both clear, one of them is filled in from boxScope: g
        // is asked if bit 8 is clear and i otherwise, and a true answer adds 4 while false adds 2.
        // Example: changed 0 with g returning true gives dirty 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (if ((dirty and 8) == 0) (composerInstance as b0.r_2).g(boxScope) else (composerInstance as b0.r_2).i(boxScope)) 4 else 2)
        }
        // Mask 0x13 keeps bits 1, 2 and 16; drawing is skipped through W only when bits 2 and 16
        // are set, bit 1 is clear and F returns true, e.g. dirty 18.
        if ((dirty and 0x13) == 18 && (composerInstance as b0.r_2).F()) {
            (composerInstance as b0.r_2).W()
        } else {
            // The text depends on whether limit is null, not on value; e.g. limit 8 and value 6
            // give "6 hrs".
            val size = if (limit == null) "No limit" else "$value hrs"
            val anchor = boxScope.b(p0.o_2.a)
            val composerImpl = composerInstance as b0.r_2
            composerImpl.c0(-355416983)
            // The value read back from Q is reused; only when it is the b0.l_2.a marker is a new
            // DropdownValueChangeLambdas(7) built and stored with n0, so it is built once and
            // depends on no inputs.
            var onValueChange = composerImpl.Q()
            val empty = b0.l_2.a
            if (onValueChange === empty) {
                onValueChange = DropdownValueChangeLambdas(7)
                composerImpl.n0(onValueChange)
            }
            val valueChangeCallback = onValueChange as Function1<*, *>
            composerImpl.q(false)
            val label = DurationDropdownComposables.hoursLabel
            val expandedState = expanded
            // The fourth argument is the constant false here, while the minutes body passes limit
            // != null in the same place.
            a4_2.b(size, valueChangeCallback, anchor, false, true, null, label, null, null,
                j0.i_2.c(1123133341, MenuIconLambdas(expandedState, 16), composerImpl), null, null, false, null, null,
                null, false, 0, 0, null, null, null, composerImpl, 806903856, 0, 8388008)
            // Throws when expanded is null, and assumes its value holds a Boolean.
            val isExpanded = expandedState!!.value as Boolean
            composerImpl.c0(-355406884)
            var onDismiss = composerImpl.Q()
            if (onDismiss === empty) {
                onDismiss = DropdownDismissLambdas(expandedState, 7)
                composerImpl.n0(onDismiss)
            }
            val dismissCallback = onDismiss as Function0<*>
            composerImpl.q(false)
            // The last argument maps dirty bits 2 and 4 to 16 and 32 (shift by 3, mask 0x70) and
            // adds 6; e.g. dirty 4 gives 38.
            boxScope.a(isExpanded, dismissCallback, null, null, false, null, 0L, 0.0f, 0.0f,
                j0.i_2.c(1463752740, DurationMenuContent(onSelect, options, expandedState, selected, 0), composerImpl),
                composerImpl, 48, 6 or (dirty shl 3 and 0x70))
        }
        return Unit
    }

    private fun invokeCluster1(scope: Any?, composer: Any?, changed: Any?): Any? {
        val boxScope = scope as e2_2
        val composerInstance = composer as b0.m_2
        var dirty = (changed as Number).toInt()
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (if ((dirty and 8) == 0) (composerInstance as b0.r_2).g(boxScope) else (composerInstance as b0.r_2).i(boxScope)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && (composerInstance as b0.r_2).F()) {
            (composerInstance as b0.r_2).W()
        } else {
            // Unlike the hours text this one never changes with limit; e.g. value 15 gives "15
            // min".
            val size = "$value min"
            val anchor = boxScope.b(p0.o_2.a)
            // Passed where the hours body passes false, so this field's fourth argument is true
            // only while an hour limit is set.
            val isEnabled = limit != null
            val composerImpl = composerInstance as b0.r_2
            composerImpl.c0(-355380951)
            var onValueChange = composerImpl.Q()
            val empty = b0.l_2.a
            if (onValueChange === empty) {
                onValueChange = DropdownValueChangeLambdas(8)
                composerImpl.n0(onValueChange)
            }
            val valueChangeCallback = onValueChange as Function1<*, *>
            composerImpl.q(false)
            val label = DurationDropdownComposables.minutesLabel
            val expandedState = expanded
            a4_2.b(size, valueChangeCallback, anchor, isEnabled, true, null, label, null, null,
                j0.i_2.c(243422420, MenuIconLambdas(expandedState, 17), composerImpl), null, null, false, null, null,
                null, false, 0, 0, null, null, null, composerImpl, 806903856, 0, 8388000)
            val isExpanded = expandedState!!.value as Boolean
            composerImpl.c0(-355369252)
            var onDismiss = composerImpl.Q()
            if (onDismiss === empty) {
                onDismiss = DropdownDismissLambdas(expandedState, 8)
                composerImpl.n0(onDismiss)
            }
            val dismissCallback = onDismiss as Function0<*>
            composerImpl.q(false)
            // Here DurationMenuContent takes selected first and no trailing 0, unlike the hours
            // body's call; the last argument is derived from dirty exactly as in the hours body.
            boxScope.a(isExpanded, dismissCallback, null, null, false, null, 0L, 0.0f, 0.0f,
                j0.i_2.c(1161150363, DurationMenuContent(selected, onSelect, expandedState, options), composerImpl),
                composerImpl, 48, 6 or (dirty shl 3 and 0x70))
        }
        return Unit
    }
}
