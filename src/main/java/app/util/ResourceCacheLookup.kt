/*
 * Looks up a color state list in a cache kept per resources key before inflating it. A cached
 * entry is reused only while it still matches the current configuration and theme, and a newly
 * inflated list is stored for later calls. Color-int values and failed inflation fall back to
 * Resources.getColorStateList. loadDrawable only forwards this context and id to k.j0_2.b().c.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue

// androidx.core ResourcesCompat and appcompat ResourceManagerInternal lookups, moved here from
// NavButtonsKt.kt.

fun Context.loadColorStateList(i: Int): ColorStateList {
    val resources = this.resources
    val theme = theme
    val resourcesKey = u1.i_2(resources, theme)
    val lock = u1.j_2.c
    var colorStateList: ColorStateList? = null
    var colorStateList2: ColorStateList? = synchronized(lock) {
        val sparseArray = u1.j_2.b.get(resourcesKey)
        if (sparseArray != null && sparseArray.size() > 0) {
            val get = sparseArray.get(i)
            if (get != null) {
                // An entry is reused only when its b equals the current configuration and its c is
                // 0 with no theme, or equals theme.hashCode() with one; otherwise it is removed.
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
        } finally {
            xml.close()
        }
    }
    if (colorStateList != null) {
        val lock2 = u1.j_2.c
        synchronized(lock2) {
            val weakHashMap2 = u1.j_2.b
            var sparseArray2 = weakHashMap2.get(resourcesKey)
            if (sparseArray2 == null) {
                sparseArray2 = SparseArray()
                weakHashMap2.put(resourcesKey, sparseArray2)
            }
            // The entry is stored with the configuration of resourcesKey.a and with the theme, so
            // the check above can later tell whether it still applies.
            sparseArray2.append(i, u1.h(colorStateList, resourcesKey.a.configuration, theme))
        }
        return colorStateList
    }
    return resources.getColorStateList(i, theme)
}

fun Context.loadDrawable(i: Int): Drawable? {
    return k.j0_2.b().c(this, i)
}
