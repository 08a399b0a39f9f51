/*
 * Maps one input to one derived value chosen by kind. Most kinds cast the argument to an entity or
 * summary type and return a field. Some only check that it is a String or Uri and return Unit.
 * Kinds 11 and 12 convert between a packed Long and two Floats.
 */
package app.ui.customer

import android.net.Uri
import T.b0_2
import T.k0_2
import com.example.ellevel.data.feedback.SbFeedbackMessageRow
import com.example.ellevel.data.feedback.SbFeedbackThreadRow
import r.m_2
import room.customer.CustomerEntity
import room.cutlist.CutListEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import room.jobs.JobPricingItemEntity
import room.outbox.OutboxEntry
import room.permissions.CrewRolePermissionEntity
import app.finance.summary.JobDepositSummary
import app.finance.summary.JobFinanceRow
import app.finance.summary.LedgerDisplayEntry
import v0.b_2

/**
 * A kind paired with the wrong argument type throws ClassCastException.
 */
class PropertySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as CrewRolePermissionEntity).customerContact
        1 -> (p0 as CrewRolePermissionEntity).customerAddress
        2 -> (p0 as OutboxEntry).id
        3 -> (p0 as OutboxEntry).id
        4 -> (p0 as JobDepositSummary).jobId
        5 -> (p0 as InvoiceEntity).number
        6 -> (p0 as JobFinanceRow).job.id
        7 -> (p0 as CustomerEntity).id
        8 -> { p0 as String; Unit }
        9 -> { p0 as String; Unit }
        10 -> (p0 as CutListEntity).id
        11 -> {
            val packed = (p0 as b_2).a
            // Both packed halves NaN mark an unspecified position
            if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                // The upper 32 bits hold the first float's raw bits and the lower 32 bits hold the
                // second's.
                m_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
            } else {
                b0_2.a
            }
        }
        12 -> {
            val vector = p0 as m_2
            // Masking the second half stops sign extension: with a = 1.0f (0x3F800000) and b =
            // -1.0f (0xBF800000), packed becomes 0x3F800000BF800000 rather than having an all-ones
            // upper half.
            b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        13 -> k0_2(p0 as Long)
        14 -> { p0 as Uri; Unit }
        15 -> { p0 as String; Unit }
        16 -> (p0 as JobPricingItemEntity).roomName
        17 -> (p0 as Sequence<*>).iterator()
        18 -> p0 == null
        19 -> (p0 as SbFeedbackThreadRow).id
        20 -> (p0 as SbFeedbackMessageRow).messageId
        // Falls back to the line's own id when it has no source material id.
        21 -> (p0 as RalvaTraMaterialLineEntity).let { it.sourceJobMaterialId ?: it.id }
        22 -> (p0 as PurchaseEntity).deletedAt == null
        23 -> (p0 as PurchaseEntity).let { !it.approvedLineId.isNullOrBlank() }
        24 -> { p0 as String; Unit }
        25 -> { p0 as String; Unit }
        26 -> { p0 as String; Unit }
        27 -> { p0 as String; Unit }
        // Kind 28 reads LedgerDisplayEntry; every kind not listed, including negatives, reads
        // PurchaseEntity.id.
        28 -> (p0 as LedgerDisplayEntry).id
        else -> (p0 as PurchaseEntity).id
    }
}
