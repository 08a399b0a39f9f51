/*
 * Bundles a coroutine scope, a room, its DAO, a sync engine, an id and a Compose state into a
 * no-argument action that a caller can hold as () -> Unit. When it is invoked, it casts each
 * stored field back to its real type, launches UpsertAndSyncCoroutine on Dispatchers.IO, and
 * clears the state without waiting for that work.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.backup2.UpsertAndSyncCoroutine
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.rooms.RoomDao
import room.rooms.RoomEntity

class CoroutineLaunchAction : () -> Unit {
  @JvmField val kind: Int
  @JvmField val scope: Any?
  @JvmField val name: Any?
  @JvmField val context: Any?
  @JvmField val entity: Any?
  @JvmField val callback: Any?
  @JvmField val state: Any?

  constructor(
    scope: CoroutineScope,
    context: Any?,
    entity: Any?,
    callback: SyncEngine,
    name: String,
    state: MutableState<Any?>,
    kind: Int,
  ) {
    this.kind = kind
    this.scope = scope
    this.context = context
    this.entity = entity
    this.callback = callback
    this.name = name
    this.state = state
  }

  override fun invoke() {
    // Every kind falls to the single else branch, so kind does not change what runs.
    when (kind) {
      else -> {
        val launchScope = scope as CoroutineScope
        // The constructor takes context and entity as Any?, so these casts throw
        // ClassCastException if other types were passed in.
        val room = context as RoomEntity
        val dao = entity as RoomDao
        val syncEngine = callback as SyncEngine
        val id = name as String
        val editState = state as MutableState<Any?>
        val newValue = Y.w_2.i("toString(...)")
        launchScope.launch(
          Dispatchers.IO,
          block = UpsertAndSyncCoroutine(room, newValue, dao, syncEngine, id, null, 1),
        )
        // This runs as soon as launch returns, so the state is already null while the coroutine
        // may still be running.
        editState.value = null
      }
    }
  }
}
