/*
 * Renders a balance summary through the composer passed to invoke. With kind 0, cardBody opens an
 * outer node that holds the title and three nested nodes. Each nested node pairs a fixed label
 * with a holder value that is cast to Number and formatted by numberFormat. Any other kind passes
 * q4.d a new instance built from the same fields with kind 0, so the same content is produced one
 * level down. Each g0 is closed by a matching q(true), so adding or removing a node must keep
 * those pairs balanced.
 */
package app.finance.summary

import Y.d6_2
import Y.q4
import java.text.NumberFormat
import z.A0_2
import z.H0_2

/**
 * The holders are read on every call, so the values shown are always their current ones; kind
 * decides which branch invoke runs.
 */
class BalanceSummaryContent(
    val title: b0.Y_2,
    val numberFormat: NumberFormat,
    val totalReceived: b0.Y_2,
    val applied: b0.Y_2,
    val remainingBalance: b0.Y_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Skips only when bit 0x10 is set, bit 0x01 is clear and F() allows it: flags of 16 can skip,
     * while flags of 17 never do. Otherwise it emits the title and three rows, then ends with two
     * q(true) calls that close the last row and then the outer node.
     */
    private fun cardBody(cardScope: z.x_2, composer: b0.m_2, changedFlags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val padding = 16f
            val modifierBase = p0.o_2.a
            val columnModifier = z.e_2.B(modifierBase, padding)
            val columnPolicy = z.v_2.a(z.k_2.h(8f), p0.c_2.s, composer, 6)
            val composerImpl = composer as b0.r_2
            // The key hash, local map and materialized modifier are all captured before g0, and
            // each nested node below repeats this capture-then-open order.
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.m()
            val columnMaterialized = p0.a_2.c(composer, columnModifier)
            val nodeFactory = P0.f_2.b
            composerImpl.g0()
            // S chooses between creating a node from nodeFactory and calling q0; both paths are
            // followed by the same five setter calls.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            // These five setter keys are kept in locals and reused for every nested node, so each
            // node receives its policy, local map, key hash, reuse check and modifier in the same
            // order.
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = P0.f_2.e
            b0.s_2.z(setLocalMap, composer, columnLocalMap)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, columnKeyHash, setKeyHash)
            val reuseCheck = P0.f_2.h
            b0.s_2.v(composer, reuseCheck)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, columnMaterialized)
            // title.value is cast to String?, so a holder carrying any other non-null type throws
            // ClassCastException here.
            d6_2.b(
                title.value as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, q4.C(composer).e, composer, 0, 0, 131070,
            )

            // Total received row
            val totalRowModifier = H0_2.d(modifierBase, 1.0f)
            val rowArrangement = z.k_2.g
            val rowAlignment = p0.c_2.p
            val totalRowPolicy = A0_2.a(rowArrangement, rowAlignment, composer, 6)
            val totalKeyHash = composerImpl.T.hashCode()
            val totalLocalMap = composerImpl.m()
            val totalMaterialized = p0.a_2.c(composer, totalRowModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, totalRowPolicy)
            b0.s_2.z(setLocalMap, composer, totalLocalMap)
            b0.s_2.p(composer, totalKeyHash, setKeyHash)
            b0.s_2.v(composer, reuseCheck)
            b0.s_2.z(setModifier, composer, totalMaterialized)
            d6_2.b(
                "Total Received:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                q4.C(composer).j, composer, 6, 0, 131070,
            )
            // The holder value must be a Number: an Int of 1500 becomes 1500.0 before formatting,
            // and a non-Number value throws ClassCastException.
            val totalText = numberFormat.format((totalReceived.value as Number).toDouble())
            d6_2.b(
                totalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).j,
                composer, 0, 0, 131070,
            )
            composerImpl.q(true)

            // Applied row
            val appliedRowModifier = H0_2.d(modifierBase, 1.0f)
            val appliedRowPolicy = A0_2.a(rowArrangement, rowAlignment, composer, 6)
            val appliedKeyHash = composerImpl.T.hashCode()
            val appliedLocalMap = composerImpl.m()
            val appliedMaterialized = p0.a_2.c(composer, appliedRowModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, appliedRowPolicy)
            b0.s_2.z(setLocalMap, composer, appliedLocalMap)
            b0.s_2.p(composer, appliedKeyHash, setKeyHash)
            b0.s_2.v(composer, reuseCheck)
            b0.s_2.z(setModifier, composer, appliedMaterialized)
            d6_2.b(
                "Applied:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                q4.C(composer).j, composer, 6, 0, 131070,
            )
            val appliedText = numberFormat.format((applied.value as Number).toDouble())
            d6_2.b(
                appliedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).j,
                composer, 0, 0, 131070,
            )
            composerImpl.q(true)
            // Emitted after the applied node closes and before the remaining-balance node opens,
            // so it sits between those two siblings inside the outer node.
            q4.j(null, 0.0f, 0L, composer, 0, 7)

            // Remaining balance row
            val remainingRowModifier = H0_2.d(modifierBase, 1.0f)
            val remainingRowPolicy = A0_2.a(rowArrangement, rowAlignment, composer, 6)
            val remainingKeyHash = composerImpl.T.hashCode()
            val remainingLocalMap = composerImpl.m()
            val remainingMaterialized = p0.a_2.c(composer, remainingRowModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, remainingRowPolicy)
            b0.s_2.z(setLocalMap, composer, remainingLocalMap)
            b0.s_2.p(composer, remainingKeyHash, setKeyHash)
            b0.s_2.v(composer, reuseCheck)
            b0.s_2.z(setModifier, composer, remainingMaterialized)
            d6_2.b(
                "Remaining Balance:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                q4.C(composer).h, composer, 6, 0, 131070,
            )
            val remainingText = numberFormat.format((remainingBalance.value as Number).toDouble())
            val remainingStyle = q4.C(composer).h
            val c: Long
            // Only a strictly positive balance takes q4.A(composer).a: 12.5 does, while 0.0 and
            // -3.0 take .A. Each branch opens its own c0 group key and closes it with q(false), so
            // the two branches stay separate groups.
            if ((remainingBalance.value as Number).toDouble() > 0.0) {
                composerImpl.c0(-357334628)
                c = q4.A(composer).a
                composerImpl.q(false)
            } else {
                composerImpl.c0(-357331204)
                c = q4.A(composer).A
                composerImpl.q(false)
            }
            d6_2.b(
                remainingText, null, c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, remainingStyle,
                composer, 0, 0, 131066,
            )
            // The first call closes the remaining-balance node; the second closes the outer node
            // opened before the title.
            composerImpl.q(true)
            composerImpl.q(true)
        }
    }

    /**
     * p1, p2 and p3 are cast without checks, so arguments of the wrong type throw
     * ClassCastException before any output.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (kind) {
            0 -> cardBody(p1 as z.x_2, p2 as b0.m_2, (p3 as Number).toInt())
            else -> {
                val itemScope = p1 as B.c_2
                val composer = p2 as b0.m_2
                val changedFlags = (p3 as Number).toInt()
                // Same skip rule as cardBody: flags of 16 skip when F() allows it, and flags of 17
                // always build.
                if ((changedFlags and 0x11) == 16 && (composer as b0.r_2).F()) {
                    (composer as b0.r_2).W()
                } else {
                    // Card whose content is this summary rendered with kind 0
                    q4.d(
                        null, null, null, null, null,
                        j0.i_2.c(
                            1152908770,
                            BalanceSummaryContent(title, numberFormat, totalReceived, applied, remainingBalance, 0),
                            composer,
                        ),
                        composer, 196608, 31,
                    )
                }
            }
        }
        return Unit
    }
}
