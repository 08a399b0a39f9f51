/*
 * Decides which bottom-bar buttons a user may see, maps each button id to a label, route and icon,
 * and orders stored button rows into the final bar. buildNavItems gives the allowed ids.
 * arrangeButtons filters the stored rows against that set, and navButtonFor can then turn each
 * kept id into a spec.
 */
package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.Settings
import app.navigation.BottomBarPositionComparator
import app.navigation.BottomBarSpec
import room.bottombar.BottomBarButtonEntity
import app.kiosk.session.PermissionState

fun buildNavItems(isAdmin: Boolean, perms: PermissionState): Set<String> {
    return buildSet {
        add("customers")
        add("home")
        add("settings")
        add("cutlist")
        add("schedule")
        // Admins skip every permission check. pricing and room_manager are admin-only, and the
        // unconditional ids are always present.
        if (isAdmin || perms.hasPermission { it.catalogViewMaterials }) {
            add("materials")
        }
        if (isAdmin) {
            add("pricing")
        }
        if (isAdmin) {
            add("room_manager")
        }
        if (isAdmin || perms.hasPermission { it.timeClockViewOwn }) {
            add("timeclock")
        }
        if (isAdmin || perms.hasPermission { it.crewManagementAccess }) {
            add("crew_management")
        }
        if (isAdmin || perms.hasPermission { it.timeClockViewCrew }) {
            add("crew_time_management")
        }
        add("feedback")
    }
}

fun navButtonFor(buttonId: String, currentRoom: String?): BottomBarSpec? {
    // Unknown ids return null so callers can drop them. The pricing route appends currentRoom, so
    // a null room yields "pricing/catalog/null".
    return when (buttonId) {
        "customers" -> BottomBarSpec("Customers", "customers", Icons.Filled.Person)
        "materials" -> BottomBarSpec("Materials", "materials/common", Icons.Filled.Menu)
        "home" -> BottomBarSpec("Home", "home", Icons.Filled.Menu)
        "pricing" -> BottomBarSpec("Pricing", "pricing/catalog/" + currentRoom, Icons.Filled.RequestQuote)
        "settings" -> BottomBarSpec("Settings", "settings", Icons.Filled.MoreVert)
        "cutlist" -> BottomBarSpec("SawPlan™", "cutList", Icons.Filled.ContentCut)
        "room_manager" -> BottomBarSpec("Rooms", "settings/rooms", Icons.Filled.Settings)
        "schedule" -> BottomBarSpec("Schedule", "schedule", Icons.Filled.DateRange)
        "timeclock" -> BottomBarSpec("Time Clock", "timeclock", Icons.Filled.AccessTime)
        "crew_management" -> BottomBarSpec("Crew", "licensing/crew-management", Icons.Filled.People)
        "crew_time_management" -> BottomBarSpec("Crew Time", "timeclock/management", Icons.Filled.AccessTime)
        "feedback" -> BottomBarSpec("Feedback", "feedback", Icons.Filled.Feedback)
        else -> null
    }
}

// Keeps at most five enabled, allowed buttons, with the home button placed near the middle.
fun arrangeButtons(items: List<BottomBarButtonEntity>, allowedIds: Set<String>): List<BottomBarButtonEntity> {
    val filter = items.filter { it.enabled && allowedIds.contains(it.buttonId) }.sortedWith(BottomBarPositionComparator())
    val find = filter.find { it.buttonId == "home" }
    // Without a home row, the first five rows are kept in comparator order.
    if (find == null) return filter.take(5)
    // Capping the other rows at four before inserting home keeps the bar at five or fewer.
    val filter1 = filter.filter { it.buttonId != "home" }.take(4)
    // This count compares stored position values, not list indices.
    val count = filter1.count { it.position < find.position }
    // With four other rows the range is 2..2, so home always lands third. With three rows the
    // range is 1..2, so a home whose position precedes every other row still goes to index 1. With
    // no other rows the range is 0..0.
    val intRange = IntRange(filter1.size / 2, (filter1.size + 1) / 2)
    val indexInclusive = count.coerceIn(intRange)
    return filter1.take(indexInclusive) + find + filter1.drop(indexInclusive)
}
