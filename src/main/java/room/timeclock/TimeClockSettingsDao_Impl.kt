/*
 * Maps the time_clock_settings table to TimeClockSettingsEntity through Room. It offers one
 * upsert, a read by id, a read of the active row for an account (once or as a Flow), and a read of
 * all active rows for an account. Writes pass through upsertAdapter, whose insert and update
 * binders put the same 26 values at the same positions; the update then binds the id again for its
 * WHERE. Each read prepares a statement on the connection Room supplies, binds one argument,
 * resolves column indexes by name, builds entities and closes the statement in finally. Account
 * reads keep only rows whose deletedAt is NULL, while the id read keeps every row.
 */
package room.timeclock

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * UNCHECKED_CAST covers the cast of the read result to List<TimeClockSettingsEntity> in
 * listAllActiveOnce. The max-line-length entry covers the single-line SQL strings and the one-line
 * constructor calls further down.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "UNCHECKED_CAST")
public class TimeClockSettingsDao_Impl(private val db: RoomDatabase) : TimeClockSettingsDao {
    // Inserts a row, or updates the existing row with the same id.
    private val upsertAdapter = EntityUpsertAdapter(
        object : EntityInsertAdapter<TimeClockSettingsEntity>() {
            // Placeholders are numbered 1 to 26 in the order of this column list, and the bind
            // calls below must use the same numbers. A new column has to be added here, in the
            // UPDATE and its binder, and in each of the four row readers.
            override fun createQuery(): String = "INSERT INTO `time_clock_settings` (`id`,`accountId`,`clockInRestrictionsEnabled`,`clockInWindowMinutes`,`afterScheduleClockInEnabled`,`afterScheduleRateOverride`,`afterScheduleCustomRate`,`roundingEnabled`,`roundingMinutes`,`clockOutNotesRequired`,`dailyHoursCapMinutes`,`payPeriodStartDay`,`payPeriodType`,`payPeriodAnchorDate`,`overtimeEnabled`,`overtimeThresholdMinutes`,`overtimeMultiplier`,`lunchBreakMinutes`,`paidBreaksEnabled`,`kioskModeEnabled`,`kioskInactivityTimeoutMinutes`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // The adapter calls this once per upsert, after preparing the INSERT, and it fills all
            // 26 placeholders from the entity. SQLite treats a placeholder left unbound as NULL,
            // so a position dropped from here writes NULL for that column instead of failing at
            // bind time.
            override fun bind(statement: SQLiteStatement, entity: TimeClockSettingsEntity) {
                // Text bindings take the 1-based placeholder index first and the value second.
                statement.bindText(1, entity.id)
                // accountId is the value that every account read matches with accountId = ?.
                // Saving an entity with a different accountId therefore moves the row out of the
                // old account's results on the next read.
                statement.bindText(2, entity.accountId)
                // bindLong and bindDouble take the value first and the placeholder index second,
                // the reverse of bindText and bindNull. Copy the pattern for the matching type
                // when adding a column.
                statement.bindLong(
                    3,
                    entity.clockInRestrictionsEnabled.toLong(),
                )
                // Int fields widen to Long for binding without loss.
                statement.bindLong(4, entity.clockInWindowMinutes.toLong())
                // afterScheduleClockInEnabled is an Int in the entity, like the other flags, so it
                // is stored as whatever integer it holds. A value of 2 is written as 2, with no
                // coercion to 0 or 1 in either direction.
                statement.bindLong(
                    5,
                    entity.afterScheduleClockInEnabled.toLong(),
                )
                // afterScheduleRateOverride is a non-null String and binds directly, whereas the
                // nullable custom rate right after it needs the NULL branch.
                statement.bindText(6, entity.afterScheduleRateOverride)
                // The property is copied to a local so the null check and the bind see the same
                // value and the smart cast to Double applies.
                val _tmpAfterScheduleCustomRate = entity.afterScheduleCustomRate
                if (_tmpAfterScheduleCustomRate == null) {
                    // Every reader checks isNull on this column before calling getDouble, so the
                    // NULL written here reads back as null and not as 0.0.
                    statement.bindNull(7)
                } else {
                    // A Double binds as an SQLite REAL, an 8-byte float, so a rate such as 1.5
                    // reads back through getDouble as exactly 1.5.
                    statement.bindDouble(7, _tmpAfterScheduleCustomRate)
                }
                statement.bindLong(8, entity.roundingEnabled.toLong())
                // No range check happens here, so a roundingMinutes of 0 or a negative value is
                // stored exactly as given.
                statement.bindLong(9, entity.roundingMinutes.toLong())
                statement.bindLong(
                    10,
                    entity.clockOutNotesRequired.toLong(),
                )
                // Null is stored as SQL NULL rather than 0, so an absent value and a value of 0
                // stay distinct when read back.
                val _tmpDailyHoursCapMinutes = entity.dailyHoursCapMinutes
                if (_tmpDailyHoursCapMinutes == null) {
                    statement.bindNull(11)
                } else {
                    // A cap of 600 is bound as 600L, and the readers narrow it back to 600 with
                    // toInt. Only the NULL branch means that no cap is set.
                    statement.bindLong(11, _tmpDailyHoursCapMinutes.toLong())
                }
                // payPeriodStartDay is stored as given. Nothing in this class checks its range, so
                // any Int the entity carries ends up in the column.
                statement.bindLong(12, entity.payPeriodStartDay.toLong())
                // payPeriodType is free text to this class. The string is bound unchanged here and
                // read back unchanged with getText.
                statement.bindText(13, entity.payPeriodType)
                // A null anchor date is stored as SQL NULL, and the readers map it back to null.
                val _tmpPayPeriodAnchorDate = entity.payPeriodAnchorDate
                if (_tmpPayPeriodAnchorDate == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpPayPeriodAnchorDate)
                }
                statement.bindLong(15, entity.overtimeEnabled.toLong())
                // The overtime threshold is a minute count bound as it is. Nothing here compares
                // it with dailyHoursCapMinutes or rejects a threshold above the cap.
                statement.bindLong(
                    16,
                    entity.overtimeThresholdMinutes.toLong(),
                )
                // overtimeMultiplier is non-null, so it always binds a real value and never NULL.
                statement.bindDouble(17, entity.overtimeMultiplier)
                // Break length is bound as a plain minute count, so 30 is stored as 30. No
                // conversion to seconds or hours happens in this class.
                statement.bindLong(18, entity.lunchBreakMinutes.toLong())
                statement.bindLong(
                    19,
                    entity.paidBreaksEnabled.toLong(),
                )
                statement.bindLong(20, entity.kioskModeEnabled.toLong())
                statement.bindLong(
                    21,
                    entity.kioskInactivityTimeoutMinutes.toLong(),
                )
                // createdAt and updatedAt are non-null strings supplied by the caller. Nothing
                // here stamps the current time, so an upsert writes exactly the timestamps the
                // entity carries.
                statement.bindText(22, entity.createdAt)
                statement.bindText(23, entity.updatedAt)
                // A null deletedAt is stored as SQL NULL, which keeps the row visible to the
                // account queries, since they filter on deletedAt IS NULL.
                val _tmpDeletedAt = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpDeletedAt)
                }
                // The two lastModifiedBy fields are optional and are bound as NULL when absent.
                val _tmpLastModifiedByRole = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpLastModifiedByRole)
                }
                val _tmpLastModifiedByUserId = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) {
                    statement.bindNull(26)
                } else {
                    // Placeholder 26 matches the last column in the INSERT list. Adding a 27th
                    // column means adding a 27th placeholder here and shifting the update's WHERE
                    // id binding from 27 to 28.
                    statement.bindText(26, _tmpLastModifiedByUserId)
                }
            }
        },
        object : EntityDeleteOrUpdateAdapter<TimeClockSettingsEntity>() {
            // Every column is overwritten from the entity, createdAt and deletedAt included. A
            // caller updating an existing row must carry its stored createdAt forward, and a null
            // deletedAt on the entity clears a soft delete. If no row matches WHERE id, nothing
            // changes.
            override fun createQuery(): String = "UPDATE `time_clock_settings` SET `id` = ?,`accountId` = ?,`clockInRestrictionsEnabled` = ?,`clockInWindowMinutes` = ?,`afterScheduleClockInEnabled` = ?,`afterScheduleRateOverride` = ?,`afterScheduleCustomRate` = ?,`roundingEnabled` = ?,`roundingMinutes` = ?,`clockOutNotesRequired` = ?,`dailyHoursCapMinutes` = ?,`payPeriodStartDay` = ?,`payPeriodType` = ?,`payPeriodAnchorDate` = ?,`overtimeEnabled` = ?,`overtimeThresholdMinutes` = ?,`overtimeMultiplier` = ?,`lunchBreakMinutes` = ?,`paidBreaksEnabled` = ?,`kioskModeEnabled` = ?,`kioskInactivityTimeoutMinutes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

            // Positions 1 to 26 repeat the insert binder exactly, and only position 27 is new.
            // Keep the two binders in step, or an upsert that takes the update path writes
            // different values than one that inserts.
            override fun bind(statement: SQLiteStatement, entity: TimeClockSettingsEntity) {
                // The update statement has its own bindings, so every position is bound again here
                // rather than carried over from the insert binder.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindLong(
                    3,
                    entity.clockInRestrictionsEnabled.toLong(),
                )
                statement.bindLong(4, entity.clockInWindowMinutes.toLong())
                statement.bindLong(
                    5,
                    entity.afterScheduleClockInEnabled.toLong(),
                )
                statement.bindText(6, entity.afterScheduleRateOverride)
                // A null custom rate writes NULL over any rate already stored, so on the update
                // path it clears the rate rather than keeping the old one.
                val _tmpAfterScheduleCustomRate = entity.afterScheduleCustomRate
                if (_tmpAfterScheduleCustomRate == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpAfterScheduleCustomRate)
                }
                statement.bindLong(8, entity.roundingEnabled.toLong())
                statement.bindLong(9, entity.roundingMinutes.toLong())
                statement.bindLong(
                    10,
                    entity.clockOutNotesRequired.toLong(),
                )
                // The daily cap follows the same rule. An entity with a null cap turns a stored
                // cap of, say, 480 into NULL on update.
                val _tmpDailyHoursCapMinutes = entity.dailyHoursCapMinutes
                if (_tmpDailyHoursCapMinutes == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpDailyHoursCapMinutes.toLong())
                }
                statement.bindLong(12, entity.payPeriodStartDay.toLong())
                statement.bindText(13, entity.payPeriodType)
                // A null anchor date also overwrites a stored date with NULL, because SET assigns
                // the column unconditionally.
                val _tmpPayPeriodAnchorDate = entity.payPeriodAnchorDate
                if (_tmpPayPeriodAnchorDate == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpPayPeriodAnchorDate)
                }
                statement.bindLong(15, entity.overtimeEnabled.toLong())
                statement.bindLong(
                    16,
                    entity.overtimeThresholdMinutes.toLong(),
                )
                statement.bindDouble(17, entity.overtimeMultiplier)
                statement.bindLong(18, entity.lunchBreakMinutes.toLong())
                statement.bindLong(
                    19,
                    entity.paidBreaksEnabled.toLong(),
                )
                statement.bindLong(20, entity.kioskModeEnabled.toLong())
                statement.bindLong(
                    21,
                    entity.kioskInactivityTimeoutMinutes.toLong(),
                )
                statement.bindText(22, entity.createdAt)
                statement.bindText(23, entity.updatedAt)
                // A non-null deletedAt here soft-deletes the row on update. After that the account
                // reads stop returning the row, while queryByIdOnce still finds it.
                val _tmpDeletedAt = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpDeletedAt)
                }
                // Role and user id at 25 and 26 are replaced as well, so a caller that leaves them
                // null erases the previous modifier recorded on the stored row.
                val _tmpLastModifiedByRole = entity.lastModifiedByRole
                if (_tmpLastModifiedByRole == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpLastModifiedByRole)
                }
                val _tmpLastModifiedByUserId = entity.lastModifiedByUserId
                if (_tmpLastModifiedByUserId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpLastModifiedByUserId)
                }
                // The 27th placeholder is the WHERE id. Position 1 also binds the same id to SET
                // id, so an update never changes a row's key. For example, entity.id "a" gives SET
                // id = 'a' … WHERE id = 'a'.
                statement.bindText(27, entity.id)
            }
        },
    )
    /**
     * The flag pair passed here is the reverse of the (true, false) pair that every read method
     * passes.
     */
    public override suspend fun upsert(entity: TimeClockSettingsEntity): Unit {
        // performSuspending takes isReadOnly first and inTransaction second, so false and true
        // give a writable connection inside a transaction. The insert attempt and any update that
        // follows therefore commit or roll back together. The lambda passes this because the
        // companion helper needs this instance's upsertAdapter.
        performSuspending(db, false, true, { connection -> upsertEntity(this, entity, connection) })
    }

    /**
     * Emits the account's settings row whose deletedAt is null, or null when there is none. With
     * LIMIT 1 and no ORDER BY, the query does not define which row is emitted if an account has
     * more than one active row.
     */
    public override fun getByAccount(accountId: String): Flow<TimeClockSettingsEntity?> {
        // The leading and trailing newlines and spaces are insignificant to SQL and do not change
        // the query.
        val _sql: String =
            "\n        SELECT * FROM time_clock_settings\n        WHERE accountId = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
        // The flow is tied only to time_clock_settings, the one table this query reads. A query
        // reading another table would have to list it here as well.
        return createFlow(
            db = db,
            inTransaction = false,
            tableNames = arrayOf("time_clock_settings"),
            block = r@{ connection ->
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                // The statement is prepared outside the try and closed in the finally, so it is
                // released whether binding, lookup or stepping throws.
                try {
                    // Placeholders are numbered from 1, and this query has exactly one, so the
                    // index never needs to move past 1.
                    var _argIndex: Int = 1
                    // The account id is compared with SQL =, so only rows whose stored accountId
                    // equals this string can be emitted.
                    _stmt.bindText(_argIndex, accountId)
                    // Column indexes are looked up by name once, before stepping. The physical
                    // column order behind SELECT * therefore does not matter, and each row read
                    // reuses these indexes.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(
                        _stmt,
                        "id",
                    )
                    // getColumnIndexOrThrow fails when a name is absent from the result columns.
                    // Renaming a table column without changing these strings therefore throws at
                    // query time instead of reading the wrong column.
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(
                        _stmt,
                        "accountId",
                    )
                    // Long names are wrapped only for line length; the string literal must still
                    // match the column name letter for letter.
                    val _columnIndexOfClockInRestrictionsEnabled: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "clockInRestrictionsEnabled",
                        )
                    val _columnIndexOfClockInWindowMinutes: Int = getColumnIndexOrThrow(
                        _stmt,
                        "clockInWindowMinutes",
                    )
                    val _columnIndexOfAfterScheduleClockInEnabled: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "afterScheduleClockInEnabled",
                        )
                    val _columnIndexOfAfterScheduleRateOverride: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "afterScheduleRateOverride",
                        )
                    val _columnIndexOfAfterScheduleCustomRate: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "afterScheduleCustomRate",
                        )
                    val _columnIndexOfRoundingEnabled: Int = getColumnIndexOrThrow(
                        _stmt,
                        "roundingEnabled",
                    )
                    val _columnIndexOfRoundingMinutes: Int = getColumnIndexOrThrow(
                        _stmt,
                        "roundingMinutes",
                    )
                    val _columnIndexOfClockOutNotesRequired: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "clockOutNotesRequired",
                        )
                    // dailyHoursCapMinutes is resolved the same way as the non-null columns. Its
                    // nullability is handled only when the row is read, through isNull.
                    val _columnIndexOfDailyHoursCapMinutes: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "dailyHoursCapMinutes",
                        )
                    val _columnIndexOfPayPeriodStartDay: Int = getColumnIndexOrThrow(
                        _stmt,
                        "payPeriodStartDay",
                    )
                    val _columnIndexOfPayPeriodType: Int = getColumnIndexOrThrow(
                        _stmt,
                        "payPeriodType",
                    )
                    val _columnIndexOfPayPeriodAnchorDate: Int = getColumnIndexOrThrow(
                        _stmt,
                        "payPeriodAnchorDate",
                    )
                    val _columnIndexOfOvertimeEnabled: Int = getColumnIndexOrThrow(
                        _stmt,
                        "overtimeEnabled",
                    )
                    val _columnIndexOfOvertimeThresholdMinutes: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "overtimeThresholdMinutes",
                        )
                    // overtimeMultiplier is the one non-null REAL column. The other REAL column,
                    // afterScheduleCustomRate, may be NULL and is read behind a null check.
                    val _columnIndexOfOvertimeMultiplier: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "overtimeMultiplier",
                        )
                    val _columnIndexOfLunchBreakMinutes: Int = getColumnIndexOrThrow(
                        _stmt,
                        "lunchBreakMinutes",
                    )
                    val _columnIndexOfPaidBreaksEnabled: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "paidBreaksEnabled",
                        )
                    val _columnIndexOfKioskModeEnabled: Int = getColumnIndexOrThrow(
                        _stmt,
                        "kioskModeEnabled",
                    )
                    val _columnIndexOfKioskInactivityTimeoutMinutes: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "kioskInactivityTimeoutMinutes",
                        )
                    // createdAt and updatedAt are resolved and read as text. This class never
                    // parses them, so their format is whatever the writer stored.
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(
                        _stmt,
                        "createdAt",
                    )
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(
                        _stmt,
                        "updatedAt",
                    )
                    // deletedAt is resolved even though the WHERE clause fixes it to NULL, because
                    // the entity constructor takes every column.
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(
                        _stmt,
                        "deletedAt",
                    )
                    val _columnIndexOfLastModifiedByRole: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "lastModifiedByRole",
                        )
                    val _columnIndexOfLastModifiedByUserId: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "lastModifiedByUserId",
                        )
                    // _result is a val assigned in both branches, so the compiler ensures that
                    // each path sets it exactly once before it becomes the block's value.
                    val _result: TimeClockSettingsEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAccountId: String
                        _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                        val _tmpClockInRestrictionsEnabled: Int
                        // Long.toInt keeps only the low 32 bits, so a stored value past Int range
                        // wraps: 4294967297 reads back as 1. Values written by this DAO started as
                        // Int and round-trip unchanged.
                        _tmpClockInRestrictionsEnabled = _stmt.getLong(_columnIndexOfClockInRestrictionsEnabled).toInt()
                        val _tmpClockInWindowMinutes: Int
                        _tmpClockInWindowMinutes = _stmt.getLong(_columnIndexOfClockInWindowMinutes).toInt()
                        val _tmpAfterScheduleClockInEnabled: Int
                        _tmpAfterScheduleClockInEnabled = _stmt.getLong(_columnIndexOfAfterScheduleClockInEnabled).toInt()
                        val _tmpAfterScheduleRateOverride: String
                        // The rate override is read with getText and no isNull check, which
                        // matches its non-null String type in the entity.
                        _tmpAfterScheduleRateOverride = _stmt.getText(_columnIndexOfAfterScheduleRateOverride)
                        // Nullable columns test isNull before reading, because SQLite returns 0.0
                        // when a NULL column is read as a double. Without the test, no custom rate
                        // would turn into a rate of zero.
                        val _tmpAfterScheduleCustomRate: Double?
                        if (_stmt.isNull(_columnIndexOfAfterScheduleCustomRate)) {
                            _tmpAfterScheduleCustomRate = null
                        } else {
                            _tmpAfterScheduleCustomRate = _stmt.getDouble(_columnIndexOfAfterScheduleCustomRate)
                        }
                        val _tmpRoundingEnabled: Int
                        _tmpRoundingEnabled = _stmt.getLong(_columnIndexOfRoundingEnabled).toInt()
                        val _tmpRoundingMinutes: Int
                        _tmpRoundingMinutes = _stmt.getLong(_columnIndexOfRoundingMinutes).toInt()
                        val _tmpClockOutNotesRequired: Int
                        _tmpClockOutNotesRequired = _stmt.getLong(_columnIndexOfClockOutNotesRequired).toInt()
                        val _tmpDailyHoursCapMinutes: Int?
                        if (_stmt.isNull(_columnIndexOfDailyHoursCapMinutes)) {
                            _tmpDailyHoursCapMinutes = null
                        } else {
                            _tmpDailyHoursCapMinutes =
                                _stmt.getLong(_columnIndexOfDailyHoursCapMinutes).toInt()
                        }
                        val _tmpPayPeriodStartDay: Int
                        _tmpPayPeriodStartDay = _stmt.getLong(_columnIndexOfPayPeriodStartDay).toInt()
                        val _tmpPayPeriodType: String
                        _tmpPayPeriodType = _stmt.getText(_columnIndexOfPayPeriodType)
                        val _tmpPayPeriodAnchorDate: String?
                        if (_stmt.isNull(_columnIndexOfPayPeriodAnchorDate)) {
                            _tmpPayPeriodAnchorDate = null
                        } else {
                            _tmpPayPeriodAnchorDate = _stmt.getText(_columnIndexOfPayPeriodAnchorDate)
                        }
                        val _tmpOvertimeEnabled: Int
                        _tmpOvertimeEnabled = _stmt.getLong(_columnIndexOfOvertimeEnabled).toInt()
                        val _tmpOvertimeThresholdMinutes: Int
                        _tmpOvertimeThresholdMinutes = _stmt.getLong(_columnIndexOfOvertimeThresholdMinutes).toInt()
                        // The multiplier is read with getDouble and no null check, so a stored 1.5
                        // comes back as 1.5. This depends on the binders always writing a real
                        // value at position 17.
                        val _tmpOvertimeMultiplier: Double
                        _tmpOvertimeMultiplier = _stmt.getDouble(_columnIndexOfOvertimeMultiplier)
                        val _tmpLunchBreakMinutes: Int
                        _tmpLunchBreakMinutes = _stmt.getLong(_columnIndexOfLunchBreakMinutes).toInt()
                        val _tmpPaidBreaksEnabled: Int
                        _tmpPaidBreaksEnabled = _stmt.getLong(_columnIndexOfPaidBreaksEnabled).toInt()
                        val _tmpKioskModeEnabled: Int
                        _tmpKioskModeEnabled = _stmt.getLong(_columnIndexOfKioskModeEnabled).toInt()
                        val _tmpKioskInactivityTimeoutMinutes: Int
                        _tmpKioskInactivityTimeoutMinutes =
                            _stmt.getLong(_columnIndexOfKioskInactivityTimeoutMinutes).toInt()
                        val _tmpCreatedAt: String
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: String
                        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        // Because the WHERE clause keeps only rows with deletedAt IS NULL, this
                        // branch always takes the null path in this query, and the emitted
                        // entity's deletedAt is null.
                        val _tmpDeletedAt: String?
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                        }
                        val _tmpLastModifiedByRole: String?
                        if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                            _tmpLastModifiedByRole = null
                        } else {
                            // Role and user id are read independently of each other, so a row can
                            // carry one of them without the other.
                            _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                        }
                        val _tmpLastModifiedByUserId: String?
                        if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                            _tmpLastModifiedByUserId = null
                        } else {
                            _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                        }
                        // Every column is passed to the constructor by name, so the order of these
                        // arguments does not depend on column order.
                        _result = TimeClockSettingsEntity(
                            id = _tmpId,
                            accountId = _tmpAccountId,
                            clockInRestrictionsEnabled = _tmpClockInRestrictionsEnabled,
                            clockInWindowMinutes = _tmpClockInWindowMinutes,
                            afterScheduleClockInEnabled = _tmpAfterScheduleClockInEnabled,
                            afterScheduleRateOverride = _tmpAfterScheduleRateOverride,
                            afterScheduleCustomRate = _tmpAfterScheduleCustomRate,
                            roundingEnabled = _tmpRoundingEnabled,
                            roundingMinutes = _tmpRoundingMinutes,
                            clockOutNotesRequired = _tmpClockOutNotesRequired,
                            dailyHoursCapMinutes = _tmpDailyHoursCapMinutes,
                            payPeriodStartDay = _tmpPayPeriodStartDay,
                            payPeriodType = _tmpPayPeriodType,
                            payPeriodAnchorDate = _tmpPayPeriodAnchorDate,
                            overtimeEnabled = _tmpOvertimeEnabled,
                            overtimeThresholdMinutes = _tmpOvertimeThresholdMinutes,
                            overtimeMultiplier = _tmpOvertimeMultiplier,
                            lunchBreakMinutes = _tmpLunchBreakMinutes,
                            paidBreaksEnabled = _tmpPaidBreaksEnabled,
                            kioskModeEnabled = _tmpKioskModeEnabled,
                            kioskInactivityTimeoutMinutes = _tmpKioskInactivityTimeoutMinutes,
                            createdAt = _tmpCreatedAt,
                            updatedAt = _tmpUpdatedAt,
                            deletedAt = _tmpDeletedAt,
                            lastModifiedByRole = _tmpLastModifiedByRole,
                            lastModifiedByUserId = _tmpLastModifiedByUserId,
                        )
                    } else {
                        // No matching row yields null, and createFlow emits that null like any
                        // other result. Observers therefore see the account's active row
                        // disappear, for example after an upsert soft-deletes it.
                        _result = null
                    }
                    // This expression is the block's value, which createFlow emits each time it
                    // reruns the query after a change to time_clock_settings.
                    _result
                } finally {
                    // Closing here also runs after the early return of the result inside the try.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * A one-shot read by primary key, returning null when no row has this id.
     */
    public override suspend fun getByIdOnce(id: String): TimeClockSettingsEntity? {
        // true and false request a read-only connection with no transaction, the reverse of
        // upsert, and queryByIdOnce performs the lookup on that connection. The cast gives the
        // result the declared nullable type.
        val _result = performSuspending(db, true, false, { connection -> queryByIdOnce(id, connection) })
        return _result as TimeClockSettingsEntity?
    }

    /**
     * A one-shot read of the account's active settings row, returning null when the account has
     * none.
     */
    public override suspend fun getByAccountOnce(accountId: String): TimeClockSettingsEntity? {
        // Runs queryByAccountOnce, whose SQL text equals getByAccount's. The one-shot and observed
        // reads therefore agree whenever the account has at most one active row.
        val _result = performSuspending(db, true, false, { connection -> queryByAccountOnce(accountId, connection) })
        return _result as TimeClockSettingsEntity?
    }

    /**
     * A one-shot read of all active rows for the account, as a list that may be empty.
     */
    public override suspend fun listAllActiveOnce(accountId: String): List<TimeClockSettingsEntity> {
        // queryAllActive builds a new list on each call, so the caller holds a snapshot that later
        // upserts do not change.
        val _result = performSuspending(db, true, false, { connection -> queryAllActive(accountId, connection) })
        // This cast is unchecked, because the element type is not verified at runtime. The
        // class-level UNCHECKED_CAST suppression covers it.
        return _result as List<TimeClockSettingsEntity>
    }

  /**
   * Reads the first active row for the account, or null, using a query assembled with
   * StringBuilder instead of a literal. It applies the same filter and LIMIT 1 as
   * getByAccountOnce, without the surrounding whitespace. With several active rows for one
   * account, the row returned is not defined, because there is no ORDER BY.
   */
  public override suspend fun get(accountId: String): TimeClockSettingsEntity? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM time_clock_settings WHERE accountId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND deletedAt IS NULL LIMIT 1")
    // Joined, the three pieces give SELECT * FROM time_clock_settings WHERE accountId = ? AND
    // deletedAt IS NULL LIMIT 1, with one placeholder that is bound below.
    val _sql: String = _stringBuilder.toString()
    // The read-only, non-transactional flags match the other one-shot reads. The lambda's last
    // expression, _result, becomes this method's return value.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex++
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfClockInRestrictionsEnabled: Int = getColumnIndexOrThrow(_stmt, "clockInRestrictionsEnabled")
        val _columnIndexOfClockInWindowMinutes: Int = getColumnIndexOrThrow(_stmt, "clockInWindowMinutes")
        val _columnIndexOfAfterScheduleClockInEnabled: Int = getColumnIndexOrThrow(_stmt, "afterScheduleClockInEnabled")
        val _columnIndexOfAfterScheduleRateOverride: Int = getColumnIndexOrThrow(_stmt, "afterScheduleRateOverride")
        val _columnIndexOfAfterScheduleCustomRate: Int = getColumnIndexOrThrow(_stmt, "afterScheduleCustomRate")
        val _columnIndexOfRoundingEnabled: Int = getColumnIndexOrThrow(_stmt, "roundingEnabled")
        val _columnIndexOfRoundingMinutes: Int = getColumnIndexOrThrow(_stmt, "roundingMinutes")
        val _columnIndexOfClockOutNotesRequired: Int = getColumnIndexOrThrow(_stmt, "clockOutNotesRequired")
        val _columnIndexOfDailyHoursCapMinutes: Int = getColumnIndexOrThrow(_stmt, "dailyHoursCapMinutes")
        val _columnIndexOfPayPeriodStartDay: Int = getColumnIndexOrThrow(_stmt, "payPeriodStartDay")
        val _columnIndexOfPayPeriodType: Int = getColumnIndexOrThrow(_stmt, "payPeriodType")
        val _columnIndexOfPayPeriodAnchorDate: Int = getColumnIndexOrThrow(_stmt, "payPeriodAnchorDate")
        val _columnIndexOfOvertimeEnabled: Int = getColumnIndexOrThrow(_stmt, "overtimeEnabled")
        val _columnIndexOfOvertimeThresholdMinutes: Int = getColumnIndexOrThrow(_stmt, "overtimeThresholdMinutes")
        val _columnIndexOfOvertimeMultiplier: Int = getColumnIndexOrThrow(_stmt, "overtimeMultiplier")
        val _columnIndexOfLunchBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "lunchBreakMinutes")
        val _columnIndexOfPaidBreaksEnabled: Int = getColumnIndexOrThrow(_stmt, "paidBreaksEnabled")
        val _columnIndexOfKioskModeEnabled: Int = getColumnIndexOrThrow(_stmt, "kioskModeEnabled")
        val _columnIndexOfKioskInactivityTimeoutMinutes: Int = getColumnIndexOrThrow(_stmt, "kioskInactivityTimeoutMinutes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
        val _result: TimeClockSettingsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpClockInRestrictionsEnabled: Int
          // toInt keeps the low 32 bits, so a stored 2147483648 would read back as -2147483648.
          // Values that started as Int in the binders come back unchanged.
          _tmpClockInRestrictionsEnabled = _stmt.getLong(_columnIndexOfClockInRestrictionsEnabled).toInt()
          val _tmpClockInWindowMinutes: Int
          _tmpClockInWindowMinutes = _stmt.getLong(_columnIndexOfClockInWindowMinutes).toInt()
          val _tmpAfterScheduleClockInEnabled: Int
          _tmpAfterScheduleClockInEnabled = _stmt.getLong(_columnIndexOfAfterScheduleClockInEnabled).toInt()
          val _tmpAfterScheduleRateOverride: String
          _tmpAfterScheduleRateOverride = _stmt.getText(_columnIndexOfAfterScheduleRateOverride)
          val _tmpAfterScheduleCustomRate: Double?
          if (_stmt.isNull(_columnIndexOfAfterScheduleCustomRate)) {
            _tmpAfterScheduleCustomRate = null
          } else {
            _tmpAfterScheduleCustomRate = _stmt.getDouble(_columnIndexOfAfterScheduleCustomRate)
          }
          val _tmpRoundingEnabled: Int
          _tmpRoundingEnabled = _stmt.getLong(_columnIndexOfRoundingEnabled).toInt()
          val _tmpRoundingMinutes: Int
          _tmpRoundingMinutes = _stmt.getLong(_columnIndexOfRoundingMinutes).toInt()
          val _tmpClockOutNotesRequired: Int
          _tmpClockOutNotesRequired = _stmt.getLong(_columnIndexOfClockOutNotesRequired).toInt()
          val _tmpDailyHoursCapMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDailyHoursCapMinutes)) {
            _tmpDailyHoursCapMinutes = null
          } else {
            _tmpDailyHoursCapMinutes = _stmt.getLong(_columnIndexOfDailyHoursCapMinutes).toInt()
          }
          val _tmpPayPeriodStartDay: Int
          _tmpPayPeriodStartDay = _stmt.getLong(_columnIndexOfPayPeriodStartDay).toInt()
          val _tmpPayPeriodType: String
          _tmpPayPeriodType = _stmt.getText(_columnIndexOfPayPeriodType)
          val _tmpPayPeriodAnchorDate: String?
          if (_stmt.isNull(_columnIndexOfPayPeriodAnchorDate)) {
            _tmpPayPeriodAnchorDate = null
          } else {
            _tmpPayPeriodAnchorDate = _stmt.getText(_columnIndexOfPayPeriodAnchorDate)
          }
          val _tmpOvertimeEnabled: Int
          _tmpOvertimeEnabled = _stmt.getLong(_columnIndexOfOvertimeEnabled).toInt()
          val _tmpOvertimeThresholdMinutes: Int
          _tmpOvertimeThresholdMinutes = _stmt.getLong(_columnIndexOfOvertimeThresholdMinutes).toInt()
          val _tmpOvertimeMultiplier: Double
          _tmpOvertimeMultiplier = _stmt.getDouble(_columnIndexOfOvertimeMultiplier)
          val _tmpLunchBreakMinutes: Int
          _tmpLunchBreakMinutes = _stmt.getLong(_columnIndexOfLunchBreakMinutes).toInt()
          val _tmpPaidBreaksEnabled: Int
          _tmpPaidBreaksEnabled = _stmt.getLong(_columnIndexOfPaidBreaksEnabled).toInt()
          val _tmpKioskModeEnabled: Int
          _tmpKioskModeEnabled = _stmt.getLong(_columnIndexOfKioskModeEnabled).toInt()
          val _tmpKioskInactivityTimeoutMinutes: Int
          _tmpKioskInactivityTimeoutMinutes = _stmt.getLong(_columnIndexOfKioskInactivityTimeoutMinutes).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // Every row this query returns has a NULL deletedAt because of its deletedAt IS NULL
          // filter, so this branch sets null.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpLastModifiedByRole: String?
          if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
          }
          // The 26 named arguments sit on one line here. A column added to the entity needs its
          // own index lookup, read and argument in this method, just as in every other reader in
          // this class.
          _result = TimeClockSettingsEntity(id = _tmpId, accountId = _tmpAccountId, clockInRestrictionsEnabled = _tmpClockInRestrictionsEnabled, clockInWindowMinutes = _tmpClockInWindowMinutes, afterScheduleClockInEnabled = _tmpAfterScheduleClockInEnabled, afterScheduleRateOverride = _tmpAfterScheduleRateOverride, afterScheduleCustomRate = _tmpAfterScheduleCustomRate, roundingEnabled = _tmpRoundingEnabled, roundingMinutes = _tmpRoundingMinutes, clockOutNotesRequired = _tmpClockOutNotesRequired, dailyHoursCapMinutes = _tmpDailyHoursCapMinutes, payPeriodStartDay = _tmpPayPeriodStartDay, payPeriodType = _tmpPayPeriodType, payPeriodAnchorDate = _tmpPayPeriodAnchorDate, overtimeEnabled = _tmpOvertimeEnabled, overtimeThresholdMinutes = _tmpOvertimeThresholdMinutes, overtimeMultiplier = _tmpOvertimeMultiplier, lunchBreakMinutes = _tmpLunchBreakMinutes, paidBreaksEnabled = _tmpPaidBreaksEnabled, kioskModeEnabled = _tmpKioskModeEnabled, kioskInactivityTimeoutMinutes = _tmpKioskInactivityTimeoutMinutes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
        } else {
          // An account with no active row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed whether the read finishes or throws, for example when
        // getColumnIndexOrThrow finds no column with a given name.
        _stmt.close()
      }
    }
  }

    /**
     * Holds stateless helpers that take the connection as a parameter, so they run on whatever
     * connection performSuspending supplies. Only upsertEntity needs an instance of the class, and
     * that instance is passed in explicitly.
     */
    public companion object {
        /**
         * No type converters are needed, because every column binds as text, integer, real or
         * null.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Returns every active row for the account in no defined order, since there is no ORDER
         * BY. An account with no active rows gives an empty list, not null.
         */
        private fun queryAllActive(accountId: String, connection: SQLiteConnection): List<TimeClockSettingsEntity> {
            // Unlike the other account reads, this query has no LIMIT 1, so every active row for
            // the account is returned. Two active rows give a list of two.
            val _sql = "SELECT * FROM time_clock_settings WHERE accountId = ? AND deletedAt IS NULL"
            // prepare runs before try, so if it throws there is no statement to close, and the
            // exception propagates directly.
            val _stmt = connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, accountId)
                // Column indexes are resolved once for the whole result, before the loop, and are
                // reused for every row the loop reads.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfClockInRestrictionsEnabled = getColumnIndexOrThrow(_stmt, "clockInRestrictionsEnabled")
                val _columnIndexOfClockInWindowMinutes = getColumnIndexOrThrow(_stmt, "clockInWindowMinutes")
                val _columnIndexOfAfterScheduleClockInEnabled = getColumnIndexOrThrow(_stmt, "afterScheduleClockInEnabled")
                val _columnIndexOfAfterScheduleRateOverride = getColumnIndexOrThrow(_stmt, "afterScheduleRateOverride")
                val _columnIndexOfAfterScheduleCustomRate = getColumnIndexOrThrow(_stmt, "afterScheduleCustomRate")
                val _columnIndexOfRoundingEnabled = getColumnIndexOrThrow(_stmt, "roundingEnabled")
                val _columnIndexOfRoundingMinutes = getColumnIndexOrThrow(_stmt, "roundingMinutes")
                val _columnIndexOfClockOutNotesRequired = getColumnIndexOrThrow(_stmt, "clockOutNotesRequired")
                val _columnIndexOfDailyHoursCapMinutes = getColumnIndexOrThrow(_stmt, "dailyHoursCapMinutes")
                val _columnIndexOfPayPeriodStartDay = getColumnIndexOrThrow(_stmt, "payPeriodStartDay")
                val _columnIndexOfPayPeriodType = getColumnIndexOrThrow(_stmt, "payPeriodType")
                val _columnIndexOfPayPeriodAnchorDate = getColumnIndexOrThrow(_stmt, "payPeriodAnchorDate")
                val _columnIndexOfOvertimeEnabled = getColumnIndexOrThrow(_stmt, "overtimeEnabled")
                val _columnIndexOfOvertimeThresholdMinutes = getColumnIndexOrThrow(_stmt, "overtimeThresholdMinutes")
                val _columnIndexOfOvertimeMultiplier = getColumnIndexOrThrow(_stmt, "overtimeMultiplier")
                val _columnIndexOfLunchBreakMinutes = getColumnIndexOrThrow(_stmt, "lunchBreakMinutes")
                val _columnIndexOfPaidBreaksEnabled = getColumnIndexOrThrow(_stmt, "paidBreaksEnabled")
                val _columnIndexOfKioskModeEnabled = getColumnIndexOrThrow(_stmt, "kioskModeEnabled")
                val _columnIndexOfKioskInactivityTimeoutMinutes = getColumnIndexOrThrow(_stmt, "kioskInactivityTimeoutMinutes")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // The list is filled row by row inside the loop and returned through the List
                // return type, so callers cannot add to it without a cast.
                val _result = mutableListOf<TimeClockSettingsEntity>()
                // Each step() yields one row, and the loop ends when step() returns false, so a
                // result with no rows falls straight through to an empty list.
                while (_stmt.step()) {
                    // Each pass reads the current row into locals and builds one entity from them.
                    // Column values are read only between a true step() and the next call.
                    val _item: TimeClockSettingsEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpClockInRestrictionsEnabled: Int
                    _tmpClockInRestrictionsEnabled = _stmt.getLong(_columnIndexOfClockInRestrictionsEnabled).toInt()
                    val _tmpClockInWindowMinutes: Int
                    _tmpClockInWindowMinutes = _stmt.getLong(_columnIndexOfClockInWindowMinutes).toInt()
                    val _tmpAfterScheduleClockInEnabled: Int
                    _tmpAfterScheduleClockInEnabled = _stmt.getLong(_columnIndexOfAfterScheduleClockInEnabled).toInt()
                    val _tmpAfterScheduleRateOverride: String
                    _tmpAfterScheduleRateOverride = _stmt.getText(_columnIndexOfAfterScheduleRateOverride)
                    val _tmpAfterScheduleCustomRate: Double?
                    if (_stmt.isNull(_columnIndexOfAfterScheduleCustomRate)) {
                        _tmpAfterScheduleCustomRate = null
                    } else {
                        _tmpAfterScheduleCustomRate = _stmt.getDouble(_columnIndexOfAfterScheduleCustomRate)
                    }
                    val _tmpRoundingEnabled: Int
                    _tmpRoundingEnabled = _stmt.getLong(_columnIndexOfRoundingEnabled).toInt()
                    val _tmpRoundingMinutes: Int
                    _tmpRoundingMinutes = _stmt.getLong(_columnIndexOfRoundingMinutes).toInt()
                    val _tmpClockOutNotesRequired: Int
                    _tmpClockOutNotesRequired = _stmt.getLong(_columnIndexOfClockOutNotesRequired).toInt()
                    val _tmpDailyHoursCapMinutes: Int?
                    if (_stmt.isNull(_columnIndexOfDailyHoursCapMinutes)) {
                        _tmpDailyHoursCapMinutes = null
                    } else {
                        _tmpDailyHoursCapMinutes = _stmt.getLong(_columnIndexOfDailyHoursCapMinutes).toInt()
                    }
                    val _tmpPayPeriodStartDay: Int
                    _tmpPayPeriodStartDay = _stmt.getLong(_columnIndexOfPayPeriodStartDay).toInt()
                    val _tmpPayPeriodType: String
                    _tmpPayPeriodType = _stmt.getText(_columnIndexOfPayPeriodType)
                    val _tmpPayPeriodAnchorDate: String?
                    if (_stmt.isNull(_columnIndexOfPayPeriodAnchorDate)) {
                        _tmpPayPeriodAnchorDate = null
                    } else {
                        _tmpPayPeriodAnchorDate = _stmt.getText(_columnIndexOfPayPeriodAnchorDate)
                    }
                    val _tmpOvertimeEnabled: Int
                    _tmpOvertimeEnabled = _stmt.getLong(_columnIndexOfOvertimeEnabled).toInt()
                    val _tmpOvertimeThresholdMinutes: Int
                    _tmpOvertimeThresholdMinutes = _stmt.getLong(_columnIndexOfOvertimeThresholdMinutes).toInt()
                    val _tmpOvertimeMultiplier: Double
                    _tmpOvertimeMultiplier = _stmt.getDouble(_columnIndexOfOvertimeMultiplier)
                    val _tmpLunchBreakMinutes: Int
                    _tmpLunchBreakMinutes = _stmt.getLong(_columnIndexOfLunchBreakMinutes).toInt()
                    val _tmpPaidBreaksEnabled: Int
                    _tmpPaidBreaksEnabled = _stmt.getLong(_columnIndexOfPaidBreaksEnabled).toInt()
                    val _tmpKioskModeEnabled: Int
                    _tmpKioskModeEnabled = _stmt.getLong(_columnIndexOfKioskModeEnabled).toInt()
                    val _tmpKioskInactivityTimeoutMinutes: Int
                    _tmpKioskInactivityTimeoutMinutes = _stmt.getLong(_columnIndexOfKioskInactivityTimeoutMinutes).toInt()
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    // As in the single-row account reads, the deletedAt IS NULL filter means every
                    // entity in this list carries a null deletedAt.
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    // The entity is built only from this row's locals, which are declared inside
                    // the loop, so no value carries over from one row to the next.
                    _item = TimeClockSettingsEntity(
                        id = _tmpId,
                        accountId = _tmpAccountId,
                        clockInRestrictionsEnabled = _tmpClockInRestrictionsEnabled,
                        clockInWindowMinutes = _tmpClockInWindowMinutes,
                        afterScheduleClockInEnabled = _tmpAfterScheduleClockInEnabled,
                        afterScheduleRateOverride = _tmpAfterScheduleRateOverride,
                        afterScheduleCustomRate = _tmpAfterScheduleCustomRate,
                        roundingEnabled = _tmpRoundingEnabled,
                        roundingMinutes = _tmpRoundingMinutes,
                        clockOutNotesRequired = _tmpClockOutNotesRequired,
                        dailyHoursCapMinutes = _tmpDailyHoursCapMinutes,
                        payPeriodStartDay = _tmpPayPeriodStartDay,
                        payPeriodType = _tmpPayPeriodType,
                        payPeriodAnchorDate = _tmpPayPeriodAnchorDate,
                        overtimeEnabled = _tmpOvertimeEnabled,
                        overtimeThresholdMinutes = _tmpOvertimeThresholdMinutes,
                        overtimeMultiplier = _tmpOvertimeMultiplier,
                        lunchBreakMinutes = _tmpLunchBreakMinutes,
                        paidBreaksEnabled = _tmpPaidBreaksEnabled,
                        kioskModeEnabled = _tmpKioskModeEnabled,
                        kioskInactivityTimeoutMinutes = _tmpKioskInactivityTimeoutMinutes,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                        deletedAt = _tmpDeletedAt,
                        lastModifiedByRole = _tmpLastModifiedByRole,
                        lastModifiedByUserId = _tmpLastModifiedByUserId,
                    )
                    // Rows are appended in the order step() returns them.
                    _result.add(_item)
                }
                // The list is returned only after step() reports no more rows, so a failure while
                // reading any row throws instead of returning a partial list.
                return _result
            } finally {
                // Runs after the return value is computed, so the statement is closed before the
                // caller receives the list.
                _stmt.close()
            }
        }

        /**
         * This is the same query as getByAccount, run once instead of observed. The same LIMIT 1
         * and deletedAt rule applies.
         */
        private fun queryByAccountOnce(accountId: String, connection: SQLiteConnection): TimeClockSettingsEntity? {
            // The text matches getByAccount character for character, whitespace included, so both
            // methods run the same query.
            val _sql: String =
                "\n        SELECT * FROM time_clock_settings\n        WHERE accountId = ? AND deletedAt IS NULL\n        LIMIT 1\n    "
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                // Resolving all 26 indexes up front means a wrong column name throws before
                // step(), even when the account has no active row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(
                    _stmt,
                    "id",
                )
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(
                    _stmt,
                    "accountId",
                )
                val _columnIndexOfClockInRestrictionsEnabled: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "clockInRestrictionsEnabled",
                    )
                val _columnIndexOfClockInWindowMinutes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "clockInWindowMinutes",
                )
                val _columnIndexOfAfterScheduleClockInEnabled: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "afterScheduleClockInEnabled",
                    )
                val _columnIndexOfAfterScheduleRateOverride: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "afterScheduleRateOverride",
                    )
                val _columnIndexOfAfterScheduleCustomRate: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "afterScheduleCustomRate",
                    )
                val _columnIndexOfRoundingEnabled: Int = getColumnIndexOrThrow(
                    _stmt,
                    "roundingEnabled",
                )
                val _columnIndexOfRoundingMinutes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "roundingMinutes",
                )
                val _columnIndexOfClockOutNotesRequired: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "clockOutNotesRequired",
                    )
                val _columnIndexOfDailyHoursCapMinutes: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "dailyHoursCapMinutes",
                    )
                val _columnIndexOfPayPeriodStartDay: Int = getColumnIndexOrThrow(
                    _stmt,
                    "payPeriodStartDay",
                )
                val _columnIndexOfPayPeriodType: Int = getColumnIndexOrThrow(
                    _stmt,
                    "payPeriodType",
                )
                val _columnIndexOfPayPeriodAnchorDate: Int = getColumnIndexOrThrow(
                    _stmt,
                    "payPeriodAnchorDate",
                )
                val _columnIndexOfOvertimeEnabled: Int = getColumnIndexOrThrow(
                    _stmt,
                    "overtimeEnabled",
                )
                val _columnIndexOfOvertimeThresholdMinutes: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "overtimeThresholdMinutes",
                    )
                val _columnIndexOfOvertimeMultiplier: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "overtimeMultiplier",
                    )
                val _columnIndexOfLunchBreakMinutes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "lunchBreakMinutes",
                )
                val _columnIndexOfPaidBreaksEnabled: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "paidBreaksEnabled",
                    )
                val _columnIndexOfKioskModeEnabled: Int = getColumnIndexOrThrow(
                    _stmt,
                    "kioskModeEnabled",
                )
                val _columnIndexOfKioskInactivityTimeoutMinutes: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "kioskInactivityTimeoutMinutes",
                    )
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(
                    _stmt,
                    "createdAt",
                )
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(
                    _stmt,
                    "updatedAt",
                )
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(
                    _stmt,
                    "deletedAt",
                )
                val _columnIndexOfLastModifiedByRole: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "lastModifiedByRole",
                    )
                val _columnIndexOfLastModifiedByUserId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "lastModifiedByUserId",
                    )
                // Only the first row is read. LIMIT 1 guarantees there is no second one to skip.
                val _result: TimeClockSettingsEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpClockInRestrictionsEnabled: Int
                    _tmpClockInRestrictionsEnabled = _stmt.getLong(_columnIndexOfClockInRestrictionsEnabled).toInt()
                    val _tmpClockInWindowMinutes: Int
                    _tmpClockInWindowMinutes = _stmt.getLong(_columnIndexOfClockInWindowMinutes).toInt()
                    val _tmpAfterScheduleClockInEnabled: Int
                    _tmpAfterScheduleClockInEnabled = _stmt.getLong(_columnIndexOfAfterScheduleClockInEnabled).toInt()
                    val _tmpAfterScheduleRateOverride: String
                    _tmpAfterScheduleRateOverride = _stmt.getText(_columnIndexOfAfterScheduleRateOverride)
                    val _tmpAfterScheduleCustomRate: Double?
                    if (_stmt.isNull(_columnIndexOfAfterScheduleCustomRate)) {
                        _tmpAfterScheduleCustomRate = null
                    } else {
                        _tmpAfterScheduleCustomRate = _stmt.getDouble(_columnIndexOfAfterScheduleCustomRate)
                    }
                    val _tmpRoundingEnabled: Int
                    _tmpRoundingEnabled = _stmt.getLong(_columnIndexOfRoundingEnabled).toInt()
                    val _tmpRoundingMinutes: Int
                    _tmpRoundingMinutes = _stmt.getLong(_columnIndexOfRoundingMinutes).toInt()
                    val _tmpClockOutNotesRequired: Int
                    _tmpClockOutNotesRequired = _stmt.getLong(_columnIndexOfClockOutNotesRequired).toInt()
                    val _tmpDailyHoursCapMinutes: Int?
                    if (_stmt.isNull(_columnIndexOfDailyHoursCapMinutes)) {
                        _tmpDailyHoursCapMinutes = null
                    } else {
                        _tmpDailyHoursCapMinutes =
                            _stmt.getLong(_columnIndexOfDailyHoursCapMinutes).toInt()
                    }
                    val _tmpPayPeriodStartDay: Int
                    _tmpPayPeriodStartDay = _stmt.getLong(_columnIndexOfPayPeriodStartDay).toInt()
                    val _tmpPayPeriodType: String
                    _tmpPayPeriodType = _stmt.getText(_columnIndexOfPayPeriodType)
                    val _tmpPayPeriodAnchorDate: String?
                    if (_stmt.isNull(_columnIndexOfPayPeriodAnchorDate)) {
                        _tmpPayPeriodAnchorDate = null
                    } else {
                        _tmpPayPeriodAnchorDate = _stmt.getText(_columnIndexOfPayPeriodAnchorDate)
                    }
                    val _tmpOvertimeEnabled: Int
                    _tmpOvertimeEnabled = _stmt.getLong(_columnIndexOfOvertimeEnabled).toInt()
                    val _tmpOvertimeThresholdMinutes: Int
                    _tmpOvertimeThresholdMinutes = _stmt.getLong(_columnIndexOfOvertimeThresholdMinutes).toInt()
                    val _tmpOvertimeMultiplier: Double
                    _tmpOvertimeMultiplier = _stmt.getDouble(_columnIndexOfOvertimeMultiplier)
                    val _tmpLunchBreakMinutes: Int
                    _tmpLunchBreakMinutes = _stmt.getLong(_columnIndexOfLunchBreakMinutes).toInt()
                    val _tmpPaidBreaksEnabled: Int
                    _tmpPaidBreaksEnabled = _stmt.getLong(_columnIndexOfPaidBreaksEnabled).toInt()
                    val _tmpKioskModeEnabled: Int
                    _tmpKioskModeEnabled = _stmt.getLong(_columnIndexOfKioskModeEnabled).toInt()
                    val _tmpKioskInactivityTimeoutMinutes: Int
                    _tmpKioskInactivityTimeoutMinutes =
                        _stmt.getLong(_columnIndexOfKioskInactivityTimeoutMinutes).toInt()
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result = TimeClockSettingsEntity(
                        id = _tmpId,
                        accountId = _tmpAccountId,
                        clockInRestrictionsEnabled = _tmpClockInRestrictionsEnabled,
                        clockInWindowMinutes = _tmpClockInWindowMinutes,
                        afterScheduleClockInEnabled = _tmpAfterScheduleClockInEnabled,
                        afterScheduleRateOverride = _tmpAfterScheduleRateOverride,
                        afterScheduleCustomRate = _tmpAfterScheduleCustomRate,
                        roundingEnabled = _tmpRoundingEnabled,
                        roundingMinutes = _tmpRoundingMinutes,
                        clockOutNotesRequired = _tmpClockOutNotesRequired,
                        dailyHoursCapMinutes = _tmpDailyHoursCapMinutes,
                        payPeriodStartDay = _tmpPayPeriodStartDay,
                        payPeriodType = _tmpPayPeriodType,
                        payPeriodAnchorDate = _tmpPayPeriodAnchorDate,
                        overtimeEnabled = _tmpOvertimeEnabled,
                        overtimeThresholdMinutes = _tmpOvertimeThresholdMinutes,
                        overtimeMultiplier = _tmpOvertimeMultiplier,
                        lunchBreakMinutes = _tmpLunchBreakMinutes,
                        paidBreaksEnabled = _tmpPaidBreaksEnabled,
                        kioskModeEnabled = _tmpKioskModeEnabled,
                        kioskInactivityTimeoutMinutes = _tmpKioskInactivityTimeoutMinutes,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                        deletedAt = _tmpDeletedAt,
                        lastModifiedByRole = _tmpLastModifiedByRole,
                        lastModifiedByUserId = _tmpLastModifiedByUserId,
                    )
                } else {
                    // No active row exists for the account, so the one-shot read returns null,
                    // which getByAccountOnce passes through unchanged.
                    _result = null
                }
                return _result
            } finally {
                // Releasing the statement here also covers the path where step() returns false and
                // null is returned.
                _stmt.close()
            }
        }

        /**


         * The companion object has no instance of its own, so the DAO is passed in to reach its
         * private upsertAdapter.
         */
        private fun upsertEntity(__db: TimeClockSettingsDao_Impl, entity: TimeClockSettingsEntity, connection: SQLiteConnection): Unit {
            // The adapter first runs the insert binder's statement. When the insert fails on a
            // uniqueness conflict, it runs the update binder's statement instead, on the same
            // connection that upsert received from Room.
            __db.upsertAdapter.upsert(connection, entity)
        }

        /**
         * Looks up one row by primary key and converts it to an entity, returning null when step()
         * finds no row. getByIdOnce runs it on a read-only connection.
         */
        private fun queryByIdOnce(id: String, connection: SQLiteConnection): TimeClockSettingsEntity? {
            // There is no deletedAt filter, so unlike the account queries this still returns a
            // soft-deleted row.
            val _sql = "SELECT * FROM time_clock_settings WHERE id = ?"
            // prepare happens outside try, as in the other helpers, so a failed prepare leaves
            // nothing to close.
            val _stmt = connection.prepare(_sql)
            try {
                // The id is bound straight to index 1, the query's only placeholder, without the
                // _argIndex counter the other readers use.
                _stmt.bindText(1, id)
                // Every reader in this class resolves these same 26 names, so renaming a column
                // affects all of them at once.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfClockInRestrictionsEnabled = getColumnIndexOrThrow(_stmt, "clockInRestrictionsEnabled")
                val _columnIndexOfClockInWindowMinutes = getColumnIndexOrThrow(_stmt, "clockInWindowMinutes")
                val _columnIndexOfAfterScheduleClockInEnabled = getColumnIndexOrThrow(_stmt, "afterScheduleClockInEnabled")
                val _columnIndexOfAfterScheduleRateOverride = getColumnIndexOrThrow(_stmt, "afterScheduleRateOverride")
                val _columnIndexOfAfterScheduleCustomRate = getColumnIndexOrThrow(_stmt, "afterScheduleCustomRate")
                val _columnIndexOfRoundingEnabled = getColumnIndexOrThrow(_stmt, "roundingEnabled")
                val _columnIndexOfRoundingMinutes = getColumnIndexOrThrow(_stmt, "roundingMinutes")
                val _columnIndexOfClockOutNotesRequired = getColumnIndexOrThrow(_stmt, "clockOutNotesRequired")
                val _columnIndexOfDailyHoursCapMinutes = getColumnIndexOrThrow(_stmt, "dailyHoursCapMinutes")
                val _columnIndexOfPayPeriodStartDay = getColumnIndexOrThrow(_stmt, "payPeriodStartDay")
                val _columnIndexOfPayPeriodType = getColumnIndexOrThrow(_stmt, "payPeriodType")
                val _columnIndexOfPayPeriodAnchorDate = getColumnIndexOrThrow(_stmt, "payPeriodAnchorDate")
                val _columnIndexOfOvertimeEnabled = getColumnIndexOrThrow(_stmt, "overtimeEnabled")
                val _columnIndexOfOvertimeThresholdMinutes = getColumnIndexOrThrow(_stmt, "overtimeThresholdMinutes")
                val _columnIndexOfOvertimeMultiplier = getColumnIndexOrThrow(_stmt, "overtimeMultiplier")
                val _columnIndexOfLunchBreakMinutes = getColumnIndexOrThrow(_stmt, "lunchBreakMinutes")
                val _columnIndexOfPaidBreaksEnabled = getColumnIndexOrThrow(_stmt, "paidBreaksEnabled")
                val _columnIndexOfKioskModeEnabled = getColumnIndexOrThrow(_stmt, "kioskModeEnabled")
                val _columnIndexOfKioskInactivityTimeoutMinutes = getColumnIndexOrThrow(_stmt, "kioskInactivityTimeoutMinutes")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole = getColumnIndexOrThrow(_stmt, "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId = getColumnIndexOrThrow(_stmt, "lastModifiedByUserId")
                // id is the key used by the upsert's WHERE, so at most one row is expected here
                // and only the first is read.
                val _result: TimeClockSettingsEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpClockInRestrictionsEnabled: Int
                    _tmpClockInRestrictionsEnabled = _stmt.getLong(_columnIndexOfClockInRestrictionsEnabled).toInt()
                    val _tmpClockInWindowMinutes: Int
                    _tmpClockInWindowMinutes = _stmt.getLong(_columnIndexOfClockInWindowMinutes).toInt()
                    val _tmpAfterScheduleClockInEnabled: Int
                    _tmpAfterScheduleClockInEnabled = _stmt.getLong(_columnIndexOfAfterScheduleClockInEnabled).toInt()
                    val _tmpAfterScheduleRateOverride: String
                    _tmpAfterScheduleRateOverride = _stmt.getText(_columnIndexOfAfterScheduleRateOverride)
                    val _tmpAfterScheduleCustomRate: Double?
                    if (_stmt.isNull(_columnIndexOfAfterScheduleCustomRate)) {
                        _tmpAfterScheduleCustomRate = null
                    } else {
                        _tmpAfterScheduleCustomRate = _stmt.getDouble(_columnIndexOfAfterScheduleCustomRate)
                    }
                    val _tmpRoundingEnabled: Int
                    _tmpRoundingEnabled = _stmt.getLong(_columnIndexOfRoundingEnabled).toInt()
                    val _tmpRoundingMinutes: Int
                    _tmpRoundingMinutes = _stmt.getLong(_columnIndexOfRoundingMinutes).toInt()
                    val _tmpClockOutNotesRequired: Int
                    _tmpClockOutNotesRequired = _stmt.getLong(_columnIndexOfClockOutNotesRequired).toInt()
                    val _tmpDailyHoursCapMinutes: Int?
                    if (_stmt.isNull(_columnIndexOfDailyHoursCapMinutes)) {
                        _tmpDailyHoursCapMinutes = null
                    } else {
                        _tmpDailyHoursCapMinutes = _stmt.getLong(_columnIndexOfDailyHoursCapMinutes).toInt()
                    }
                    val _tmpPayPeriodStartDay: Int
                    _tmpPayPeriodStartDay = _stmt.getLong(_columnIndexOfPayPeriodStartDay).toInt()
                    val _tmpPayPeriodType: String
                    _tmpPayPeriodType = _stmt.getText(_columnIndexOfPayPeriodType)
                    val _tmpPayPeriodAnchorDate: String?
                    if (_stmt.isNull(_columnIndexOfPayPeriodAnchorDate)) {
                        _tmpPayPeriodAnchorDate = null
                    } else {
                        _tmpPayPeriodAnchorDate = _stmt.getText(_columnIndexOfPayPeriodAnchorDate)
                    }
                    val _tmpOvertimeEnabled: Int
                    _tmpOvertimeEnabled = _stmt.getLong(_columnIndexOfOvertimeEnabled).toInt()
                    val _tmpOvertimeThresholdMinutes: Int
                    _tmpOvertimeThresholdMinutes = _stmt.getLong(_columnIndexOfOvertimeThresholdMinutes).toInt()
                    val _tmpOvertimeMultiplier: Double
                    _tmpOvertimeMultiplier = _stmt.getDouble(_columnIndexOfOvertimeMultiplier)
                    val _tmpLunchBreakMinutes: Int
                    _tmpLunchBreakMinutes = _stmt.getLong(_columnIndexOfLunchBreakMinutes).toInt()
                    val _tmpPaidBreaksEnabled: Int
                    _tmpPaidBreaksEnabled = _stmt.getLong(_columnIndexOfPaidBreaksEnabled).toInt()
                    val _tmpKioskModeEnabled: Int
                    _tmpKioskModeEnabled = _stmt.getLong(_columnIndexOfKioskModeEnabled).toInt()
                    val _tmpKioskInactivityTimeoutMinutes: Int
                    _tmpKioskInactivityTimeoutMinutes = _stmt.getLong(_columnIndexOfKioskInactivityTimeoutMinutes).toInt()
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    // This query has no deletedAt filter, so this branch can take the text path.
                    // The returned entity's deletedAt then tells a soft-deleted row apart from an
                    // active one.
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    // A soft-deleted row is turned into an entity the same way as an active one.
                    // This method draws no distinction from a non-null deletedAt.
                    _result = TimeClockSettingsEntity(id = _tmpId, accountId = _tmpAccountId, clockInRestrictionsEnabled = _tmpClockInRestrictionsEnabled, clockInWindowMinutes = _tmpClockInWindowMinutes, afterScheduleClockInEnabled = _tmpAfterScheduleClockInEnabled, afterScheduleRateOverride = _tmpAfterScheduleRateOverride, afterScheduleCustomRate = _tmpAfterScheduleCustomRate, roundingEnabled = _tmpRoundingEnabled, roundingMinutes = _tmpRoundingMinutes, clockOutNotesRequired = _tmpClockOutNotesRequired, dailyHoursCapMinutes = _tmpDailyHoursCapMinutes, payPeriodStartDay = _tmpPayPeriodStartDay, payPeriodType = _tmpPayPeriodType, payPeriodAnchorDate = _tmpPayPeriodAnchorDate, overtimeEnabled = _tmpOvertimeEnabled, overtimeThresholdMinutes = _tmpOvertimeThresholdMinutes, overtimeMultiplier = _tmpOvertimeMultiplier, lunchBreakMinutes = _tmpLunchBreakMinutes, paidBreaksEnabled = _tmpPaidBreaksEnabled, kioskModeEnabled = _tmpKioskModeEnabled, kioskInactivityTimeoutMinutes = _tmpKioskInactivityTimeoutMinutes, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, lastModifiedByRole = _tmpLastModifiedByRole, lastModifiedByUserId = _tmpLastModifiedByUserId)
                } else {
                    // Null here means that no row has this id at all, active or deleted.
                    _result = null
                }
                return _result
            } finally {
                // Closes the statement on the null path, on the found path, and when a read
                // throws.
                _stmt.close()
            }
        }
    }
}
