package app.navigation

import android.content.Context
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
   * coroutine, not here. Kind 1 is the sign-in gate's: it saves the signed-in account. Kinds 0, 2,
   * 3 and the rest, which nothing constructs yet, stand in TourLaunchAction.2.kt.
   */
  override fun invoke(value: Any?) {
    when (kind) {
      1 -> {
        val id = value as String
        scope.launch { PullWatermarkReset(context, id, 0).invoke(this) }
      }
    }
  }
}
