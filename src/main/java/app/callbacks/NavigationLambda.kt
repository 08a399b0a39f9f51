package app.callbacks

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.MenuSearchEntry
import java.util.Locale
import room.permissions.CrewRolePermissionEntity

/**
 * kind fixes both the action and the receiver type it casts to; a receiver of another type throws
 * ClassCastException. The kinds that no file constructs stand in NavigationLambda.2.kt; any other
 * kind does nothing.
 */
class NavigationLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            6 -> {
                val cb = receiver as NavOptionsBuilder
                // The nested instance uses kind 7, which casts its receiver to PopUpToBuilder. Kinds 12,
                // 14, 17 and 22, passed the same way below, do too.
                cb.popUpTo("home") { NavigationLambda(7)(this) }
                cb.launchSingleTop = true
                cb.restoreState = false
                Unit
            }
            7 -> {
                val nb = receiver as PopUpToBuilder
                nb.saveState = true
                Unit
            }
            8 -> {
                val cb = receiver as NavOptionsBuilder
                cb.launchSingleTop = true
                Unit
            }
            9 -> {
                val cb = receiver as NavOptionsBuilder
                cb.popUpTo("home") { NavigationLambda(12)(this) }
                cb.launchSingleTop = true
                Unit
            }
            10 -> {
                val cb = receiver as NavOptionsBuilder
                cb.popUpTo("home") { NavigationLambda(14)(this) }
                cb.launchSingleTop = true
                Unit
            }
            11 -> {
                val nb = receiver as PopUpToBuilder
                nb.inclusive = true
                Unit
            }
            12 -> {
                val nb = receiver as PopUpToBuilder
                nb.inclusive = false
                Unit
            }
            13 -> {
                val nb = receiver as PopUpToBuilder
                nb.inclusive = true
                Unit
            }
            14 -> {
                val nb = receiver as PopUpToBuilder
                nb.inclusive = false
                Unit
            }
            15 -> {
                val rb = receiver as PopUpToBuilder
                rb.inclusive = true
                Unit
            }
            16 -> {
                val cb = receiver as NavOptionsBuilder
                cb.popUpTo("home") { NavigationLambda(17)(this) }
                cb.launchSingleTop = true
                Unit
            }
            17 -> { (receiver as PopUpToBuilder).inclusive = false; Unit }
            18 -> { (receiver as PopUpToBuilder).saveState = false; Unit }
            19 -> { (receiver as PopUpToBuilder).saveState = false; Unit }
            20 -> { (receiver as NavOptionsBuilder).launchSingleTop = true; Unit }
            21 -> {
                val cb = receiver as NavOptionsBuilder
                cb.popUpTo("home") { NavigationLambda(22)(this) }
                cb.launchSingleTop = true
                Unit
            }
            22 -> { (receiver as PopUpToBuilder).inclusive = false; Unit }
            // Kinds 0 to 5 and from 23 stand in NavigationLambda.2.kt, left out: no file constructs them.
            else -> Unit
        }
    }
}
