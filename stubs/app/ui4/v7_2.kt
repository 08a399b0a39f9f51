// Stands in for R8's name of Room's FlowUtil (androidx.room 2.8.4) under the app package the
// decompiler put it in: `v7_2.a(db, inTransaction, tables, block)` is createFlow (NAMES.md).
package app.ui4

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object v7_2 {
    fun <R> a(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(db, inTransaction, tableNames, block)
}
