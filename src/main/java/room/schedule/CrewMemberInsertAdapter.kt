/*
 * Supplies the INSERT that the DAO's upsert adapter tries first. createQuery gives the statement
 * with 21 placeholders, and bind fills them from one CrewMemberEntity in the same column order.
 * Room prepares the statement from createQuery and calls bind for the entity before executing it.
 */
package room.schedule

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ObjectPropertyName")
public class CrewMemberInsertAdapter : EntityInsertAdapter<CrewMemberEntity>() {
    /**
     * A plain INSERT with no OR REPLACE or OR IGNORE, so a row with an existing id fails with a
     * constraint error. The upsert adapter relies on that failure to switch to the update.
     */
    public override fun createQuery(): String = "INSERT INTO `crew_members` (`id`,`accountId`,`firstName`,`lastName`,`displayName`,`phone`,`email`,`role`,`status`,`hourlyRate`,`color`,`displayTitle`,`pinCode`,`canViewSchedule`,`canEditSchedule`,`userId`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Positions 1 to 21 follow the column list in createQuery. Nullable properties bind SQL NULL
     * explicitly instead of being skipped, so every placeholder receives a value.
     */
    public override fun bind(statement: SQLiteStatement, entity: CrewMemberEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.firstName)
        statement.bindText(4, entity.lastName)
        val _tmpDisplayName: String? = entity.displayName
        if (_tmpDisplayName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpDisplayName)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpEmail)
        }
        statement.bindText(8, entity.role)
        statement.bindText(9, entity.status)
        val _tmpHourlyRate: Double? = entity.hourlyRate
        if (_tmpHourlyRate == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, _tmpHourlyRate)
        }
        val _tmpColor: Int? = entity.color
        if (_tmpColor == null) {
            statement.bindNull(11)
        } else {
            // color widens from Int to Long without changing its value, so negative colors stay
            // negative and read back unchanged.
            statement.bindLong(11, _tmpColor.toLong())
        }
        val _tmpDisplayTitle: String? = entity.displayTitle
        if (_tmpDisplayTitle == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpDisplayTitle)
        }
        val _tmpPinCode: String? = entity.pinCode
        if (_tmpPinCode == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpPinCode)
        }
        // Booleans become 1 or 0, and the DAO reads any non-zero value back as true.
        val _tmp: Int = if (entity.canViewSchedule) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmp_1: Int = if (entity.canEditSchedule) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpUserId)
        }
        statement.bindText(17, entity.createdAt)
        statement.bindText(18, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpLastModifiedByUserId)
        }
    }
}
