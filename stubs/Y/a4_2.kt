// Stands in for Y.a4_2, R8's copy of the material3 OutlinedTextField composable
// (androidx.compose.material3 1.3.2), called with an explicit composer. R8 dropped the
// supportingText parameter (always null); the default mask keeps its bit 12. Slot lambdas are
// the built Function2(Composer, changed) objects.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object a4_2 {
    @JvmStatic
    fun b(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // `changed` and `changed1` are ignored in this stub, whereas material3's compiled
        // OutlinedTextField reads them to decide which arguments it must compare before skipping.
        d6_2.invokeOn(composer) {
            val isSingleLine = if (default(17)) false else singleLine
            // The label, placeholder, leadingIcon, trailingIcon, prefix and suffix slots ignore
            // their default bits (6 to 11) in this stub. A non-null argument is used even when its
            // bit is set, which material3 would replace with its null default.
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = if (default(2) || modifier == null) Modifier else modifier,
                enabled = default(3) || enabled,
                readOnly = !default(4) && readOnly,
                textStyle = if (default(5) || textStyle == null) LocalTextStyle.current else textStyle,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                prefix = slot(prefix),
                suffix = slot(suffix),
                isError = !default(13) && isError,
                visualTransformation = if (default(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                keyboardOptions = if (default(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (default(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = isSingleLine,
                maxLines = if (default(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default(19)) 1 else minLines,
                interactionSource = if (default(20)) null else interactionSource,
                shape = if (default(21) || shape == null) OutlinedTextFieldDefaults.shape else shape,
                colors = if (default(22) || colors == null) OutlinedTextFieldDefaults.colors() else colors,
            )
        }
    }

    private fun slot(body: Any?): (@Composable () -> Unit)? {
        val lambda = body as ((Composer, Int) -> Unit)? ?: return null
        return { lambda(currentComposer, 0) }
    }
}
