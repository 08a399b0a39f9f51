// Stands in for R8's second set of androidx.sqlite names (2.6.2), as other DAOs call them: p2.c_2 is
// SQLiteStatement and its obfuscated members hand on to the real ones (NAMES.md). A DAO that calls
// them adds `import p2.*`.
@file:Suppress("FunctionName", "unused")

package p2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias c_2 = SQLiteStatement

fun SQLiteStatement.D(index: Int, value: String) = bindText(index, value)
fun SQLiteStatement.f(index: Int) = bindNull(index)
fun SQLiteStatement.b(value: Long, index: Int) = bindLong(index, value)
fun SQLiteStatement.e(value: Double, index: Int) = bindDouble(index, value)
fun SQLiteStatement.S(index: Int): String = getText(index)
fun SQLiteStatement.Z(): Boolean = step()
fun SQLiteConnection.e0(sql: String): SQLiteStatement = prepare(sql)
