/*
 * Describes one row of the inventory_movements table: a quantity and a type string for a material
 * within an account, optionally linked to a job, task and location label, with text timestamps and
 * a nullable deletedAt. All three composite indices start with accountId, serving per-account
 * lookups by material, creation time or location.
 */
package room.materials

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "inventory_movements",
    indices = [
        Index(value = ["accountId", "materialId"], name = "idx_inventory_movements_account_material"),
        Index(value = ["accountId", "createdAt"], name = "idx_inventory_movements_account_createdAt"),
        Index(value = ["accountId", "location"], name = "idx_inventory_movements_account_location"),
    ],
)
data class InventoryMovementEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val materialId: String,

    val jobId: String?,
    val taskId: String?,

    // Optional location label.
    val location: String?,

    val type: String,

    val qty: Double,

    val note: String?,

    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,

    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
