/*
 * Turns a navigation target into a callback. The arity fixed at construction picks a route
 * template in invoke, which fills it with the captured id and the call's argument and navigates
 * the captured NavController.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import app.navigation4.ScheduleEventRoutes as RouteBuilder

/**
 * captured1 always fills the first variable path segment, and the callback argument fills the
 * second where the template has one.
 */
class RouteNavigationLambda(
    val captured0: NavController,
    val captured1: String,
    val arity: Int
) : Function1<String, Unit> {
    /**
     * Arities 4, 5, 20 and 23 ignore the argument. Any arity not listed, including negative
     * values, falls to the event-edit route in the else branch.
     */
    override operator fun invoke(context: String) {
        return when (arity) {
            0 ->
                captured0.navigate("timeclock/clock-out/$captured1/$context")
            1 ->
                captured0.navigate("doc/outbox/detail/$captured1/$context")
            2 ->
                captured0.navigate("finance/job-detail/$captured1/$context")
            3 ->
                captured0.navigate("doc/outbox/detail/$captured1/$context")
            4 ->
                captured0.navigate("customer/edit/".plus(captured1))
            5 ->
                captured0.navigate("job/new/".plus(captured1))
            6 ->
                captured0.navigate("job/$captured1/$context")
            // Branches 7 and 27 pass the argument to newEventRoute in different positions, second
            // here and fourth in 27, with the other slots null.
            7 -> {
                val route = RouteBuilder.newEventRoute(captured1, context, null, null)
                captured0.navigate(route)
            }
            9, 10, 11, 12, 13, 15, 19, 21 ->
                captured0.navigate("doc/outbox/detail/$captured1/$context")
            8, 28 ->
                captured0.navigate("schedule/detail/$captured1/$context")
            14 ->
                captured0.navigate("doc/preview/$captured1/$context/INV")
            16, 18 ->
                captured0.navigate("purchase/$captured1/$context")
            17 -> {
                // Only this branch encodes the argument, so an invoice number containing / or #
                // stays a single path segment.
                val invoiceNumber = Uri.encode(context)
                captured0.navigate("doc/invoice/view/$captured1/$invoiceNumber")
            }
            20 ->
                captured0.navigate("job/edit/".plus(captured1))
            22 ->
                captured0.navigate("schedule/crew/$captured1/$context")
            23 ->
                captured0.navigate("materials/common/edit/".plus(captured1))
            24, 25 ->
                captured0.navigate("pricing/item/detail/$captured1/$context")
            26 -> {
                val route = "pricing/item/detail/$captured1/$context"
                // This is the same route as 24 and 25, plus navigation options: the pop up to the
                // account's catalog that R8's io.github.jan.supabase.auth.a_2 kind 7 sets
                // (DispatchingFunction, left out).
                captured0.navigate(route) { popUpTo("pricing/catalog/$captured1") }
            }
            27 -> {
                val route = RouteBuilder.newEventRoute(captured1, null, null, context)
                captured0.navigate(route)
            }
            else ->
                captured0.navigate("schedule/event/edit/$captured1/$context")
        }
    }
}
