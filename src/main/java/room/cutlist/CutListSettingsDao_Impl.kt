/*
 * Implements CutListSettingsDao on a RoomDatabase by preparing SQL on a connection, binding
 * accountId as the only argument, finding the four columns by name and building
 * CutListSettingsEntity values. observeSettings wraps its read in a Room flow that reruns on
 * changes to cut_list_settings. listForAccountOnce and upsert each run once through
 * performSuspending. Writes go through one insert adapter that binds the four fields in column
 * order. The companion holds the two row readers, and each closes its statement in a finally
 * block.
 */
package room.cutlist

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

class CutListSettingsDao_Impl(private val db: RoomDatabase) : CutListSettingsDao {
    /**
     * One adapter serves every upsert; with INSERT OR REPLACE, a row that conflicts on a key or
     * unique column is replaced instead of failing.
     */
    private val insertAdapterOfCutListSettingsEntity = object : EntityInsertAdapter<CutListSettingsEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `cut_list_settings` (`accountId`,`measurementMode`,`maxDenominator`,`showHairFlags`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CutListSettingsEntity) {
            statement.bindText(1, entity.accountId)
            statement.bindText(2, entity.measurementMode)
            // maxDenominator is widened to Long because SQLite binds integers as 64-bit; readers
            // narrow it back with toInt.
            statement.bindLong(3, entity.maxDenominator.toLong())
            // The Boolean is stored as an integer: true binds 1, false binds 0.
            val _tmp = if (entity.showHairFlags) 1L else 0L
            statement.bindLong(4, _tmp)
        }
    }

    override fun observeSettings(accountId: String): Flow<CutListSettingsEntity?> {
        val _sql: String = "SELECT * FROM cut_list_settings WHERE accountId = ? LIMIT 1"
        // false means no transaction; the table list tells Room which writes trigger a rerun, so
        // an upsert on cut_list_settings makes the flow query again and emit the new row.
        return createFlow(db, false, arrayOf("cut_list_settings")) {
            loadSettingsOnConnection(_sql, accountId, it)
        }
    }

    override suspend fun listForAccountOnce(accountId: String): List<CutListSettingsEntity> {
        val _sql: String = "SELECT * FROM cut_list_settings WHERE accountId = ?"
        // Read-only connection, no transaction.
        return performSuspending(db, true, false) { it ->
            listSettingsOnConnection(_sql, accountId, it)
        }
    }

    override suspend fun upsert(settings: CutListSettingsEntity) {
        // Writable connection inside a transaction, so the replace is applied as one unit.
        performSuspending(db, false, true) { it ->
            insertAdapterOfCutListSettingsEntity.insert(it, settings)
        }
    }

    public companion object {
        /**
         * Empty because every column maps straight to text or integer types.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun loadSettingsOnConnection(
            sql: String,
            accountId: String,
            connection: SQLiteConnection,
        ): CutListSettingsEntity? {
            val stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                stmt.bindText(_argIndex, accountId)
                // Indices are looked up by name before stepping; a missing column throws instead
                // of reading the wrong one.
                val _columnIndexOfAccountId = getColumnIndexOrThrow(stmt, "accountId")
                val _columnIndexOfMeasurementMode = getColumnIndexOrThrow(stmt, "measurementMode")
                val _columnIndexOfMaxDenominator = getColumnIndexOrThrow(stmt, "maxDenominator")
                val _columnIndexOfShowHairFlags = getColumnIndexOrThrow(stmt, "showHairFlags")
                val _result: CutListSettingsEntity?
                if (stmt.step()) {
                    val _tmpAccountId: String
                    _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
                    val _tmpMeasurementMode: String
                    _tmpMeasurementMode = stmt.getText(_columnIndexOfMeasurementMode)
                    val _tmpMaxDenominator: Int
                    // toInt keeps only the low 32 bits, so a stored value outside Int range would
                    // not read back unchanged.
                    _tmpMaxDenominator = stmt.getLong(_columnIndexOfMaxDenominator).toInt()
                    val _tmpShowHairFlags: Boolean
                    val _tmp: Int
                    _tmp = stmt.getLong(_columnIndexOfShowHairFlags).toInt()
                    // Any nonzero value reads as true, e.g. a stored 2 becomes true and only 0
                    // becomes false.
                    _tmpShowHairFlags = _tmp != 0
                    _result = CutListSettingsEntity(_tmpAccountId, _tmpMeasurementMode, _tmpMaxDenominator,
                        _tmpShowHairFlags)
                } else {
                    _result = null
                }
                return _result
            } finally {
                // Runs on both return and exception, so the prepared statement is always released.
                stmt.close()
            }
        }

        private fun listSettingsOnConnection(
            sql: String,
            accountId: String,
            connection: SQLiteConnection,
        ): List<CutListSettingsEntity> {
            val stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                stmt.bindText(_argIndex, accountId)
                val _columnIndexOfAccountId = getColumnIndexOrThrow(stmt, "accountId")
                val _columnIndexOfMeasurementMode = getColumnIndexOrThrow(stmt, "measurementMode")
                val _columnIndexOfMaxDenominator = getColumnIndexOrThrow(stmt, "maxDenominator")
                val _columnIndexOfShowHairFlags = getColumnIndexOrThrow(stmt, "showHairFlags")
                val _result: MutableList<CutListSettingsEntity> = mutableListOf()
                // Steps until no row is left; an account with no rows returns an empty list, not
                // null.
                while (stmt.step()) {
                    val _item: CutListSettingsEntity
                    val _tmpAccountId: String
                    _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
                    val _tmpMeasurementMode: String
                    _tmpMeasurementMode = stmt.getText(_columnIndexOfMeasurementMode)
                    val _tmpMaxDenominator: Int
                    _tmpMaxDenominator = stmt.getLong(_columnIndexOfMaxDenominator).toInt()
                    val _tmpShowHairFlags: Boolean
                    val _tmp: Int
                    _tmp = stmt.getLong(_columnIndexOfShowHairFlags).toInt()
                    _tmpShowHairFlags = _tmp != 0
                    _item = CutListSettingsEntity(_tmpAccountId, _tmpMeasurementMode, _tmpMaxDenominator,
                        _tmpShowHairFlags)
                    // Rows are added in the order SQLite returns them, since the query has no
                    // ORDER BY.
                    _result.add(_item)
                }
                return _result
            } finally {
                stmt.close()
            }
        }
    }
}
