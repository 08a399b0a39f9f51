/*
 * Runs one of many callbacks chosen by caseId, with four untyped slots that each case casts to the
 * types it needs. The secondary constructors only reorder their arguments into those slots and fix
 * caseId where a case has one caller shape. Most cases either launch a suspend block in a captured
 * CoroutineScope (database, repository or file work), add items to a lazy list or grid scope
 * passed as arg, or update Compose state directly. Cases 22 to 24 run per frame inside an
 * animation scope. Nearly every case returns Unit; cases 0, 8, 10 and 15 return a value the caller
 * uses.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import app.cutlist.CutListRepository
import app.entries.EntryItem
import app.feedback.SaveFeedback
import app.units.UnitTypeRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import room.AppDatabase
import room.customer.CustomerDao_Impl
import room.cutlist.CutListItemEntity
import room.jobs.JobPricingItemDao_Impl
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.pricing.PricingCategoryDao
import room.stores.StoreLocationDao
import room.units.CustomUnitTypeDao
import java.time.LocalDate

/**
 * Single-argument callback that runs one of several behaviours, selected by [caseId],
 * on the four captured values. Moved out of LambdaDispatcher.kt, which keeps case 5 (the main
 * screen's crash dialog).
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcherCases(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * The scope is stored in third, which is where the launching cases (2, 6, 11, 12, 13, 17, 19,
     * 20, 21) read it.
     */
    constructor(caseId: Int, first: Any?, second: Any?, fourth: Any?, scope: CoroutineScope) :
        this(first, second, scope, fourth, caseId)

    /**
     * The controller goes into first and the model into second, and caseId is fixed at 1, matching
     * the casts in case 1.
     */
    constructor(model: ScreenModel, controller: ScreenController, third: b0.Y_2, fourth: b0.Y_2) :
        this(controller, model, third, fourth, 1)

    /**
     * Fixed to case 23. The scope lands in third and the FloatRef in fourth, where case 23 reads
     * them.
     */
    constructor(first: b0.Y_2, second: r.E_2, fourth: Ref.FloatRef, scope: CoroutineScope) :
        this(first, second, scope, fourth, 23)

    /**
     * Only second and third trade places; the String parameter becomes second.
     */
    constructor(first: Any?, third: Any?, second: String, fourth: (Any?) -> Any?, caseId: Int) :
        this(first, second, third, fourth, caseId)

    /**
     * The Int parameter is dropped and caseId is fixed at 4, so only the list, counter, lines and
     * grid state are kept.
     */
    constructor(first: ArrayList<*>, second: Ref.IntRef, third: List<*>, unused: Int, fourth: C.n_2) :
        this(first, second, third, fourth, 4)

    /**
     * Fits the save cases 19 and 20: the DAO in first, an id String in second, the scope in third
     * and SaveFeedback in fourth.
     */
    constructor(scope: CoroutineScope, second: String, first: Any?, fourth: SaveFeedback, caseId: Int) :
        this(first, second, scope, fourth, caseId)

    override operator fun invoke(arg: Any?): Any? {
        when (caseId) {
            // Stores a new entry under key in the controller's handlers and returns an object
            // built from the controller and the same key.
            0 -> {
                val controller = first as ScreenController
                val key = second as String
                val scope = third as CoroutineScope
                val callback = fourth as F.c_2
                val entry = f0_2(0, scope, callback)
                controller.handlers.put(key, entry)
                return h0_2(controller, key, 0)
            }
            1 -> {
                val model = second as ScreenModel
                val controller = first as ScreenController
                val conditionState = third as b0.Y_2
                val flagState = fourth as b0.Y_2
                // When the condition check fails, only the flag is set. The controller is
                // triggered only when the check passes and the model is in ReadyState; any other
                // state does nothing.
                if (!W5.a_2.e(conditionState)) {
                    flagState.value = true
                } else if (model.state is ReadyState) {
                    controller.trigger()
                }
                return Unit
            }
            2 -> {
                val scope = third as CoroutineScope
                val categoryId = second as String
                val dao = first as PricingCategoryDao
                val feedback = fourth as SaveFeedback
                // arg is the entered name. The save runs on Dispatchers.IO with the category id
                // captured when the callback was built.
                val name = arg as String
                scope.launch(
                    Dispatchers.IO,
                    block = A4.r0_2(categoryId, name, dao, feedback, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            3 -> {
                val locationsState = first as b0.Y_2
                val dao = third as StoreLocationDao
                val storeId = second as String
                val onSelect = fourth as (Any?) -> Any?
                val scope = arg as B.v_2
                // The locations are read from the state once, when the list is built, and each
                // becomes one item.
                val locations = locationsState.value as List<*>
                val keyFactory = A4.K0_2(10)
                val size = locations.size
                val key = U(2, keyFactory, locations)
                val contentType = V(2, locations)
                val content = B4.G_2(locations, dao, storeId, onSelect, 0)
                val itemContent = j0.d_2(content, true, 802480018)
                (scope as B.j_2).r(size, key, contentType, itemContent)
                return Unit
            }
            4 -> {
                val sizes = first as MutableList<Int>?
                val index = second as Ref.IntRef
                val lines = third as List<*>
                val gridState = fourth as C.n_2
                val measuredLine = arg as D.x0_2
                // Sums the main-axis sizes of one measured line. With a null placeable source the
                // count is 0, so a total of 0 is still added.
                val placeables = measuredLine.e
                val count = if (placeables != null) placeables.a() else 0
                var total = 0
                for (position in 0 until count) {
                    val orientation = gridState.q
                    var packed = 0L
                    // Each packed size holds the width in the high 32 bits and the height in the low 32 bits.
                    val mainAxisSize: Long
                    // Vertical takes the low 32 bits (height) and horizontal the high 32 bits
                    // (width). For packed 0x0000006400000032, vertical adds 50 and horizontal adds
                    // 100.
                    if (orientation == Orientation.Vertical) {
                        val current = measuredLine.e
                        if (current != null) {
                            packed = current.b(position)
                        }
                        mainAxisSize = 0xffffffffL and packed
                    } else {
                        val current = measuredLine.e
                        if (current != null) {
                            packed = current.b(position)
                        }
                        mainAxisSize = packed shr 32
                    }
                    total += mainAxisSize.toInt()
                }
                // A null list records nothing, but the index below still advances.
                sizes?.add(total)
                // The counter stops at lines.size: with 3 lines it goes 0, 1, 2, 3 and then stays
                // at 3.
                if (index.element != lines.size) {
                    index.element++
                }
                return Unit
            }
            6 -> {
                val scope = third as CoroutineScope
                val context = first as Context
                val permission = second as M1.c_2
                val resultState = fourth as b0.S0
                // No dispatcher is passed, so the block runs in the scope's own context.
                scope.launch(
                    block = E4.N0_2(context, permission, resultState, null, 0) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            7 -> {
                val entries = first as ArrayList<*>
                val statuses = second as Map<*, *>
                val today = third as LocalDate
                val expandedState = fourth as b0.Y_2
                val scope = arg as C.h
                val size = entries.size
                val contentType = E4.R0(entries, 0)
                val content = B4.G_2(entries, statuses, today, expandedState, 1)
                // No key factory is passed, so these items are keyed by position. Each entry also
                // gets the statuses map and today's date.
                scope.r(size, null, contentType, j0.d_2(content, true, -1117249557))
                return Unit
            }
            8 -> {
                val fieldState = first as I.f0_2
                val inputService = second as f1.z_2
                val fieldValue = third as f1.y_2
                val imeOptions = fourth as f1.k_2
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // The ref goes into the edit callback while still empty. It is filled with the
                    // session only after the platform call, so the callback sees the session once
                    // setup has finished.
                    val sessionRef = kotlin.jvm.internal.I_2(0)
                    val editCallback = m0_2(processor, onValueChange, sessionRef, 8)
                    val platformService = inputService.a
                    platformService.d(fieldValue, imeOptions, editCallback, onImeAction)
                    val session = app.input.D_2(inputService, platformService)
                    // The same session is stored in three places: the input service's holder, the
                    // ref and the field state.
                    inputService.b.set(session)
                    sessionRef.e = session
                    fieldState.e = session
                }
                // A new result object is returned whether or not a session was started.
                return I.L_2()
            }
            9 -> {
                val entries = first as ArrayList<*>
                val groupedState = third as b0.Y_2
                val rowRenderer = fourth as j0.d_2
                val scope = arg as B.v_2
                // The first entry's id is given to every row's content, in both grouped and flat
                // layouts.
                val firstEntry = entries.firstOrNull() as EntryItem?
                val firstId: String?
                if (firstEntry != null) {
                    firstId = firstEntry.id
                } else {
                    firstId = null
                }
                if (entries.isEmpty()) {
                    // An empty list still gets exactly one item, with no key.
                    B.v_2.a(scope, null, N3.D_2.g, 3)
                } else if (groupedState.value as Boolean) {
                    for (group in second as Iterable<*>) {
                        val pair = group as Pair<*, *>
                        val header = pair.first as String
                        val groupEntries = pair.second as List<*>
                        // Each group adds a header item and then its rows; a header "Monday" is
                        // keyed "hdr_Monday".
                        val headerKey = "hdr_$header"
                        val headerContent = P_2(header, 6)
                        B.v_2.a(scope, headerKey, j0.d_2(headerContent, true, -191861135), 2)
                        val keyFactory = J3.a_2(9)
                        val size = groupEntries.size
                        val key = U(20, keyFactory, groupEntries)
                        val contentType = V(15, groupEntries)
                        val rowContent = E4.L_2(groupEntries, firstId, rowRenderer, 4)
                        val itemContent = j0.d_2(rowContent, true, 802480018)
                        (scope as B.j_2).r(size, key, contentType, itemContent)
                    }
                } else {
                    val keyFactory = J3.a_2(10)
                    val size = entries.size
                    val key = U(19, keyFactory, entries)
                    val contentType = E4.R0(entries, 2)
                    val rowContent = E4.L_2(entries, firstId, rowRenderer, 3)
                    val itemContent = j0.d_2(rowContent, true, 802480018)
                    (scope as B.j_2).r(size, key, contentType, itemContent)
                }
                return Unit
            }
            // Passes the four captured values and arg straight through and returns that call's
            // result.
            10 -> return CustomerDao_Impl.e(
                first as Int?, second as String, third as String, fourth as String, arg as m2.a_2
            )
            11 -> {
                val scope = third as CoroutineScope
                val dialogShown = first as b0.Y_2
                val context = second as Context
                val permission = fourth as M1.c_2
                val confirmed = arg as Boolean
                // The dialog closes for both answers; only a true answer launches the follow-up
                // block.
                dialogShown.value = false
                if (confirmed) {
                    scope.launch(
                        block = R3.s_2(context, permission, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            12 -> {
                val scope = third as CoroutineScope
                val repository = first as CutListRepository
                val listId = second as String
                val editingState = fourth as b0.Y_2
                val updatedItem = arg as CutListItemEntity
                // The edited item arrives as arg; the list id and editing state were captured when
                // the callback was built.
                scope.launch(
                    block = S3.i_2(repository, listId, updatedItem, editingState, null, 0) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            13 -> {
                val scope = third as CoroutineScope
                val repository = first as CutListRepository
                val listId = second as String
                val item = fourth as CutListItemEntity
                val checked = arg as Boolean
                // arg is the new checked flag for the captured item.
                scope.launch(
                    block = D.z_2(repository, listId, item, checked, null, 3) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            14 -> {
                val focusManager = first as u0.n_2
                val textState = second as b0.Y_2
                val pickerShown = third as b0.Y_2
                val menuShown = fourth as b0.Y_2
                // The chosen number is written as text. The picker and menu then both close, and
                // the focus manager is called after that.
                textState.value = (arg as Int).toString()
                val hidden = false
                pickerShown.value = hidden
                menuShown.value = hidden
                u0.n_2.a(focusManager)
                return Unit
            }
            15 -> return JobPricingItemDao_Impl.d(
                first as Double?, second as String, third as String, fourth as String, arg as m2.a_2
            )
            16 -> {
                val navigated = first as Ref.BooleanRef
                val controller = second as b2.f_2
                val destination = third as Y1.v_2
                val arguments = fourth as Bundle?
                val entry = arg as Y1.j_2
                // The flag is set before the navigation call and is never reset here.
                navigated.element = true
                controller.a(destination, arguments, entry, o6.w_2.e)
                return Unit
            }
            17 -> {
                val scope = third as CoroutineScope
                val context = first as Context
                val fileName = second as String
                val onResult = fourth as (Any?) -> Any?
                val uri = arg as Uri?
                if (uri != null) {
                    scope.launch(
                        block = d4.u_2(context, fileName, uri, onResult, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            18 -> {
                val groups = first as List<*>
                val onClick = second as (Any?) -> Any?
                val expandedState = third as b0.Y_2
                val selectionState = fourth as b0.Y_2
                val scope = arg as B.v_2
                // First material of the first group that has any.
                var firstMaterial: MaterialEntity? = null
                // Takes the first element of the first non-empty group: for groups (A, []) and (B,
                // [m1, m2]) the result is m1.
                for (group in groups) {
                    firstMaterial = ((group as Pair<*, *>).second as List<*>).firstOrNull() as MaterialEntity?
                    if (firstMaterial != null) break
                }
                val firstMaterialId = firstMaterial?.id
                for (group in groups) {
                    val pair = group as Pair<*, *>
                    val category = pair.first as MaterialCategoryEntity?
                    val materials = pair.second as List<*>
                    // A null category is keyed "uncat", giving the header key "header-uncat".
                    val categoryId = category?.id ?: "uncat"
                    val headerKey = "header-$categoryId"
                    val header = A4.G0_2(18, category)
                    B.v_2.a(scope, headerKey, j0.d_2(header, true, -1366667108), 2)
                    val keyFactory = c4.o_2(11)
                    val size = materials.size
                    val key = R3.U(22, keyFactory, materials)
                    val contentType = W3.f_2(14, materials)
                    val content = c4.k_2(materials, firstMaterialId, onClick, expandedState, selectionState, 1)
                    val itemContent = j0.d_2(content, true, 802480018)
                    (scope as B.j_2).r(size, key, contentType, itemContent)
                }
                return Unit
            }
            19 -> {
                val scope = third as CoroutineScope
                val parentId = second as String
                val dao = first as MaterialCategoryDao
                val feedback = fourth as SaveFeedback
                val name = arg as String
                // arg is the new category's name. The insert runs on Dispatchers.IO under the
                // captured parent id.
                scope.launch(
                    Dispatchers.IO,
                    block = app.jobs.ui.C0_2(parentId, name, dao, feedback, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            20 -> {
                val scope = third as CoroutineScope
                val dao = first as CustomUnitTypeDao
                val unitId = second as String
                val feedback = fourth as SaveFeedback
                val row = arg as UnitTypeRow
                // The same block class as case 19, built here with the unit-type DAO, unit id and
                // edited row, also on Dispatchers.IO.
                scope.launch(
                    Dispatchers.IO,
                    block = app.jobs.ui.C0_2(dao, unitId, row, feedback, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            21 -> {
                val scope = third as CoroutineScope
                val database = first as AppDatabase
                val jobId = second as String
                val context = fourth as Context
                val depositId = arg as String
                // No dispatcher is given, so the work starts in the scope's own context.
                scope.launch(
                    block = app.jobs.ui.C0_2(database, jobId, depositId, context, null, 6) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            22 -> {
                val animatable = first as r.c_2
                val endState = second as r.k_2
                val block = third as ((Any?) -> Any?)?
                val clampingNeeded = fourth as Ref.BooleanRef
                val animationScope = arg as r.i_2
                r.d_2.u(animationScope, animatable.c)
                val valueState = animationScope.e
                val clamped = r.c_2.a(animatable, valueState.value)
                // When clamping changes the value, both states get the clamped value before block
                // runs, and clampingNeeded is set last. Otherwise only block runs.
                if (clamped != valueState.value) {
                    animatable.c.h.value = clamped
                    endState.h.value = clamped
                    block?.invoke(animatable)
                    animationScope.a()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }
                return Unit
            }
            23 -> {
                val overrideState = first as b0.Y_2
                val transition = second as r.E_2
                val durationScale = fourth as Ref.FloatRef
                val scope = third as CoroutineScope
                val frameTime = arg as Long
                val override = overrideState.value as b0.S0?
                val playTime = if (override != null) (override.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Restart all animations when first run or when the duration scale changed.
                if (startTime == Long.MIN_VALUE || durationScale.element != r.d_2.o(scope.coroutineContext)) {
                    // Every animation's l flag is set, so on the next step each records the
                    // current elapsed time as its own start.
                    transition.c = frameTime
                    val content = animations.e
                    val count = animations.i
                    for (position in 0 until count) {
                        (content[position] as r.C_2).l = true
                    }
                    durationScale.element = r.d_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of 0 never divides. Each animation jumps to its target and is flagged
                // for a fresh start.
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val content = animations.e
                    val count = animations.i
                    for (position in 0 until count) {
                        val animation = content[position] as r.C_2
                        val target = animation.j.c
                        animation.i.value = target
                        animation.l = true
                    }
                } else {
                    // The elapsed time is stretched by the scale: 1000 since the start with a
                    // scale of 2.0 gives 500.
                    val elapsed = ((playTime - transition.c) / scale).toLong()
                    val content = animations.e
                    val count = animations.i
                    var allFinished = true
                    for (position in 0 until count) {
                        val animation = content[position] as r.C_2
                        // Animations already marked finished are skipped. One unfinished animation
                        // is enough to keep transition.d true.
                        if (!animation.k) {
                            animation.n.b.value = false
                            if (animation.l) {
                                animation.l = false
                                animation.m = elapsed
                            }
                            // With m = 200 and elapsed = 500, this animation is sampled at 300.
                            val animationPlayTime = elapsed - animation.m
                            val current = animation.j.g(animationPlayTime)
                            animation.i.value = current
                            animation.k = animation.j.e(animationPlayTime)
                        }
                        if (!animation.k) {
                            allFinished = false
                        }
                    }
                    transition.d.value = !allFinished
                }
                return Unit
            }
            24 -> {
                val previous = first as Ref.FloatRef
                val scrollLogic = second as c2.b_2
                val scrollScope = third as v.h1_2
                val onDelta = fourth as I.q0_2
                val animationScope = arg as r.i_2
                // The delta is the animated value's change since the last frame. previous moves by
                // the delta only when the first check fails and the scroll's leftover passes the
                // second; otherwise the case returns early.
                val delta = (animationScope.e.value as Number).toFloat() - previous.element
                if (!v.B0_2.a(delta)) {
                    if (!v.B0_2.a(delta - scrollLogic.c(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    previous.element += delta
                }
                // Runs on every frame that does not return early, with the updated previous value.
                if (onDelta.invoke(previous.element) as Boolean) {
                    animationScope.a()
                }
                return Unit
            }
            25 -> {
                val items = first as n0.p_2
                val selection = third as i9.E_2
                val selectedId = second as String
                val onSelect = fourth as (Any?) -> Any?
                val scope = arg as B.v_2
                // Each item gets the shared selection and selected id; items is passed twice to
                // the content.
                val keyFactory = x4.e0_2(12)
                val size = items.size
                val key = l7.a_2(16, keyFactory, items)
                val contentType = W3.f_2(25, items)
                val content = B4.y_2(items, selection, selectedId, onSelect, items)
                val itemContent = j0.d_2(content, true, 802480018)
                (scope as B.j_2).r(size, key, contentType, itemContent)
                return Unit
            }
            else -> {
                val items = first as n0.p_2
                val gridState = second as i9.A_2
                val onClick = third as (Any?) -> Any?
                val onAction = fourth as E6.n_2
                val scope = arg as C.h
                val keyFactory = x4.e0_2(21)
                val size = items.size
                val key = l7.a_2(18, keyFactory, items)
                val contentType = W3.f_2(26, items)
                val content = B4.y_2(items, gridState, onClick, items, onAction, 8)
                scope.r(size, key, contentType, j0.d_2(content, true, -1117249557))
                return Unit
            }
        }
    }
}
