/*
 * Packs five different content bodies into one two-argument function object, so a single class can
 * be passed wherever a (composer, changed) callback is taken. Each constructor fills the shared
 * untyped fields first, second, third and flag and fixes kind. invoke switches on kind and casts
 * those fields back to the types its branch expects. Kinds 1, 2 and 3 come from their own
 * constructors, while the last constructor takes kind from the caller and serves the branch for 0
 * and the else branch. Every branch first tests the changed bits against the composer and calls
 * W() instead of its body when that test says so.
 */
package app.navigation

import Y.E1_2
import Y.I5_2
import Y.M6_2
import Y.N6_2
import Y.U1_2
import Y.d6_2
import Y.h6_2
import Y.q4
import android.content.Context
import app.controls.ButtonContent
import app.cutlist.ui.CutListLambdaRegistry
import app.helpers.ComposerHelpers
import app.util.BuilderAndHashUtils
import kotlinx.coroutines.CoroutineScope
import room.cutlist.CutListItemEntity

/**
 * Several composable bodies sharing one class; [kind] selects which body [invoke] runs.
 */
class ScreenContent : (Any?, Any?) -> Unit {
    /**
     * Selects the branch of invoke: 1, 2 and 3 come from their own constructors, 0 picks the
     * ScopedAction/NavigationAction branch, and any other value picks the else branch.
     */
    @JvmField val kind: Int
    /**
     * first, second and third are untyped slots whose meaning depends on kind; a mismatch only
     * shows up as a ClassCastException once invoke casts them, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    @JvmField val third: Any?

    constructor(icon: ((Any?, Any?) -> Any?)?, colors: E1_2, selected: Boolean, label: j0.d_2) {
        // Kind 2 keeps the optional icon in first, the colour set in second and the label in
        // third; flag holds selected, which picks the colour pairs in invoke.
        kind = 2
        first = icon
        second = colors
        flag = selected
        third = label
    }

    /**
     * Kind 3 keeps colors, state and options in first to third and enabled in flag; invoke hands
     * state, options and flag together to ButtonContent.
     */
    constructor(colors: h6_2, state: o.w_2, options: Y.n_2, enabled: Boolean) {
        kind = 3
        first = colors
        second = state
        third = options
        flag = enabled
    }

    /**
     * Kind 1 is one cut-list row; readOnly goes to flag and turns off both the check control and
     * the remove action.
     */
    constructor(item: CutListItemEntity, readOnly: Boolean, onCheckedChange: (Boolean) -> Unit, onRemove: () -> Unit) {
        kind = 1
        first = item
        flag = readOnly
        second = onCheckedChange
        third = onRemove
    }

    /**
     * The caller chooses kind here, and scope always lands in first. For kind 0, second must be a
     * U1_2 and third a Y1.z_2; for the else branch, second must be a Context and third a b0.S0
     * holding a Boolean. Passing 1, 2 or 3 makes invoke throw ClassCastException once it reaches
     * its casts.
     */
    constructor(flag: Boolean, scope: CoroutineScope, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = scope
        this.second = second
        this.third = third
    }

    /**
     * composerArg and changedArg arrive untyped; each branch casts them and reads changed as an
     * Int whose low two bits drive the skip decision.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                val navController = third as Y1.z_2
                val state = second as U1_2
                val scope = first as CoroutineScope
                // The body is skipped only when the low two bits equal 2 and F() returns true:
                // changed 6 (binary 110) gives 2 and may skip, while changed 7 gives 3 and always
                // runs the body.
                if ((changed and 3) == 2 && (composer as b0.r_2).F()) {
                    composer.W()
                } else {
                    val empty = b0.l_2.a
                    if (flag) {
                        val composerImpl = composer as b0.r_2
                        composerImpl.c0(-1505757099)
                        composerImpl.c0(-1434044818)
                        // `or` is used instead of `||`, so i(scope) and g(state) are both called
                        // every time, even when the first already returns true.
                        val invalid = composerImpl.i(scope) or composerImpl.g(state)
                        var remembered = composerImpl.Q()
                        // A new ScopedAction is built and handed to n0 only when an input reported
                        // a change or Q() returned b0.l_2.a (held in empty); otherwise the value
                        // from Q() is reused.
                        if (invalid || remembered == empty) {
                            remembered = ScopedAction(scope, state)
                            composerImpl.n0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composerImpl.q(false)
                        // flag picks both the click action and the icon: true pairs ScopedAction
                        // with scopedIcon, false pairs NavigationAction with navigationIcon.
                        q4.k(onClick, null, false, null, null, ToolbarSingletons.scopedIcon, composerImpl, 1572864, 62)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as b0.r_2
                        composerImpl.c0(-1505396383)
                        composerImpl.c0(-1434033189)
                        val invalid = composerImpl.i(navController)
                        var remembered = composerImpl.Q()
                        if (invalid || remembered == empty) {
                            // This is rebuilt only when i(navController) reports a change or Q()
                            // gave the empty value; the 0 passed with the controller is fixed for
                            // this branch.
                            remembered = NavigationAction(navController, 0)
                            composerImpl.n0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composerImpl.q(false)
                        q4.k(onClick, null, false, null, null, ToolbarSingletons.navigationIcon, composerImpl, 1572864, 62)
                        composerImpl.q(false)
                    }
                }
            }
            1 -> {
                val composer = composerArg as b0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as b0.r_2).F()) {
                    composer.W()
                } else {
                    // The same 8f is passed to the row modifier here and to the column modifier
                    // below.
                    val spacing = 8f
                    val rowModifier = z.e_2.B(p0.o_2.a, spacing)
                    val verticalAlignment = p0.c_2.q
                    val item = first as CutListItemEntity
                    val onCheckedChange = second as (Boolean) -> Unit
                    val onRemove = third as () -> Unit
                    val rowMeasure = z.A0_2.a(z.k_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as b0.r_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val rowNodeModifier = p0.a_2.c(composer, rowModifier)
                    val constructor = P0.f_2.b
                    // The same emit sequence runs for the nested column and in kind 2: g0, then
                    // l(constructor) when S is true or q0 otherwise, then measure policy, locals,
                    // key hash, update and modifier.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composer, rowMeasure)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composer, locals)
                    val setKeyHash = P0.f_2.g
                    b0.s_2.p(composer, keyHash, setKeyHash)
                    val nodeUpdate = P0.f_2.h
                    b0.s_2.v(composer, nodeUpdate)
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composer, rowNodeModifier)
                    val cut = item.isCut
                    val readOnly = flag
                    val enabled = !readOnly
                    // In read-only mode the checked-change callback is passed as null and enabled
                    // as false; the checked value is always item.isCut.
                    Y.a0_2.a(cut, if (readOnly) null else onCheckedChange, null, enabled, null, composer, 0, 52)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val columnModifier = z.e_2.D(z.k0_2(1.0f, true), spacing, 0.0f, 2)
                    val columnMeasure = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnNodeModifier = p0.a_2.c(composer, columnModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, columnMeasure)
                    b0.s_2.z(setLocals, composer, columnLocals)
                    ComposerHelpers.updateKeyHashAndNode(columnKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    b0.s_2.z(setModifier, composer, columnNodeModifier)
                    // The label is built piece by piece. For itemNumber 3, quantity 2, 4 feet, 6
                    // inches, fraction 1/2, hairAdjustment 1 and pieceLabel Rail, it reads "#3  2×
                    // 4′ 6″ 1/2″  (+) — Rail".
                    val builder = StringBuilder()
                    val itemNumber = item.itemNumber
                    if (itemNumber != null) {
                        builder.append("#" + itemNumber.toInt() + "  ")
                    }
                    builder.append("${item.quantity}\u00d7 ")
                    val lengthFeet = item.lengthFeet
                    val lengthInches = item.lengthInches
                    val lengthFractionNumerator = item.lengthFractionNumerator
                    val lengthFractionDenominator = item.lengthFractionDenominator
                    if (lengthFeet != null) {
                        builder.append("$lengthFeet\u2032 ")
                    }
                    if (lengthInches != null) {
                        builder.append("$lengthInches\u2033 ")
                    }
                    // The fraction is written only when both numerator and denominator are
                    // present; either one alone is dropped.
                    if (lengthFractionNumerator != null && lengthFractionDenominator != null) {
                        builder.append("$lengthFractionNumerator/$lengthFractionDenominator\u2033 ")
                    }
                    val hairAdjustment = item.hairAdjustment
                    // hairAdjustment -1 appends " (–)", 1 appends " (+)", and any other value adds
                    // nothing.
                    if (hairAdjustment != -1) {
                        if (hairAdjustment == 1) {
                            builder.append(" (+)")
                        }
                    } else {
                        builder.append(" (\u2013)")
                    }
                    val pieceLabel = item.pieceLabel
                    if (pieceLabel != null) {
                        builder.append(" \u2014 " + pieceLabel)
                    }
                    val text = builder.toString()
                    val label = if (text.isBlank()) "Cut" else text
                    val typography = N6_2.a
                    val titleStyle = (composerImpl.k(typography) as M6_2).j
                    val titleColor: Long
                    // The title colour is field s of the looked-up Y.z0_2 when read-only and field
                    // q otherwise. Each branch opens with its own c0 key, and both reach the
                    // single q(false) after the if.
                    if (readOnly) {
                        composerImpl.c0(-1680735488)
                        titleColor = (composerImpl.k(Y.A0_2.a) as Y.z0_2).s
                    } else {
                        composerImpl.c0(-1680733959)
                        titleColor = (composerImpl.k(Y.A0_2.a) as Y.z0_2).q
                    }
                    composerImpl.q(false)
                    // Cut items pass l1.l_2.d in this argument position and other items pass
                    // l1.l_2.b.
                    d6_2.b(label, null, titleColor, 0L, null, null, null, 0L, if (item.isCut) l1.l_2.d else l1.l_2.b, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 0, 0, 130554)
                    composerImpl.c0(-1680728786)
                    val notes = item.notes
                    // Notes are shown only when non-null and not blank; the q(false) after the if
                    // runs whether or not they are shown.
                    if (notes != null && !notes.isBlank()) {
                        val notesStyle = (composerImpl.k(typography) as M6_2).l
                        val notesColor: Long
                        if (readOnly) {
                            composerImpl.c0(-1680721248)
                            notesColor = (composerImpl.k(Y.A0_2.a) as Y.z0_2).s
                        } else {
                            composerImpl.c0(-1680719712)
                            notesColor = (composerImpl.k(Y.A0_2.a) as Y.z0_2).s
                        }
                        composerImpl.q(false)
                        d6_2.b(notes, null, notesColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, notesStyle, composer,
                                0, 0, 131066)
                    }
                    composerImpl.q(false)
                    // The first q(true) follows the column content; the second follows the remove
                    // button, the row's last child.
                    composerImpl.q(true)
                    // onRemove gets the same enabled value as the check control, so read-only rows
                    // pass false to both.
                    q4.v(onRemove, null, enabled, null, null, null, CutListLambdaRegistry.trailingIcon, composer, 805306368, 506)
                    composerImpl.q(true)
                }
            }
            2 -> {
                val changed = (changedArg as Number).toInt()
                // Unlike kinds 0, 1 and the else branch, this branch leaves the skip decision to
                // T, with forced as bit 0 and shouldRun as low two bits not equal to 2; changed 2
                // gives forced 0 and shouldRun false.
                val shouldRun = (changed and 3) != 2
                val forced = changed and 1
                val composer = composerArg as b0.r_2
                if (composer.T(forced, shouldRun)) {
                    val modifierBase = p0.o_2.a
                    val rowModifier = z.e_2.F(modifierBase, 16f, 0.0f, 24f, 0.0f, 10)
                    val verticalAlignment = p0.c_2.q
                    val icon = first as ((Any?, Any?) -> Any?)?
                    val colors = second as E1_2
                    val label = third as j0.d_2
                    val rowMeasure = z.A0_2.a(z.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val rowNodeModifier = p0.a_2.c(composer, rowModifier)
                    val constructor = P0.f_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composer, rowMeasure)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composer, locals)
                    val setKeyHash = P0.f_2.g
                    // The key hash is rewritten only on the S path or when Q() differs from
                    // keyHash; the box below follows the same rule with its own hash.
                    if (composer.S || composer.Q() != keyHash) {
                        BuilderAndHashUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composer, rowNodeModifier)
                    val selected = flag
                    // With no icon, only an empty c0/q(false) pair is emitted, so neither the icon
                    // nor the z.e_2.h call with the 12f modifier appears before the label.
                    if (icon != null) {
                        composer.c0(-2013920011)
                        composer.c0(1141354218)
                        // selected picks colors.a over colors.b for the icon, and below it picks
                        // colors.c over colors.d for the label text.
                        val iconColor = if (selected) colors.a else colors.b
                        val iconColorState = b0.s_2.x(w0.t_2(iconColor), composer)
                        composer.q(false)
                        b0.s_2.a(Y.w_2.e((iconColorState.value as w0.t_2).a, Y.N0_2.a), icon, composer, 8)
                        z.e_2.h(composer, z.H0_2.r(modifierBase, 12f))
                        composer.q(false)
                    } else {
                        composer.c0(-2013707630)
                        composer.q(false)
                    }
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = z.k0_2(1.0f, true)
                    val boxMeasure = z.q_2.d(p0.c_2.e, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxNodeModifier = p0.a_2.c(composer, weight)
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, boxMeasure)
                    b0.s_2.z(setLocals, composer, boxLocals)
                    if (composer.S || composer.Q() != boxKeyHash) {
                        BuilderAndHashUtils.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    b0.s_2.z(setModifier, composer, boxNodeModifier)
                    composer.c0(1275109558)
                    val textColor = if (selected) colors.c else colors.d
                    val textColorState = b0.s_2.x(w0.t_2(textColor), composer)
                    composer.q(false)
                    // The label is emitted inside the weighted box, paired through Y.w_2.e with
                    // the chosen text colour and Y.N0_2.a.
                    b0.s_2.a(Y.w_2.e((textColorState.value as w0.t_2).a, Y.N0_2.a), label, composer, 8)
                    composer.q(true)
                    composer.c0(-2013238414)
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val changed = (changedArg as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val forced = changed and 1
                val composer = composerArg as b0.r_2
                if (composer.T(forced, shouldRun)) {
                    val contentColorLocal = Y.N0_2.a
                    // Field f of the h6_2 colours is paired with Y.N0_2.a via Y.w_2.e around a
                    // j0.i_2.c wrapper keyed -596940007, which holds ButtonContent(state, options,
                    // enabled).
                    b0.s_2.a(Y.w_2.e((first as h6_2).f, contentColorLocal),
                            j0.i_2.c(-596940007, ButtonContent(second as o.w_2, third as Y.n_2, flag), composer), composer, 56)
                } else {
                    composer.W()
                }
            }
            else -> {
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                val context = second as Context
                val scope = first as CoroutineScope
                if ((changed and 3) == 2 && (composer as b0.r_2).F()) {
                    composer.W()
                } else {
                    // third is read through value on each invoke, so the shown state follows
                    // whatever the b0.S0 holds at that call.
                    val checked = (third as b0.S0).value as Boolean
                    val readOnly = flag
                    // Read-only forces the shown value to false: checked true with readOnly true
                    // shows false and passes enabled as false.
                    val shownChecked = checked && !readOnly
                    val enabled = !readOnly
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1136362440)
                    // Both inputs are checked with `or`, so i runs for scope and for context every
                    // time. A change in either, or Q() returning b0.l_2.a, rebuilds ScopedCallback
                    // with the fixed 3.
                    val invalid = composerImpl.i(scope) or composerImpl.i(context)
                    var remembered = composerImpl.Q()
                    if (invalid || remembered == b0.l_2.a) {
                        remembered = ScopedCallback(scope, context, 3)
                        composerImpl.n0(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    composerImpl.q(false)
                    I5_2.a(shownChecked, onCheckedChange, null, enabled, null, composerImpl, 0, 108)
                }
            }
        }
    }
}
