// Stands in for app.util.CardComposable, R8's copy of foundation's LazyColumn (androidx.compose
// 1.8.2) under an app package, called with an explicit composer. The crew screen gives the
// modifier (bit 0 of the default mask clear) and the content padding (bit 2); the other arguments
// keep LazyColumn's defaults.
@file:Suppress("UNCHECKED_CAST")

package app.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CardComposable {
    @JvmStatic
    fun LazyList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, a3: Any?, a4: Any?, a5: Any?, a6: Boolean, a7: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Y.d6_2.invokeOn(composer) {
            LazyColumn(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                state = if (given(1) && state != null) state else rememberLazyListState(),
                contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                content = content as LazyListScope.() -> Unit,
            )
        }
    }
}
