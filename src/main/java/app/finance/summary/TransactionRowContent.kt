/*
 * Renders one ledger entry through the composer passed to invoke as a single node. The node holds
 * the item name, a signed and colored amount, a q4.j call, and then three JobHeader rows for type,
 * date and balance. The date text is stored in a composer slot and rebuilt only when the date
 * string changes or the slot holds the b0.l_2.a sentinel.
 */
package app.finance.summary

import Y.A0_2
import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z0_2
import app.util.StringUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import z.H0_2

/**
 * dateFormat is used only when transaction.date parses as an ISO-8601 instant; amountFormat
 * formats both the amount and the balance.
 */
class TransactionRowContent(
    val transaction: LedgerDisplayEntry,
    val amountFormat: NumberFormat,
    val dateFormat: SimpleDateFormat,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val sheetScope = p1 as z.x_2
        val composer = p2 as b0.m_2
        val changedFlags = (p3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val modifier =
                z.e_2.F(
                    z.e_2.D(H0_2.d(p0.o_2.a, 1.0f), 20f, 0.0f, 2),
                    0.0f,
                    0.0f,
                    0.0f,
                    32f,
                    7,
                )
            val arrangement = z.k_2.h(12f)
            val measurePolicy = z.v_2.a(arrangement, p0.c_2.s, composer, 6)
            val composerImpl = composer as b0.r_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = p0.a_2.c(composer, modifier)
            val nodeFactory = P0.f_2.b
            // Emit the column's layout node
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, measurePolicy)
            b0.s_2.z(P0.f_2.e, composer, localMap)
            b0.s_2.p(composer, compositeKeyHash, P0.f_2.g)
            b0.s_2.v(composer, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composer, materializedModifier)

            val typographyLocal = N6_2.a
            d6_2.b(
                transaction.itemName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.k(typographyLocal) as M6_2).f, composer, 0, 0, 131070,
            )
            val sign: String
            val amountColor: Long
            // isInflow selects the sign and the color together. An inflow of 25.0 shows "+"
            // followed by amountFormat.format(25.0) in color .a, and any other entry shows "-" in
            // color .w.
            if (transaction.isInflow) {
                composerImpl.c0(311347609)
                amountColor = (composerImpl.k(A0_2.a) as z0_2).a
                sign = "+"
                composerImpl.q(false)
            } else {
                composerImpl.c0(311432859)
                amountColor = (composerImpl.k(A0_2.a) as z0_2).w
                sign = "-"
                composerImpl.q(false)
            }
            d6_2.b(
                "$sign${amountFormat.format(transaction.amount)}", null, amountColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, (composerImpl.k(typographyLocal) as M6_2).f, composer, 0, 0, 131066,
            )
            q4.j(null, 0.0f, 0L, composer, 0, 7)
            // Six known codes map to fixed labels, and CANCEL becomes Cancelled. Any other code is
            // lowercased with Locale.ROOT and its first character uppercased, so TRANSFER becomes
            // Transfer and an empty type stays empty.
            val typeText =
                when (transaction.type) {
                    "ADD_FUNDS" -> "Add Funds"
                    "INVOICE" -> "Invoice"
                    "PURCHASE" -> "Purchase"
                    "REFUND" -> "Refund"
                    "CANCEL" -> "Cancelled"
                    "RECEIVED" -> "Received"
                    else -> transaction.type.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }
                }
            JobHeader("Type", typeText, composer, 6)
            // Formatted date is remembered until the raw date string changes
            composerImpl.c0(1949723972)
            // The text is recomputed when g reports a change to transaction.date or when Q returns
            // the b0.l_2.a sentinel; n0 then stores the result so later passes reuse it.
            val dateChanged = composerImpl.g(transaction.date)
            var cachedDate = composerImpl.Q()
            if (dateChanged || cachedDate === b0.l_2.a) {
                cachedDate =
                    try {
                        // Any exception from parsing or formatting, not only a malformed instant,
                        // falls back to StringUtils.take(10, transaction.date) on the raw string.
                        dateFormat.format(Date.from(Instant.parse(transaction.date)))
                    } catch (e: Exception) {
                        StringUtils.take(10, transaction.date)
                    }
                composerImpl.n0(cachedDate)
            }
            val dateText = cachedDate as String
            composerImpl.q(false)
            JobHeader("Date", dateText, composer, 6)
            // Negative balances are shown as zero, so -3.5 displays as amountFormat.format(0.0);
            // zero and positive values pass through unchanged.
            val balanceDisplay = if (transaction.balanceAfter < 0) 0.0 else transaction.balanceAfter
            JobHeader("Balance after", amountFormat.format(balanceDisplay), composer, 6)
            // Closes the node opened before the item name; all the text and JobHeader calls above
            // are its children.
            composerImpl.q(true)
        }
        return Unit
    }
}
