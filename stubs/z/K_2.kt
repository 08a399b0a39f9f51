// Stands in for z.K_2, R8's copy of foundation's fixed window insets (androidx.compose.foundation
// 1.8.2) built from one value: K_2(v) is WindowInsets(v, v, v, v) in pixels (0: no insets).
package z

import androidx.compose.foundation.layout.WindowInsets

fun K_2(value: Int): WindowInsets = WindowInsets(value, value, value, value)
