// Stands in for Y.z4_2, R8's copy of the material3 Scaffold (androidx.compose.material3 1.3.2).
// Built code calls a(..) with an explicit composer and with FabPosition and the colours as raw
// Int/Long, which Java cannot hand to Scaffold (its JVM name is mangled); a(..) passes its
// arguments on to the real Scaffold inside a composable lambda invoked on the caller's composer.
// defaults holds one bit per parameter that the caller left at its default value.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object z4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(lambda: Any?): @Composable () -> Unit = { (lambda as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) }
        d6_2.invokeOn(composer) {
            val container = if (given(6)) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
            Scaffold(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                topBar = if (given(1) && topBar != null) slot(topBar) else ({}),
                bottomBar = if (given(2) && bottomBar != null) slot(bottomBar) else ({}),
                snackbarHost = if (given(3) && snackbarHost != null) slot(snackbarHost) else ({}),
                floatingActionButton = if (given(4) && floatingActionButton != null) slot(floatingActionButton) else ({}),
                // A given position is FabPosition's raw value: Start 0, Center 1, End 2, EndOverlay 3.
                floatingActionButtonPosition = if (given(5)) {
                    listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[floatingActionButtonPosition]
                } else FabPosition.End,
                containerColor = container,
                contentColor = if (given(7)) Color(contentColor.toULong()) else contentColorFor(container),
                contentWindowInsets = if (given(8) && contentWindowInsets != null) contentWindowInsets else ScaffoldDefaults.contentWindowInsets,
            ) { padding: PaddingValues ->
                q4.slot<PaddingValues>(content).invoke(padding, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
