package app.navigation

import android.content.Context
import app.backup2.ScheduledBackupJob
import app.callbacks.AllGuides
import app.callbacks.Tour
import app.screen.PullWatermarkReset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TourLaunchAction(
  @JvmField val scope: CoroutineScope,
  @JvmField val context: Context,
  @JvmField val kind: Int,
) : (Any?) -> Unit {
  /**
   * Every branch only launches in scope and returns at once. Failures surface inside the launched
   * coroutine, not here.
   */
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

      1 -> {
        val id = value as String
        scope.launch(block = PullWatermarkReset(context, id, null, 0))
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
