// Stands in for R8's names of compose-ui's MeasurePolicy and foundation-layout's PaddingValues as Kotlin files name them in foundation-layout's
// package: z.C0_2 and z.w_2 are androidx.compose.ui.layout.MeasurePolicy, z.r0_2 PaddingValues (NAMES.md).
package z

typealias C0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
typealias r0_2 = androidx.compose.foundation.layout.PaddingValues
