// Stands in for R8's names of androidx.sqlite (2.6.2) as the hand-written Room DAOs call them:
// m2.c_2 is SQLiteStatement, m2.a_2 SQLiteConnection, and their obfuscated members hand on to the
// real ones (NAMES.md). A DAO that calls them adds `import m2.*`.
@file:Suppress("FunctionName", "unused")

package m2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias c_2 = SQLiteStatement
typealias a_2 = SQLiteConnection

fun SQLiteStatement.y(index: Int, value: String) = bindText(index, value)
fun SQLiteStatement.f(index: Int) = bindNull(index)
fun SQLiteStatement.b(value: Long, index: Int) = bindLong(index, value)
fun SQLiteStatement.e(value: Double, index: Int) = bindDouble(index, value)
fun SQLiteStatement.M(index: Int): String = getText(index)
fun SQLiteStatement.X(): Boolean = step()
fun SQLiteConnection.c0(sql: String): SQLiteStatement = prepare(sql)
