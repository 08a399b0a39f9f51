/*
 * Supplies fixed text labels as composable lambdas. Each shared instance holds an integer type.
 * When invoke is not skipped, it picks the label string for that type and passes it to d6_2.b
 * together with the composer. For some types it also passes a style read from the current
 * Typography.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.customer


import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import Y.N6_2
import Y.d6_2
class CustomerButtonContent(
    val type: Int,
) : (Any, Composer, Int) -> Unit {
    /**
     * These are the shared instances, one per code from 0 to 9. NO_JOBS_ITEM (1) and
     * NO_JOBS_ITEM_SECOND (5) produce the same text and style.
     */
    companion object {
        @JvmField val RECORD_PAYMENT_BUTTON = CustomerButtonContent(0)
        @JvmField val NO_JOBS_ITEM = CustomerButtonContent(1)
        @JvmField val NO_JOBS_ITEM_SECOND = CustomerButtonContent(5)
        @JvmField val NEW_SCHEDULE_BUTTON = CustomerButtonContent(2)
        @JvmField val DEPOSITS_ITEM = CustomerButtonContent(3)
        @JvmField val NO_OPEN_INVOICES_ITEM = CustomerButtonContent(4)
        @JvmField val CANCEL_BUTTON = CustomerButtonContent(6)
        @JvmField val NEW_CUSTOMER_BUTTON = CustomerButtonContent(7)
        /**
         * Code 9 has no case of its own, so it reaches the else branch.
         */
        @JvmField val DELETE_BUTTON = CustomerButtonContent(9)
        @JvmField val EDIT_BUTTON = CustomerButtonContent(8)
    }

    /**
     * Emits exactly one label per call unless the composer lets the call skip.
     */
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int
    ) {
        // Skips the content when the composer reports that nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Types 1, 3, 4 and 5 pass a Typography style and 131070 as the final argument. The
            // others pass null and 262142. Any type outside 0 to 8 shows Delete.
            when (type) {
                0 -> {
                    d6_2.b("Record Payment", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                1 -> {
                    // The value consumed from N6_2.a must be a Typography or the cast throws. Its
                    // bodySmall style is used here.
                    d6_2.b("No jobs yet.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(N6_2.a) as Typography).bodySmall, composer, 6, 0, 131070)
                }
                2 -> {
                    d6_2.b("New schedule visit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                3 -> {
                    // Only this case uses titleMedium.
                    d6_2.b("Deposits", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(N6_2.a) as Typography).titleMedium, composer, 6, 0, 131070)
                }
                4 -> {
                    d6_2.b("No open invoices.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(N6_2.a) as Typography).bodySmall, composer, 6, 0, 131070)
                }
                5 -> {
                    d6_2.b("No jobs yet.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(N6_2.a) as Typography).bodySmall, composer, 6, 0, 131070)
                }
                6 -> {
                    d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                7 -> {
                    d6_2.b("New Customer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                8 -> {
                    d6_2.b("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                else -> {
                    d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
            }
        }
    }
}
