/*
 * Counts how many elements of a Grouping fall under each key, and returns a map whose keys keep
 * the order in which they first appear.
 */
package app.util

import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

abstract class GroupingCounts {
    abstract fun tag(): String

    companion object {
        @JvmStatic
        fun countGroups(source: Grouping<Any?, Any?>): Map<*, *> {
            val result: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
            val it = source.sourceIterator()
            while (it.hasNext()) {
                val sourceElement: Any? = it.next()
                val key: Any? = source.keyOf(sourceElement)
                var counter0: Ref.IntRef
                // Each key holds a mutable IntRef that is incremented in place, and a key seen for
                // the first time starts from a fresh IntRef at 0.
                val counter = result[key] as Ref.IntRef?
                if (counter != null) {
                    counter0 = counter
                } else {
                    val g = Ref.IntRef()
                    counter0 = g
                }
                val counter1 = counter0
                val value = counter1.element
                counter1.element = value + 1
                result[key] = counter1
            }
            // Replace each counter with its count in place
            for (item in result.entries) {
                // Overwrites each IntRef with its Int value through the entry, so the map ends up
                // holding plain counts; for example, keys a, b, a give {a=2, b=1}.
                item.setValue((item.value as Ref.IntRef).element)
            }
            return result
        }
    }
}
