/*
 * Defines one store_chains row. id is the primary key and accountId is indexed. The seven nullable
 * fields map to nullable columns, and the last three default to null.
 */
package room.stores

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "store_chains",
    indices   = [Index("accountId")],
)
data class StoreChainEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val name: String,
    val slug: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val website: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
