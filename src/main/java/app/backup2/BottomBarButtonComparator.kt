/*
 * Orders bottom bar buttons alphabetically by the title looked up for each buttonId, lowercased
 * with Locale.ROOT so letter case and device locale do not change the order.
 */
package app.backup2

import java.util.Comparator
import java.util.Locale
import room.bottombar.BottomBarButtonEntity

class BottomBarButtonComparator : Comparator<BottomBarButtonEntity> {
    override fun compare(
        a: BottomBarButtonEntity,
        b: BottomBarButtonEntity
    ): Int {
        val keyA = titleFor(a.buttonId).lowercase(Locale.ROOT)
        val keyB = titleFor(b.buttonId).lowercase(Locale.ROOT)
        return compareValues(keyA, keyB)
    }
}
