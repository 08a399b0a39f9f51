/*
 * The fallback a catch handler emits for a flow of lists depends only on `caseIndex`: cases 0 and
 * 1 get null, every other index gets an empty list.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

internal class FlowCatchLambda(
    private val caseIndex: Int
) {

    // Rethrows anything but IllegalStateException, otherwise emits a fallback value.
    @Suppress("unused")
    suspend fun invoke(
        collector: FlowCollector<List<Any>?>,
        it: Throwable
    ) {
        if (it !is IllegalStateException) throw it
        // `caseIndex` is fixed at construction, so one instance always yields the same kind of
        // fallback.
        when (caseIndex) {
            0, 1 -> {
                collector.emit(null)
            }
            else -> {
                collector.emit(emptyList())
            }
        }
    }

}
