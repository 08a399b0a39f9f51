@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.schedule.ui


import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import Y.N6_2
import Y.d6_2
import app.util.BuilderAndHashUtils
import java.util.Arrays

// Lazy-list item showing the hourly rate label and its formatted value.
class HourlyRateItem(
    @JvmField val rate: Double
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int): Unit {
        val composer = p2 as Composer
        if ((p3 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d6_2.b(
                "Hourly Rate", null, 0L, 0L, null, null,
                null, 0L, null, null,
                0L, 0, false, 0, 0,
                (composer.consume(N6_2.a) as Typography).titleSmall, p2, 6, 0, 131070
            )
            // No locale is passed, so the default locale picks the decimal mark. The value is
            // rounded to two places: 3.456 gives "3.46", or "3,46" where a comma is the decimal
            // mark.
            val formatted = String.format("%.2f", *Arrays.copyOf(arrayOf<Any?>(rate), 1))
            // The label is built from "$", the formatted value and "/hr", e.g. "$3.46/hr".
            d6_2.b(
                BuilderAndHashUtils.concatThreeStrings("\$", formatted, "/hr"),
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0,
                (composer.consume(N6_2.a) as Typography).bodyMedium, p2, 0, 0, 131070
            )
        }
        return Unit
    }
}
