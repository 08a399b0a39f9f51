// Stands in for app.ui3.RememberHelper's rememberKey, an R8 outline (a shared instruction sequence R8
// moved out of the app's methods): a new random id as text. The argument is the outlined null-check's
// message ("toString(...)").
package app.ui3

import java.util.UUID

object RememberHelper {
    @JvmStatic
    fun rememberKey(message: String): String = UUID.randomUUID().toString()
}
