/*
 * Two-argument navigation callback: kind 0 opens a store-location edit route from the second
 * string, and any other kind opens a job route from both strings.
 */
package app.navigation6

import androidx.navigation.NavController

class EditRouteAction(
    private val navigator: NavController,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(obj: Any?, obj2: Any?) {
        val id = obj as String
        val toId = obj2 as String
        when (kind) {
            0 -> navigator.navigate("stores/location/edit/$toId")
            else -> navigator.navigate("job/$id/$toId")
        }
    }
}
