/*
 * Supplies the INSERT statement and bindings that upsert tries first for a CustomerEntity.
 * createQuery names 17 columns, and bind fills placeholders 1 to 17 in that same order, turning
 * each null field into SQL NULL and widening yearBuilt to a 64-bit integer. The statement has no
 * OR REPLACE or OR IGNORE clause, so inserting an existing key raises a constraint error. That
 * error is what sends upsert on to the update adapter.
 */
package room.customer

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class CustomerEntityInsertionAdapter : EntityInsertAdapter<CustomerEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `customers` (`id`,`accountId`,`name`,`email`,`phone`,`street`,`city`,`stateCode`,`zip`,`notes`,`yearBuilt`,`createdAt`,`updatedAt`,`archivedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * id, accountId, createdAt and updatedAt are bound directly because the entity types them as
     * non-null; every other field goes through a null test. Adding a column means adding it to
     * createQuery and binding it here at the matching position; otherwise values shift into the
     * wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: CustomerEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpName)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpEmail)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpPhone)
        }
        val _tmpStreet: String? = entity.street
        if (_tmpStreet == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpStreet)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpCity)
        }
        val _tmpStateCode: String? = entity.stateCode
        if (_tmpStateCode == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpStateCode)
        }
        val _tmpZip: String? = entity.zip
        if (_tmpZip == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpZip)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpNotes)
        }
        val _tmpYearBuilt: Int? = entity.yearBuilt
        if (_tmpYearBuilt == null) {
            statement.bindNull(11)
        } else {
            // toLong widens without loss, so 1987 is stored as 1987 and reads back unchanged
            // through the toInt calls in the DAO.
            statement.bindLong(11, _tmpYearBuilt.toLong())
        }
        statement.bindText(12, entity.createdAt)
        statement.bindText(13, entity.updatedAt)
        val _tmpArchivedAt: String? = entity.archivedAt
        if (_tmpArchivedAt == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpArchivedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpDeletedAt)
        }
        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
        if (_tmpLastModifiedByRole == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpLastModifiedByRole)
        }
        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
        if (_tmpLastModifiedByUserId == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpLastModifiedByUserId)
        }
    }
}
