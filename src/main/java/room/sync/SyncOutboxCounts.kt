/*
 * Groups pending, in-flight and failed counts into one Compose-stable value.
 */
package room.sync

import androidx.compose.runtime.Stable

@Stable
data class `SyncOutboxCounts`(
  val pending: Int,
  val inFlight: Int,
  val failed: Int,
)
