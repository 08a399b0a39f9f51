/*
 * Each method runs one Room query limited to one accountId and to rows not flagged deleted, and
 * returns row classes declared below. Room fills those classes by matching SQL column aliases to
 * constructor parameter names, so renaming a field means changing its AS alias too. Dates travel
 * as strings and are compared as text, so nowIso, fromIso and toIso must use the stored format.
 */
package room.customer

import androidx.room.Dao
import androidx.room.Query

/** Read-only DAO that fetches the rows used to work out which customers need attention. */
@Dao
interface CustomerAttentionDao {

    /**
     * Only the latest undeleted version of invoices whose status starts with SENT, PARTIAL or
     * OVERDUE is returned; any status with one of those prefixes matches.
     */
    @Query(
        "SELECT documentType AS docType, documentNumber AS docNumber, jobId, customerId, status, sentAt, " +
            "dateCreated AS createdAt " +
            "FROM documents WHERE accountId = :accountId AND documentType = 'INVOICE' " +
            "AND (status LIKE 'SENT%' OR status LIKE 'PARTIAL%' OR status LIKE 'OVERDUE%') AND deleted = 0 AND isLatestVersion = 1"
    )
    suspend fun outbox(accountId: String): List<DocRow>

    @Query(
        "SELECT id, customerId, jobName, status, dateCreated AS createdAt, lastUpdated AS updatedAt, lockedAt FROM jobs " +
            "WHERE accountId = :accountId AND deleted = 0"
    )
    suspend fun jobs(accountId: String): List<JobRow>

    /**
     * Only jobs with at least one completed, uninvoiced task get a row, so a job missing from the
     * result has a count of zero.
     */
    @Query(
        "SELECT jobId, COUNT(*) AS n FROM tasks " +
            "WHERE accountId = :accountId AND completed = 1 AND invoiced = 0 AND deleted = 0 GROUP BY jobId"
    )
    suspend fun completedUninvoicedTasks(accountId: String): List<CountRow>

    /**
     * GROUP BY acts as DISTINCT here, so each invoiced job appears once.
     */
    @Query(
        "SELECT jobId FROM documents " +
            "WHERE accountId = :accountId AND documentType = 'INVOICE' AND deleted = 0 AND isLatestVersion = 1 " +
            "AND jobId IS NOT NULL GROUP BY jobId"
    )
    suspend fun jobIdsWithInvoices(accountId: String): List<String>

    /**
     * MAX compares the stored text, so it gives the latest payment per customer and job only when
     * all dates share one sortable format.
     */
    @Query(
        "SELECT P.customerId AS customerId, P.jobId AS jobId, MAX(P.paymentDate) AS at FROM payments P " +
            "WHERE P.accountId = :accountId AND P.deleted = 0 GROUP BY P.customerId, P.jobId"
    )
    suspend fun latestPayments(accountId: String): List<LatestRow>

    /**
     * Limited to events starting strictly before nowIso, so each row is the most recent past event
     * per customer and job.
     */
    @Query(
        "SELECT S.customerId AS customerId, S.jobId AS jobId, MAX(S.startDate) AS at FROM schedules S " +
            "WHERE S.accountId = :accountId AND S.deleted = 0 AND S.startDate < :nowIso GROUP BY S.customerId, S.jobId"
    )
    suspend fun latestPastEvents(accountId: String, nowIso: String): List<LatestRow>

    /**
     * An entry with no endDate counts as still running; activeClockEntries applies the same rule
     * to clock_entries and shares ActiveRow.
     */
    @Query(
        "SELECT jobId, customerId, startDate AS startedAt FROM time_entries " +
            "WHERE accountId = :accountId AND endDate IS NULL AND deleted = 0"
    )
    suspend fun runningTimers(accountId: String): List<ActiveRow>

    @Query(
        "SELECT jobId, customerId, startDate AS startedAt FROM clock_entries " +
            "WHERE accountId = :accountId AND endDate IS NULL AND deleted = 0"
    )
    suspend fun activeClockEntries(accountId: String): List<ActiveRow>

    /**
     * Keeps events overlapping the window; an event ending at 10:00 is left out of a window
     * starting at 10:00 because endDate > fromIso fails.
     */
    @Query(
        "SELECT S.jobId AS jobId, S.customerId AS customerId, S.startDate AS startDateTime, " +
            "S.endDate AS endDateTime, S.allDay AS allDay, S.eventType AS eventType FROM schedules S " +
            "WHERE S.accountId = :accountId AND S.startDate < :toIso AND S.endDate > :fromIso AND S.deleted = 0"
    )
    suspend fun eventsBetween(accountId: String, fromIso: String, toIso: String): List<EventRow>

    /**
     * Sent purchase orders come back as DocRow, the shape outbox uses, with dateSent read as
     * sentAt.
     */
    @Query(
        "SELECT PO.documentType AS docType, PO.docNumber AS docNumber, PO.jobId AS jobId, " +
            "PO.customerId AS customerId, PO.status AS status, PO.dateSent AS sentAt, PO.dateCreated AS createdAt " +
            "FROM purchase_orders PO WHERE PO.accountId = :accountId AND PO.status = 'SENT' AND PO.deleted = 0"
    )
    suspend fun uninvoicedPurchases(accountId: String): List<DocRow>

    data class ActiveRow(val jobId: String?, val customerId: String?, val startedAt: String)

    data class CountRow(val jobId: String, val n: Int)

    data class DocRow(
        val docType: String,
        val docNumber: String,
        val jobId: String?,
        val customerId: String?,
        val status: String,
        val sentAt: String?,
        val createdAt: String
    )

    data class EventRow(
        val jobId: String?,
        val customerId: String?,
        val startDateTime: String,
        val endDateTime: String,
        val allDay: Boolean,
        val eventType: String
    )

    data class JobRow(
        val id: String,
        val customerId: String,
        val jobName: String,
        val status: String?,
        val createdAt: String,
        val updatedAt: String,
        val lockedAt: String? = null
    )

    data class LatestRow(val customerId: String?, val jobId: String?, val at: String)
}
