/*
 * Launches one ActionTask in scope each time it is invoked, passing context, callback and state.
 * Mode 0 gives action code 1, mode 1 gives 2, and any other mode gives 3. invoke does not wait for
 * the task.
 */
package app.timeclock.ui

import android.content.Context
import M1.ActionHandler
import b0.S0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionRunner(
	val scope: CoroutineScope,
	val context: Context,
	val callback: ActionHandler,
	val state: S0,
	val mode: Int,
) : () -> Unit {

	override fun invoke() {
		// Each mode launches the same task with its own action code
		when (mode) {
			0 -> scope.launch(block = ActionTask(context, callback, state, null, 1))
			1 -> scope.launch(block = ActionTask(context, callback, state, null, 2))
			else -> scope.launch(block = ActionTask(context, callback, state, null, 3))
		}
	}
}
