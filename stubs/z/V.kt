// Stands in for z.V, R8's copy of foundation-layout's HorizontalAlignElement (internal), the modifier
// that ColumnScope.align(alignment) makes; built here through ColumnScopeInstance (internal too).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** ColumnScope's Modifier.align(alignment). */
fun V(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }
