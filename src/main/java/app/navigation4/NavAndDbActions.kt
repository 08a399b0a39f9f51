package app.navigation4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import net.zetetic.database.sqlcipher.SQLiteDatabase
import kotlinx.serialization.json.JsonBuilder

/** Small callbacks picked by [caseIndex]: navigation argument and option builders, database pragma checks, JSON settings and byte formatting. */
class NavAndDbActions(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? = when (caseIndex) {
        1 -> { arg1 as PopUpToBuilder; arg1.inclusive = true; Unit }
        // This reuses case 1, so the feedback route itself is popped too.
        2 -> { arg1 as NavOptionsBuilder; arg1.popUpTo("feedback/new?route={route}") { NavAndDbActions(1).invoke(this) } }
        4 -> { arg1 as NavArgumentBuilder; arg1.type = NavType.StringType; arg1.nullable = true; arg1.defaultValue = null; Unit }
        7 -> { arg1 as SQLiteDatabase; arg1.query("PRAGMA user_version").use { c -> if (c.moveToFirst()) c.getInt(0) else null } }
        // True only when the first row reads "ok" in any case, and false on an empty result.
        8 -> { arg1 as SQLiteDatabase; arg1.query("PRAGMA quick_check").use { c -> c.moveToFirst() && c.getString(0).equals("ok", ignoreCase = true) } }
        9 -> { arg1 as JsonBuilder; arg1.ignoreUnknownKeys = true; arg1.encodeDefaults = true; Unit }
        // Byte -1 formats as "ff" and byte 10 as "0a".
        10 -> { arg1 as Byte; String.format("%02x", arg1) }
        28 -> { arg1 as NavArgumentBuilder; arg1.type = NavType.IntType; arg1.defaultValue = 0; Unit }
        else -> { arg1 as NavArgumentBuilder; arg1.type = NavType.StringType; Unit }
    }
}
