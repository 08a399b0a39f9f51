package app.util

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.gestures.Orientation

/**
 * Returns the items that lie completely inside the content area left by the given padding.
 *
 * Item offsets and sizes are packed longs: the high 32 bits are read for a horizontal
 * layout, the low 32 bits for a vertical one.
 */
fun visibleItemsInPadding(sizeInfo: i9.z_2, padding: i9.b_2): ArrayList<Any?> {
    // Items that are only partly inside start..end are excluded. For example, with bounds 0..200,
    // an item at 120 of size 40 is kept, but one at 180 of size 40 (ending at 220) is dropped.
    val effectiveSize = sizeInfo.B(padding)
    val start = effectiveSize.a
    val end = effectiveSize.b

    return when (sizeInfo.z()) {
        Orientation.Vertical -> sizeInfo.D().filterTo(ArrayList<Any?>()) { item ->
            val position = ((item as i9.h).c() and 0xffffffffL).toInt()
            position >= start && position + (item.b() and 0xffffffffL).toInt() <= end
        }
        Orientation.Horizontal -> sizeInfo.D().filterTo(ArrayList<Any?>()) { item ->
            val position = ((item as i9.h).c() shr 32).toInt()
            position >= start && position + (item.b() shr 32).toInt() <= end
        }
    }
}

/**
 * Returns the items that lie completely inside the content area.
 *
 * The main-axis padding is taken from the given absolute padding and swapped for a reversed layout.
 */
fun computeItemBounds(sizeInfo: i9.z_2, constraints: i9.a_2): List<Any?> {
    val orientation = sizeInfo.z()
    val reverseLayout = sizeInfo.A()
    // Vertical layouts use c/d as the padding and horizontal layouts use a/b. A reversed layout
    // swaps start and end.
    val physixPadding = when (orientation) {
        Orientation.Vertical -> i9.b_2(constraints.c, constraints.d)
        Orientation.Horizontal -> i9.b_2(constraints.a, constraints.b)
    }
    val padding = when (reverseLayout) {
        true -> i9.b_2(physixPadding.b, physixPadding.a)
        false -> physixPadding
    }

    return visibleItemsInPadding(sizeInfo, padding)
}

fun mainAxisOffset(sizeInfo: i9.z_2): Int {
    return when (sizeInfo.z()) {
        Orientation.Vertical -> (sizeInfo.C() and 0xffffffffL).toInt()
        Orientation.Horizontal -> (sizeInfo.C() shr 32).toInt()
    }
}

/**
 * Must derive padding exactly as computeItemBounds does, or the bounds will not match the visible
 * items.
 */
fun measureBounds(sizeInfo: i9.z_2, constraints: i9.a_2): i9.F_2 {
    val orientation = sizeInfo.z()
    val reverseLayout = sizeInfo.A()
    val physixPadding = when (orientation) {
        Orientation.Vertical -> i9.b_2(constraints.c, constraints.d)
        Orientation.Horizontal -> i9.b_2(constraints.a, constraints.b)
    }
    val padding = when (reverseLayout) {
        true -> i9.b_2(physixPadding.b, physixPadding.a)
        false -> physixPadding
    }

    return sizeInfo.B(padding)
}

fun paddedSize(sizeInfo: i9.z_2, padding: i9.b_2): i9.F_2 {
    val start = padding.a
    val end = padding.b
    return when (sizeInfo.z()) {
        // end is the main-axis size minus the end padding. For example, size 800 with padding (16,
        // 24) gives (16, 776).
        Orientation.Vertical -> i9.F_2(start, (sizeInfo.C() and 0xffffffffL).toInt() - end)
        Orientation.Horizontal -> i9.F_2(start, (sizeInfo.C() shr 32).toInt() - end)
    }
}

/**
 * Sets whether the window's decor view fits the system windows.
 * @param decorFitsSystemWindows Whether the content is laid out inside the system bars.
 */
fun Window.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    // Checked from newest to oldest: API 35+ uses g, API 30–34 uses f, and earlier versions use
    // the view flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        C1.e_2.g(this, decorFitsSystemWindows)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        C1.e_2.f(this, decorFitsSystemWindows)
    } else {
        // Fall back to the deprecated `systemUiVisibility` layout flags on older versions.
        @Suppress("DEPRECATION")
        decorView.apply {
            systemUiVisibility = if (decorFitsSystemWindows) {
                // Fitting clears all three layout flags; not fitting sets them, so content draws
                // under the system bars.
                systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }
}
