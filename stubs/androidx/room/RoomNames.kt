// Stands in for R8's names of Room's runtime classes (androidx.room 2.8.4) as the hand-written DAOs
// name them: G_2 RoomDatabase, e_2 EntityInsertAdapter, d_2 EntityDeleteOrUpdateAdapter, f_2
// EntityUpsertAdapter (NAMES.md). A DAO that calls `c` adds `import androidx.room.c`.
@file:Suppress("unused")

package androidx.room

import androidx.sqlite.SQLiteConnection

typealias G_2 = RoomDatabase
typealias e_2<T> = EntityInsertAdapter<T>
typealias d_2<T> = EntityDeleteOrUpdateAdapter<T>
typealias f_2<T> = EntityUpsertAdapter<T>

fun <T> EntityUpsertAdapter<T>.c(connection: SQLiteConnection, entity: T) = upsert(connection, entity)
