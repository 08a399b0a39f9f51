/*
 * Keeps per-placeable DisappearingItem state for a layout pass and copies each placeable's
 * fade-in, placement and fade-out specs onto it. layoutWithOffset takes one coordinate of the
 * first placeable's packed offset and forwards it to applyLayout. applyLayout stores that value as
 * scrollDirection and updates offsets, bounds and counts. It then resizes and refills the items
 * array so its length matches the placeable count.
 */
package app.db.tasks

import kotlinx.coroutines.CoroutineScope

class DisappearingItemsLayout(
    val animator: DisappearingItemsAnimator
) {
    var offsetX = 0
    var offsetY = 0

    var placedBounds: m1.a_2? = null
    var spanCount = 1

    var items: Array<DisappearingItem?> = AccountSeeder.emptyItems
    var visibleCount = 0
    var scrollDirection = 0


    fun applyLayout(
        u: ItemKeyLambda,
        scope: CoroutineScope,
        y: w0.y_2,
        i: Int,
        i1: Int,
        j: Int
    ) {
        // The offsets are only taken over while no item is animating.
        var i3 = 0
        while (true) {
            if (i3 >= items.size) {
                offsetX = i
                offsetY = i1
                break
            }

            if (items[i3]?.isAnimating == true) {
                break
            }

            i3++
        }

        // Items past the new placeable count are released before copyOf drops them from the array;
        // copyOf pads with null when the array grows.
        run {
            var i4 = u.getPlaceablesCount()
            val size = items.size

            while (i4 < size) {
                items[i4]?.release()
                i4++
            }
        }

        if (items.size != u.getPlaceablesCount()) {
            items = items.copyOf(u.getPlaceablesCount())
        }

        placedBounds = m1.a_2(u.getConstraints())
        scrollDirection = j
        visibleCount = u.getVisibleCount()
        spanCount = u.getSpanCount()


        i3 = 0
        run {
            val a2 = u.getPlaceablesCount()

            while (i3 < a2) {
                // A placeable without a DisappearingItemsLayoutModifier has its slot released and
                // cleared; otherwise an existing item is reused and only its three specs are
                // replaced.
                val specs = u.getParentData(i3) as? DisappearingItemsLayoutModifier

                if (specs == null) {
                    items[i3]?.release()
                    items[i3] = null
                } else {
                    val item = items[i3] ?: DisappearingItem(
                        scope,
                        y,
                        ProviderLambda(0, animator)
                    ).also {
                        items[i3] = it
                    }

                    item.fadeInSpec = specs.fadeInSpec
                    item.placementSpec = specs.placementSpec
                    item.fadeOutSpec = specs.fadeOutSpec
                }

                i3++
            }
        }
    }

    companion object {
        @JvmStatic
        fun layoutWithOffset(
            layout: DisappearingItemsLayout,
            u: ItemKeyLambda,
            scope: CoroutineScope,
            y: w0.y_2,
            i: Int,
            i1: Int
        ) {
            val j = u.getOffset(0)

            layout.applyLayout(
                u,
                scope,
                y,
                i,
                i1,
                u.isHorizontal().let { h ->
                    if (!h) j and 0xFFFFFFFFL else j shr 32
                }.toInt()
            )
        }
    }
}
