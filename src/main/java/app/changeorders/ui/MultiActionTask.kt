/*
 * Runs one of five UI actions, chosen by kind, as a no-argument function. All inputs are kept in
 * untyped slots that invoke() casts back to the types each branch expects. Each public constructor
 * either fixes kind (0, 1 or 4) or takes it as an argument, and places its arguments into the
 * shared slots, so a branch's casts only hold for objects built by the matching constructor.
 * Branches 0, 2 and 3, and the no-match path of the unit-type branch, launch work on
 * Dispatchers.IO. Branch 1 builds an edited entity and passes it to the callback at once.
 */
package app.changeorders.ui

import app.actions.ClockInFlow
import app.kiosk.session.PermissionState
import app.materials.MaterialSelectionState
import app.materials.ui.TaskContinuation
import app.pricing.ui.SyncRecordCoroutine
import app.repository.DataLoader
import app.repository.OptionGroupCoordinator
import app.repository.RepositoryBundle
import app.sync.SyncEngine
import app.text.StringMatcher
import app.text.StringUtils
import app.ui3.RememberHelper
import app.ui3.SnackbarHostState
import app.approval.unitTypes
import functions.Function0
import functions.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderDao
import room.cutlist.CutListItemEntity
import room.units.CustomUnitTypeEntity
import state.ComposeMenuState
import state.MutableState
import state.State
import app.util.BuilderAndHashUtils
import units.Unit
import android.content.Context
import functions.*
import units.*
import state.*

class MultiActionTask private constructor(
    // Selects which of the actions below invoke() runs.
    val kind: Int,
    val scope: Any,
    val callback: Any,
    val primaryState: MutableState<Any>,
    val secondaryState: MutableState<Any>,
    val text: Any,
    val label: Any,
    val extra: Any,
    val source: Any,
    val holder: Any,
    val resource: Any
) : Function0<Unit> {
    // Builds a kind 1 task: the scope slot carries the CutListItemEntity being edited, and text,
    // label, extra, source and holder carry the length, width, height, depth and notes states, in
    // that order.
    public constructor(
        callback: ValueCallback,
        primaryState: MutableState<Any>,
        secondaryState: MutableState<Any>,
        text: MutableState<Any>,
        label: MutableState<Any>,
        extra: MutableState<Any>,
        source: MutableState<Any>,
        holder: MutableState<Any>,
        resource: ComposeMenuState,
        scope: CutListItemEntity
    ) : this(1, scope, callback, primaryState, secondaryState, text, label, extra, source, holder, resource)

    // Builds a task for the else branch (kind 4): extra holds the existing names that the trimmed
    // input is compared against before a new unit type is created.
    public constructor(
        extra: List<*>,
        callback: ValueCallback,
        text: String,
        source: PermissionState,
        label: String,
        scope: CoroutineScope,
        primaryState: MutableState<Any>,
        secondaryState: MutableState<Any>,
        resource: AppDatabase,
        holder: SyncEngine
    ) : this(4, scope, callback, primaryState, secondaryState, text, label, extra, source, holder, resource)

    // Builds a kind 0 task that hands the DAO, SyncEngine and Context on to SyncRecordCoroutine.
    public constructor(
        scope: CoroutineScope,
        primaryState: MutableState<Any>,
        text: String,
        source: ChangeOrderDao,
        label: String,
        extra: String,
        holder: SyncEngine,
        resource: Context,
        secondaryState: MutableState<Any>,
        callback: ValueCallback
    ) : this(0, scope, callback, primaryState, secondaryState, text, label, extra, source, holder, resource)

    // The caller supplies kind, which must be 2 or 3. holder is Any because branch 2 casts it to
    // RepositoryBundle and branch 3 casts it to DataLoader. Any other kind sends invoke() to
    // branches that cast the slots to different types.
    public constructor(
        scope: CoroutineScope,
        primaryState: MutableState<Any>,
        extra: MaterialSelectionState,
        source: OptionGroupCoordinator,
        text: String,
        holder: Any,
        resource: Context,
        label: String,
        callback: SnackbarHostState,
        secondaryState: MutableState<Any>,
        kind: Int
    ) : this(kind, scope, callback, primaryState, secondaryState, text, label, extra, source, holder, resource)

    // Every branch starts by casting its slots, so a slot holding the wrong type throws
    // ClassCastException before any state changes.
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val taskScope = scope as CoroutineScope
                val textValue = text as String
                val dao = source as ChangeOrderDao
                val labelValue = label as String
                val extraValue = extra as String
                val syncEngine = holder as SyncEngine
                val context = resource as Context
                val onResult = callback as ValueCallback
                val input = primaryState
                // Blank input launches nothing. Otherwise the coroutine receives both
                // MutableStates and the callback, so any result reaches the UI through them.
                if (!StringUtils.isBlank(input.value as String)) {
                    taskScope.launch(
                        Dispatchers.IO,
                        block = SyncRecordCoroutine(textValue, dao, labelValue, extraValue, syncEngine, context, input, secondaryState, onResult, null)
                    )
                }
            }
            // Copies the entity, replacing every edited field and keeping all others.
            1 -> {
                val entity = scope as CutListItemEntity
                val onResult = callback as ValueCallback
                val lengthState = text as State<*>
                val widthState = label as State<*>
                val heightState = extra as State<*>
                val depthState = source as State<*>
                val notesState = holder as State<*>
                val menuState = resource as ComposeMenuState
                val input = primaryState.value as String
                // A blank description is stored as null rather than as an empty or whitespace
                // string.
                val description = if (!StringUtils.isBlank(input)) input else null
                // Integer.parseInt throws NumberFormatException for text such as "" or "2.5", so
                // the quantity field must hold an integer before this branch runs.
                val parseInt = Integer.parseInt(secondaryState.value as String)
                val length = StringMatcher.toIntOrNull(lengthState.value as String)
                val width = StringMatcher.toIntOrNull(widthState.value as String)
                val height = StringMatcher.toIntOrNull(heightState.value as String)
                val depth = StringMatcher.toIntOrNull(depthState.value as String)
                val notes = notesState.value as String
                // The copy is passed to the callback directly on the calling thread. Nothing is
                // launched or saved here.
                onResult.invoke(
                    entity.copy(
                        label = description,
                        quantity = parseInt,
                        length = length,
                        width = width,
                        height = height,
                        depth = depth,
                        notes = if (!StringUtils.isBlank(notes)) notes else null,
                        selectedOption = menuState.intValue()
                    )
                )
            }
            2 -> {
                val taskScope = scope as CoroutineScope
                val selection = extra as MaterialSelectionState
                val coordinator = source as OptionGroupCoordinator
                val textValue = text as String
                val repositories = holder as RepositoryBundle
                val context = resource as Context
                val labelValue = label as String
                val snackbarHostState = callback as SnackbarHostState
                val busyState = primaryState
                // Sets busyState to true on the calling thread before the launch, so the busy flag
                // is already set when the IO work starts. busyState is also passed on to
                // ClockInFlow.
                busyState.value = true
                taskScope.launch(Dispatchers.IO, block = ClockInFlow(selection, coordinator, textValue, repositories, context, labelValue, snackbarHostState, secondaryState, busyState, null, 10))
            }
            // Matches branch 2 except that holder is a DataLoader and the last argument to
            // ClockInFlow is 11 instead of 10.
            3 -> {
                val taskScope = scope as CoroutineScope
                val selection = extra as MaterialSelectionState
                val coordinator = source as OptionGroupCoordinator
                val textValue = text as String
                val loader = holder as DataLoader
                val context = resource as Context
                val labelValue = label as String
                val snackbarHostState = callback as SnackbarHostState
                val busyState = primaryState
                busyState.value = true
                taskScope.launch(Dispatchers.IO, block = ClockInFlow(selection, coordinator, textValue, loader, context, labelValue, snackbarHostState, secondaryState, busyState, null, 11))
            }
            else -> {
                val items = extra as List<*>
                val onResult = callback as ValueCallback
                val textValue = text as String
                val permissionState = source as PermissionState
                val labelValue = label as String
                val taskScope = scope as CoroutineScope
                val database = resource as AppDatabase
                val syncEngine = holder as SyncEngine
                val list = unitTypes
                // Trims the input first. Text that is empty after trimming only resets
                // secondaryState, with no callback and no insert.
                val trimmed = StringUtils.trim(primaryState.value as String).toString()
                if (trimmed.length != 0) {
                    // Walks the list in order and stops at the first item for which
                    // StringMatcher.equals returns true with the flag set. Later items are not
                    // checked.
                    val iterator = items.iterator()
                    var match: String? = null
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val next = iterator.next() as String?
                        if (StringMatcher.equals(next, trimmed, true)) {
                            // The list's own spelling of the item is kept, not the text the user
                            // typed.
                            match = next
                            break
                        }
                    }
                    if (match != null) {
                        // An existing match is reported as is, and no new entity is created.
                        onResult.invoke(match)
                    } else {
                        // The same timestamp value is passed in two positions of the new entity.
                        // An empty label is stored as null.
                        val timestamp = RememberHelper.newTimestamp("toString(...)")
                        taskScope.launch(Dispatchers.IO, block = TaskContinuation(database, CustomUnitTypeEntity(BuilderAndHashUtils.newId("toString(...)"), textValue, trimmed, null, timestamp, timestamp, null, permissionState.timeCardCrewAbbreviation, if (labelValue.length == 0) null else labelValue), syncEngine, textValue, null, 23))
                        // The callback gets the trimmed text right away, without waiting for the
                        // launched insert to finish.
                        onResult.invoke(trimmed)
                    }
                    // Runs after both the match and no-match paths: the input is cleared and
                    // secondaryState is set to false.
                    primaryState.value = ""
                    secondaryState.value = false
                } else {
                    secondaryState.value = false
                }
            }
        }
        return Unit
    }
}
