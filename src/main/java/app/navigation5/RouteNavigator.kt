/*
 * Turns screen callbacks into NavController operations, chosen by an integer kind fixed at
 * construction. The argument p1 carries the variable part: a Uri for document-viewer kinds, a
 * String id or full route for most others, or a NavOptionsBuilder for kind 7. Kinds that pop the
 * back stack ignore p1. Routes come from string templates, and `navigate` throws if no registered
 * destination matches the built route.
 */
package app.navigation5

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation6.NavigationAction

/**
 * The unchecked cast is in kind 7, where a NavMiscLambda is handed to popUpTo as a PopUpToBuilder
 * receiver lambda.
 */
@Suppress("UNCHECKED_CAST")
class RouteNavigator(private val navigator: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
    navigator.popBackStack()
}
            1 -> {
    navigator.navigate("doc/viewer/${Uri.encode((p1 as Uri).toString())}")
}
            2 -> {
    navigator.popBackStack()
}
            3 -> {
    navigator.navigate("doc/viewer/${Uri.encode((p1 as Uri).toString())}")
}
            4 -> {
    navigator.navigate("doc/viewer/${Uri.encode((p1 as Uri).toString())}")
}
            5 -> {
    navigator.popBackStack()
}
            6 -> {
    navigator.popBackStack()
}
            // Here p1 is the options builder of an enclosing navigate call, so this kind only
            // works when passed as a NavOptionsBuilder block, not called with a route.
            7 -> {
    // Clears the back stack up to and including the graph's start destination
    (p1 as NavOptionsBuilder).popUpTo(
        navigator.graph.startDestinationId,
        NavMiscLambda(24) as PopUpToBuilder.() -> Unit
    )
}
            8 -> {
    navigator.navigate("materials/common/${p1 as String}")
}
            9 -> {
    // p1 is used unchanged as the complete route, so the caller builds the whole path.
    navigator.navigate(p1 as String)
}
            10 -> {
    navigator.navigate("materials/ocr/confirm/${p1 as String}")
}
            11 -> {
    // This is the same route as kind 8, with NavigationAction(9) passed as the second navigate
    // argument.
    navigator.navigate("materials/common/${p1 as String}", NavigationAction(9))
}
            12 -> {
    navigator.navigate(p1 as String, NavigationAction(10))
}
            13 -> {
    navigator.popBackStack()
}
            14 -> {
    navigator.navigate("materials/inventory/${p1 as String}")
}
            15 -> {
    navigator.navigate("materials/common/${p1 as String}")
}
            16 -> {
    navigator.navigate("materials/inventory/${p1 as String}", NavigationAction(11))
}
            17 -> {
    navigator.navigate("materials/common/edit/${p1 as String}")
}
            18 -> {
    navigator.popBackStack()
}
            19 -> {
    navigator.navigate("customer/${p1 as String}")
}
            20 -> {
    navigator.navigate("licensing/sub-access/${p1 as String}")
}
            21 -> {
    navigator.navigate("stores/chain/${p1 as String}")
}
            22 -> {
    navigator.navigate("stores/location/edit/${p1 as String}")
}
            23 -> {
    navigator.navigate("user/cert/${p1 as String}")
}
            24 -> {
    navigator.popBackStack()
}
            25 -> {
    navigator.navigate("user/cert/${p1 as String}/edit")
}
            26 -> {
    navigator.navigate("doc/viewer/${Uri.encode((p1 as Uri).toString())}")
}
            else -> {
    // Negative kinds and kinds above 26 pop the back stack; popBackStack returns false and leaves
    // the stack alone when nothing can be popped.
    navigator.popBackStack()
}
        }
    }
}
