/*
 * Sorts by a field that the integer kind selects: snapshot line, material or task positions for
 * kinds 0 to 3, a case-insensitive display string for kind 4, and map-entry string keys for any
 * other value. Each branch casts its arguments, so callers must pass the element type that their
 * kind expects.
 */
package app.invoice3

import room.docs.DocSnapshotLineEntity
import java.util.Locale

// One comparator for several sorts; [kind] selects the compared field.
internal class SortComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> compareValues((a as DocSnapshotLineEntity).position, (b as DocSnapshotLineEntity).position)
        1 -> compareValues((a as Material).position, (b as Material).position)
        2 -> compareValues((a as Task).position, (b as Task).position)
        3 -> compareValues((a as Material).position, (b as Material).position)
        // Lowercasing with Locale.ROOT keeps the order the same whatever the device locale.
        4 -> (a as BucketBuilder).display.lowercase(Locale.ROOT)
            .compareTo((b as BucketBuilder).display.lowercase(Locale.ROOT))
        else -> compareValues((a as Map.Entry<*, *>).key as String?, (b as Map.Entry<*, *>).key as String?)
    }
}
