package migration

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.account.migration.PragmaColumn

/**
 * Raw SQL over the whole database, for the account id migration and the account cleanup: table
 * names, a table's PRAGMA table_info, and updates that report a count.
 */
@Dao
interface MigrationDao {
    @RawQuery
    suspend fun queryTableNames(query: SupportSQLiteQuery): List<String>

    @RawQuery
    suspend fun queryTableInfo(query: SupportSQLiteQuery): List<PragmaColumn>

    @RawQuery
    suspend fun executeUpdate(query: SupportSQLiteQuery): Int
}
