/*
 * Room access to mileage entries, always filtered by account or id. Every query except
 * getByIdIncludeDeleted skips rows whose deletedAt is set. An entry counts as in progress while
 * its endOdometer is null. The only write is upsert, so a row is hidden by upserting it with
 * deletedAt filled in.
 */
package room.mileage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MileageEntryDao {

    /** All non-deleted entries for the account, newest first. */
    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY date DESC, startTime DESC",
    )
    /**
     * Dates and start times are compared as text, so newest first holds only if every value uses
     * one zero-padded sortable format.
     */
    suspend fun listRecent(accountId: String): List<MileageEntryEntity>

    /** One-shot snapshot of all non-deleted entries for the account. */
    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId AND deletedAt IS NULL " +
            "ORDER BY date DESC, startTime DESC",
    )
    suspend fun listAllActiveOnce(accountId: String): List<MileageEntryEntity>

    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId " +
            "AND driverCrewMemberId = :driverCrewMemberId AND deletedAt IS NULL " +
            "AND endOdometer IS NULL LIMIT 1",
    )
    /**
     * LIMIT 1 caps the list at one row even if the driver has several open entries. A null
     * driverCrewMemberId is matched with =, so it finds no row.
     */
    suspend fun listInProgressForDriver(accountId: String, driverCrewMemberId: String?): List<MileageEntryEntity>

    @Query(
        "SELECT COUNT(*) FROM mileage_entries WHERE accountId = :accountId " +
            "AND deletedAt IS NULL AND endOdometer IS NULL",
    )
    /**
     * Counts open entries for every driver on the account, not just one.
     */
    suspend fun countInProgress(accountId: String): Int

    /**
     * On a matching id the old row is removed and this one inserted, so every column is
     * overwritten. Upserting with deletedAt null makes a hidden row visible again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: MileageEntryEntity)

    /**
     * Returns null both for an unknown id and for a soft-deleted row; getByIdIncludeDeleted tells
     * the two apart.
     */
    @Query("SELECT * FROM mileage_entries WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): MileageEntryEntity?

    @Query("SELECT * FROM mileage_entries WHERE id = :id LIMIT 1")
    suspend fun getByIdIncludeDeleted(id: String): MileageEntryEntity?

    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId AND deletedAt IS NULL " +
            "AND jobId = :jobId",
    )
    /**
     * Unlike the recent lists, this has no ORDER BY, so row order is not defined.
     */
    suspend fun listForJob(accountId: String, jobId: String): List<MileageEntryEntity>

    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId AND deletedAt IS NULL " +
            "AND customerId = :customerId",
    )
    suspend fun listForCustomer(accountId: String, customerId: String): List<MileageEntryEntity>

    @Query(
        "SELECT * FROM mileage_entries WHERE accountId = :accountId AND deletedAt IS NULL " +
            "AND date >= :startDate AND date <= :endDate ORDER BY date ASC, startTime ASC",
    )
    /**
     * Both bounds are inclusive and compared as text, with the oldest entry first.
     */
    suspend fun listForPeriod(
        accountId: String,
        startDate: String,
        endDate: String,
    ): List<MileageEntryEntity>
}
