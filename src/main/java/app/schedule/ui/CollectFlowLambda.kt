/*
 * Runs as a suspending block that collects the flow in source.a into a MovementLocationCollector
 * built from state. Variants 0, 1 and 2 give the collector the numbers 1, 2 and 3, and any other
 * variant gives 4.
 */
package app.schedule.ui

import app.inventory.composables.MovementLocationCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import b0.*

class CollectFlowLambda(
    val source: x.j_2,
    val state: b0.Y_2,
    completion: Continuation<Unit>?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each variant collects the same flow with a differently configured collector.
        when (variant) {
            0 -> source.a.collect(MovementLocationCollector(state, 1))
            1 -> source.a.collect(MovementLocationCollector(state, 2))
            2 -> source.a.collect(MovementLocationCollector(state, 3))
            else -> source.a.collect(MovementLocationCollector(state, 4))
        }
    }
}
