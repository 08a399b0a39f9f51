// Stands in for A.a_2, R8's copy of foundation-layout's InlineClassHelperKt (androidx.compose
// foundation 1.8.2): the require failure it throws.
package A

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
