// Stands in for text.StringUtils, R8's name of the Kotlin standard library's kotlin.text.StringsKt
// as the tour's AutoDrive runner calls it: takeChars(n, s) is s.take(n).
package text

object StringUtils {
    @JvmStatic
    fun takeChars(n: Int, s: String): String = s.take(n)
}
