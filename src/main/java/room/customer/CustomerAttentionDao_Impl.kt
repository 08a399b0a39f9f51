/*
 * Reads per-account rows for the CustomerAttentionDao interface: running timers, jobs, the jobs
 * that have invoices, per-job counts of completed but uninvoiced task lines and of uninvoiced
 * purchases, the latest payment and past event per customer/job pair, outbox documents, active
 * clock entries and events overlapping a time window. Each public suspend method passes a private
 * query function to Room's performSuspending, which supplies the connection. The query function
 * prepares the SQL, binds the account id (and any time strings), steps through the rows into row
 * objects, and closes the statement in a finally block. Every query skips rows whose deletedAt is
 * set. No state is shared besides the database, so the calls need no particular order.
 */
package room.customer

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass
import room.customer.CustomerAttentionDao.ActiveRow
import room.customer.CustomerAttentionDao.CountRow
import room.customer.CustomerAttentionDao.DocRow
import room.customer.CustomerAttentionDao.EventRow
import room.customer.CustomerAttentionDao.JobRow
import room.customer.CustomerAttentionDao.LatestRow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class CustomerAttentionDao_Impl(
  __db: RoomDatabase,
) : CustomerAttentionDao {
  /**
   * The only field; each public method hands it to performSuspending and never touches it
   * otherwise.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Open timers are the time_entries rows with no endedAt. jobId and customerId may be null
   * because an entry need not belong to a job or customer, while startedAt is always read as text.
   */
  private fun queryRunningTimers(accountId: String, _connection: SQLiteConnection): List<ActiveRow> {
    val _sql: String = """
        |SELECT jobId, customerId, startedAt FROM time_entries
        |        WHERE accountId = ? AND deletedAt IS NULL AND endedAt IS NULL
        |    
        """.trimMargin()
    // The statement is closed in the finally block even when binding or stepping throws, so a
    // failing query does not leak it.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<ActiveRow> = mutableListOf()
      // Each step() that returns true is one result row; an account with no matches gives an empty
      // list, not null.
      while (_stmt.step()) {
        val _item: ActiveRow
        val _tmpJobId: String?
        if (_stmt.isNull(0)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(0)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(1)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(1)
        }
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(2)
        _item = ActiveRow(
          jobId = _tmpJobId,
          customerId = _tmpCustomerId,
          startedAt = _tmpStartedAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads every live job of the account. status and lockedAt are the only columns read as
   * nullable; id, customerId, jobName and the two timestamps are read as plain text.
   */
  private fun queryJobs(accountId: String, _connection: SQLiteConnection): List<JobRow> {
    val _sql: String = """
        |SELECT id, customerId, jobName, status, createdAt, updatedAt, lockedAt
        |        FROM jobs
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<JobRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: JobRow
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpCustomerId: String
        _tmpCustomerId = _stmt.getText(1)
        val _tmpJobName: String
        _tmpJobName = _stmt.getText(2)
        val _tmpStatus: String?
        if (_stmt.isNull(3)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(3)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(4)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(5)
        val _tmpLockedAt: String?
        if (_stmt.isNull(6)) {
          _tmpLockedAt = null
        } else {
          _tmpLockedAt = _stmt.getText(6)
        }
        _item = JobRow(
          id = _tmpId,
          customerId = _tmpCustomerId,
          jobName = _tmpJobName,
          status = _tmpStatus,
          createdAt = _tmpCreatedAt,
          updatedAt = _tmpUpdatedAt,
          lockedAt = _tmpLockedAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * DISTINCT yields each job id once, however many invoices it has. Under SQL rules a NULL status
   * fails "status != 'VOID'", so invoices with no status are left out together with voided ones.
   */
  private fun queryJobIdsWithInvoices(accountId: String, _connection: SQLiteConnection): List<String> {
    val _sql: String = """
        |SELECT DISTINCT jobId FROM invoices
        |        WHERE accountId = ? AND deletedAt IS NULL AND status != 'VOID'
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts, per job, the TASK progress rows whose done quantity has not been fully invoiced. A row
   * counts when it is completed (completedAt set or completedQty > 0). It is dropped if it was
   * invoiced without a quantity, or if its task line was skipped without a quantity. Its quantity,
   * completedQty or else the line's qty, must also exceed the summed non-void invoice ITEM lines
   * for that job and source item by more than 0.000001. Example: completedQty 3 against invoiced 2
   * gives 3 > 2.000001, counted; against invoiced 3 it is not.
   */
  private fun queryCompletedUninvoicedTasks(accountId: String, _connection: SQLiteConnection): List<CountRow> {
    val _sql: String = """
        |SELECT p.jobId AS jobId, COUNT(*) AS n
        |            FROM approved_work_progress p
        |            JOIN approved_work_task_lines t ON t.id = p.lineId
        |            WHERE p.accountId = ?
        |              AND p.lineType = 'TASK'
        |              AND (p.completedAt IS NOT NULL OR p.completedQty > 0)
        |              AND NOT (p.invoicedAt IS NOT NULL AND p.completedQty IS NULL)
        |              AND p.deletedAt IS NULL
        |              AND NOT (t.skippedAt IS NOT NULL AND t.skippedQty IS NULL)
        |              AND t.deletedAt IS NULL
        |              AND COALESCE(p.completedQty, t.qty) > 0.000001 + COALESCE((
        |                  SELECT SUM(il.qty)
        |                  FROM invoice_lines il
        |                  JOIN invoices i ON i.id = il.invoiceId
        |                  WHERE il.accountId = ? AND i.jobId = p.jobId
        |                    AND il.kind = 'ITEM' AND il.sourceTaskId = t.sourcePricingItemId
        |                    AND il.deletedAt IS NULL AND i.deletedAt IS NULL AND i.status != 'VOID'
        |              ), 0.0)
        |            GROUP BY p.jobId
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      // The account id is bound twice, at placeholder 1 for the outer filter and at placeholder 2
      // inside the invoiced-quantity subquery. Both must be set, or the subquery would match
      // nothing.
      _argIndex = 2
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<CountRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: CountRow
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(0)
        val _tmpN: Int
        // COUNT(*) comes back as a long and is narrowed to Int.
        _tmpN = _stmt.getLong(1).toInt()
        _item = CountRow(
          jobId = _tmpJobId,
          n = _tmpN,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Gives one row per (customerId, jobId) pair, and either may be null. Under SQL grouping, all
   * rows with a null in that column fall into one group. MAX on text picks the greatest string,
   * which is the latest time only while all receivedAt values share one ISO format.
   */
  private fun queryLatestPayments(accountId: String, _connection: SQLiteConnection): List<LatestRow> {
    val _sql: String = """
        |SELECT customerId, jobId, MAX(receivedAt) AS at
        |        FROM payments
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        GROUP BY customerId, jobId
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<LatestRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: LatestRow
        val _tmpCustomerId: String?
        if (_stmt.isNull(0)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(0)
        }
        val _tmpJobId: String?
        if (_stmt.isNull(1)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(1)
        }
        val _tmpAt: String
        _tmpAt = _stmt.getText(2)
        _item = LatestRow(
          customerId = _tmpCustomerId,
          jobId = _tmpJobId,
          at = _tmpAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same grouping as latestPayments, taken over scheduled events that have ended at or before
   * nowIso. Cancelled and rescheduled events are excluded. The comparison with nowIso is a string
   * comparison, so nowIso must use the same format as endDateTime.
   */
  private fun queryLatestPastEvents(
    accountId: String,
    nowIso: String,
    _connection: SQLiteConnection,
  ): List<LatestRow> {
    val _sql: String = """
        |SELECT customerId, jobId, MAX(endDateTime) AS at
        |        FROM scheduled_events
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND status NOT IN ('CANCELLED', 'RESCHEDULED')
        |          AND endDateTime <= ?
        |        GROUP BY customerId, jobId
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      // nowIso fills the second placeholder, the "endDateTime <= ?" bound.
      _stmt.bindText(_argIndex, nowIso)
      val _result: MutableList<LatestRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: LatestRow
        val _tmpCustomerId: String?
        if (_stmt.isNull(0)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(0)
        }
        val _tmpJobId: String?
        if (_stmt.isNull(1)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(1)
        }
        val _tmpAt: String
        _tmpAt = _stmt.getText(2)
        _item = LatestRow(
          customerId = _tmpCustomerId,
          jobId = _tmpJobId,
          at = _tmpAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every live outbox document of the account with no status filter. jobId, customerId and
   * sentAt may be null; docType, docNumber, status and createdAt are read as text.
   */
  private fun queryOutbox(accountId: String, _connection: SQLiteConnection): List<DocRow> {
    val _sql: String = """
        |SELECT docType, docNumber, jobId, customerId, status, sentAt, createdAt
        |        FROM outbox
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<DocRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: DocRow
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(0)
        val _tmpDocNumber: String
        _tmpDocNumber = _stmt.getText(1)
        val _tmpJobId: String?
        if (_stmt.isNull(2)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(2)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(3)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(3)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(4)
        val _tmpSentAt: String?
        if (_stmt.isNull(5)) {
          _tmpSentAt = null
        } else {
          _tmpSentAt = _stmt.getText(5)
        }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(6)
        _item = DocRow(
          docType = _tmpDocType,
          docNumber = _tmpDocNumber,
          jobId = _tmpJobId,
          customerId = _tmpCustomerId,
          status = _tmpStatus,
          sentAt = _tmpSentAt,
          createdAt = _tmpCreatedAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Per job, counts purchases that are neither voided (no voidReason) nor invoiced. jobId is read
   * as non-null text, so purchases grouped under a null jobId are not expected here.
   */
  private fun queryUninvoicedPurchases(accountId: String, _connection: SQLiteConnection): List<CountRow> {
    val _sql: String = """
        |SELECT jobId, COUNT(*) AS n
        |            FROM purchases
        |            WHERE accountId = ?
        |              AND deletedAt IS NULL
        |              AND voidReason IS NULL
        |              AND invoicedAt IS NULL
        |            GROUP BY jobId
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<CountRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: CountRow
        val _tmpJobId: String
        _tmpJobId = _stmt.getText(0)
        val _tmpN: Int
        _tmpN = _stmt.getLong(1).toInt()
        _item = CountRow(
          jobId = _tmpJobId,
          n = _tmpN,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Like queryRunningTimers but reads time_clock_entries and also needs status 'ACTIVE'. An open
   * entry with any other status is left out.
   */
  private fun queryActiveClockEntries(accountId: String, _connection: SQLiteConnection): List<ActiveRow> {
    val _sql: String = """
        |SELECT jobId, customerId, startedAt FROM time_clock_entries
        |        WHERE accountId = ? AND deletedAt IS NULL AND endedAt IS NULL AND status = 'ACTIVE'
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      val _result: MutableList<ActiveRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: ActiveRow
        val _tmpJobId: String?
        if (_stmt.isNull(0)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(0)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(1)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(1)
        }
        val _tmpStartedAt: String
        _tmpStartedAt = _stmt.getText(2)
        _item = ActiveRow(
          jobId = _tmpJobId,
          customerId = _tmpCustomerId,
          startedAt = _tmpStartedAt,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The parameter order (toIso before fromIso) follows the placeholder order in the SQL, not the
   * public method's order.
   */
  private fun queryEventsBetween(
    accountId: String,
    toIso: String,
    fromIso: String,
    _connection: SQLiteConnection,
  ): List<EventRow> {
    // Overlap test with strict bounds: an event matches when it starts before toIso and ends after
    // fromIso. With from 10:00 and to 12:00, an event from 09:00 to 10:00 is excluded because its
    // end is not after 10:00. One from 11:59 to 13:00 is included. All bounds compare as strings.
    val _sql: String = """
        |SELECT jobId, customerId, startDateTime, endDateTime, allDay, eventType
        |        FROM scheduled_events
        |        WHERE accountId = ?
        |          AND deletedAt IS NULL
        |          AND status NOT IN ('CANCELLED', 'RESCHEDULED')
        |          AND startDateTime < ?
        |          AND endDateTime > ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      // Placeholder 2 is the "startDateTime < ?" bound and takes the window end. Placeholder 3 is
      // "endDateTime > ?" and takes the window start. Swapping them would select the wrong events.
      _stmt.bindText(_argIndex, toIso)
      _argIndex = 3
      _stmt.bindText(_argIndex, fromIso)
      val _result: MutableList<EventRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: EventRow
        val _tmpJobId: String?
        if (_stmt.isNull(0)) {
          _tmpJobId = null
        } else {
          _tmpJobId = _stmt.getText(0)
        }
        val _tmpCustomerId: String?
        if (_stmt.isNull(1)) {
          _tmpCustomerId = null
        } else {
          _tmpCustomerId = _stmt.getText(1)
        }
        val _tmpStartDateTime: String
        _tmpStartDateTime = _stmt.getText(2)
        val _tmpEndDateTime: String
        _tmpEndDateTime = _stmt.getText(3)
        val _tmp: Int
        _tmp = _stmt.getLong(4).toInt()
        val _tmpAllDay: Boolean
        // allDay is stored as an integer; any nonzero value reads as true and 0 as false.
        _tmpAllDay = _tmp != 0
        val _tmpEventType: String
        _tmpEventType = _stmt.getText(5)
        _item = EventRow(
          jobId = _tmpJobId,
          customerId = _tmpCustomerId,
          startDateTime = _tmpStartDateTime,
          endDateTime = _tmpEndDateTime,
          allDay = _tmpAllDay,
          eventType = _tmpEventType,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * With the arguments true and false, performSuspending runs the query on a read-only connection
   * without a transaction. Separate public calls can therefore see different states of the
   * database if writes happen between them.
   */
  public override suspend fun runningTimers(accountId: String): List<ActiveRow> = performSuspending(__db, true, false) { _connection -> queryRunningTimers(accountId, _connection) }

  public override suspend fun jobs(accountId: String): List<JobRow> = performSuspending(__db, true, false) { _connection -> queryJobs(accountId, _connection) }

  public override suspend fun jobIdsWithInvoices(accountId: String): List<String> = performSuspending(__db, true, false) { _connection -> queryJobIdsWithInvoices(accountId, _connection) }

  /**
   * The per-job counts here cover only jobs that have at least one qualifying task; a job with
   * none is absent rather than reported as zero.
   */
  public override suspend fun completedUninvoicedTasks(accountId: String): List<CountRow> =
      performSuspending(__db, true, false) { _connection -> queryCompletedUninvoicedTasks(accountId, _connection) }

  public override suspend fun latestPayments(accountId: String): List<LatestRow> = performSuspending(__db, true, false) { _connection -> queryLatestPayments(accountId, _connection) }

  /**
   * nowIso is passed straight through; the caller decides what "now" is and in which format it is
   * written.
   */
  public override suspend fun latestPastEvents(accountId: String, nowIso: String): List<LatestRow> =
      performSuspending(__db, true, false) { _connection -> queryLatestPastEvents(accountId, nowIso, _connection) }

  public override suspend fun outbox(accountId: String): List<DocRow> = performSuspending(__db, true, false) { _connection -> queryOutbox(accountId, _connection) }

  /**
   * As with completedUninvoicedTasks, jobs with no uninvoiced purchases produce no row.
   */
  public override suspend fun uninvoicedPurchases(accountId: String): List<CountRow> =
      performSuspending(__db, true, false) { _connection -> queryUninvoicedPurchases(accountId, _connection) }

  public override suspend fun activeClockEntries(accountId: String): List<ActiveRow> =
      performSuspending(__db, true, false) { _connection -> queryActiveClockEntries(accountId, _connection) }

  /**
   * Takes the window as fromIso then toIso, and forwards them to queryEventsBetween as toIso then
   * fromIso to match its placeholder order.
   */
  public override suspend fun eventsBetween(
    accountId: String,
    fromIso: String,
    toIso: String,
  ): List<EventRow> = performSuspending(__db, true, false) { _connection -> queryEventsBetween(accountId, toIso, fromIso, _connection) }

  public companion object {
    /**
     * Empty because every column read here maps straight to text, long or boolean, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
