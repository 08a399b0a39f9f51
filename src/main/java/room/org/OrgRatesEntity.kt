package room.org

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-account organization-wide rates used as defaults when creating
 * jobs, materials, mileage, etc.
 */
@Entity(tableName = "org_rates")
data class OrgRatesEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val salesTaxPct: Double = 0.0,
    val materialMarkupPct: Double = 0.0,
    val materialWastePct: Double = 0.0,
    val mileageRate: Double = 0.0,
    val mileageUnit: String = "mi",
    val defaultLaborRate: Double = 0.0,
    val billingIncrementMin: Int = 15,
    val depositAutoApply: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
