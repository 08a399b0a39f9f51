/*
 * Supplies the UPDATE that the upsert adapter runs when the insert conflicts. bind writes all 21
 * columns from the entity in createQuery's order, then binds the id again for the WHERE clause.
 * The whole stored row is replaced, so a stored value survives only if the entity carries it.
 */
package room.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ObjectPropertyName")
public class CrewMemberUpdateAdapter : EntityDeleteOrUpdateAdapter<CrewMemberEntity>() {
    /**
     * The SET list includes id itself, but the WHERE clause also uses entity.id. The value written
     * therefore equals the one matched, and the key does not change.
     */
    public override fun createQuery(): String = "UPDATE `crew_members` SET `id` = ?,`accountId` = ?,`firstName` = ?,`lastName` = ?,`displayName` = ?,`phone` = ?,`email` = ?,`role` = ?,`status` = ?,`hourlyRate` = ?,`color` = ?,`displayTitle` = ?,`pinCode` = ?,`canViewSchedule` = ?,`canEditSchedule` = ?,`userId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

    /**
     * Binding order matches the SET list. A null deletedAt on the entity writes NULL, so upserting
     * an entity without deletedAt brings a soft-deleted row back into every query that filters on
     * deletedAt IS NULL.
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
        // Placeholder 22 is the WHERE id = ?. SQLite treats an unbound parameter as NULL, which
        // matches no row, so this bind is what lets the update find its row.
        statement.bindText(22, entity.id)
    }
}
