/*
 * Used as a composable lambda over RowScope, Composer and change flags. variant selects both the
 * label and the DocId prefix. The text joins that label with displayName of a DocId built from the
 * entry's revision and docNumber, drawn in the theme's bodyMedium style.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.changeorders.ui

import androidx.compose.material3.Typography
import Y.N6_2
import Y.d6_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.invoice3.DocId
import room.outbox.OutboxEntry

/** Text button label showing the last sent (variant 0) or approved document id of an outbox entry. */
class OutboxSentLabel(
    val entry: OutboxEntry,
    val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        when (variant) {
            0 -> {
                // Drawing is skipped only when p3 masked by 0x11 is exactly 16 (bit 0 clear, bit 4
                // set) and the composer is skipping. For example, p3 = 16 skips, while p3 = 17 or
                // 0 draws.
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val txt = "Last sent: ${DocId(entry.revision, "CO", entry.docNumber).displayName()}"
                    d6_2.b(txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (p2.consume(N6_2.a) as Typography).bodyMedium, p2, 0, 0, 131070)
                }
            }

            else -> {
                // Every variant other than 0 lands here, so 1 and any other value show the
                // approved label with the "COA" prefix.
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val txt = "Approved: ${DocId(entry.revision, "COA", entry.docNumber).displayName()}"
                    d6_2.b(txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (p2.consume(N6_2.a) as Typography).bodyMedium, p2, 0, 0, 131070)
                }
            }
        }
    }
}
