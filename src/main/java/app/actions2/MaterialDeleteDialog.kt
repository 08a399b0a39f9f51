/*
 * Runs one of six composable bodies from a single three-argument invoke, picked by the kind fixed
 * at construction, and every body reads the same three stored values: data, state and important.
 * Kind 0 lays out update information from a VersionInfo with a button. Kind 1 forwards to another
 * composable. Kind 2 wraps an animated body. Kind 3 renders a cost summary. Kind 4 builds a row of
 * one or two buttons. Every other kind shows a job title and a summary of material lines. Each
 * branch casts data and state to its own expected types, so the constructor arguments must match
 * the kind or invoke throws ClassCastException.
 */
package app.actions2

import Y.M6_2
import Y.N6_2
import Y.W4_2
import Y.d6_2
import Y.h6_2
import Y.l5_2
import Y.q4
import Y.v6_2
import Y.z0_2
import Y.z2_2
import a0.h0_2
import app.guide.GuideModifiers
import app.jobdetail.CostSummarySection
import app.jobdetail.JobDetailSingletons
import app.lambdas.ActionLambda
import app.lambdas.AnimatedBodyLambda
import app.materials.MaterialLine
import app.uihelpers.ComposeHelpers
import app.util.BuilderAndHashUtils
import b0.S0
import com.ellevel.app.data.update.VersionInfo
import app.ui4.V
import app.ui4.b5_2
import room.jobs.JobEntity
import z.A0_2
import z.H0_2
import z.k0_2

/**
 * Composable lambda bodies shared by several screens; [kind] selects which body runs.
 */
class MaterialDeleteDialog : E6.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 to 4 have their own branches, and any other value, including
     * the 5 set by the list constructor, falls to the else branch.
     */
    val kind: Int
    /**
     * The meaning of this flag depends on the branch. Kind 0 uses it to pick the icon, tint, title
     * and button colors. Kind 4 uses it to show the change-orders button. The else branch uses it
     * to append "waste included". Kinds 1, 2 and 3 pass it on unchanged.
     */
    val important: Boolean
    /**
     * Holds a click callback in kinds 0 and 4, a String in kind 3, and in the else branch an S0
     * whose value is a JobEntity or null.
     */
    val state: Any?
    val data: Any?

    constructor(state: E6.a_2<*>, data: E6.a_2<*>, important: Boolean) {
        // Fixes kind 4. Here state is the change-orders callback and data is the finances
        // callback, which is the reverse of the parameter order.
        kind = 4
        this.important = important
        this.state = state
        this.data = data
    }

    /**
     * Copies the fields into locals, then branches on kind. Every branch first casts receiver,
     * composerArg and changedArg to its expected types, and every path returns the value held in
     * unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val emptyMarker = b0.l_2.a
        val fullWeight = 1.0f
        val modifier = p0.o_2.a
        val important = this.important
        // Declared here but only counted and read in the else branch.
        var roundedCount = 0
        val unit = n6.F_2.a
        val data = this.data
        val state = this.state
        when (kind) {
            0 -> {
                receiver as z.x_2
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                // The mask keeps bits 0x10 and 0x01, and the test needs exactly 0x10. For example,
                // changed=16 gives 16 and may skip, while 17 gives 17 and 0 gives 0, so neither
                // skips. Only after that test is F consulted; if F returns true, W is called and
                // nothing is emitted.
                if ((changed and 0x11) == 16) {
                    val skippingComposer = composer as b0.r_2
                    if (skippingComposer.F()) {
                        skippingComposer.W()
                        return unit
                    }
                }
                // Pads the whole column by 16f.
                val paddedModifier = z.e_2.B(modifier, 16f)
                val info = data as VersionInfo
                val onClick = state as E6.a_2<*>
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val composerImpl = composer as b0.r_2
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnModifier = p0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.f_2.b
                // Column node
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = P0.f_2.f
                b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = P0.f_2.e
                b0.s_2.z(setLocals, composer, columnLocals)
                val setKeyHash = P0.f_2.g
                b0.s_2.p(composer, columnKeyHash, setKeyHash)
                val applyOnAttach = P0.f_2.h
                b0.s_2.v(composer, applyOnAttach)
                val setModifier = P0.f_2.d
                b0.s_2.z(setModifier, composer, columnModifier)
                val centerVertically = p0.c_2.q
                val rowPolicy = A0_2.a(z.k_2.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowModifier = p0.a_2.c(composer, modifier)
                // Icon and title row node
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                b0.s_2.z(setLocals, composer, rowLocals)
                ComposeHelpers.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyOnAttach)
                b0.s_2.z(setModifier, composer, rowModifier)
                // Important updates get a different icon, and the tint and button colors below
                // switch on the same flag.
                val icon = if (important) b5_2.a() else V.b()
                val tint: Long
                // Each side of the choice opens a group with its own key and closes it with
                // q(false), so the two tint paths stay separate in the group structure.
                if (important) {
                    composerImpl.c0(1332526219)
                    val colorSchemeLocal = Y.A0_2.a
                    tint = ((composer as b0.r_2).k(colorSchemeLocal) as z0_2).w
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(1332528045)
                    val colorSchemeLocal = Y.A0_2.a
                    tint = ((composer as b0.r_2).k(colorSchemeLocal) as z0_2).a
                    composerImpl.q(false)
                }
                // Draws the icon at size 28f with a null second argument, tinted with the chosen
                // color.
                z2_2.b(icon, null, H0_2.n(modifier, 28f), tint, composer, 432, 0)
                val gap = 8f
                // The 8f gap between icon and title is reused below as the space after the row.
                z.e_2.h(composer, H0_2.r(modifier, gap))
                val title = if (important) "Important Update Available" else "Update Available"
                val typographyLocal = N6_2.a
                val textComposer = composer as b0.r_2
                d6_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (textComposer.k(typographyLocal) as M6_2).h, composer, 0, 0, 131070)
                // Closes the icon and title row opened above, so the following text is placed in
                // the column.
                composerImpl.q(true)
                z.e_2.h(composer, H0_2.f(modifier, gap))
                // For example, latestVersionName "2.1" and latestVersionCode 42 give "Version 2.1
                // (build 42)".
                d6_2.b("Version " + info.latestVersionName + " (build " + info.latestVersionCode + ")",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                // This group wraps the optional size line, so the group is opened and closed
                // whether or not the text appears.
                composerImpl.c0(-1463033079)
                // The size line appears only for a positive size; zero, negative or NaN omit it.
                // For example, 12.345 renders "Download size: 12.3 MB". The format uses the
                // default locale, so the decimal separator can vary.
                if (info.downloadSizeMb > 0.0) {
                    d6_2.b(BuilderAndHashUtils.concat("Download size: ",
                        String.format("%.1f", info.downloadSizeMb), " MB"), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (textComposer.k(typographyLocal) as M6_2).l, composer, 0, 0, 131070)
                }
                composerImpl.q(false)
                // Places a 12f spacer before the button and stretches the button across the width
                // with fraction 1.0f.
                val buttonModifier = ComposeHelpers.spacerThenFillWidth(modifier, 12f, composer, modifier, 1.0f)
                val buttonColors: Y.H_2
                if (important) {
                    composerImpl.c0(-1463019189)
                    buttonColors = Y.I_2.a((textComposer.k(Y.A0_2.a) as z0_2).w, composer)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(-1463015403)
                    buttonColors = Y.I_2.b(textComposer.k(Y.A0_2.a) as z0_2)
                    composerImpl.q(false)
                }
                // The button calls the stored state callback, shows FieldStep.updateButtonLabel
                // and uses the colors chosen above.
                q4.b(onClick, buttonModifier, false, null, buttonColors, null, null, null,
                    FieldStep.updateButtonLabel, composer, 805306416, 492)
                // Closes the column, ending the layout opened at the start of the branch.
                composerImpl.q(true)
                return unit
            }
            1 -> {
                receiver as l5_2
                val composer = composerArg as b0.m_2
                (changedArg as Number).toInt()
                // This branch does no skip check; the changed value is converted and then
                // discarded. All inputs are forwarded with the fixed flags 196608.
                Y.b5_2.a.a(data as x.j_2, null, state as W4_2, this.important, 0L, composer, 196608)
                return unit
            }
            2 -> {
                val animatedScope = receiver as o.w_2
                val composer = composerArg as b0.m_2
                (changedArg as Number).toInt()
                val sizedModifier = H0_2.n(modifier, h0_2.b)
                val composerImpl = composer as b0.r_2
                // The value read by Q is reused across recompositions. Only when it is emptyMarker
                // is a new Y.z_2(25) built and handed to n0.
                var semanticsBlock = composerImpl.Q()
                if (semanticsBlock === emptyMarker) {
                    semanticsBlock = Y.z_2(25)
                    composerImpl.n0(semanticsBlock)
                }
                // The modifier is sized by h0_2.b and given the remembered block. The
                // AnimatedBodyLambda, which captures data, the animated scope, state and
                // important, is wrapped under key -99063847.
                v6_2.a(X0.q_2.b(sizedModifier, false, semanticsBlock as E6.k_2<*, *>), v6_2.a,
                    j0.i_2.c(-99063847, AnimatedBodyLambda(data as h6_2, animatedScope, state as Y.n_2, important),
                        composerImpl), composerImpl, 432)
                return unit
            }
            3 -> {
                receiver as B.c_2
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skippingComposer = composer as b0.r_2
                    if (skippingComposer.F()) {
                        skippingComposer.W()
                        return unit
                    }
                }
                // Both texts come straight from the constructor, so kind 3 needs data and state to
                // be Strings.
                val primaryText = data as String
                val secondaryText = state as String
                // Fills the full width and tags the element with its guide key before rendering.
                val costModifier = GuideModifiers.guideTag(H0_2.d(modifier, 1.0f), "guide.job.costSummary")
                CostSummarySection.render(primaryText, secondaryText, this.important, costModifier, composer, 0)
                return unit
            }
            4 -> {
                receiver as B.c_2
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skippingComposer = composer as b0.r_2
                    if (skippingComposer.F()) {
                        skippingComposer.W()
                        return unit
                    }
                }
                val rowModifier = GuideModifiers.guideTag(H0_2.d(modifier, 1.0f),
                    "guide.job.changeOrdersAndFinances")
                // Puts an 8f space between the buttons.
                val spacing = z.k_2.h(8f)
                val changeOrdersClick = state as E6.a_2<*>
                val financesClick = data as E6.a_2<*>
                val rowPolicy = A0_2.a(spacing, p0.c_2.p, composer, 6)
                val composerImpl = composer as b0.r_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = p0.a_2.c(composer, rowModifier)
                val nodeFactory = P0.f_2.b
                // Row node holding the two buttons
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                // This outer group is opened before the important check and closed at the matching
                // q(false) whether or not the change-orders button was emitted.
                composerImpl.c0(-489625878)
                if (important) {
                    composerImpl.c0(-489623150)
                    // The wrapper ActionLambda(23, ...) is rebuilt only when g reports the
                    // callback changed or when nothing has been stored yet; otherwise the earlier
                    // wrapper is reused.
                    val clickChanged = composerImpl.g(changeOrdersClick)
                    var rememberedClick = composerImpl.Q()
                    if (clickChanged || rememberedClick === emptyMarker) {
                        rememberedClick = ActionLambda(23, changeOrdersClick)
                        composerImpl.n0(rememberedClick)
                    }
                    val onChangeOrders = rememberedClick as E6.a_2<*>
                    composerImpl.q(false)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Passes 1.0f and true to k0_2. The finances button gets the same values, so
                    // the two buttons are treated alike when both appear.
                    q4.o(onChangeOrders, k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false, null,
                        null, null, null, JobDetailSingletons.changeOrdersLabel, composer, 805306368, 508)
                }
                composerImpl.q(false)
                composerImpl.c0(-489606897)
                // The finances button is always shown and uses the same reuse rule, with
                // ActionLambda(24, ...).
                val clickChanged = composerImpl.g(financesClick)
                var rememberedClick = composerImpl.Q()
                if (clickChanged || rememberedClick === emptyMarker) {
                    rememberedClick = ActionLambda(24, financesClick)
                    composerImpl.n0(rememberedClick)
                }
                val onFinances = rememberedClick as E6.a_2<*>
                composerImpl.q(false)
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                q4.o(onFinances, k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true), false, null,
                    null, null, null, JobDetailSingletons.financesLabel, composer, 805306368, 508)
                // Closes the row node opened for the buttons.
                composerImpl.q(true)
                return unit
            }
            else -> {
                receiver as B.c_2
                val composer = composerArg as b0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skippingComposer = composer as b0.r_2
                    if (skippingComposer.F()) {
                        skippingComposer.W()
                        return unit
                    }
                }
                // The title falls back to "Shopping List" when the holder's value is null or its
                // jobName is null.
                val job = (state as S0<*>).value as JobEntity?
                val jobName = job?.jobName ?: "Shopping List"
                val typographyLocal = N6_2.a
                val composerImpl = composer as b0.r_2
                d6_2.b(jobName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as M6_2).f, composer, 0, 0, 131070)
                val lines = data as List<*>
                val summary: String
                // An empty list gives only "No materials", with no count and no waste note, even
                // when important is set.
                if (lines.isEmpty()) {
                    summary = "No materials"
                } else {
                    // Counts lines whose quantity was rounded up to a whole unit
                    if (!lines.isEmpty()) {
                        for (line in lines as List<MaterialLine>) {
                            // A line counts when roundedQuantity exceeds exactQuantity by more
                            // than 1e-06. For example, exact 2.3 with rounded 3.0 counts, while
                            // 3.0 with 3.0000001 does not. If the count ever went negative, the
                            // branch calls o6.p_2.n() and throws.
                            if (line.roundedQuantity > line.exactQuantity + 1e-06 && ++roundedCount < 0) {
                                o6.p_2.n()
                                throw NullPointerException()
                            }
                        }
                    }
                    val builder = StringBuilder()
                    // For example, 3 lines with important set and 2 rounded give "3 items · waste
                    // included · 2 rounded up to whole units". A single unrounded line gives "1
                    // item".
                    builder.append(lines.size.toString() + " " + (if (lines.size == 1) "item" else "items"))
                    if (important) {
                        builder.append(" \u00b7 waste included")
                    }
                    if (roundedCount > 0) {
                        builder.append(" \u00b7 " + roundedCount + " rounded up to whole " +
                            (if (roundedCount == 1) "unit" else "units"))
                    }
                    summary = builder.toString()
                }
                val summaryStyle = (composerImpl.k(N6_2.a) as M6_2).k
                // The summary uses color s from the color scheme and style k from the typography,
                // which is smaller than the title's style f.
                d6_2.b(summary, null, (composerImpl.k(Y.A0_2.a) as z0_2).s, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066)
                return unit
            }
        }
    }

    /**
     * Accepts any kind, so this constructor can produce every branch, including 4 and 5.
     */
    constructor(data: Any?, important: Boolean, state: Any?, kind: Int) {
        this.kind = kind
        this.data = data
        this.state = state
        this.important = important
    }

    /**
     * Fixes kind 5, which runs the else branch. Here data must hold MaterialLine items and the S0
     * must hold a JobEntity or null.
     */
    constructor(data: List<*>, important: Boolean, state: S0<*>) {
        kind = 5
        this.data = data
        this.important = important
        this.state = state
    }
}
