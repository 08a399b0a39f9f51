/*
 * Emits one of thirty small pieces of job-screen UI into the composer passed as p1: indices 0 to
 * 28 each have their own branch, and any other sceneIndex takes the default button branch.
 * JobScreenLambda is a two-argument function object. invoke casts p1 to b0.m_2, and to b0.r_2
 * where needed, and reads p2 as a Number whose low two bits decide whether a scene may skip its
 * work. The one valueState is read as a different type per scene: Boolean, String, Number, a
 * nullable JobMaterialEntity, or, in scene 10, a content function. So each index must be paired
 * with a state of the matching type. Handler objects are created only when Q() returns the `empty`
 * value and are then handed to n0, so the same object is reused whenever Q() returns it again.
 */
package app.changeorders.ui

import Y.a4_2
import Y.b2_2
import Y.d6_2
import Y.l4
import Y.q4
import Y.z2_2
import app.crew.RoleToggles
import app.crew.ToggleResetAction
import app.cutlist.ui.CutListLambdaRegistry
import app.deposit.ui.DepositTextStyles
import app.finance.summary.ToggleAction
import app.jobs.ui.EstimateKeysB
import app.jobs.ui.JobScreenLambdas
import app.jobs.ui.StateResetAction
import app.jobs.ui.TextStateSetter
import app.kiosk.analytics.MenuEntries
import app.materials.ui.CategoryLambdaCache
import app.ui.customer.FilterResetAction
import app.ui.customer.SearchComposables
import app.ui.layout.LayoutNodeHelpers
import app.util.BuilderAndHashUtils
import app.ui4.R4_2
import room.jobs.JobMaterialEntity
import b0.*
import p0.*

/**
 * Composable content for the job screens' buttons, dialog texts and fields.
 * [sceneIndex] selects which content is emitted; [valueState] is the state it reads.
 */
class JobScreenLambda(
    @JvmField val valueState: b0.Y_2<*>,
    @JvmField val sceneIndex: Int,
) : (Any?, Any?) -> Any? {
    // Every branch that finishes returns Unit. A ClassCastException follows if p1 is not a b0.r_2
    // where one is cast, if p2 is not a Number, or if valueState.value lacks the type the chosen
    // scene casts it to. sceneIndex is fixed at construction, so a given instance always takes the
    // same branch.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Base modifier used only by scenes 5, 10 and 26; the other scenes ignore it.
        val modifier = p0.o_2.a
        // Compared by identity (===) with what Q() returns: when they match, no handler or
        // semantics object has been stored yet, so one is created and passed to n0.
        val empty = b0.l_2.a
        when (sceneIndex) {
            0 -> {
                val composer = p1 as b0.m_2
                // Nothing changed: let the composer skip this group if it can.
                if (((p2 as Number).toInt() and 3) == 2) {
                    // Worked example: p2 = 2 or 6 gives (p2 and 3) == 2, so F() is consulted, and
                    // if it returns true W() runs and nothing else is emitted. p2 = 0, 1 or 3
                    // bypasses the check and the scene always emits.
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Scene 0 is one of eleven identical scenes (0, 6, 7, 8, 13, 14, 15, 16, 24, 25
                // and 28) that pass valueState.value as a Boolean to b2_2.a.a; a null or
                // non-Boolean value throws at this cast.
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            // Scenes 1, 2, 4, 11, 12, 17, 19 and 23 share one shape: a stored no-argument action
            // passed to q4.v with a fixed content object. They differ only in the action class,
            // its integer argument, the c0 key and the content.
            1 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                // c0 before and q(false) after enclose only the Q/n0 handler lookup; q4.v is
                // called after q(false).
                composerImpl.c0(21585391)
                var onClick = composerImpl.Q()
                // Unlike scene 3 and the default branch, this lookup never calls g(valueState). A
                // stored JobStateAction therefore keeps the state object it was first built with,
                // even if a later call carries a different valueState.
                if (onClick === empty) {
                    onClick = JobStateAction(valueState, 8)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, DialogButtonTexts.content, composerImpl, 805306374, 510)
                return Unit
            }
            2 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-1516712879)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    // Differs from scene 1 only in the JobStateAction argument (15 instead of 8),
                    // the c0 key and the ActionButtonTexts content.
                    onClick = JobStateAction(valueState, 15)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, ActionButtonTexts.content, composerImpl, 805306374, 510)
                return Unit
            }
            3 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Nothing is emitted for an empty string. For "" the length is 0, c0 is never
                // called, and the method returns Unit. For "a" the block runs and q4.k is called
                // with SearchComposables.clearIcon.
                if ((valueState.value as String).length > 0) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1673006374)
                    // g(valueState) is called before Q(). When g returns true, a new
                    // FilterResetAction is built and passed to n0 even if Q() returned a stored
                    // one, so the handler is rebuilt around the current valueState.
                    val changed = composerImpl.g(valueState)
                    var onClick = composerImpl.Q()
                    if (changed || onClick === empty) {
                        onClick = FilterResetAction(valueState, 5)
                        composerImpl.n0(onClick)
                    }
                    val action = onClick as () -> Unit
                    composerImpl.q(false)
                    q4.k(action, null, false, null, null, SearchComposables.clearIcon, composerImpl, 1572864, 62)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-1479226834)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    // FilterResetAction gets 10 here and 5 in scene 3. This scene builds it only
                    // when Q() returns `empty`.
                    onClick = FilterResetAction(valueState, 10)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, CutListLambdaRegistry.buttonText, composerImpl, 805306374, 510)
                return Unit
            }
            5 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Picks by Boolean. true calls l4.a with a modifier from z.H0_2.n(modifier, 24);
                // false shows the share icon with content description "Share PDF". Each branch
                // pairs its own c0 key with one q(false).
                if (valueState.value as Boolean) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-770058791)
                    l4.a(z.H0_2.n(modifier, 24), 0L, 2, 0L, 0, 0.0f, composerImpl, 390, 58)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-769810729)
                    // R4_2.a is a static field shared by every JobScreenLambda, not one per
                    // instance. While it stays non-null, the path below is not rebuilt by any
                    // call.
                    var shareIcon = R4_2.a
                    // Builds the Filled.Share icon once and caches it.
                    if (shareIcon == null) {
                        // The builder is named "Filled.Share" with 24-unit sizes. The path calls
                        // below run in a fixed order and end with g() before C0.f_2.a adds the
                        // path with its fill to the builder. What b() returns is the object cached
                        // in R4_2.a.
                        val builder = C0.f_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = w0.Q_2(w0.t_2.b)
                        val path = C0.h(0, false)
                        path.o(18.0f, 16.08f)
                        path.i(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.m(8.91f, 12.7f)
                        path.i(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.q(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.n(7.05f, -4.11f)
                        path.i(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.i(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.q(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.q(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.i(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.m(8.04f, 9.81f)
                        path.h(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.q(1.34f, 3.0f, 3.0f, 3.0f)
                        path.i(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.n(7.12f, 4.16f)
                        path.i(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.i(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.i(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.q(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.g()
                        C0.f_2.a(builder, path.a, fill)
                        shareIcon = builder.b()
                        R4_2.a = shareIcon
                    }
                    // Once R4_2.a is set, this call, c0 and q(false) are the only steps the false
                    // branch takes.
                    z2_2.b(shareIcon, "Share PDF", null, 0L, composerImpl, 48, 12)
                    composerImpl.q(false)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Identical to scene 0.
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            7 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            8 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            9 -> {
                val composer = p1 as b0.m_2
                val changed = (p2 as Number).toInt()
                // Uses T instead of the F() check. p2 = 2 gives mustRun false and passes 0 as T's
                // first argument; p2 = 3 gives mustRun true and passes 1. When T returns false,
                // W() runs and nothing is emitted.
                val mustRun = (changed and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(changed and 1, mustRun)) {
                    // A blank string such as "  " still calls c0, with its own key, so the single
                    // q(false) below follows either branch; only the non-blank branch emits text.
                    if (!(valueState.value as CharSequence).isBlank()) {
                        composerImpl.c0(-327061465)
                        // valueState.value is read a second time here, so it must still be a
                        // String for this cast to pass.
                        d6_2.b(valueState.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142)
                    } else {
                        composerImpl.c0(-1548950640)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as b0.m_2
                val changed = (p2 as Number).toInt()
                val mustRun = (changed and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(changed and 1, mustRun)) {
                    // The semantics function Y.z_2(15) is stored and reused through Q/n0 in the
                    // same way as the button handlers, then passed with false to X0.q_2.b.
                    var semantics = composerImpl.Q()
                    if (semantics === empty) {
                        semantics = Y.z_2(15)
                        composerImpl.n0(semantics)
                    }
                    val boxModifier = X0.q_2.b(modifier, false, semantics as (Any?) -> Unit)
                    val measurePolicy = z.q_2.d(p0.c_2.e, false)
                    // Taken before the node is created or reused, then compared with the value
                    // from Q() at the key-hash check below. When S is true the helper runs without
                    // that comparison.
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, boxModifier)
                    val factory = P0.f_2.b
                    // Box node: create it when inserting, otherwise reuse the existing one.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    // z is called first with the z.q_2.d result, then with localMap, and with
                    // materialized only after the key-hash step; scene 26 keeps the same order.
                    b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, localMap)
                    val setKeyHash = P0.f_2.g
                    if (composerImpl.S || composerImpl.Q() != hashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    // The only scene that treats valueState.value as a two-argument function: it
                    // is handed to invokeContentAndEnd along with true, and a value of any other
                    // type throws at this cast.
                    LayoutNodeHelpers.invokeContentAndEnd(0, valueState.value as (Any?, Any?) -> Any?, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(1939706859)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    // Scenes 11 and 12 both wrap the same valueState in ToggleAction, with 10 and
                    // the primary text here and 11 and the secondary text in scene 12.
                    onClick = ToggleAction(valueState, 10)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, DepositTextStyles.primaryButtonText, composerImpl, 805306374, 510)
                return Unit
            }
            12 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(1939846884)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    onClick = ToggleAction(valueState, 11)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, DepositTextStyles.secondaryButtonText, composerImpl, 805306374, 510)
                return Unit
            }
            13 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Scenes 13 to 16 repeat scene 0 exactly and differ only by index.
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            14 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            15 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            16 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            17 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-868974339)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    // StateResetAction gets 12 here and 19 in scene 19, each with its own button
                    // content.
                    onClick = StateResetAction(valueState, 12)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, JobScreenLambdas.buttonText, composerImpl, 805306374, 510)
                return Unit
            }
            18 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                d6_2.b(BuilderAndHashUtils.concat("\$", String.format("%,.2f", (valueState.value as Number).toDouble()), " is still outstanding on this job. Closing it leaves that balance unpaid."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            19 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-1115913311)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    onClick = StateResetAction(valueState, 19)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, EstimateKeysB.buttonText, composerImpl, 805306374, 510)
                return Unit
            }
            20 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Requires a non-null JobMaterialEntity: a null value throws at !! before any text
                // is emitted. For a material named Tile the text reads Remove “Tile” from this
                // job?
                val material = (valueState.value as JobMaterialEntity?)!!
                d6_2.b(BuilderAndHashUtils.concat("Remove “", material.getName(), "” from this job?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            21 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // true shows "All materials" and false shows "Still needed"; scene 22 follows the
                // same pattern with "Buying only" and "Including on-hand".
                d6_2.b((if (valueState.value as Boolean) "All materials" else "Still needed"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            22 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                d6_2.b((if (valueState.value as Boolean) "Buying only" else "Including on-hand"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            23 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-1675020708)
                var onClick = composerImpl.Q()
                if (onClick === empty) {
                    // ToggleResetAction gets 1 here and 7 in the default branch. Only the default
                    // branch rebuilds it when g(valueState) returns true.
                    onClick = ToggleResetAction(valueState, 1)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, RoleToggles.buttonText, composerImpl, 805306374, 510)
                return Unit
            }
            24 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Scenes 24, 25 and 28 are likewise identical to scene 0.
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            25 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            26 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // The z.v_2.a result is built before composer is cast to b0.r_2. Unlike scene 10,
                // this scene passes the key hash to b0.s_2.p and also calls b0.s_2.v, rather than
                // comparing the hash with Q() itself.
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val composerImpl = composer as b0.r_2
                val hashCode = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = p0.a_2.c(composer, modifier)
                val factory = P0.f_2.b
                // Column node: create it when inserting, otherwise reuse the existing one.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, columnPolicy)
                b0.s_2.z(P0.f_2.e, composer, localMap)
                b0.s_2.p(composer, hashCode, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                d6_2.b("The app encountered an error last session. Error logs will be sent to help fix the issue. Only error data is included — no personal information.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                // The text shown in the a4_2.b field comes from Y.w_2.g with modifier, 12 and
                // valueState; a non-String result throws at this cast.
                val reportText = Y.w_2.g(modifier, 12, composer, valueState) as String
                val fieldModifier = z.H0_2.d(modifier, 1.0f)
                composerImpl.c0(80112466)
                var onValueChange = composerImpl.Q()
                if (onValueChange === empty) {
                    // Built only when Q() returns `empty`, so the setter keeps the valueState it
                    // was first created with, even if later calls pass another state.
                    onValueChange = TextStateSetter(valueState, 5)
                    composerImpl.n0(onValueChange)
                }
                val setter = onValueChange as (Any?) -> Unit
                composerImpl.q(false)
                a4_2.b(reportText, setter, fieldModifier, false, false, null, MenuEntries.label, null, null, null, null, null, false, null, null, null, false, 4, 2, null, null, null, composer, 1573296, 905969664, 7602104)
                // Unlike every q(false) in this file, this q(true) has no c0 of its own in this
                // scene; it comes after the text field and is the scene's last call before
                // returning.
                composerImpl.q(true)
                return Unit
            }
            27 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val unitName = valueState.value as String
                // A blank unit name falls back to "units": "" or "  " gives "units each", while
                // "box" gives "box each".
                d6_2.b((if (unitName.isBlank()) "units" else unitName) + " each", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            28 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                b2_2.a.a(valueState.value as Boolean, null, composer, 0)
                return Unit
            }
            else -> {
                // Handles any sceneIndex outside 0 to 28, negative values included, so an unlisted
                // index emits this button rather than failing.
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(70893940)
                // As in scene 3, g(valueState) is called before Q(). A true result replaces a
                // stored ToggleResetAction(…, 7) with one built around the current valueState.
                val changed = composerImpl.g(valueState)
                var onClick = composerImpl.Q()
                if (changed || onClick === empty) {
                    onClick = ToggleResetAction(valueState, 7)
                    composerImpl.n0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.q(false)
                q4.v(action, null, false, null, null, null, CategoryLambdaCache.buttonText, composerImpl, 805306368, 510)
                return Unit
            }
        }
    }
}
