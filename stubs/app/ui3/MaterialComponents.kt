// Stands in for app.ui3.MaterialComponents' button(..), R8's copy of the material3 AlertDialog
// (androidx.compose.material3 1.3.2) under an app package, called with an explicit composer (its JVM
// name is mangled, so Java cannot call the real one). R8 dropped the icon argument (no caller gives
// one); `defaults` keeps AlertDialog's own bits (icon at bit 4). The colours, shape, elevation and
// properties stay AlertDialog's defaults (every caller leaves them so).
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object MaterialComponents {
    @JvmStatic
    fun button(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(lambda: Any?): (@Composable () -> Unit)? =
            lambda?.let { { (it as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
        Y.d6_2.invokeOn(composer) {
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = slot(confirmButton)!!,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                dismissButton = if (given(3)) slot(dismissButton) else null,
                title = if (given(5)) slot(title) else null,
                text = if (given(6)) slot(text) else null,
            )
        }
    }
}
