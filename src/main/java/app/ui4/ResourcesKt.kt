/*
 * Helpers for navigation text. One turns an id into a resource name when possible, and one walks
 * from a destination up through its parents.
 */
package app.ui4

import android.content.res.Resources
import androidx.navigation.NavContext
import androidx.navigation.NavDestination

fun resourceNameOrId(context: NavContext, id: Int): String {
    // Ids no larger than 0x00FFFFFF are printed as plain numbers without a resource lookup.
    if (id <= 0x00FFFFFF) return id.toString()
    return try {
        // If the id has no resource, the lookup's NotFoundException falls back to the number.
        context.context!!.resources.getResourceName(id)
    } catch (_: Resources.NotFoundException) {
        id.toString()
    }
}

fun NavDestination.destinationHierarchy(): Sequence<NavDestination> {
    // The sequence starts with this destination and ends at the first one whose parent is null.
    return generateSequence(this) { it.parent }
}
