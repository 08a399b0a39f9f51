// Stands in for Y.s5_2, R8's name for material3's SnackbarHostState (androidx.compose.material3 1.3.2).
package Y

typealias s5_2 = androidx.compose.material3.SnackbarHostState
