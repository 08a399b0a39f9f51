// Stands in for R8's names of foundation-layout's scope types (androidx.compose.foundation 1.8.2)
// as Kotlin reads them: z.x_2 is ColumnScope (NAMES.md).
package z

import androidx.compose.foundation.layout.ColumnScope

typealias x_2 = ColumnScope
