/*
 * Maps one row of the change_order_task_lines Room table, a priced line scoped to an account, a
 * job and a change order, with all values held as stored.
 */
package room.changeorders

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both composite indices start with accountId and jobId, so queries on that pair, plus either
 * changeOrderId or roomName, can use them.
 */
@Entity(
    tableName = "change_order_task_lines",
    indices = [
        Index(
            value = ["accountId", "jobId", "changeOrderId"]
        ),
        Index(
            value = ["accountId", "jobId", "roomName"]
        )
    ]
)
/**
 * lineTotal is stored as given, and nothing here checks it against qty times unitPrice. The five
 * trailing fields default to null, so callers may omit them.
 */
data class ChangeOrderTaskLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String,
    val pricingItemId: String?,
    val roomName: String?,
    val name: String,
    val unit: String,
    val unitPrice: Double,
    val taxable: Boolean,
    val scopeTextSnapshot: String?,
    val measurementProfile: String?,
    val measurementSummary: String?,
    val qty: Double,
    val lineTotal: Double,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val instanceNotes: String? = null,
    val optionGroupId: String? = null,
    val optionLabel: String? = null
)
