package app.navigation

import android.content.Context
import app.backup2.ScheduledBackupJob
import app.callbacks.AllGuides
import app.callbacks.Tour
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0, 2, 3 and the rest of TourLaunchAction, moved out of TourLaunchAction.kt: nothing
 * constructs them yet, and they go back into TourLaunchAction.invoke (this piece then goes) when
 * their callees come in.
 */
class TourLaunchActionPendingKinds(
  @JvmField val scope: CoroutineScope,
  @JvmField val context: Context,
  @JvmField val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val tour = value as Tour
        val tourId = tour.id
        // "Play all" expands to the ids of all other guides
        val ids = if (tourId == "guide_play_all") {
          // List minus drops only the first "guide_play_all" and keeps the other guides in order.
          AllGuides.guides.map { it.id } - "guide_play_all"
        } else {
          listOf(tourId)
        }
        scope.launch(block = SuspendTask(context, ids, null, 0))
      }

      2 -> {
        val enabled = value as Boolean
        // Kinds 2, 3 and any other kind all run ScheduledBackupJob and differ only in its last
        // argument.
        scope.launch(block = ScheduledBackupJob(context, enabled, null, 0))
      }

      3 -> {
        val enabled = value as Boolean
        scope.launch(block = ScheduledBackupJob(context, enabled, null, 1))
      }

      else -> {
        val enabled = value as Boolean
        scope.launch(block = ScheduledBackupJob(context, enabled, null, 2))
      }
    }
  }
}
