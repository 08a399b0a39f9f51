/*
 * Binds one string to a one-argument callback whose kind picks what to do with that string when
 * the argument arrives. Most kinds pass the string as a key, together with a SQLiteConnection, to
 * a static method of one of the DAO implementation classes, and return that method's result
 * unchanged. Kind 0 matches the string against a route pattern, kind 1 sets it as the new password
 * on a UserUpdateBuilder, and kind 12 sets it as the content description in a semantics block. A
 * mismatch between kind and argument type surfaces only as a ClassCastException on invoke.
 */
package app.callbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection
import io.github.jan.supabase.auth.user.UserUpdateBuilder
import room.accounts.AccountDao_Impl
import room.bottombar.BottomBarButtonDao_Impl
import room.changeorders.ChangeOrderDao_Impl
import room.changeorders.ChangeOrderMaterialLineDao_Impl
import room.changeorders.ChangeOrderTaskLineDao_Impl
import room.customer.CustomerDao_Impl
import room.cutlist.CutListDao_Impl
import room.cutlist.CutListSettingsDao_Impl
import room.dashboard.DashboardButtonDao_Impl
import room.estimates.RalvaTraMaterialLineDao_Impl

/** One-argument callback bound to [value]; [kind] selects what is done with it. */
class DaoQueryLambda(
    val value: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind without its own branch, including negative kinds, falls through to
     * RalvaTraMaterialLineDao_Impl.performForKey at the end.
     */
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val matcher = argument as RouteMatcher
                // RouteStartsWith is a case-sensitive prefix test and RouteEquals an exact
                // comparison; any other matcher type yields false. Example: value settings/profile
                // with prefix settings gives true.
                when (matcher) {
                    is RouteStartsWith -> value.startsWith(matcher.prefix, false)
                    is RouteEquals -> value == matcher.pattern
                    else -> false
                }
            }

            1 -> {
                val builder = argument as UserUpdateBuilder
                // Assigns the bound string as the password on the builder and returns Unit.
                builder.password = value
                Unit
            }

            // For each DAO class the kinds are consecutive, runForKey first, then executeForKey,
            // and then any further methods.
            2 -> AccountDao_Impl.runForKey(value, argument as SQLiteConnection)
            3 -> AccountDao_Impl.executeForKey(value, argument as SQLiteConnection)
            4 -> BottomBarButtonDao_Impl.runForKey(value, argument as SQLiteConnection)
            5 -> BottomBarButtonDao_Impl.executeForKey(value, argument as SQLiteConnection)
            6 -> ChangeOrderDao_Impl.runForKey(value, argument as SQLiteConnection)
            7 -> ChangeOrderDao_Impl.executeForKey(value, argument as SQLiteConnection)
            8 -> ChangeOrderMaterialLineDao_Impl.runForKey(value, argument as SQLiteConnection)
            9 -> ChangeOrderMaterialLineDao_Impl.executeForKey(value, argument as SQLiteConnection)
            10 -> ChangeOrderTaskLineDao_Impl.runForKey(value, argument as SQLiteConnection)
            11 -> ChangeOrderTaskLineDao_Impl.executeForKey(value, argument as SQLiteConnection)
            12 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = value
                // Sets both properties, so accessibility services get the string as the
                // description of an image element.
                receiver.role = Role.Image
                Unit
            }

            13 -> CustomerDao_Impl.runForKey(value, argument as SQLiteConnection)
            14 -> CustomerDao_Impl.executeForKey(value, argument as SQLiteConnection)
            15 -> CustomerDao_Impl.performForKey(value, argument as SQLiteConnection)
            // CutListDao_Impl uses six consecutive kinds, 16 to 21, one per method.
            16 -> CutListDao_Impl.runForKey(value, argument as SQLiteConnection)
            17 -> CutListDao_Impl.executeForKey(value, argument as SQLiteConnection)
            18 -> CutListDao_Impl.performForKey(value, argument as SQLiteConnection)
            19 -> CutListDao_Impl.applyForKey(value, argument as SQLiteConnection)
            20 -> CutListDao_Impl.processForKey(value, argument as SQLiteConnection)
            21 -> CutListDao_Impl.handleForKey(value, argument as SQLiteConnection)
            22 -> CutListSettingsDao_Impl.runForKey(value, argument as SQLiteConnection)
            23 -> CutListSettingsDao_Impl.executeForKey(value, argument as SQLiteConnection)
            24 -> DashboardButtonDao_Impl.runForKey(value, argument as SQLiteConnection)
            25 -> DashboardButtonDao_Impl.executeForKey(value, argument as SQLiteConnection)
            26 -> DashboardButtonDao_Impl.performForKey(value, argument as SQLiteConnection)
            // Kinds 27 and 28 and the final else branch all use RalvaTraMaterialLineDao_Impl.
            27 -> RalvaTraMaterialLineDao_Impl.runForKey(value, argument as SQLiteConnection)
            28 -> RalvaTraMaterialLineDao_Impl.executeForKey(value, argument as SQLiteConnection)
            else -> RalvaTraMaterialLineDao_Impl.performForKey(value, argument as SQLiteConnection)
        }
}
