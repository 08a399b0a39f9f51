package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import app.navigation.BottomBarPositionComparator
import app.navigation.BottomBarSpec
import permissions.PermissionCheck
import room.bottombar.BottomBarButtonEntity
import app.kiosk.session.PermissionState

/**
 * Customers, home, settings, cutlist, schedule and feedback are always present. Admins also get
 * every gated entry.
 */
fun buildNavItems(isAdmin: Boolean, perms: PermissionState): Set<String> {
    return buildSet {
        add("customers")
        add("home")
        add("settings")
        add("cutlist")
        add("schedule")
        if (isAdmin || perms.hasPermission(PermissionCheck(24))) {
            add("materials")
        }
        // Pricing and room manager have no permission alternative, so only admins see them.
        if (isAdmin) {
            add("pricing")
        }
        if (isAdmin) {
            add("room_manager")
        }
        if (isAdmin || perms.hasPermission(PermissionCheck(25))) {
            add("timeclock")
        }
        if (isAdmin || perms.hasPermission(PermissionCheck(26))) {
            add("crew_management")
        }
        if (isAdmin || perms.hasPermission(PermissionCheck(27))) {
            add("crew_time_management")
        }
        add("feedback")
    }
}

/**
 * Unknown ids return null.
 */
fun navButtonFor(buttonId: String, currentRoom: String?): BottomBarSpec? {
    return when (buttonId) {
        "customers" -> BottomBarSpec("Customers", "customers", app.ui4.G4_2.b())
        "materials" -> BottomBarSpec("Materials", "materials/common", app.ui4.A0_2.b())
        "home" -> BottomBarSpec("Home", "home", app.ui4.A0_2.b())
        "pricing" -> BottomBarSpec("Pricing", "pricing/catalog/" + currentRoom, app.util.I4_2.b())
        "settings" -> BottomBarSpec("Settings", "settings", app.ui4.C0_2.b())
        "cutlist" -> BottomBarSpec("SawPlan™", "cutList", app.ui4.X4_2.a())
        "room_manager" -> BottomBarSpec("Rooms", "settings/rooms", app.util.H4_2.c())
        "schedule" -> BottomBarSpec("Schedule", "schedule", o5.d0_2.c())
        "timeclock" -> BottomBarSpec("Time Clock", "timeclock", app.ui4.N_2.b())
        "crew_management" -> BottomBarSpec("Crew", "licensing/crew-management", o5.p0_2.b())
        "crew_time_management" -> BottomBarSpec("Crew Time", "timeclock/management", app.ui4.N_2.b())
        "feedback" -> BottomBarSpec("Feedback", "feedback", app.util.E4_2.b())
        else -> null
    }
}

fun Context.loadColorStateList(i: Int): ColorStateList {
    val resources = this.resources
    val theme = theme
    val resourcesKey = u1.i_2(resources, theme)
    val lock = u1.j_2.c
    var colorStateList: ColorStateList? = null
    var colorStateList2: ColorStateList? = synchronized(lock) {
        val sparseArray = u1.j_2.b.get(resourcesKey)
        // A cached entry is reused only if its configuration equals the current one and its theme
        // hash matches, with 0 meaning no theme. Any other entry is removed.
        if (sparseArray != null && sparseArray.size() > 0) {
            val get = sparseArray.get(i)
            if (get != null) {
                if (get.b == resources.configuration && (theme == null && get.c == 0 || theme != null && get.c == theme.hashCode())) {
                    return@synchronized get.a
                } else {
                    sparseArray.remove(i)
                }
            }
        }
        null
    }
    if (colorStateList2 != null) {
        return colorStateList2
    }
    val threadLocal = u1.j_2.a
    // One TypedValue per thread is reused across calls instead of allocating one each time.
    var typedValue = threadLocal.get()
    if (typedValue == null) {
        typedValue = TypedValue()
        threadLocal.set(typedValue)
    }
    resources.getValue(i, typedValue, true)
    val type = typedValue.type
    // Color values (not XML resources) are left to the framework
    if (type < 28 || type > 31) {
        val xml = resources.getXml(i)
        try {
            colorStateList = u1.c_2.a(resources, xml, theme)
        } catch (e: Exception) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
        }
    }
    // Only lists inflated from XML are cached. Color values and failed inflation fall through to
    // the framework lookup below.
    if (colorStateList != null) {
        val lock2 = u1.j_2.c
        synchronized(lock2) {
            val weakHashMap2 = u1.j_2.b
            var sparseArray2 = weakHashMap2.get(resourcesKey)
            if (sparseArray2 == null) {
                sparseArray2 = SparseArray()
                weakHashMap2.put(resourcesKey, sparseArray2)
            }
            // Stores the configuration and theme with the list so the check above can detect a
            // stale entry.
            sparseArray2.append(i, u1.h(colorStateList, resourcesKey.a.configuration, theme))
        }
        return colorStateList
    }
    return resources.getColorStateList(i, theme)
}

fun Context.loadDrawable(i: Int): Drawable? {
    return k.j0_2.b().c(this, i)
}

// Keeps at most five enabled, allowed buttons, with the home button placed near the middle.
fun arrangeButtons(items: List<BottomBarButtonEntity>, allowedIds: Set<String>): List<BottomBarButtonEntity> {
    val filter = items.filter { it.enabled && allowedIds.contains(it.buttonId) }.sortedWith(BottomBarPositionComparator())
    val find = filter.find { it.buttonId == "home" }
    // Without a home button, the first five by position are returned.
    if (find == null) return filter.take(5)
    // At most four other buttons are kept, leaving the fifth slot for home.
    val filter1 = filter.filter { it.buttonId != "home" }.take(4)
    val count = filter1.count { it.position < find.position }
    // Home's index is clamped to the middle. With four other buttons the range is 2..2, so home
    // always ends up third. With three it is 1..2, so a home sorted before all of them lands at 1.
    val intRange = IntRange(filter1.size / 2, (filter1.size + 1) / 2)
    val indexInclusive = count.coerceIn(intRange)
    return filter1.take(indexInclusive) + find + filter1.drop(indexInclusive)
}
