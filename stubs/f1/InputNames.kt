// Stands in for R8's name of compose-ui's PasswordVisualTransformation as Kotlin files name it:
// f1.s_2 (NAMES.md).
package f1

typealias s_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
