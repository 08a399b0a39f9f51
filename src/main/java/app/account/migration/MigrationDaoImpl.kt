package app.account.migration

import app.db.util.QueryRunner
import app.ui3.DispatchingLambda

class MigrationDaoImpl(db: room.AppDatabase_Impl) : MigrationDao {
    private val database: androidx.room.RoomDatabase = db

    /**
     * Returns the first column of every row as text, so any single-column query fits, not only
     * table names.
     */
    override suspend fun queryTableNames(query: app.sample.data.JobRepository): List<String> {
        val sqlQuery = app.ui4.SqlQueryPool.acquire(query)
        val sql = sqlQuery.sql
        val preparer = app.dashboard.wrap.TaggedWrapper(sql, DispatchingLambda(12, sqlQuery))
        // The cast relies on kind 0 producing a list of strings.
        return QueryRunner.performSuspending(SqlStatementRunner(sql, preparer, 0), database, true, false) as List<String>
    }

    override suspend fun queryTableInfo(query: app.sample.data.JobRepository): List<app.account.migration.PragmaColumn> {
        val sqlQuery = app.ui4.SqlQueryPool.acquire(query)
        val sql = sqlQuery.sql
        val preparer = app.dashboard.wrap.TaggedWrapper(sql, DispatchingLambda(12, sqlQuery))
        return QueryRunner.performSuspending(SqlStatementRunner(sql, preparer, 1), database, true, false) as List<app.account.migration.PragmaColumn>
    }

    override suspend fun executeUpdate(query: app.sample.data.JobRepository): Int {
        val sqlQuery = app.ui4.SqlQueryPool.acquire(query)
        val sql = sqlQuery.sql
        val preparer = app.dashboard.wrap.TaggedWrapper(sql, DispatchingLambda(12, sqlQuery))
        // The result is the first column of the first row, or 0 when the statement yields no row.
        return QueryRunner.performSuspending(SqlStatementRunner(sql, preparer, 2), database, true, false) as Int
    }

    companion object
}
