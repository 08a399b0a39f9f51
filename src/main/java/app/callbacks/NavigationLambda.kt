package app.callbacks

import app.navigation.MenuSearchEntry
import java.util.Locale
import room.permissions.CrewRolePermissionEntity
import Y1.*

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
                val cb = receiver as Y1.D_2
                // The nested instance uses kind 7, which casts its receiver to Y1.N_2. Kinds 12,
                // 14, 17 and 22, passed the same way below, do too.
                cb.b("home", NavigationLambda(7))
                cb.b = true
                cb.c = false
                Unit
            }
            7 -> {
                val nb = receiver as Y1.N_2
                nb.b = true
                Unit
            }
            8 -> {
                val cb = receiver as Y1.D_2
                cb.b = true
                Unit
            }
            9 -> {
                val cb = receiver as Y1.D_2
                cb.b("home", NavigationLambda(12))
                cb.b = true
                Unit
            }
            10 -> {
                val cb = receiver as Y1.D_2
                cb.b("home", NavigationLambda(14))
                cb.b = true
                Unit
            }
            11 -> {
                val nb = receiver as Y1.N_2
                nb.a = true
                Unit
            }
            12 -> {
                val nb = receiver as Y1.N_2
                nb.a = false
                Unit
            }
            13 -> {
                val nb = receiver as Y1.N_2
                nb.a = true
                Unit
            }
            14 -> {
                val nb = receiver as Y1.N_2
                nb.a = false
                Unit
            }
            15 -> {
                val rb = receiver as Y1.N_2
                rb.a = true
                Unit
            }
            16 -> {
                val cb = receiver as Y1.D_2
                cb.b("home", NavigationLambda(17))
                cb.b = true
                Unit
            }
            17 -> { (receiver as Y1.N_2).a = false; Unit }
            18 -> { (receiver as Y1.N_2).b = false; Unit }
            19 -> { (receiver as Y1.N_2).b = false; Unit }
            20 -> { (receiver as Y1.D_2).b = true; Unit }
            21 -> {
                val cb = receiver as Y1.D_2
                cb.b("home", NavigationLambda(22))
                cb.b = true
                Unit
            }
            22 -> { (receiver as Y1.N_2).a = false; Unit }
            // Kinds 0 to 5 and from 23 stand in NavigationLambda.2.kt, left out: no file constructs them.
            else -> Unit
        }
    }
}
