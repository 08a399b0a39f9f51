/*
 * Room table row for one mileage trip. Dates, times, odometer readings, miles, rate and deduction
 * are all kept as strings.
 */
package room.mileage

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes serve the DAO's filters: account, soft delete, open entries per driver, and date
 * ranges.
 */
@Entity(
    tableName = "mileage_entries",
    indices = [
        Index(value = ["accountId"]),
        Index(value = ["deletedAt"]),
        Index(value = ["accountId", "driverCrewMemberId"]),
        Index(value = ["date"]),
    ],
)
/**
 * isInProgress mirrors the DAO's endOdometer IS NULL test and ignores endTime, so an entry with an
 * endTime but no endOdometer still counts as open.
 */
data class MileageEntryEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val driverCrewMemberId: String? = null,
    val driverUserId: String? = null,
    val driverName: String,
    val date: String,
    val startTime: String,
    val endTime: String? = null,
    val startOdometer: String,
    val endOdometer: String? = null,
    val miles: String,
    val rateUsed: String,
    val deduction: String,
    val reason: String,
    val fromLocation: String? = null,
    val toLocation: String? = null,
    val notes: String? = null,
    val jobId: String? = null,
    val customerId: String? = null,
    val storeLocationId: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
) {
    /** True iff the entry hasn't been stopped yet. */
    val isInProgress: Boolean get() = endOdometer == null
}
