/*
 * Builds lambdas that turn projections or types into strings through the W method of a given g_2
 * renderer.
 */
package app.annotations

import K7.P_2
import K7.b0_2
import K7.x_2
import app.annotations.g_2

internal object TypeArgumentRenderer {
    fun AsProjection(renderer: g_2): (P_2) -> String = RendererOptionsConfigurator@ { projection ->
        if (projection.c()) {
            "*"
        } else {
            val typeStr = renderer.W(projection.b())
            // An INVARIANT projection prints only the type; any other variance is prefixed by its
            // string form and a space.
            if (projection.a() == b0_2.INVARIANT) typeStr else "${projection.a()} $typeStr"
        }
    }

    fun AsType(renderer: g_2): (x_2?) -> String = RendererOptionsConfigurator@ { type -> renderer.W(type!!) }
}
