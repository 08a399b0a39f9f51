package app.account.cleanup

import androidx.sqlite.db.SimpleSQLiteQuery
import room.AppDatabase

// Utility: builds "accountId = ? AND " WHERE clause fragment when table has accountId column

object AccountWhereClause {

    /**
     * Keyed by table name only. The one caller asks only about accountId, so a cached value means
     * "has accountId". Entries last for the process, so a table changed later keeps its first
     * answer.
     */
    private val cache = mutableMapOf<String, Boolean>()

    // Looks the column up in PRAGMA table_info once per table and remembers the answer
    suspend fun hasColumn(
        db: AppDatabase,
        table: String,
        column: String,
        cache: MutableMap<String, Boolean>,
    ): Boolean {
        val cached = cache[table]
        if (cached != null) return cached
        val rows = db.accountMigrationDao().queryTableInfo(
            SimpleSQLiteQuery("PRAGMA table_info(`$table`)")
        )
        val result = rows.any { it.name == column }
        cache[table] = result
        return result
    }

    suspend fun accountWhereClause(
        table: String,
        accountId: String?,
        db: AppDatabase,
    ): Scope {
        // The fragment ends in " AND " so the caller appends its own condition. With no accountId
        // column, the empty Scope leaves the query unscoped and binds nothing.
        return if (hasColumn(db, table, "accountId", AccountWhereClause.cache))
            Scope("accountId = ? AND ", listOf(accountId))
        else Scope("", emptyList())
    }
}
