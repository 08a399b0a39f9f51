/*
 * Resolves instances through provider lookups that subclasses supply, and offers two static crash
 * helpers. filterEvents reduces an EventBatch's history to the entries worth keeping.
 * addCollectedSuppressed attaches a collected batch to a crash as a suppressed BatchException, at
 * most once per crash.
 */
package app.util

import app.inject.Provider
import app.trace.BatchException
import app.trace.Event
import app.trace.EventBatch

abstract class CrashSupport {
    abstract fun findProvider(type: Class<*>): Provider<*>?
    abstract fun findProviderSet(type: Class<*>): Provider<*>

    fun getInstance(type: Class<*>): Any? {
        val provider = findProvider(type) ?: return null
        return provider.get()
    }

    fun getInstances(type: Class<*>): Set<*> {
        // Unlike getInstance there is no null path: findProviderSet must always return a provider,
        // and its value is read as a Set.
        val provider: Provider<Set<*>> = findProviderSet(type) as Provider<Set<*>>
        return provider.get()
    }

    companion object {
        @JvmStatic
        fun filterEvents(batch: EventBatch): ArrayList<Event> {
            val history = batch.events
            val end = history.size
            val filtered = ArrayList<Event>()
            var index = 0
            // Entries of these types are skipped outright and never kept, but they still occupy
            // positions that the 100 lookahead below counts.
            val types = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)

            while (index < end) {
                val event = history[index]
                index++
                if (types.contains(event.type)) {
                    continue
                }
                when (event.type) {
                    100 -> {
                        // A 100 entry followed two positions later by a 1000 entry ends the result;
                        // otherwise it drops the last kept entry.
                        val lookahead = index + 1
                        if (lookahead < end && history[lookahead].type == 1000) {
                            return filtered
                        }
                        // Example: types A, 100, C give [C]. Types A, B, 100, X, 1000 return [A,
                        // B] without X ever being examined. On an empty result nothing is removed.
                        filtered.removeLastOrNull()
                    }
                    else -> filtered.add(event)
                }
            }
            return filtered
        }

        @JvmStatic
        fun addCollectedSuppressed(batchGetter: () -> EventBatch?, crash: Throwable): Boolean {
            val suppressedList = crash.suppressedExceptions

            // Returning early keeps a crash from carrying two batches when this runs more than
            // once for it.
            if (suppressedList.any { it is BatchException }) return false

            var exceptionToAdd: Throwable? = null
            var added = false
            try {
                val collected = batchGetter()
                if (collected != null && collected.events.isNotEmpty()) {
                    added = true
                    exceptionToAdd = BatchException(collected)
                } else {
                    exceptionToAdd = null
                }
            } catch (e: Throwable) {
                // A failing getter is still recorded, because its own throwable becomes the
                // suppressed entry, and the method returns false. A null or empty batch adds
                // nothing and also returns false.
                exceptionToAdd = e
            }

            exceptionToAdd?.let { crash.addSuppressed(it) }
            return added
        }
    }
}
