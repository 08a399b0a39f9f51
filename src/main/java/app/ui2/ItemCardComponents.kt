/*
 * Packs many unrelated callbacks into one function object: the integer branch picks a handler, and
 * five untyped slots carry the values it captured. On each call the chosen handler casts its slots
 * and the argument to the exact types it expects, so a wrong slot order or argument type fails
 * with ClassCastException when invoked, not when built. There are eighteen numbered handlers, plus
 * an else that serves branch 18 and any other number. Many write Compose MutableState values or
 * launch a coroutine on a supplied CoroutineScope, while branches 12 and 15 return a result
 * instead of Unit.
 */
package app.ui2

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.actions.ComposeLambda
import app.collections.ScopeUpdate
import app.crew.PermissionRow
import app.crew.UnaryLambdaHub
import app.deposits.RoomBlock2
import app.finance.summary.JobSummaryLoader
import app.materials.ui.TaskContinuation
import app.persistent.ComposeDefaults
import app.repository.CommonUtils
import app.repository.PermissionRepository
import app.repository.ScheduleSyncRepository
import app.ui3.DatePickerComposables
import app.screens.ScrollToIndexTask
import app.ui4.ItemCardScope
import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.UploadData
import io.github.jan.supabase.storage.UploadOptionBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import room.AppDatabase
import room.permissions.CrewRolePermissionEntity
import room.schedule.CrewMemberEntity
import room.schedule.SkillEntity

/** Function object bundling several callbacks; [branch] selects the one that [invoke] runs. */
public class ItemCardComponents private constructor(
    public val branch: Int,
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val fifth: Any?,
) : (Any?) -> Any? {
    /**
     * Always builds branch 2 and keeps the arguments in slot order, which is the order branch 2
     * reads them back.
     */
    public constructor(
        selectionState: f1.y_2,
        textState: R.b_2,
        visualTransformation: f1.k_2?,
        textSelectionManager: A3.m0_2?,
        onSelectionChange: ((Any?) -> Any?)?,
    ) : this(2, selectionState, textState, visualTransformation, textSelectionManager, onSelectionChange)

    /**
     * The branch comes from index, and the first three arguments are rotated on the way in: the
     * third becomes first, the first becomes second and the second becomes third. A handler
     * therefore sees them in slot order, not parameter order.
     */
    public constructor(
        textSelectionNodes: Any?,
        textFieldKey: Any?,
        textSelectionRegistrar: Any?,
        layoutCoordinatesState: Any?,
        rememberUpdatedState: Any?,
        index: Int,
    ) : this(index, textSelectionRegistrar, textSelectionNodes, textFieldKey, layoutCoordinatesState, rememberUpdatedState)

    /**
     * The argument's expected type depends on the branch: Boolean, String, Int, Float or a scope
     * object.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (branch) {
            0 -> {
                val state = second as R.j_2
                val offsetMapping = third as f1.r_2
                val textLayoutResultState = first as f1.y_2
                val selectionRegistrarState = fourth as I.f0_2
                val cursorColor = fifth as w0.Q_2
                val drawScope = p1 as P0.I_2
                drawScope.b()
                val canvasState = drawScope.e
                val cursorBrush = state.c.e()
                // When this value is exactly zero nothing below runs, and the cached stroke object
                // is left as it was.
                if (cursorBrush != 0.0f) {
                    var animatedWidth: Float
                    // The packed Long holds two 32-bit halves; shifting right by 32 keeps the
                    // upper one as an Int, which offsetMapping.s then maps.
                    val selectionStart = (textLayoutResultState.b shr 32).toInt()
                    val selectionTransformedStart = offsetMapping.s(selectionStart)
                    val textLayoutResult = selectionRegistrarState.d()
                    // Without a layout result, a value built from four zero floats is used
                    // instead.
                    val position = if (textLayoutResult != null) {
                        textLayoutResult.a.c(selectionTransformedStart)
                    } else {
                        v0.c_2(0f, 0f, 0f, 0f)
                    }
                    val cursorWidth = drawScope.e0(I.r0_2.a)
                    // The width is floored and never below 1, e.g. 2.7 becomes 2.0 and 0.4 becomes
                    // 1.0.
                    animatedWidth = Math.floor(cursorWidth.toDouble()).toFloat()
                    if (animatedWidth < 1.0f) {
                        animatedWidth = 1.0f
                    }
                    // Clamps x into [w/2, W − w/2], where W is the upper half of canvasState.d()
                    // read as raw float bits. It takes the smaller of the centred start and W −
                    // w/2, then raises the result to at least w/2. Example: w 3, position.a 10.2,
                    // W 100 gives start 11.7 and bound 98.5, so x is 11.7.
                    val animatedStartX = position.a + (animatedWidth / 2)
                    var finalX = java.lang.Float.intBitsToFloat((canvasState.d() shr 32).toInt()) - (animatedWidth / 2)
                    if (animatedStartX > finalX) {
                        finalX = finalX
                    } else {
                        finalX = animatedStartX
                    }
                    if (finalX < animatedWidth / 2) {
                        finalX = animatedWidth / 2
                    }
                    // Odd widths snap to a half unit and even widths to a whole one, so x ± w/2 is
                    // a whole number. With w 3, 11.7 becomes 11.5 (10 and 13); with w 2, 11.7
                    // becomes 12.0 (11 and 13).
                    if (animatedWidth.toInt() % 2 == 1) {
                        finalX = Math.floor(finalX.toDouble()).toFloat() + 0.5f
                    } else {
                        finalX = Math.rint(finalX.toDouble()).toFloat()
                    }
                    // Each Long packs finalX's raw bits in the upper half and position.b or
                    // position.d in the lower half. The mask stops a sign-extended low word from
                    // overwriting the upper half.
                    val start = (java.lang.Float.floatToRawIntBits(finalX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(position.b).toLong() and 0xffffffffL)
                    val end = (java.lang.Float.floatToRawIntBits(finalX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(position.d).toLong() and 0xffffffffL)
                    val drawScope2 = canvasState.e.c
                    // The stroke object is created once and cached on canvasState.j; later passes
                    // reuse it and only adjust its settings.
                    var stroke = canvasState.j
                    if (stroke == null) {
                        stroke = w0.A_2.g()
                        stroke.l(1)
                        canvasState.j = stroke
                    }
                    // stroke.b must be an android.graphics.Paint. Reading it lets each setter
                    // below run only when the current value differs.
                    val paint = stroke.b as Paint
                    cursorColor.a(cursorBrush, canvasState.d(), stroke)
                    if (stroke.d != null) {
                        stroke.f(null)
                    }
                    if (stroke.a != 3) {
                        stroke.d(3)
                    }
                    if (paint.strokeWidth != animatedWidth) {
                        stroke.k(animatedWidth)
                    }
                    if (paint.strokeMiter != 4.0f) {
                        paint.strokeMiter = 4.0f
                    }
                    if (stroke.a() != 0) {
                        stroke.i(0)
                    }
                    if (stroke.b() != 0) {
                        stroke.j(0)
                    }
                    if (!paint.isFilterBitmap) {
                        stroke.g(1)
                    }
                    drawScope2.g(start, end, stroke)
                    return unit
                }
                return unit
            }
            1 -> {
                val showDialog = second as MutableState<Boolean>
                val customerName = third as MutableState<String>
                val jobTitle = first as MutableState<String>
                val description = fourth as MutableState<String>
                val priceInput = fifth as MutableState<String>
                // Every value is stored, but the four inputs are reset only when the dialog opens.
                // Closing keeps what was typed; opening blanks three fields and sets jobTitle to
                // "Each".
                val newShowDialog = p1 as Boolean
                showDialog.value = newShowDialog
                if (newShowDialog) {
                    customerName.value = ""
                    jobTitle.value = "Each"
                    description.value = ""
                    priceInput.value = ""
                    return unit
                }
                return unit
            }
            2 -> {
                val selectionState = first as f1.y_2?
                val textFieldState = second as R.b_2
                val visualTransformation = third as f1.k_2?
                val textSelectionManager = fourth as A3.m0_2?
                val onSelectionChange = fifth as ((Any?) -> Any?)?
                val modifier = p1 as R.u_2
                // When textFieldState.a is null, e, f and g become null; the other four fields are
                // copied either way.
                val textState = textFieldState.a
                modifier.h = selectionState
                modifier.i = visualTransformation
                modifier.c = textSelectionManager
                modifier.d = onSelectionChange
                modifier.e = textState?.v
                modifier.f = textState?.w
                modifier.g = if (textState != null) P0.k_2.h(textState, Q0.p0_2.s) as Q0.Z0_2? else null
                return unit
            }
            3 -> {
                val coroutineScope = second as CoroutineScope
                val resultMessage = third as MutableState<String?>
                val resultIsError = first as MutableState<String?>
                val state = fourth as AppDatabase
                val companyState = fifth as MutableState<String?>
                val message = p1 as String
                // Both states are written before the launch, so readers see the new message with
                // resultIsError cleared while the launched work is still running.
                resultMessage.value = message
                resultIsError.value = null
                val launch = ComposeDefaults(message, state, companyState, null, 8)
                coroutineScope.launch(block = launch)
                return unit
            }
            4 -> {
                val coroutineScope = second as CoroutineScope
                val isExpanded = third as MutableState<Boolean>
                val navigationStack = first as B.F_2
                val content = fourth as K6.g_2
                val lemonPressEngine = fifth as Z.D_2
                val indent = p1 as Int
                // The flag flips on every call, and the integer argument goes to
                // ScrollToIndexTask.
                isExpanded.value = !isExpanded.value
                val launch = ScrollToIndexTask(navigationStack, indent, content, lemonPressEngine, null)
                coroutineScope.launch(block = launch)
                return unit
            }
            5 -> {
                val matched = second as Ref.BooleanRef
                val backStackToBottom = third as ArrayList<*>
                val startIndex = first as Ref.IntRef
                val onEntry = fourth as b2.f_2
                val onBackPressedCallback = fifth as Bundle?
                val entry = p1 as Y1.j_2
                val wrappedEntry: List<*>
                // matched is set even when the entry is not found.
                matched.element = true
                // Hands out consecutive, non-overlapping slices that end at each found entry. With
                // [a, b, c, d] and startIndex 0, entry b yields [a, b] and moves startIndex to 2;
                // entry d then yields [c, d] and moves it to 4. Entries must arrive in list order,
                // because one before startIndex makes start exceed endIndex, which subList
                // rejects. Duplicates resolve to the first equal element.
                val index = backStackToBottom.indexOf(entry)
                if (index != -1) {
                    val start = startIndex.element
                    val endIndex = index + 1
                    // subList returns a view backed by backStackToBottom, not a copy.
                    wrappedEntry = backStackToBottom.subList(start, endIndex)
                    startIndex.element = endIndex
                } else {
                    // An unknown entry gets an empty list and leaves startIndex unchanged.
                    wrappedEntry = emptyList<Any>()
                }
                onEntry.a(entry.h, onBackPressedCallback, entry, wrappedEntry)
                return unit
            }
            6 -> {
                val coroutineScope = second as CoroutineScope
                val state = third as AppDatabase
                val firmId = first as String
                val swipeToDeleteState = fourth as MutableState<String?>
                val swipeToDeleteTarget = fifth as MutableState<String?>
                val chainName = p1 as String
                val launch = JobSummaryLoader(state, firmId, chainName, swipeToDeleteState, swipeToDeleteTarget, null)
                coroutineScope.launch(block = launch)
                return unit
            }
            7 -> {
                val state = second as B.F_2
                val deleteCallback = third as (Any?) -> Any?
                val pendingDeleteId = first as MutableState<Any?>
                val pendingDeleteJobId = fourth as MutableState<Any?>
                val pendingJobName = fifth as MutableState<Any?>
                val lineId = p1 as String
                // All three states are filled before deleteCallback runs, so anything reading them
                // during the callback sees the pending values; lineId is both stored and passed
                // on.
                pendingDeleteId.value = state.e.b.e()
                pendingDeleteJobId.value = state.e.c.e()
                pendingJobName.value = lineId
                deleteCallback(lineId)
                return unit
            }
            8 -> {
                val member = second as PermissionRow
                val permissionsState = third as CrewRolePermissionEntity
                val coroutineScope = first as CoroutineScope
                val state = fourth as PermissionRepository
                val priceChecker = fifth as String
                val priceInput = p1 as Boolean
                // applyChange must return a CrewRolePermissionEntity; the launched task receives
                // that result, not permissionsState.
                val updated = member.applyChange.invoke(permissionsState, priceInput) as CrewRolePermissionEntity
                val launch = androidx.room.o_2(state, priceChecker, updated, null, 6)
                coroutineScope.launch(block = launch)
                return unit
            }
            9 -> {
                val editingId = second as MutableState<*>
                val editName = third as MutableState<*>
                val coroutineScope = first as CoroutineScope
                val state = fourth as PermissionRepository
                val priceChecker = fifth as String
                val lineScope = p1 as B.v_2
                // The value must be a List and is read only once, so the count and every object
                // built below refer to the same list.
                val roles = editingId.value as List<*>
                val items = roles.size
                val itemContent = ScopeUpdate(21, UnaryLambdaHub(6), roles)
                val itemContextProvider = ItemCardScope(13, roles)
                val listSize = ComposeLambda(roles, editName, coroutineScope, state, priceChecker, 3)
                val content = j0.d_2(listSize, true, 802480018)
                (lineScope as B.j_2).r(items, itemContent, itemContextProvider, content)
                return unit
            }
            10 -> {
                val stackEntry = second as MutableState<Uri?>
                val coroutineScope = third as CoroutineScope
                val jobName = first as Context
                val scope = fourth as String
                val owner = fifth as (Any?) -> Any?
                val success = p1 as Boolean
                // The Uri is read once; the task starts only when success is true and that Uri is
                // non-null, otherwise nothing happens.
                val job = stackEntry.value
                return if (success && job != null) {
                    val launch = TaskContinuation(jobName, scope, job, owner, null, 0)
                    coroutineScope.launch(block = launch)
                    unit
                } else unit
            }
            11 -> {
                val lines = second as List<*>
                val urlKey = third as String
                val coroutineScope = first as (Any?) -> Any?
                val owner = fourth as (Any?) -> Any?
                val expandedLineIds = fifth as MutableState<Boolean>
                val lineScope = p1 as B.v_2
                val items = lines.size
                val lines2 = lines
                (lineScope as B.j_2).r(items, ScopeUpdate(24, UnaryLambdaHub(16), lines2), ItemCardScope(16, lines2), j0.d_2(ComposeLambda(lines2, urlKey, coroutineScope, owner, expandedLineIds, 4), true, 802480018))
                return unit
            }
            // Passes the slots in the order second, third, first, fourth, fifth, with the request
            // builder last, and returns the result unchanged.
            12 -> return BucketApiImpl.e(second as HttpMethod, third as BucketApiImpl, first as String, fourth as UploadData, fifth as UploadOptionBuilder, p1 as HttpRequestBuilder)
            13 -> {
                val coroutineScope = second as CoroutineScope
                val state = third as AppDatabase
                val syncToFirestore = first as String
                val getActorSyncId = fourth as Y1.z_2
                val deleteClaimBySyncId = fifth as String
                val depositId = p1 as String
                val launch = RoomBlock2(state, syncToFirestore, depositId, getActorSyncId, deleteClaimBySyncId, null, 7)
                coroutineScope.launch(block = launch)
                return unit
            }
            14 -> {
                val navController = second as Y1.z_2
                val taskId = third as String
                val deleteClaimBySyncId = first as String
                val changeOrderId = fourth as String
                val taskSyncId = fifth as String
                val paymentId = p1 as String
                // The route starts from paymentId, the literal pieces and taskId. appendAll then
                // works on the same route object with deleteClaimBySyncId and changeOrderId, and
                // its return value is ignored. Only after that does appendAndNavigate receive the
                // route with taskSyncId and navController.
                val route = CommonUtils.newRoute(paymentId, "it", "changeOrder/task/edit/", taskId, "/")
                DatePickerComposables.appendAll(route, deleteClaimBySyncId, "/", changeOrderId, "/")
                CommonUtils.appendAndNavigate(route, taskSyncId, navController)
                return unit
            }
            15 -> {
                val eventChannel = second as c2.b_2
                val last = third as Ref.ObjectRef<v.C0_2>
                val previous = first as Ref.FloatRef
                val current = fourth as v.j1
                val event = fifth as Ref.BooleanRef
                val delta = p1 as Float
                // An empty poll returns false at once and changes none of the three refs.
                // Otherwise the entry goes to eventChannel.h and into last, previous and event are
                // recomputed, and the result is true.
                val entry = c2.b_2.g(eventChannel.f as Channel<Any?>) ?: return false
                eventChannel.h(entry)
                last.element = last.element.a(entry)
                previous.element = current.i(current.e(last.element.a))
                event.element = !v.B0_2.a(previous.element - delta)
                return true
            }
            16 -> {
                val coroutineScope = second as CoroutineScope
                val state = third as ScheduleSyncRepository
                val syncToFirestore = first as String
                val getActorSyncId = fourth as MutableState<Boolean>
                val deleteClaimBySyncId = fifth as MutableState<Boolean>
                val updated = p1 as CrewMemberEntity
                val launch = TaskContinuation(state, syncToFirestore, updated, getActorSyncId, null, 12)
                // Only this handler moves its task to Dispatchers.IO; branch 17 and the else
                // branch use the scope's own context.
                coroutineScope.launch(Dispatchers.IO, block = launch)
                // The flag is cleared as soon as launch returns, without waiting for the task to
                // finish.
                deleteClaimBySyncId.value = false
                return unit
            }
            17 -> {
                val coroutineScope = second as CoroutineScope
                val state = third as ScheduleSyncRepository
                val syncToFirestore = first as String
                val taskId = fourth as ArrayList<*>
                val deleteClaimBySyncId = fifth as MutableState<Boolean>
                val name = p1 as String
                val launch = TaskContinuation(state, syncToFirestore, name, taskId, null, 18)
                coroutineScope.launch(block = launch)
                deleteClaimBySyncId.value = false
                return unit
            }
            else -> {
                val coroutineScope = second as CoroutineScope
                val state = third as ScheduleSyncRepository
                val syncToFirestore = first as String
                val getActorSyncId = fourth as SkillEntity
                val deleteClaimBySyncId = fifth as MutableState<Any?>
                val name = p1 as String
                val launch = TaskContinuation(state, syncToFirestore, getActorSyncId, name, null, 19)
                coroutineScope.launch(block = launch)
                // This branch serves 18 and any unmatched number, and it clears the state to null
                // rather than false.
                deleteClaimBySyncId.value = null
                return unit
            }
        }
    }
}
