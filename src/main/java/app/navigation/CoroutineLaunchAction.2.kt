// CoroutineLaunchAction's constructors and kinds 0 to 11 (launch callbacks of the time entries,
// materials, certifications, estimates and the data repository), moved out of
// CoroutineLaunchAction.kt as they stood (that file keeps the else branch, the rooms page's delete).
import Y.s5_2
import android.content.Context
import app.materials.ui.TaskContinuation
import app.repository.DataRepository
import app.timeclock.ui.ActionCoroutine2
import java.time.Instant
import room.AppDatabase
import room.email.EmailOutboxEntity
import room.estimates.EstimateSnapshotEntity
import room.jobs.JobMaterialDao
import room.jobs.JobMaterialEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.time.TimeEntryDao
import room.time.TimeEntryEntity
import room.users.CertificationEntity
  /**
   * Kind 1 puts the five-argument submit callback in scope, the optional id in name, the text in
   * context and three states in entity, callback and state. Each slot's meaning depends on kind,
   * and every case casts the slots back exactly as its constructor filled them, so a mismatch
   * throws ClassCastException when the action runs.
   */
  constructor(
    scope: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    name: String?,
    context: String,
    entity: b0.Y_2<*>,
    callback: b0.Y_2<*>,
    state: b0.Y_2<*>,
  ) {
    kind = 1
    this.scope = scope
    this.name = name
    this.context = context
    this.entity = entity
    this.callback = callback
    this.state = state
  }

  /**
   * The caller chooses the kind, with name before entity and every parameter typed Any?.
   * OutboxSendLambda case 0 lands on this overload for kind 0 because its fourth argument is an
   * EmailOutboxEntity rather than a String.
   */
  constructor(scope: Any?, context: Any?, name: Any?, entity: Any?, callback: Any?, state: Any?, kind: Int) {
    this.kind = kind
    this.scope = scope
    this.context = context
    this.name = name
    this.entity = entity
    this.callback = callback
    this.state = state
  }

  /**
   * This overload fills the same slots as the one above, but entity comes before name, and the
   * String type of name is what tells the two apart in overload resolution.
   */
  constructor(scope: Any?, context: Any?, entity: Any?, name: String, callback: Any?, state: Any?, kind: Int) {
    this.kind = kind
    this.scope = scope
    this.context = context
    this.entity = entity
    this.name = name
    this.callback = callback
    this.state = state
  }

  /**
   * Kind 11 stores the dialog state in context, the completion function in state, the value state
   * in entity and the repository in callback.
   */
  constructor(
    scope: CoroutineScope,
    context: b0.Y_2<*>,
    state: () -> Any?,
    entity: b0.Y_2<*>,
    callback: DataRepository,
    name: String,
  ) {
    kind = 11
    this.scope = scope
    this.context = context
    this.state = state
    this.entity = entity
    this.callback = callback
    this.name = name
  }

  /**
   * Kind 3 stores the busy state in entity, the flag state in state, the result callback in
   * callback, the Context in context and the id in name.
   */
  constructor(
    scope: CoroutineScope,
    entity: b0.Y_2<*>,
    state: b0.Y_2<*>,
    callback: (Any?) -> Any?,
    context: Context,
    name: String,
  ) {
    kind = 3
    this.scope = scope
    this.entity = entity
    this.state = state
    this.callback = callback
    this.context = context
    this.name = name
  }

  /**
   * Kind 6 stores the repository in context, the s5_2 host in entity and a b0.S0 state in state.
   */
  constructor(
    scope: CoroutineScope,
    context: DataRepository,
    name: String,
    callback: (Any?) -> Any?,
    entity: s5_2,
    state: b0.S0<*>,
  ) {
    kind = 6
    this.scope = scope
    this.context = context
    this.name = name
    this.callback = callback
    this.entity = entity
    this.state = state
  }

      /**
       * Kind 0 launches without naming a dispatcher, so the BackgroundTask starts on the scope's
       * own context with the entry, the result callback and the completion function.
       */
      0 -> {
        val launchScope = scope as CoroutineScope
        val appContext = context as Context
        val id = name as String
        val outboxEntry = entity as EmailOutboxEntity
        val onResult = callback as (Any?) -> Any?
        val onDone = state as () -> Any?
        launchScope.launch(block = BackgroundTask(appContext, id, outboxEntry, onResult, onDone, null, 0))
      }

      /**
       * The submit callback gets five values in a fixed order: the first state's text, the id, the
       * text, the second state's text trimmed, and the flag. A null id throws at !!, and a second
       * state holding "  12 " arrives as "12".
       */
      1 -> {
        val onSubmit = scope as (Any?, Any?, Any?, Any?, Any?) -> Any?
        val id = name as String?
        val text = context as String
        val firstState = entity as b0.Y_2<*>
        val secondState = callback as b0.Y_2<*>
        val flagState = state as b0.Y_2<*>
        onSubmit(
          firstState.value as String,
          id!!,
          text,
          (secondState.value as String).trim(),
          flagState.value as Boolean,
        )
      }

      /**
       * Kind 2 has no id. It passes the three states' strings, with the third one trimmed, then
       * the flag, and last the number state's text converted by W7.x_2.e.
       */
      2 -> {
        val onSubmit = scope as (Any?, Any?, Any?, Any?, Any?) -> Any?
        val firstState = context as b0.Y_2<*>
        val secondState = name as b0.Y_2<*>
        val thirdState = entity as b0.Y_2<*>
        val flagState = callback as b0.Y_2<*>
        val numberState = state as b0.Y_2<*>
        onSubmit(
          firstState.value as String,
          secondState.value as String,
          (thirdState.value as String).trim(),
          flagState.value as Boolean,
          W7.x_2.e(numberState.value as String),
        )
      }

      3 -> {
        val launchScope = scope as CoroutineScope
        val busyState = entity as b0.Y_2<Any?>
        val flagState = state as b0.Y_2<Any?>
        val onResult = callback as (Any?) -> Any?
        val appContext = context as Context
        val id = name as String
        // Both states are set on the calling thread before the launch, so the busy state is
        // already true when the BackgroundTask starts; the task also receives both states.
        busyState.value = true
        flagState.value = false
        launchScope.launch(block = BackgroundTask(onResult, appContext, id, busyState, flagState, null))
      }

      4 -> {
        val launchScope = scope as CoroutineScope
        val savingState = context as b0.Y_2<Any?>
        val database = entity as AppDatabase
        val id = name as String
        val certification = callback as CertificationEntity
        val resultState = state as b0.Y_2<Any?>
        // The saving state turns true before the IO launch, and the timestamp is taken here, at
        // click time, and passed into BackgroundTask kind 5 rather than read inside it.
        savingState.value = true
        val timestamp = Instant.now().toString()
        launchScope.launch(
          Dispatchers.IO,
          block = BackgroundTask(database, id, certification, timestamp, resultState, null, 5),
        )
      }

      5 -> {
        val launchScope = scope as CoroutineScope
        val appContext = context as Context
        val id = name as String
        val snapshot = entity as EstimateSnapshotEntity
        val onResult = callback as (Any?) -> Any?
        val snackbarHost = state as s5_2
        launchScope.launch(block = BackgroundTask(appContext, id, snapshot, onResult, snackbarHost, null, 19))
      }

      6 -> {
        val launchScope = scope as CoroutineScope
        val repository = context as DataRepository
        val id = name as String
        val onResult = callback as (Any?) -> Any?
        val snackbarHost = entity as s5_2
        val valueState = state as b0.S0<*>
        launchScope.launch(block = BackgroundTask(repository, id, onResult, snackbarHost, valueState, null))
      }

      7 -> {
        val launchScope = scope as CoroutineScope
        val dao = context as TimeEntryDao
        val id = name as String
        val timeEntry = entity as TimeEntryEntity
        val syncEngine = callback as SyncEngine
        val editState = state as b0.Y_2<Any?>
        // The edit state is cleared right after the launch, without waiting for the IO write,
        // whereas kinds 8 and 9 hand their edit state to TaskContinuation instead.
        launchScope.launch(Dispatchers.IO, block = BackgroundTask(dao, id, timeEntry, syncEngine, null))
        editState.value = null
      }

      8 -> {
        val launchScope = scope as CoroutineScope
        val dao = context as JobMaterialDao
        val id = name as String
        val jobMaterial = entity as JobMaterialEntity
        val syncEngine = callback as SyncEngine
        val editState = state as b0.Y_2<Any?>
        launchScope.launch(block = TaskContinuation(dao, id, jobMaterial, syncEngine, editState, null))
      }

      9 -> {
        val launchScope = scope as CoroutineScope
        val material = context as MaterialEntity
        val dao = entity as MaterialDao
        val syncEngine = callback as SyncEngine
        val id = name as String
        val editState = state as b0.Y_2<Any?>
        launchScope.launch(block = TaskContinuation(material, dao, syncEngine, id, editState, null))
      }

      10 -> {
        val holder = scope as m0.a_2
        val saver = context as m0.h
        val registry = entity as m0.d_2
        val key = name as String
        val inputs = state as Array<Any?>
        // The registered entry has to be replaced when the registry or the key changed
        var entryChanged = false
        // The registry is compared by identity and the key by equality. A new but equal key string
        // is therefore no change, while an equal but distinct registry instance is one.
        if (holder.h !== registry) {
          holder.h = registry
          entryChanged = true
        }
        if (holder.i != key) {
          holder.i = key
          entryChanged = true
        }
        // Saver, callback and inputs are replaced on every run, whether or not the entry changed.
        holder.e = saver
        holder.j = callback
        holder.k = inputs
        val entry = holder.l
        // When the registry or key changed and an entry exists, z() is called on it, the slot is
        // cleared and d() runs. With no entry yet, only the fields above are updated.
        if (entry != null && entryChanged) {
          entry.z()
          holder.l = null
          holder.d()
        }
      }

      11 -> {
        val launchScope = scope as CoroutineScope
        val dialogState = context as b0.Y_2<Any?>
        val onDone = state as () -> Any?
        val valueState = entity as b0.Y_2<Any?>
        val repository = callback as DataRepository
        val id = name as String
        // The dialog state turns false before the launch, and ActionCoroutine2 kind 9 receives the
        // completion function, the value state, the repository and the id.
        dialogState.value = false
        launchScope.launch(block = ActionCoroutine2(onDone, valueState, repository, id, null, 9))
      }

