// Hand-on for R8's name of Room's withTransaction (androidx.room.RoomDatabaseKt), as
// app.ui4.RoomTransactions.withTransaction(db) { ... } is called.
package app.ui4

import androidx.room.RoomDatabase
import androidx.room.withTransaction

object RoomTransactions {
    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
