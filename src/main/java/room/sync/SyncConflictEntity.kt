package room.sync

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A recorded conflict between the local and the remote value of one field
 * in a synced row, together with how it was resolved.
 */
@Entity(
  tableName = "sync_conflicts",
  indices = [Index("accountId"), Index("resolution")],
)
/**
 * The indices on accountId and resolution back the per-account and 'unresolved' filters in
 * SyncConflictDao. The id primary key decides whether an upsert inserts or updates.
 */
@Stable
data class `SyncConflictEntity`(
  @PrimaryKey val id: String,
  val accountId: String,
  val tableName: String,
  val rowId: String,
  val fieldName: String,
  val localValue: String?,
  val remoteValue: String?,
  val localRole: String?,
  val remoteRole: String?,
  val resolution: String,
  val createdAt: String,
)
