/*
 * Stores and reads crew invite rows in the `crew_invites` SQLite table through a Room database,
 * mapping each row to a CrewInviteEntity built from 17 text columns, five of which may be NULL.
 * Writes go through upsertAdapter, which inserts or updates by id, and through cancel, a
 * conditional UPDATE. Reads are either one-shot suspend calls run by performSuspending on a
 * read-only connection, or Flows from createFlow that run the query again whenever `crew_invites`
 * is reported changed. Every path prepares a statement, binds parameters by 1-based position,
 * finds result columns by name, steps through rows and closes the statement in a finally block. A
 * non-null deletedAt marks a row as soft-deleted; every SELECT except getByIdOnce leaves such rows
 * out, and status values are compared as literal strings such as 'PENDING'.
 */
package room.licensing

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements CrewInviteDao on top of the given RoomDatabase; the only state it holds besides db is
 * the upsert adapter, so one instance can serve every call, with connection and transaction
 * handling left to performSuspending and createFlow.
 */
class CrewInviteDao_Impl(
  private val db: RoomDatabase,
) : CrewInviteDao {
  // Inserts the invite, or updates the row with the same id when it already exists.
  private val upsertAdapter: EntityUpsertAdapter<CrewInviteEntity> = EntityUpsertAdapter(
      object : EntityInsertAdapter<CrewInviteEntity>() {
        // The column list and the 17 placeholders must stay in the same order as the indexes used
        // in bind below; adding or reordering a column means changing this string, both bind
        // methods and every row reader in this class together.
        public override fun createQuery(): String =
            "INSERT INTO `crew_invites` (`id`,`accountId`,`email`,`token`,`role`,`licenseKeyId`,`crewMemberId`,`status`,`invitedByUserId`,`invitedAt`,`acceptedAt`,`expiresAt`,`createdAt`,`updatedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds the 17 entity properties to placeholders 1 to 17. Properties that cannot be null
        // go straight to bindText, while the five nullable ones are checked first and bound with
        // bindNull, so the stored value is SQL NULL and not a text value.
        public override fun bind(statement: SQLiteStatement, entity: CrewInviteEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.email)
          statement.bindText(4, entity.token)
          statement.bindText(5, entity.role)
          statement.bindText(6, entity.licenseKeyId)
          // The property is read once into a local, so the null check and the bind see the same
          // value and the else branch can pass it as a non-null String.
          val _tmpCrewMemberId: String? = entity.crewMemberId
          if (_tmpCrewMemberId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpCrewMemberId)
          }
          statement.bindText(8, entity.status)
          statement.bindText(9, entity.invitedByUserId)
          statement.bindText(10, entity.invitedAt)
          // Same null handling for acceptedAt at position 11; deletedAt (15), lastModifiedByRole
          // (16) and lastModifiedByUserId (17) follow the same pattern, and a NULL deletedAt is
          // what the read queries treat as not deleted.
          val _tmpAcceptedAt: String? = entity.acceptedAt
          if (_tmpAcceptedAt == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpAcceptedAt)
          }
          statement.bindText(12, entity.expiresAt)
          statement.bindText(13, entity.createdAt)
          statement.bindText(14, entity.updatedAt)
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
      },
      object : EntityDeleteOrUpdateAdapter<CrewInviteEntity>() {
        // Used by the upsert adapter when the insert above fails on a unique-key conflict. It
        // rewrites all 17 columns of the existing row, including id, which is set to the same
        // value it is matched on, so the row keeps its key.
        public override fun createQuery(): String =
            "UPDATE `crew_invites` SET `id` = ?,`accountId` = ?,`email` = ?,`token` = ?,`role` = ?,`licenseKeyId` = ?,`crewMemberId` = ?,`status` = ?,`invitedByUserId` = ?,`invitedAt` = ?,`acceptedAt` = ?,`expiresAt` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

        // Positions 1 to 17 repeat the insert binding exactly; the only addition is position 18,
        // which feeds the WHERE clause.
        public override fun bind(statement: SQLiteStatement, entity: CrewInviteEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.accountId)
          statement.bindText(3, entity.email)
          statement.bindText(4, entity.token)
          statement.bindText(5, entity.role)
          statement.bindText(6, entity.licenseKeyId)
          val _tmpCrewMemberId: String? = entity.crewMemberId
          if (_tmpCrewMemberId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpCrewMemberId)
          }
          statement.bindText(8, entity.status)
          statement.bindText(9, entity.invitedByUserId)
          statement.bindText(10, entity.invitedAt)
          val _tmpAcceptedAt: String? = entity.acceptedAt
          if (_tmpAcceptedAt == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpAcceptedAt)
          }
          statement.bindText(12, entity.expiresAt)
          statement.bindText(13, entity.createdAt)
          statement.bindText(14, entity.updatedAt)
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
          // Binding entity.id again for `WHERE id = ?` limits the update to the row with that id;
          // if no such row exists the update changes nothing.
          statement.bindText(18, entity.id)
        }
      }
  )

  /**
   * Runs on a writable connection (isReadOnly = false) inside a transaction (inTransaction =
   * true), so the insert attempt and any fallback update happen as one unit and either both apply
   * or neither does.
   */
  public override suspend fun upsert(entity: CrewInviteEntity) {
    performSuspending(db, false, true) {
      upsertAdapter.upsert(it, entity)
    }
  }

  /**
   * Returns the first undeleted PENDING invite whose accountId and email match the bound values
   * exactly, or null when there is none. No normalisation of email happens here, and with no ORDER
   * BY, which row LIMIT 1 picks among several matches is up to SQLite.
   */
  public override suspend fun findPendingByEmail(accountId: String, email: String): CrewInviteEntity?
      = performSuspending(db, true, false) {
        val stmt: SQLiteStatement = it.prepare(
            "\n        SELECT * FROM crew_invites\n        WHERE accountId = ? AND email = ? AND status = 'PENDING' AND deletedAt IS NULL\n        LIMIT 1\n    ")
        // The finally block closes the prepared statement even when a column lookup or a getText
        // call throws, so a failed read does not leave the statement open.
        try {
          stmt.bindText(1, accountId)
          stmt.bindText(2, email)
          // Columns are found by name rather than by position because SELECT * returns them in
          // table-definition order; if the table lacks one of these names, for example after a
          // schema mismatch, getColumnIndexOrThrow throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
          val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
          val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
          val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
          val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
          val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
          val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
          val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
          val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
          // Only one row is read: a single step, then the statement is closed without stepping
          // further.
          val _result: CrewInviteEntity?
          if (stmt.step()) {
            val _tmpId: String
            // Columns declared non-null in the entity are read with getText and no null check, so
            // they rely on the table never holding NULL there.
            _tmpId = stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
            val _tmpEmail: String
            _tmpEmail = stmt.getText(_columnIndexOfEmail)
            val _tmpToken: String
            _tmpToken = stmt.getText(_columnIndexOfToken)
            val _tmpRole: String
            _tmpRole = stmt.getText(_columnIndexOfRole)
            val _tmpLicenseKeyId: String
            _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
            // Nullable columns are checked with isNull before reading, so a SQL NULL becomes a
            // Kotlin null rather than being read as text.
            val _tmpCrewMemberId: String?
            if (stmt.isNull(_columnIndexOfCrewMemberId)) {
              _tmpCrewMemberId = null
            } else {
              _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
            }
            val _tmpStatus: String
            _tmpStatus = stmt.getText(_columnIndexOfStatus)
            val _tmpInvitedByUserId: String
            _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
            val _tmpInvitedAt: String
            _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
            val _tmpAcceptedAt: String?
            if (stmt.isNull(_columnIndexOfAcceptedAt)) {
              _tmpAcceptedAt = null
            } else {
              _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
            }
            val _tmpExpiresAt: String
            _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
            val _tmpCreatedAt: String
            _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpDeletedAt: String?
            if (stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
            }
            val _tmpLastModifiedByRole: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
              _tmpLastModifiedByRole = null
            } else {
              _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
              _tmpLastModifiedByUserId = null
            } else {
              _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
            }
            // Arguments are passed by position; every field is a String, so if the entity's
            // parameter order changes without this call changing too, the compiler will not catch
            // the swapped values.
            _result = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          } else {
            // No matching row gives null, which callers use to mean no pending invite for this
            // email.
            _result = null
          }
          _result
        } finally {
          stmt.close()
        }
      }

  /**
   * Looks up by primary key only, with no status or deletedAt filter, so cancelled and
   * soft-deleted invites are returned too; at most one row is read.
   */
  public override suspend fun getByIdOnce(id: String): CrewInviteEntity?
      = performSuspending(db, true, false) {
        val stmt: SQLiteStatement = it.prepare("SELECT * FROM crew_invites WHERE id = ?")
        try {
          stmt.bindText(1, id)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
          val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
          val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
          val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
          val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
          val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
          val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
          val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
          val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
          // step() returns false when no row has this id, and the method then returns null.
          val _result: CrewInviteEntity?
          if (stmt.step()) {
            val _tmpId: String
            _tmpId = stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
            val _tmpEmail: String
            _tmpEmail = stmt.getText(_columnIndexOfEmail)
            val _tmpToken: String
            _tmpToken = stmt.getText(_columnIndexOfToken)
            val _tmpRole: String
            _tmpRole = stmt.getText(_columnIndexOfRole)
            val _tmpLicenseKeyId: String
            _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
            val _tmpCrewMemberId: String?
            if (stmt.isNull(_columnIndexOfCrewMemberId)) {
              _tmpCrewMemberId = null
            } else {
              _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
            }
            val _tmpStatus: String
            _tmpStatus = stmt.getText(_columnIndexOfStatus)
            val _tmpInvitedByUserId: String
            _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
            val _tmpInvitedAt: String
            _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
            val _tmpAcceptedAt: String?
            if (stmt.isNull(_columnIndexOfAcceptedAt)) {
              _tmpAcceptedAt = null
            } else {
              _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
            }
            val _tmpExpiresAt: String
            _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
            val _tmpCreatedAt: String
            _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpDeletedAt: String?
            if (stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
            }
            val _tmpLastModifiedByRole: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
              _tmpLastModifiedByRole = null
            } else {
              _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
              _tmpLastModifiedByUserId = null
            } else {
              _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
            }
            _result = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          } else {
            _result = null
          }
          _result
        } finally {
          stmt.close()
        }
      }

  /**
   * Returns a Flow that runs the pending-invite query for accountId and emits a new list each time
   * `crew_invites` is reported changed, ordered by invitedAt descending. invitedAt is text, so
   * that order is by string comparison, which is chronological only when every value shares one
   * fixed-width format and offset.
   */
  public override fun listPending(accountId: String): Flow<List<CrewInviteEntity>> {
    // The SQL string is built once, outside the query lambda, and reused on every run of the Flow.
    val _sql: String =
        "\n        SELECT * FROM crew_invites\n        WHERE accountId = ? AND status = 'PENDING' AND deletedAt IS NULL\n        ORDER BY invitedAt DESC\n    "
    // The second argument (false) runs each query without a transaction. The table array names the
    // only table whose changes trigger a new run, so writes to other tables never refresh this
    // list.
    return createFlow(db, false, arrayOf("crew_invites"), {
      // The lambda prepares, binds and closes a fresh statement on every run, so no statement
      // outlives a single emission.
      val stmt: SQLiteStatement = it.prepare(_sql)
      try {
        stmt.bindText(1, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
        val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
        val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
        val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
        val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
        // With no matching rows the list stays empty; the Flow emits an empty list and never null.
        val _result: MutableList<CrewInviteEntity> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, so the loop adds
        // one entity per matching row in the ORDER BY sequence.
        while (stmt.step()) {
          val _item: CrewInviteEntity
          val _tmpId: String
          _tmpId = stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
          val _tmpEmail: String
          _tmpEmail = stmt.getText(_columnIndexOfEmail)
          val _tmpToken: String
          _tmpToken = stmt.getText(_columnIndexOfToken)
          val _tmpRole: String
          _tmpRole = stmt.getText(_columnIndexOfRole)
          val _tmpLicenseKeyId: String
          _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
          val _tmpCrewMemberId: String?
          if (stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpStatus: String
          _tmpStatus = stmt.getText(_columnIndexOfStatus)
          val _tmpInvitedByUserId: String
          _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
          val _tmpInvitedAt: String
          _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
          val _tmpAcceptedAt: String?
          if (stmt.isNull(_columnIndexOfAcceptedAt)) {
            _tmpAcceptedAt = null
          } else {
            _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
          }
          val _tmpExpiresAt: String
          _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpLastModifiedByRole: String?
          if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
          }
          _item = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        stmt.close()
      }
    })
  }

  /**
   * Same filter and order as listPending but returns one list from a single read-only query
   * instead of a Flow, so later changes to the table are not seen by the caller.
   */
  public override suspend fun listPendingOnce(accountId: String): List<CrewInviteEntity>
      = performSuspending(db, true, false) {
        val stmt: SQLiteStatement = it.prepare(
            "\n        SELECT * FROM crew_invites\n        WHERE accountId = ? AND status = 'PENDING' AND deletedAt IS NULL\n        ORDER BY invitedAt DESC\n    ")
        try {
          stmt.bindText(1, accountId)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
          val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
          val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
          val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
          val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
          val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
          val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
          val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
          val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
          // Starts empty; an account with no pending, undeleted invites yields an empty list.
          val _result: MutableList<CrewInviteEntity> = mutableListOf()
          while (stmt.step()) {
            val _item: CrewInviteEntity
            val _tmpId: String
            _tmpId = stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
            val _tmpEmail: String
            _tmpEmail = stmt.getText(_columnIndexOfEmail)
            val _tmpToken: String
            _tmpToken = stmt.getText(_columnIndexOfToken)
            val _tmpRole: String
            _tmpRole = stmt.getText(_columnIndexOfRole)
            val _tmpLicenseKeyId: String
            _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
            val _tmpCrewMemberId: String?
            if (stmt.isNull(_columnIndexOfCrewMemberId)) {
              _tmpCrewMemberId = null
            } else {
              _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
            }
            val _tmpStatus: String
            _tmpStatus = stmt.getText(_columnIndexOfStatus)
            val _tmpInvitedByUserId: String
            _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
            val _tmpInvitedAt: String
            _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
            val _tmpAcceptedAt: String?
            if (stmt.isNull(_columnIndexOfAcceptedAt)) {
              _tmpAcceptedAt = null
            } else {
              _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
            }
            val _tmpExpiresAt: String
            _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
            val _tmpCreatedAt: String
            _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpDeletedAt: String?
            if (stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
            }
            val _tmpLastModifiedByRole: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
              _tmpLastModifiedByRole = null
            } else {
              _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
              _tmpLastModifiedByUserId = null
            } else {
              _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
            }
            _item = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
            _result.add(_item)
          }
          _result
        } finally {
          stmt.close()
        }
      }

  /**
   * Flow of every undeleted invite for the account, whatever its status (pending, cancelled or any
   * other value), newest invitedAt first by text comparison, and refreshed on each change to
   * `crew_invites`.
   */
  public override fun listAll(accountId: String): Flow<List<CrewInviteEntity>> {
    val _sql: String =
        "\n        SELECT * FROM crew_invites\n        WHERE accountId = ? AND deletedAt IS NULL\n        ORDER BY invitedAt DESC\n    "
    return createFlow(db, false, arrayOf("crew_invites"), {
      val stmt: SQLiteStatement = it.prepare(_sql)
      try {
        stmt.bindText(1, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
        val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
        val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
        val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
        val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
        val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
        val _columnIndexOfLastModifiedByRole: Int =
            getColumnIndexOrThrow(stmt, "lastModifiedByRole")
        val _columnIndexOfLastModifiedByUserId: Int =
            getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
        // One list is built per run, so each emission is a separate list with no entries carried
        // over from earlier runs.
        val _result: MutableList<CrewInviteEntity> = mutableListOf()
        while (stmt.step()) {
          val _item: CrewInviteEntity
          val _tmpId: String
          _tmpId = stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
          val _tmpEmail: String
          _tmpEmail = stmt.getText(_columnIndexOfEmail)
          val _tmpToken: String
          _tmpToken = stmt.getText(_columnIndexOfToken)
          val _tmpRole: String
          _tmpRole = stmt.getText(_columnIndexOfRole)
          val _tmpLicenseKeyId: String
          _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
          val _tmpCrewMemberId: String?
          if (stmt.isNull(_columnIndexOfCrewMemberId)) {
            _tmpCrewMemberId = null
          } else {
            _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
          }
          val _tmpStatus: String
          _tmpStatus = stmt.getText(_columnIndexOfStatus)
          val _tmpInvitedByUserId: String
          _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
          val _tmpInvitedAt: String
          _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
          val _tmpAcceptedAt: String?
          if (stmt.isNull(_columnIndexOfAcceptedAt)) {
            _tmpAcceptedAt = null
          } else {
            _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
          }
          val _tmpExpiresAt: String
          _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpLastModifiedByRole: String?
          if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
            _tmpLastModifiedByRole = null
          } else {
            _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
          }
          val _tmpLastModifiedByUserId: String?
          if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
            _tmpLastModifiedByUserId = null
          } else {
            _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
          }
          _item = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
          _result.add(_item)
        }
        _result
      } finally {
        stmt.close()
      }
    })
  }

  /**
   * One-shot read of every undeleted invite for the account, with no status filter. Unlike listAll
   * there is no ORDER BY, so callers must not rely on the order of the returned list.
   */
  public override suspend fun listAllActiveOnce(accountId: String): List<CrewInviteEntity>
      = performSuspending(db, true, false) {
        val stmt: SQLiteStatement = it.prepare(
            "\n        SELECT * FROM crew_invites\n        WHERE accountId = ? AND deletedAt IS NULL\n    ")
        try {
          stmt.bindText(1, accountId)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(stmt, "accountId")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(stmt, "email")
          val _columnIndexOfToken: Int = getColumnIndexOrThrow(stmt, "token")
          val _columnIndexOfRole: Int = getColumnIndexOrThrow(stmt, "role")
          val _columnIndexOfLicenseKeyId: Int = getColumnIndexOrThrow(stmt, "licenseKeyId")
          val _columnIndexOfCrewMemberId: Int = getColumnIndexOrThrow(stmt, "crewMemberId")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
          val _columnIndexOfInvitedByUserId: Int = getColumnIndexOrThrow(stmt, "invitedByUserId")
          val _columnIndexOfInvitedAt: Int = getColumnIndexOrThrow(stmt, "invitedAt")
          val _columnIndexOfAcceptedAt: Int = getColumnIndexOrThrow(stmt, "acceptedAt")
          val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(stmt, "expiresAt")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
          val _columnIndexOfLastModifiedByRole: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByRole")
          val _columnIndexOfLastModifiedByUserId: Int =
              getColumnIndexOrThrow(stmt, "lastModifiedByUserId")
          // Empty when the account has no undeleted invites.
          val _result: MutableList<CrewInviteEntity> = mutableListOf()
          while (stmt.step()) {
            val _item: CrewInviteEntity
            val _tmpId: String
            _tmpId = stmt.getText(_columnIndexOfId)
            val _tmpAccountId: String
            _tmpAccountId = stmt.getText(_columnIndexOfAccountId)
            val _tmpEmail: String
            _tmpEmail = stmt.getText(_columnIndexOfEmail)
            val _tmpToken: String
            _tmpToken = stmt.getText(_columnIndexOfToken)
            val _tmpRole: String
            _tmpRole = stmt.getText(_columnIndexOfRole)
            val _tmpLicenseKeyId: String
            _tmpLicenseKeyId = stmt.getText(_columnIndexOfLicenseKeyId)
            val _tmpCrewMemberId: String?
            if (stmt.isNull(_columnIndexOfCrewMemberId)) {
              _tmpCrewMemberId = null
            } else {
              _tmpCrewMemberId = stmt.getText(_columnIndexOfCrewMemberId)
            }
            val _tmpStatus: String
            _tmpStatus = stmt.getText(_columnIndexOfStatus)
            val _tmpInvitedByUserId: String
            _tmpInvitedByUserId = stmt.getText(_columnIndexOfInvitedByUserId)
            val _tmpInvitedAt: String
            _tmpInvitedAt = stmt.getText(_columnIndexOfInvitedAt)
            val _tmpAcceptedAt: String?
            if (stmt.isNull(_columnIndexOfAcceptedAt)) {
              _tmpAcceptedAt = null
            } else {
              _tmpAcceptedAt = stmt.getText(_columnIndexOfAcceptedAt)
            }
            val _tmpExpiresAt: String
            _tmpExpiresAt = stmt.getText(_columnIndexOfExpiresAt)
            val _tmpCreatedAt: String
            _tmpCreatedAt = stmt.getText(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = stmt.getText(_columnIndexOfUpdatedAt)
            val _tmpDeletedAt: String?
            if (stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = stmt.getText(_columnIndexOfDeletedAt)
            }
            val _tmpLastModifiedByRole: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByRole)) {
              _tmpLastModifiedByRole = null
            } else {
              _tmpLastModifiedByRole = stmt.getText(_columnIndexOfLastModifiedByRole)
            }
            val _tmpLastModifiedByUserId: String?
            if (stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
              _tmpLastModifiedByUserId = null
            } else {
              _tmpLastModifiedByUserId = stmt.getText(_columnIndexOfLastModifiedByUserId)
            }
            _item = CrewInviteEntity(_tmpId,_tmpAccountId,_tmpEmail,_tmpToken,_tmpRole,_tmpLicenseKeyId,_tmpCrewMemberId,_tmpStatus,_tmpInvitedByUserId,_tmpInvitedAt,_tmpAcceptedAt,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpLastModifiedByRole,_tmpLastModifiedByUserId)
            _result.add(_item)
          }
          _result
        } finally {
          stmt.close()
        }
      }

  /**
   * Moves one invite from PENDING to CANCELLED and sets updatedAt to whenIso as given, with no
   * format check. The WHERE clause also requires the accountId to match, so an id that belongs to
   * another account, or an invite that is no longer PENDING, changes no row. The method reports
   * nothing back, so callers cannot tell whether a row changed. deletedAt is not checked and
   * lastModifiedBy fields are left as they were.
   */
  public override suspend fun cancel(
    accountId: String,
    id: String,
    whenIso: String,
  ) {
    // Writable connection inside a transaction, the same mode upsert uses.
    performSuspending(db, false, true) {
      val stmt: SQLiteStatement = it.prepare(
          "\n        UPDATE crew_invites\n        SET status = 'CANCELLED', updatedAt = ?\n        WHERE id = ? AND accountId = ? AND status = 'PENDING'\n    ")
      try {
        // Positions follow the SQL text: the SET value comes first, then the two WHERE values;
        // swapping id and accountId would make the match fail silently rather than throw.
        stmt.bindText(1, whenIso)
        stmt.bindText(2, id)
        stmt.bindText(3, accountId)
        // A single step runs the UPDATE; the statement returns no rows, so nothing is read back.
        stmt.step()
      } finally {
        stmt.close()
      }
    }
  }

  /**
   * Every column is read and written as plain text or NULL, so the list of required type
   * converters is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
