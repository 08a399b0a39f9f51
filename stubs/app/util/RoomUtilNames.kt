// Stands in for R8's names of Room's utilities (androidx.room 2.8.4) under the app package the
// decompiler put them in: app.util.s_2 is SQLiteStatementUtil, app.util.p_2 DBUtil (NAMES.md).
package app.util

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

object s_2 {
    /** getColumnIndexOrThrow(stmt, name). */
    @JvmStatic fun c(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}

object p_2 {
    /** performSuspending(db, isReadOnly, inTransaction, block). */
    suspend fun <R> d(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
