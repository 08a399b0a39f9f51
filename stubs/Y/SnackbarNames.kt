// Stands in for R8's name of material3's SnackbarHostState as Kotlin files name it: Y.s5_2 (NAMES.md).
package Y

typealias s5_2 = androidx.compose.material3.SnackbarHostState
