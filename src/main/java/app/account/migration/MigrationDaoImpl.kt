package app.account.migration

import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass
import migration.MigrationDao

class MigrationDaoImpl(db: room.AppDatabase_Impl) : MigrationDao {
    private val database: androidx.room.RoomDatabase = db

    override suspend fun queryTableNames(query: SupportSQLiteQuery): List<String> {
        val sqlQuery = RoomSQLiteQuery.copyFrom(query)
        val sql = sqlQuery.sql
        val preparer = sqlQuery.toRoomRawQuery()
        return performSuspending(database, true, false, SqlStatementRunner(sql, preparer, 0)) as List<String>
    }

    override suspend fun queryTableInfo(query: SupportSQLiteQuery): List<app.account.migration.PragmaColumn> {
        val sqlQuery = RoomSQLiteQuery.copyFrom(query)
        val sql = sqlQuery.sql
        val preparer = sqlQuery.toRoomRawQuery()
        return performSuspending(database, true, false, SqlStatementRunner(sql, preparer, 1)) as List<app.account.migration.PragmaColumn>
    }

    override suspend fun executeUpdate(query: SupportSQLiteQuery): Int {
        val sqlQuery = RoomSQLiteQuery.copyFrom(query)
        val sql = sqlQuery.sql
        val preparer = sqlQuery.toRoomRawQuery()
        // The result is the kind-2 branch's value: the first row's column 0, or 0 when the
        // statement yields no row.
        return performSuspending(database, false, false, SqlStatementRunner(sql, preparer, 2)) as Int
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
