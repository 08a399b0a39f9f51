package app.util

import android.view.View
import android.view.ViewParent

/**
 * v1 fills the high 32 bits and v2 the low; masking v2 stops a negative value from filling the
 * high half with sign bits, e.g. packInts(1, -1) = 0x1FFFFFFFF.
 */
fun packInts(v1: Int, v2: Int): Long = v2.toLong() and 0xffffffffL or (v1.toLong() shl 32)

fun getViewParentOrTag(view: View): ViewParent? {
    // The tag is read only when the view has no parent.
    return view.getParent() ?: view.getTag(2131230945) as? ViewParent
}

// Adds the packed int offsets in [b] to the packed float coordinates in [a].
fun addPackedFloats(a: Long, b: Long): Long {
    // The halves of b are ints and are added to the floats after conversion to float.
    val x = Float.fromBits((a shr 32).toInt()) + (b shr 32).toInt()
    val y = Float.fromBits((a and 0xFFFFFFFFL).toInt()) + (b and 0xFFFFFFFFL).toInt()
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

// Rounds both packed float halves and packs the results as ints.
fun roundPackedFloats(a: Long) =
    Math.round(Float.fromBits((a shr 32).toInt())).toLong() shl 32 or
            (Math.round(Float.fromBits((a and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
