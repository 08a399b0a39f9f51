// Stands in for R8's name of compose-ui-text's TextStyle as Kotlin files name it: a1.N_2 is
// androidx.compose.ui.text.TextStyle (NAMES.md).
package a1

typealias N_2 = androidx.compose.ui.text.TextStyle
