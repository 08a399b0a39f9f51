/*
 * Supplies twenty-one composable bodies behind one Function2, choosing a body by caseIndex and
 * casting payload to the type that body reads. Most cases check the flags argument, may end early
 * through composer.W(), and otherwise pass one computed string to d6_2.b with fixed positional
 * arguments. Cases 8, 9 and 10 instead build a layout node by hand through the composer in a fixed
 * call order. Case 11 passes a modifier tagged "indicatorRipple" to z.q_2.a. Any caseIndex outside
 * 0 to 19 falls into the else body.
 */
package app.callbacks

import Y.D3_2
import Y.E3_2
import Y.M6_2
import Y.N4_2
import Y.N6_2
import Y.V4
import Y.d6_2
import Y.s4
import app.approval.ChipItem
import app.approval.FractionOption
import app.approval.IdentityAck
import app.calendar.CalendarScreen
import app.invoice3.InvoiceRenderer
import app.ledger.BalanceItem
import app.navigation.BottomBarSpec
import app.navigation.MenuSearchEntry
import app.navigation.TopBarAction
import app.ui.customer.CustomerFormState
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.materials.MaterialPriceEntity
import room.schedule.ScheduleEventStatus
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity
import room.stores.StoreChainEntity

/**
 * Composable content lambda. The caseIndex selects the body.
 */
class ScheduleContentLambda(
    val caseIndex: Int,
    val payload: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * payload must match the type cast for its caseIndex. A mismatched payload, or a null one
     * outside cases 7 and 12 (the only ones that cast to nullable types), throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val composer = p1 as b0.m_2
                // F() is consulted only when the low two bits of the flags equal 2. Flags 6 give 6
                // and 3 = 2, so W() may end the body early; flags 7 give 3, so the text is always
                // drawn. The same guard opens every case that calls d6_2.b.
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                val text = payload as EditorState
                // Shows a one-based position over the item count. Index 2 with five items reads
                // "3/5"; with no document, or a document with null items, the count falls back to
                // 0.
                val pageLabel = "${text.currentIndex() + 1}/${text.currentDocument()?.items?.size ?: 0}"
                val contentStyle = ((composer as b0.r_2).k(N6_2.a) as M6_2).n
                d6_2.b(
                    pageLabel, z.e_2.C(p0.o_2.a, 10, 12), 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0,
                    false, 0, 0, contentStyle, composer, 1572912, 0, 131004,
                )
            }
            1 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                val action = payload as TopBarAction
                val label = action.label
                val impl = composer as b0.r_2
                // The color choice sits between c0 and q(false). A destructive action takes the w
                // field of what k returns for Y.A0_2.a; any other action takes w0.t_2.g.
                impl.c0(-1037655035)
                val color = if (action.destructive) (impl.k(Y.A0_2.a) as Y.z0_2).w else w0.t_2.g
                impl.q(false)
                d6_2.b(
                    label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    0, 0, 262138,
                )
            }
            2 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                d6_2.b(
                    (payload as BottomBarSpec).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            3 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                d6_2.b(
                    (payload as MenuSearchEntry).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            4 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // The entity name is quoted inside the sentence, so a name of Tile reads: This
                // will remove "Tile". Case 5 does the same for task lines.
                d6_2.b(
                    "This will remove \"${(payload as ChangeOrderMaterialLineEntity).name}\".", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            5 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                d6_2.b(
                    "This will remove \"${(payload as ChangeOrderTaskLineEntity).name}\".", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            6 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // Case 6 passes 3 and 1 in two slots that hold 0 in the plain text cases, and
                // 28032 and 233470 as its trailing integers.
                d6_2.b(
                    (payload as CustomerFormState).message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 3,
                    false, 1, 0, null, composer, 0, 28032, 233470,
                )
            }
            7 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // payload may be null. A null entity and a null unit both give "Your cost paid
                // (per unit)", while a unit of m2 gives "(per m2)".
                val ralvaTraMaterialLineEntity = payload as RalvaTraMaterialLineEntity?
                d6_2.b(
                    "Your cost paid (per ${ralvaTraMaterialLineEntity?.unit ?: "unit"})", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            8 -> {
                val c = (p2 as Number).toInt()
                val o = payload as G2.i_2
                val composer = p1 as b0.m_2
                // T receives the low flag bit and whether the low two bits differ from 2. When T
                // returns false, W() runs and nothing is emitted; for example, flags 2 pass 0 and
                // false.
                val skipping = (c and 3) != 2
                val parameters = c and 1
                val composer2 = composer as b0.r_2
                if (composer2.T(parameters, skipping)) {
                    // The resource id is turned into a string first, because the remembered
                    // callback below is keyed on that string.
                    val contentDesc = Z.n_2.o(composer2, 2131558503)
                    val modifier = z.H0_2.q(o.h_2 as p0.r_2, Y.k_2.a, 0.0f, Y.k_2.b, 10)
                    val changed = composer2.g(contentDesc)
                    // A new V8.a_2 callback is built and stored with n0 only when g reports
                    // contentDesc changed or Q returned the b0.l_2.a marker. Otherwise the stored
                    // callback is reused across calls.
                    var rememberedValue = composer2.Q()
                    if (changed || (rememberedValue === b0.l_2.a)) {
                        rememberedValue = V8.a_2(contentDesc, 19)
                        composer2.n0(rememberedValue)
                    }
                    val scrim = modifier.e(X0.q_2.b(p0.o_2.a, false, rememberedValue as (Any?) -> Unit))
                    val measurePolicy = z.q_2.d(p0.c_2.e, true)
                    val hash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val scrimRegion = p0.a_2.c(composer2, scrim)
                    val factory = P0.f_2.b
                    // Cases 8, 9 and 10 share this sequence. It runs g0, then l(factory) when S is
                    // true or q0 otherwise, then applies the f, e, g and d entries of P0.f_2 in
                    // that order before the content.
                    composer2.g0()
                    if (composer2.S) {
                        composer2.l(factory)
                    } else {
                        composer2.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer2, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer2, localMap)
                    val content = P0.f_2.g
                    // The hash step runs when S is true or when Q() no longer equals the hash
                    // taken from composer2.T. An unchanged hash skips B3.g_2.t.
                    if (composer2.S || (composer2.Q() != hash)) {
                        B3.g_2.t(hash, composer2, hash, content)
                    }
                    b0.s_2.z(P0.f_2.d, composer2, scrimRegion)
                    x2.A_2.h(0, o.j as j0.d_2, composer2, true)
                } else {
                    composer2.W()
                }
            }
            9 -> {
                val c = (p2 as Number).toInt()
                val spec = payload as E3_2
                val composer = p1 as b0.m_2
                val skipping = (c and 3) != 2
                val parameters = c and 1
                val composer2 = composer as b0.r_2
                if (composer2.T(parameters, skipping)) {
                    // The modifier chain is built inside out. It starts with d(p0.o_2.a, 1.0f),
                    // then M adds spec.e, then b adds D3_2.a, and X0.q_2.b wraps the result with
                    // false and E4.Y0_2(11).
                    val modifier = X0.q_2.b(
                        z.H0_2.b(z.e_2.M(z.H0_2.d(p0.o_2.a, 1.0f), spec.e), 0.0f, D3_2.a, 1),
                        false,
                        E4.Y0_2(11),
                    )
                    val spaceBefore = z.k_2.a
                    val arrangement = z.k_2.h(D3_2.b)
                    val alignment = p0.c_2.q
                    val rowContent = spec.f
                    // The measure policy comes from the arrangement and alignment, with 54 as the
                    // last argument. Case 10 uses the same call and differs only in its modifier
                    // and arrangement.
                    val measurePolicy = z.A0_2.a(arrangement, alignment, composer2, 54)
                    val hash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = p0.a_2.c(composer2, modifier)
                    val factory = P0.f_2.b
                    composer2.g0()
                    if (composer2.S) {
                        composer2.l(factory)
                    } else {
                        composer2.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer2, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer2, localMap)
                    val content = P0.f_2.g
                    if (composer2.S || (composer2.Q() != hash)) {
                        B3.g_2.t(hash, composer2, hash, content)
                    }
                    b0.s_2.z(P0.f_2.d, composer2, materialized)
                    // rowContent is called after the d entry is applied and before q(true), with
                    // z.E0_2.a, the composer and 6.
                    rowContent.invoke(z.E0_2.a, composer2, 6)
                    composer2.q(true)
                } else {
                    composer2.W()
                }
            }
            10 -> {
                val c = (p2 as Number).toInt()
                val composer = p1 as b0.m_2
                val skipping = (c and 3) != 2
                val parameters = c and 1
                val composer2 = composer as b0.r_2
                if (composer2.T(parameters, skipping)) {
                    val arrangement = z.k_2.b
                    val alignment = p0.c_2.q
                    // Case 10 uses p0.o_2.a unchanged as its modifier and z.k_2.b as its
                    // arrangement. payload must be a V4 whose f field supplies the row content.
                    val rowContent = (payload as V4).f
                    val measurePolicy = z.A0_2.a(arrangement, alignment, composer2, 54)
                    val hash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = p0.a_2.c(composer2, p0.o_2.a)
                    val factory = P0.f_2.b
                    composer2.g0()
                    if (composer2.S) {
                        composer2.l(factory)
                    } else {
                        composer2.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer2, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer2, localMap)
                    val content = P0.f_2.g
                    if (composer2.S || (composer2.Q() != hash)) {
                        B3.g_2.t(hash, composer2, hash, content)
                    }
                    b0.s_2.z(P0.f_2.d, composer2, materialized)
                    rowContent.invoke(z.E0_2.a, composer2, 6)
                    composer2.q(true)
                } else {
                    composer2.W()
                }
            }
            11 -> {
                val c = (p2 as Number).toInt()
                val composer = p1 as b0.m_2
                val skipping = (c and 3) != 2
                val parameters = c and 1
                val composer2 = composer as b0.r_2
                if (composer2.T(parameters, skipping)) {
                    // Unlike cases 8 to 10 there is no node sequence here. The whole body is one
                    // call to z.q_2.a, with payload cast to Z.Y_2 inside the modifier chain.
                    z.q_2.a(
                        t.X_2.a(
                            t0.g_2.b(N0.z_2.l(p0.o_2.a, "indicatorRipple"), N4_2.b(a0.I_2.c, composer2)),
                            payload as Z.Y_2,
                            s4.a(0.0f, 7, 0L, false),
                        ),
                        composer2,
                        0,
                    )
                } else {
                    composer2.W()
                }
            }
            12 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // A null payload gives "Add Store Price"; any non-null MaterialPriceEntity gives
                // "Edit Store Price".
                d6_2.b(
                    (if ((payload as MaterialPriceEntity?) != null) "Edit Store Price" else "Add Store Price"),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142,
                )
            }
            13 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                val text = payload as BalanceItem
                // The name and balance are joined by two spaces, a middle dot and two spaces. A
                // name of Cash gives "Cash  ·  Bal " followed by whatever formatAmount returns for
                // the balance.
                d6_2.b(
                    "${text.name}  ·  Bal ${CalendarScreen.formatAmount(text.balance)}", null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            14 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                d6_2.b(
                    (payload as ScheduleEventStatus).displayName, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            15 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                d6_2.b(
                    (payload as ScheduleEventType).displayName, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            16 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // The title is quoted inside the sentence, so a title of Visit reads: Delete
                // "Visit"? This cannot be undone.
                d6_2.b(
                    "Delete \"${(payload as ScheduledEventEntity).title}\"? This cannot be undone.", null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            17 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // The identity appears as InvoiceRenderer.format returns it. The second literal
                // starts with the period that closes the first sentence.
                d6_2.b(
                    "You just sent ${InvoiceRenderer.format((payload as IdentityAck).identity)}" +
                        ". Sending again will deliver a second copy to the same address.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142,
                )
            }
            18 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                val text = (payload as FractionOption).label
                // When W7.r_2.I(text) is true the option shows "(none)"; otherwise its label is
                // shown unchanged.
                d6_2.b(
                    (if (W7.r_2.I(text)) "(none)" else text), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
            19 -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // Like case 6, this call passes 1 in a slot that is 0 in the plain cases, and
                // 27648 and 237566 as its trailing integers.
                d6_2.b(
                    (payload as ChipItem).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, composer, 0, 27648, 237566,
                )
            }
            else -> {
                val composer = p1 as b0.m_2
                if ((((p2 as Number).toInt()) and 3) == 2) {
                    if ((composer as b0.r_2).F()) { composer.W(); return Unit }
                }
                // Every caseIndex outside 0 to 19, negative values included, reaches this body and
                // needs a StoreChainEntity payload.
                d6_2.b(
                    (payload as StoreChainEntity).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142,
                )
            }
        }
        return Unit
    }
}
