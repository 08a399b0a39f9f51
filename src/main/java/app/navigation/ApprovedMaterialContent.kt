/*
 * Each kind selects a different UI body, and all kinds share the same entry: p1 is cast to both
 * b0.m_2 and b0.r_2, and p2 is cast to Number. When the low two bits of p2 equal 2 and F() returns
 * true, the body is skipped and W() is called instead. Kind 0 shows a pending-review count
 * together with an onBack button. Kind 1 shows the approved material line, or a not-found message
 * when there is none. Kind 2 shows the onBack button only while lineState is false. Kinds 3 to 6
 * keep a StateClickAction in the slot read by Q, and every other kind shows a button tagged for
 * the pricing guide.
 */
package app.navigation

import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.v2_2
import Y.z2_2
import app.actions.DetailSectionLambda
import app.buttons.ButtonContent
import app.changeorders.ui.TaskComposables
import app.ui4.AccessTimeIcons
import app.feedback.ReviewIcons
import app.guide.PromptModifiers
import app.ui3.AppIcon
import app.navigation.FlagResetAction
import app.materials.ui.ScanReviewItems
import app.materials.ui.ScanSetupItems
import app.auth2.SignupFieldLambdas
import room.estimates.RalvaTraMaterialLineEntity
import java.text.NumberFormat

/**
 * kind selects one of the bodies, and the type held by lineState depends on it: a List for 0, an
 * RalvaTraMaterialLineEntity or null for 1, a Boolean for 2. Other kinds pass it on without
 * casting it.
 */
class ApprovedMaterialContent(
    val onBack: () -> Unit,
    val lineState: b0.Y_2,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes lineState before onBack and forwards both, together with kind, to the primary
     * constructor in its own order.
     */
    constructor(lineState: b0.Y_2, onBack: () -> Unit, kind: Int) : this(onBack, lineState, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // A p1 that does not implement both b0.m_2 and b0.r_2 throws ClassCastException,
                // as does a p2 that is not a Number.
                val bottomSheetContent = p1 as b0.m_2
                val bottomSheetComposer = bottomSheetContent as b0.r_2
                // With p2 = 6 the low bits are 2, so the body is skipped only if F() also returns
                // true; with p2 = 7 the low bits are 3 and the body always runs.
                if (((p2 as Number).toInt() and 3) != 2 || !bottomSheetComposer.F()) {
                    val bottomSheetHorizontalPadding = 16f
                    val bottomSheetHeaderBase = 8f
                    val bottomSheetHeaderRow = p0.o_2.a
                    val bottomSheetModifier = z.e_2.C(bottomSheetHeaderRow, bottomSheetHorizontalPadding, bottomSheetHeaderBase)
                    val bottomSheetColumnPolicy = p0.c_2.q
                    val bottomSheetColumnMeasurePolicy = z.A0_2.a(z.k_2.a, bottomSheetColumnPolicy, bottomSheetContent, 48)
                    val bottomSheetCompositeKey = bottomSheetComposer.T.hashCode()
                    val bottomSheetComposerScope = bottomSheetComposer.m()
                    val bottomSheetColumnModifier = p0.a_2.c(bottomSheetContent, bottomSheetModifier)
                    val bottomSheetComposeOwner = P0.f_2.b
                    // g0 opens a group that the q(true) at the end of this branch closes. Between
                    // them, S picks l(P0.f_2.b) or q0(), and the z, p and v calls follow in the
                    // same order as in kind 1.
                    bottomSheetComposer.g0()
                    if (bottomSheetComposer.S) {
                        bottomSheetComposer.l(bottomSheetComposeOwner)
                    } else {
                        bottomSheetComposer.q0()
                    }
                    b0.s_2.z(P0.f_2.f, bottomSheetContent, bottomSheetColumnMeasurePolicy)
                    b0.s_2.z(P0.f_2.e, bottomSheetContent, bottomSheetComposerScope)
                    b0.s_2.p(bottomSheetContent, bottomSheetCompositeKey, P0.f_2.g)
                    b0.s_2.v(bottomSheetContent, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, bottomSheetContent, bottomSheetColumnModifier)
                    val bottomSheetIcon = ReviewIcons.pendingIcon()
                    val bottomSheetColumnArrangement = z.H0_2.n(bottomSheetHeaderRow, 18f)
                    val bottomSheetHeaderModifier = Y.A0_2.a
                    val bottomSheetHeaderColumn = (bottomSheetComposer.k(bottomSheetHeaderModifier) as Y.z0_2).m
                    z2_2.b(bottomSheetIcon, null, bottomSheetColumnArrangement, bottomSheetHeaderColumn, bottomSheetContent, 432, 0)
                    z.e_2.h(bottomSheetContent, z.H0_2.r(bottomSheetHeaderRow, bottomSheetHeaderBase))
                    // The count is the size of the list in lineState, made plural only above 1: a
                    // size of 1 gives "1 time adjustment pending review", 3 gives "3 time
                    // adjustments pending review", and 0 stays singular.
                    val bottomSheetMessage = "${(lineState.value as List<*>).size} time adjustment${if ((lineState.value as List<*>).size > 1) "s" else ""} pending review"
                    val bottomSheetTextModifier = (bottomSheetComposer.k(N6_2.a) as M6_2).k
                    val bottomSheetTextPrimary = (bottomSheetComposer.k(bottomSheetHeaderModifier) as Y.z0_2).m
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    d6_2.b(bottomSheetMessage, z.k0_2(1.0f, true), bottomSheetTextPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bottomSheetTextModifier, bottomSheetContent, 0, 0, 131064)
                    val bottomSheetDismissButton = CardContent.d
                    // The dismiss button calls onBack directly, with CardContent.d as its content.
                    q4.v(onBack, null, false, null, null, null, bottomSheetDismissButton, bottomSheetContent, 805306368, 510)
                    bottomSheetComposer.q(true)
                } else {
                    bottomSheetComposer.W()
                }
                Unit
            }

            1 -> {
                val snackbarHost = p1 as b0.m_2
                val snackbarComposer = snackbarHost as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !snackbarComposer.F()) {
                    val snackbarModifier = z.H0_2.c
                    val snackbarContainerModifier = t.n_2.q(snackbarModifier, t.n_2.p(snackbarHost), true)
                    val snackbarLayoutModifier = z.e_2.B(snackbarContainerModifier, 16f)
                    val snackbarColumnPolicy = z.v_2.a(z.k_2.h(12f), p0.c_2.s, snackbarHost, 6)
                    val snackbarCompositeKey = snackbarComposer.T.hashCode()
                    val snackbarComposerScope = snackbarComposer.m()
                    val snackbarSizeModifier = p0.a_2.c(snackbarHost, snackbarLayoutModifier)
                    val snackbarCallee = P0.f_2.b
                    snackbarComposer.g0()
                    if (snackbarComposer.S) {
                        snackbarComposer.l(snackbarCallee)
                    } else {
                        snackbarComposer.q0()
                    }
                    b0.s_2.z(P0.f_2.f, snackbarHost, snackbarColumnPolicy)
                    b0.s_2.z(P0.f_2.e, snackbarHost, snackbarComposerScope)
                    b0.s_2.p(snackbarHost, snackbarCompositeKey, P0.f_2.g)
                    b0.s_2.v(snackbarHost, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, snackbarHost, snackbarSizeModifier)
                    // In this branch each c0 is matched by a q(false). The null path closes both
                    // open keys with two q(false) calls, while the other path closes 2032227512,
                    // then 2032242029, then -1425504708; the final q(true) then closes g0.
                    snackbarComposer.c0(-1425504708)
                    val snackbarHeadline = N6_2.a
                    val snackbarLabel = (snackbarComposer.k(snackbarHeadline) as M6_2).g
                    d6_2.b("Approved Material", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, snackbarLabel, snackbarHost, 6, 0, 131070)
                    snackbarComposer.c0(2032227512)
                    // A null line shows the removal message, whose Go Back action calls onBack;
                    // any other value is cast to RalvaTraMaterialLineEntity and throws if it is of
                    // another type.
                    if (lineState.value == null) {
                        AccessTimeIcons.MessageWithAction("Material line not found.", "This line may have been removed from the approved work snapshot, or the snapshot was re-created from an updated estimate.", "Go Back", onBack, null, null, snackbarHost, 438, 496)
                        snackbarComposer.q(false)
                        snackbarComposer.q(false)
                    } else {
                        snackbarComposer.q(false)
                        val snackbarCurrentLine = lineState.value as RalvaTraMaterialLineEntity
                        snackbarComposer.c0(2032242029)
                        var snackbarCallback = snackbarComposer.Q()
                        // A new currency NumberFormat is created and passed to n0 only when Q
                        // returns the sentinel b0.l_2.a; any other value from Q is used as the
                        // format.
                        if (snackbarCallback === b0.l_2.a) {
                            snackbarCallback = NumberFormat.getCurrencyInstance()
                            snackbarComposer.n0(snackbarCallback)
                        }
                        val snackbarLocation = snackbarCallback as NumberFormat
                        snackbarComposer.q(false)
                        // The current line and the formatter go into DetailSectionLambda kind 6,
                        // which j0.i_2.c wraps under key 1744143335 as the slot for q4.d.
                        val snackbarBarSlot = j0.i_2.c(1744143335, DetailSectionLambda(6, snackbarCurrentLine, snackbarLocation), snackbarHost)
                        q4.d(null, null, null, null, null, snackbarBarSlot, snackbarHost, 196608, 31)
                        // After the detail content, a second q4.v button calls onBack, with
                        // AppIcon.a as its content.
                        q4.v(onBack, null, false, null, null, null, AppIcon.a, snackbarHost, 805306368, 510)
                        snackbarComposer.q(false)
                    }
                    snackbarComposer.q(true)
                } else {
                    snackbarComposer.W()
                }
                Unit
            }

            2 -> {
                val fabAction = p1 as b0.m_2
                val fabComposer = fabAction as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabComposer.F()) {
                    // Nothing is shown while lineState holds true; a value that is not a Boolean
                    // throws ClassCastException.
                    if (!(lineState.value as Boolean)) {
                        val fabCallback = SignupFieldLambdas.h
                        q4.v(onBack, null, false, null, null, null, fabCallback, fabAction, 805306368, 510)
                    }
                } else {
                    fabComposer.W()
                }
                Unit
            }

            3 -> {
                val fabContent = p1 as b0.m_2
                val fabContentComposer = fabContent as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabContentComposer.F()) {
                    fabContentComposer.c0(1813536041)
                    val fabState = fabContentComposer.g(lineState)
                    // On Booleans, or evaluates both sides, so g is called for both lineState and
                    // onBack on every pass; with || the second call would be skipped whenever the
                    // first returned true.
                    val fabAction = fabState or fabContentComposer.g(onBack)
                    var fabCallback = fabContentComposer.Q()
                    // A new StateClickAction with kind 3 is built and passed to n0 when either g
                    // call returned true or Q returned the sentinel b0.l_2.a; otherwise the value
                    // from Q is cast to () -> Unit and reused.
                    if (fabAction || fabCallback === b0.l_2.a) {
                        fabCallback = StateClickAction(onBack, lineState, 3)
                        fabContentComposer.n0(fabCallback)
                    }
                    val fabHandler = fabCallback as () -> Unit
                    fabContentComposer.q(false)
                    val fabPrimaryText = TaskComposables.p
                    q4.v(fabHandler, null, false, null, null, null, fabPrimaryText, fabContentComposer, 805306368, 510)
                } else {
                    fabContentComposer.W()
                }
                Unit
            }

            4 -> {
                val fabContent = p1 as b0.m_2
                val fabContentComposer = fabContent as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabContentComposer.F()) {
                    fabContentComposer.c0(433581836)
                    val fabState = fabContentComposer.g(lineState)
                    val fabAction = fabState or fabContentComposer.g(onBack)
                    var fabCallback = fabContentComposer.Q()
                    // Same rule as kind 3, here with StateClickAction kind 5 and ButtonContent.n
                    // as the button content.
                    if (fabAction || fabCallback === b0.l_2.a) {
                        fabCallback = StateClickAction(onBack, lineState, 5)
                        fabContentComposer.n0(fabCallback)
                    }
                    val fabHandler = fabCallback as () -> Unit
                    fabContentComposer.q(false)
                    val fabPrimaryText = ButtonContent.n
                    q4.v(fabHandler, null, false, null, null, null, fabPrimaryText, fabContentComposer, 805306368, 510)
                } else {
                    fabContentComposer.W()
                }
                Unit
            }

            5 -> {
                val fabContent = p1 as b0.m_2
                val fabContentComposer = fabContent as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabContentComposer.F()) {
                    fabContentComposer.c0(697115060)
                    // Only onBack is passed to g here, so nothing reported for lineState can
                    // trigger a rebuild, even though lineState goes into the StateClickAction with
                    // kind 10.
                    val fabAction = fabContentComposer.g(onBack)
                    var fabCallback = fabContentComposer.Q()
                    if (fabAction || fabCallback === b0.l_2.a) {
                        fabCallback = StateClickAction(onBack, lineState, 10)
                        fabContentComposer.n0(fabCallback)
                    }
                    val fabHandler = fabCallback as () -> Unit
                    fabContentComposer.q(false)
                    val fabPrimaryText = ScanSetupItems.h
                    q4.v(fabHandler, null, false, null, null, null, fabPrimaryText, fabContentComposer, 805306368, 510)
                } else {
                    fabContentComposer.W()
                }
                Unit
            }

            6 -> {
                val fabContent = p1 as b0.m_2
                val fabContentComposer = fabContent as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabContentComposer.F()) {
                    fabContentComposer.c0(897539661)
                    // As in kind 5, only onBack is checked with g; the StateClickAction built here
                    // uses kind 12, and ScanReviewItems.f is the content.
                    val fabAction = fabContentComposer.g(onBack)
                    var fabCallback = fabContentComposer.Q()
                    if (fabAction || fabCallback === b0.l_2.a) {
                        fabCallback = StateClickAction(onBack, lineState, 12)
                        fabContentComposer.n0(fabCallback)
                    }
                    val fabHandler = fabCallback as () -> Unit
                    fabContentComposer.q(false)
                    val fabPrimaryText = ScanReviewItems.f
                    q4.v(fabHandler, null, false, null, null, null, fabPrimaryText, fabContentComposer, 805306368, 510)
                } else {
                    fabContentComposer.W()
                }
                Unit
            }

            else -> {
                // Covers every kind outside 0 to 6, negatives included; lineState is not cast here
                // and goes to FlagResetAction kind 29, which j0.i_2.c wraps under key -446273572.
                val fabContent = p1 as b0.m_2
                val fabContentComposer = fabContent as b0.r_2
                if (((p2 as Number).toInt() and 3) != 2 || !fabContentComposer.F()) {
                    // PromptModifiers.guideAnchor tags the modifier from z.e_2.B(p0.o_2.a, 16f)
                    // with the key "guide.pricing.addFab".
                    val addFabModifier = PromptModifiers.guideAnchor(z.e_2.B(p0.o_2.a, 16f), "guide.pricing.addFab")
                    val addFabComposable = j0.i_2.c(-446273572, FlagResetAction(lineState, 29), fabContent)
                    // onBack goes straight to v2_2.a as its action, with the wrapped
                    // FlagResetAction as its content.
                    v2_2.a(onBack, addFabModifier, null, 0L, 0L, null, addFabComposable, fabContent, 12582912, 124)
                } else {
                    fabContentComposer.W()
                }
                Unit
            }
        }
    }
}
