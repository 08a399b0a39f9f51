// Stands in for Y.g2_2, R8's copy of the material3 ExposedDropdownMenuBox composable (material3
// 1.3.2), called with an explicit composer; the content is the built ExposedDropdownMenuBoxScope
// lambda (Function3 of scope, composer and changed flags).
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
object g2_2 {
    @JvmStatic
    fun a(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        d6_2.invokeOn(composer) {
            ExposedDropdownMenuBox(
                expanded, onExpandedChange,
                modifier = if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                content = d6_2.content(content),
            )
        }
    }
}
