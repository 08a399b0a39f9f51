/*
 * Formats a phone number for display only: a VisualTransformation adds brackets, a space and a
 * dash, and its OffsetMapping keeps the cursor and selection in step between typed and shown text.
 */
package format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The phone field's display: ten digits show as "(555) 123-4567" while the typed text stays as
 * typed. Other input shows unchanged.
 */
class DateFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (raw.length != 10 || !raw.all { it.isDigit() }) return TransformedText(text, OffsetMapping.Identity)
        val shown = "(${raw.substring(0, 3)}) ${raw.substring(3, 6)}-${raw.substring(6)}"
        val mapping = object : OffsetMapping {
            // Typed offset 4, after "5551", maps to shown offset 7, just after "(555) 1". Typed
            // offset 10 maps to 14, the end of the 14-character shown text.
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 0 -> 0
                offset <= 3 -> offset + 1
                offset <= 6 -> offset + 3
                else -> offset + 4
            }

            // Shown offsets that fall inside inserted characters snap back to the typed digit
            // before them, and minOf keeps the result within 0..10. For example, shown offset 6
            // ("(555) |") maps to 3.
            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 1 -> 0
                offset <= 5 -> minOf(offset - 1, 3)
                offset <= 9 -> minOf(offset - 3, 6)
                else -> minOf(offset - 4, 10)
            }
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
