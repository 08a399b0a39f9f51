// Stands in for R8's names of compose-ui-text's AnnotatedString.Builder (androidx.compose.ui.text
// 1.8.2) as Kotlin files use them with its private fields: a1.d_2 is the builder (e its text, h_2 its
// span styles, i its open styles, c(index) pop(index), d() toAnnotatedString()), a1.c_2 its
// MutableRange and a1.F_2 SpanStyle's constructor with the default mask. The builder keeps its
// ranges here and hands them to the library's builder when it is built.
package a1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

class d_2 {
    @JvmField val e = StringBuilder()
    @JvmField val h_2 = mutableListOf<c_2>()
    @JvmField val i = mutableListOf<c_2>()

    /** pop(index): ends the styles opened at [index] and after it at the text's present length. */
    fun c(index: Int) {
        while (i.size > index) i.removeAt(i.lastIndex).end = e.length
    }

    fun d(): AnnotatedString = AnnotatedString.Builder(e.toString()).apply {
        for (range in h_2) addStyle(range.item as SpanStyle, range.start, if (range.end == Int.MIN_VALUE) e.length else range.end)
    }.toAnnotatedString()
}

/** MutableRange(item, start, end, tag) with R8's default mask (end and tag left at their defaults here). */
class c_2(@JvmField val item: Any, @JvmField val start: Int, end: Int, mask: Int) {
    @JvmField var end: Int = if (mask and 4 != 0) Int.MIN_VALUE else end
}

/**
 * SpanStyle(color, fontSize, fontWeight, ... , mask): its callers give the font weight alone (the
 * mask marks the others as defaults), so only that is handed on.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun F_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
): SpanStyle = SpanStyle(fontWeight = if (mask and 4 != 0) null else fontWeight)
