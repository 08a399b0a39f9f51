// Stands in for R8's name of foundation's ScrollState (androidx.compose.foundation 1.8.2) as Kotlin
// files name it: t.w0_2 is androidx.compose.foundation.ScrollState (NAMES.md).
package t

typealias w0_2 = androidx.compose.foundation.ScrollState
