/*
 * Packs many small callback bodies into one callable class, picking the body to run by the integer
 * id given at construction. Each body casts the two stored captures and the single call argument
 * to the types that branch expects, then either updates shared state, lays out or places items,
 * draws, or hands the work to a DAO upsert helper. The captures are fixed when the object is
 * built, so one instance always runs the same body; only the argument changes between calls.
 * Branches that produce no value return Unit so every branch fits the (Any?) -> Any? signature.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.EntityFieldSelector
import pricing.toggleSelection
import room.accounts.AccountDao_Impl
import room.accounts.AccountEntity
import room.bottombar.BottomBarButtonDao_Impl
import room.changeorders.ChangeOrderDao_Impl
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineDao_Impl
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineDao_Impl
import room.changeorders.ChangeOrderTaskLineEntity
import room.customer.CustomerDao_Impl
import room.customer.CustomerEntity
import room.cutlist.CutListDao_Impl
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity
import room.cutlist.CutListSettingsDao_Impl
import room.cutlist.CutListSettingsEntity
import room.dashboard.DashboardButtonDao_Impl
import room.jobs.JobPricingItemEntity
import app.timeclock.ui.EntityRowContent
import v.e1_2

/** Several lambda bodies in one class; [id] selects the body that runs. */
class DispatchLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the id-13 link-style body, storing range as first and owner as second; manager is not
     * kept by this constructor.
     */
    constructor(manager: I.E0_2, range: a1.e_2, owner: I.g0_2) : this(13, range, owner)

    /**
     * Builds the id-28 body: selected is the set-valued holder and value is the string that the
     * Boolean argument adds or removes.
     */
    constructor(selected: b0.Y_2<Set<String>>, value: String) : this(28, selected, value)

    /**
     * The casts are unchecked because the captures are stored as Any?; a capture of the wrong type
     * for its id fails with ClassCastException when invoked, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Ids 0 to 28 each have their own branch; any other id, including negatives, falls to the
        // final else branch.
        return when (id) {
            0 -> {
                val editorState = first as EditorState
                val key = second as String
                val coords = arg as N0.w_2
                // Bounds are recorded only when coords.l() is true; otherwise the call leaves
                // pendingSteps untouched.
                if (coords.l()) {
                    val bounds = N0.z_2.f(coords, true)
                    val pendingSteps = editorState.pendingSteps
                    // Membership is read before the write, because after the assignment the key
                    // would always be present.
                    val containsKey = pendingSteps.containsKey(key)
                    pendingSteps[key] = bounds
                    if (!containsKey && editorState.transitioning.value) {
                        editorState.currentStep
                    }
                }
                Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val state = second as e1_2
                val value = arg as Float
                // The float is handed to a new coroutine in scope, so this returns Unit before
                // FloatSuspendAction runs.
                scope.launch(block = FloatSuspendAction(state, value, null, 0) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            2 -> {
                val provider = first as C.u_2
                val measurer = second as C.l_2
                // Turns one line of spans into (item index, constraints) pairs, with index
                // starting at line.a and rising by one per span.
                val line = provider.c(arg as Int)
                var index = line.a
                val spans = line.b
                val list = ArrayList<Pair<Int, m1.a_2>>(spans.size)
                val size = spans.size
                var offset = 0
                for (i in 0 until size) {
                    val span = (spans[i] as C.b_2).a.toInt()
                    val constraints = measurer.a(offset, span)
                    list.add(Pair(index, m1.a_2(constraints)))
                    index++
                    offset += span
                }
                list
            }
            3 -> {
                val measurer = first as C.l_2
                val itemProvider = second as C.k_2
                val index = arg as Int
                val spans = measurer.e
                // Unlike branch 2, a single item is measured alone, so its constraints always
                // start at offset 0.
                val span = spans.g(index)
                val constraints = measurer.a(0, span)
                itemProvider.z0(index, 0, span, itemProvider.j, constraints)
            }
            4 -> {
                val node = first as D.e_2
                val request = second as D.f_2
                // Both handles are nulled after use, so a second call finds nulls and neither
                // calls b() nor completes again.
                node.u?.b()
                node.u = null
                request.b?.complete(Unit)
                request.b = null
                Unit
            }
            5 -> {
                val holder = first as D.r0_2
                // Registers second with holder.i, then returns a CleanupHandle over the same pair
                // for the caller to keep.
                holder.i.i(second)
                CleanupHandle(1, holder, second)
            }
            6 -> {
                val registry = first as m0.d_2
                val wrapped = second as m0.b_2
                val restored = arg as Map<String, List<Any?>>
                // Rebuilds the holder from the restored map, passing the registry and wrapped
                // value captured at creation.
                D.r0_2(registry, restored, wrapped)
            }
            7 -> {
                val items = first as List<Nothing>
                val onItemClick = second as (Any?) -> Unit
                val scope = arg as B.j_2
                val keySelector = EntityFieldSelector(27)
                val size = items.size
                // Key and type lambdas and the row content all read the same items list, so they
                // agree on indices for scope.r.
                val keyLambda = ItemKeyLambda(9, keySelector, items)
                val typeLambda = ItemTypeLambda(9, items)
                val rowContent = EntityRowContent(items, onItemClick, 0)
                val content = j0.d_2(rowContent, true, 802480018)
                scope.r(size, keyLambda, typeLambda, content)
                Unit
            }
            8 -> {
                val options = first as List<String>
                val selectedIndex = second as b0.e0_2
                // indexOf gives -1 when arg is not one of the options, and that -1 is passed to f
                // unchanged.
                selectedIndex.f(options.indexOf(arg as String))
                Unit
            }
            9 -> {
                val current = first as f1.y_2
                val onValueChange = second as (f1.y_2) -> Unit
                val newValue = arg as f1.y_2
                // Compared with equals, so an equal new value never reaches onValueChange.
                if (current != newValue) {
                    onValueChange(newValue)
                }
                Unit
            }
            10 -> {
                val state = first as I.f0_2
                val brush = second as w0.p_2
                val drawScope = arg as P0.I_2
                // drawScope.b() runs on every call; the brush is drawn on top only when either s
                // or t holds true.
                drawScope.b()
                if (state.s.value as Boolean || state.t.value as Boolean) {
                    y0.d_2.j0(drawScope, brush, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            11 -> {
                val placeables = first as List<Nothing>
                val holder = second as I.h0_2
                val placementScope = arg as N0.h0_2
                // A null result from n places nothing; otherwise each pair is placed in list
                // order.
                val positioned = I.b0_2.n(placeables, holder.b as () -> Any?)
                if (positioned != null) {
                    val size = positioned.size
                    for (i in 0 until size) {
                        val pair = positioned[i] as Pair<*, *>
                        val placeable = pair.first as N0.i0_2
                        val offset = pair.second as (() -> Any?)?
                        N0.h0_2.i(placementScope, placeable, if (offset != null) (offset() as m1.j_2).a else 0L)
                    }
                }
                Unit
            }
            12 -> CleanupHandle(2, first, second)
            13 -> {
                val range = first as a1.e_2
                val interaction = (second as I.g0_2).b
                val styleScope = arg as I.l0_2
                val link = range.a as a1.m_2
                val styles = link.a()
                val baseStyle: a1.F_2? = styles?.a
                // Bits 1, 2 and 4 of interaction.e() select the link's b, c and d styles; each
                // selected layer is merged over the result so far with c.
                var focusedStyle: a1.F_2? = if ((interaction.e() and 1) != 0) link.a()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: a1.F_2? = if ((2 and interaction.e()) != 0) link.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                var pressedStyle: a1.F_2? = null
                if ((interaction.e() and 4) != 0) {
                    pressedStyle = link.a()?.d
                }
                // Example: with only bit 1 set and a base style, focused is base merged with b,
                // hovered becomes focused merged with null, and the result is that merged with
                // null.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.D_2()
                // The merged style, range and a fresh reference go to a DatabaseFactory, and the
                // value returned by styleScope.a.b is kept in styleScope.b.
                styleScope.b = styleScope.a.b(DatabaseFactory(ref, range, mergedStyle, 7))
                Unit
            }
            14 -> {
                val manager = first as I.E0_2
                val range = second as a1.e_2
                val graphics = arg as w0.L_2
                val text = manager.b
                val layoutState = manager.a
                val layoutResult = layoutState.value as a1.K_2?
                val currentText = layoutResult?.a?.a
                var path: w0.j_2? = null
                // The outline is built only when the layout result still belongs to manager.b; a
                // stale layout leaves path null and nothing is set on graphics.
                if (text == currentText) {
                    val result = layoutState.value as a1.K_2?
                    if (result != null) {
                        val multiParagraph = result.b
                        // A null from c means the range gives nothing to outline, so path stays
                        // null.
                        val clamped = I.E0_2.c(range, result)
                        if (clamped != null) {
                            val end = clamped.c
                            val start = clamped.b
                            path = result.i(start, end)
                            val startBox = result.b(start)
                            // end is exclusive, so end - 1 is the last character whose box is
                            // read.
                            val last = end - 1
                            val endBox = result.b(last)
                            // When d gives the same value for start and last, left is the smaller
                            // of the two box lefts; otherwise it is 0.
                            val left = if (multiParagraph.d(start) == multiParagraph.d(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            val packedLeft = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Moves the path by the negated top-left corner (sign bits of both packed floats flipped)
                            path.i(((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (packedLeft shl 32)) xor -0x7fffffff80000000L)
                        }
                    }
                }
                if (path != null) {
                    val shape = I.D0_2(path)
                    // The shape is set and f(true) is called only when a path was built.
                    graphics.k(shape)
                    graphics.f(true)
                }
                Unit
            }
            15 -> {
                val placed = first as List<*>?
                val deferred = second as List<*>?
                val placementScope = arg as N0.h0_2
                // Pairs with fixed offsets in placed are placed before any deferred pair; either
                // list may be null and is then skipped.
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val pair = placed[index] as Pair<*, *>
                        N0.h0_2.i(placementScope, pair.first as N0.i0_2, (pair.second as m1.j_2).a)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (i in 0 until size) {
                        val pair = deferred[i] as Pair<*, *>
                        val placeable = pair.first as N0.i0_2
                        // Deferred offsets are read by calling the lambda at placement time,
                        // falling back to 0L when it is absent.
                        val offset = pair.second as (() -> Any?)?
                        N0.h0_2.i(placementScope, placeable, if (offset != null) (offset() as m1.j_2).a else 0L)
                    }
                }
                Unit
            }
            // Ids 16 to 27 except 23, and the else branch, pass their captures and the m2.a_2
            // argument straight to a DAO helper and return its result.
            16 -> AccountDao_Impl.runUpsert(first as AccountDao_Impl, second as AccountEntity, arg as m2.a_2)
            17 -> BottomBarButtonDao_Impl.upsertAll(first as BottomBarButtonDao_Impl, second as List<Nothing>, arg as m2.a_2)
            18 -> ChangeOrderDao_Impl.runUpsert(first as ChangeOrderDao_Impl, second as ChangeOrderEntity, arg as m2.a_2)
            19 -> ChangeOrderMaterialLineDao_Impl.upsertSuspend(
                first as ChangeOrderMaterialLineDao_Impl,
                second as ChangeOrderMaterialLineEntity,
                arg as m2.a_2
            )
            20 -> ChangeOrderMaterialLineDao_Impl.upsertAll(first as ChangeOrderMaterialLineDao_Impl, second as List<Nothing>, arg as m2.a_2)
            21 -> ChangeOrderTaskLineDao_Impl.upsertAll(first as ChangeOrderTaskLineDao_Impl, second as List<Nothing>, arg as m2.a_2)
            22 -> ChangeOrderTaskLineDao_Impl.runUpsert(
                first as ChangeOrderTaskLineDao_Impl,
                second as ChangeOrderTaskLineEntity,
                arg as m2.a_2
            )
            23 -> {
                val item = first as JobPricingItemEntity
                val selection = second as b0.Y_2<*>
                // Toggles the item's id in the selection through toggleSelection, then returns
                // Unit.
                toggleSelection(selection, item.id)
                Unit
            }
            24 -> CustomerDao_Impl.runUpsert(first as CustomerDao_Impl, second as CustomerEntity, arg as m2.a_2)
            25 -> CutListDao_Impl.upsertItem(first as CutListDao_Impl, second as CutListItemEntity, arg as m2.a_2)
            26 -> CutListDao_Impl.upsertCutList(first as CutListDao_Impl, second as CutListEntity, arg as m2.a_2)
            27 -> CutListSettingsDao_Impl.runUpsert(first as CutListSettingsDao_Impl, second as CutListSettingsEntity, arg as m2.a_2)
            28 -> {
                val value = second as String
                val selected = first as b0.Y_2<Set<String>>
                // true adds value and false removes it; adding a present value or removing an
                // absent one leaves the set equal to before.
                val updated = if (arg as Boolean) {
                    selected.value.plus(value)
                } else {
                    selected.value.minus(value)
                }
                // A new set is assigned rather than changing the old one, so the holder's value is
                // replaced on every call.
                selected.value = updated
                Unit
            }
            else -> DashboardButtonDao_Impl.upsertAll(first as DashboardButtonDao_Impl, second as List<Nothing>, arg as m2.a_2)
        }
    }
}
