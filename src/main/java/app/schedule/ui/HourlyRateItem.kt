/*
 * Draws an hourly rate as two text calls. First comes the fixed label "Hourly Rate" in the style
 * from field i, then the formatted value in the style from field k of the same M6_2 object read
 * through composer.k(N6_2.a).
 */
package app.schedule.ui

import Y.M6_2
import Y.N6_2
import Y.d6_2
import app.util.BuilderAndHashUtils
import java.util.Arrays
import b0.*
import n6.*
import E6.*

// Lazy-list item showing the hourly rate label and its formatted value.
class HourlyRateItem(
    @JvmField val rate: Double
) : E6.o_2<B.c_2, b0.m_2, Int, n6.F_2> {

    override fun invoke(p1: B.c_2, p2: b0.m_2, p3: Int): n6.F_2 {
        val composer = p2 as b0.r_2
        if ((p3 and 17) == 16 && composer.F()) {
            composer.W()
        } else {
            d6_2.b(
                "Hourly Rate", null, 0L, 0L, null, null,
                null, 0L, null, null,
                0L, 0, false, 0, 0,
                (composer.k(N6_2.a) as M6_2).i, p2, 6, 0, 131070
            )
            // The %.2f pattern always gives two decimals and uses the default locale, so 7.5
            // becomes "7.50" or, in some locales, "7,50". The result is passed on with "$" before
            // it and "/hr" after it.
            val formatted = String.format("%.2f", *Arrays.copyOf(arrayOf<Any?>(rate), 1))
            d6_2.b(
                BuilderAndHashUtils.concatThreeStrings("\$", formatted, "/hr"),
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0,
                (composer.k(N6_2.a) as M6_2).k, p2, 0, 0, 131070
            )
        }
        return n6.F_2.a
    }
}
