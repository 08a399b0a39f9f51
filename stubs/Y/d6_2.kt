// Stands in for Y.d6_2, R8's copy of the material3 Text composables (androidx.compose.material3
// 1.3.2). Built code calls them with an explicit composer and with value classes as raw Long/Int,
// which neither Java nor plain Kotlin can hand to Text directly; each member passes its arguments
// on to the real Text inside a composable lambda invoked on the caller's composer. The default
// masks are those of the caller's Text, which had an autoSize parameter after color and kept
// onTextLayout before style, so bit 3 and bit 16 are absent from the argument list.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object d6_2 {
    /**
     * Text(String) with color, fontSize ... style; [fontStyle] is a boxed FontStyle and [textAlign] a
     * TextAlign or an l1.k_2 (Any here, so that the JVM name stays b).
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        invokeOn(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) color(color) else Color.Unspecified,
                fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(5)) fontStyle as FontStyle? else null,
                fontWeight = if (given(6)) fontWeight else null,
                fontFamily = if (given(7)) fontFamily else null,
                letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(9)) textDecoration else null,
                textAlign = if (given(10)) textAlign(textAlign) else null,
                lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(12)) overflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    /**
     * Text(AnnotatedString). Its caller gives no default mask and spells each default as zero or
     * null, so those stand for the default here; softWrap is passed on as given.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: TextStyle,
        composer: Composer, changed: Int,
    ) {
        invokeOn(composer) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = color(color),
                fontSize = textUnit(fontSize),
                letterSpacing = textUnit(letterSpacing),
                lineHeight = textUnit(lineHeight),
                overflow = overflow(overflow),
                softWrap = softWrap,
                maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
                minLines = if (minLines == 0) 1 else minLines,
                inlineContent = inlineContent ?: mapOf(),
                onTextLayout = onTextLayout ?: {},
                style = style,
            )
        }
    }

    /** Runs [content] as a composable lambda on [composer], the way built code runs one. */
    @JvmStatic
    fun invokeOn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A content lambda handed in untyped, as the composable function type the caller needs. A cast with `as` to a
     * function type checks the arity by the first FunctionN the object implements, which for Compose's
     * ComposableLambdaImpl is Function2, so a scoped content (Function3) would be refused; this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> content(content: Any): T = content as T

    // A Color packed in a Long: 0 is how callers spell "not given".
    private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    // A TextUnit packed in a Long: the type in bits 32-39 (1 = sp, 2 = em), the float in the low half.
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when ((packed ushr 32) and 0xff) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun textAlign(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        is l1.k_2 -> TextAlign.values().getOrNull(value.a - 1)
        else -> null
    }

    // TextOverflow values are Clip = 1, Ellipsis = 2, Visible = 3; 0 means not given.
    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
