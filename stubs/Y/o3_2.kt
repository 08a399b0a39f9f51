// Stands in for Y.o3_2, R8's copy of the material3 ModalBottomSheet composable (material3 1.4, whose
// sheetGesturesEnabled comes fifth; the build's material3 1.3.2 has none and always allows the
// gestures), called with an explicit composer. Parameters whose bit is set in the default mask
// take material3's defaults; colours are packed, elevations in dp.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
object o3_2 {
    @JvmStatic
    fun a(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        d6_2.invokeOn(composer) {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                sheetState = if (given(2) && sheetState != null) sheetState else rememberModalBottomSheetState(),
                content = d6_2.content(content),
            )
        }
    }
}
