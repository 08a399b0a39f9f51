/*
 * Pairs two UUID sets, selected and seeded, as one immutable value.
 */
package app.pricing

import java.util.UUID

data class Step(
    val selected: Set<UUID>,
    val seeded: Set<UUID>
)
