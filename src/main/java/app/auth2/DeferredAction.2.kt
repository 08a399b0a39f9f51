// DeferredAction's cases other than 25 (its constructors and invoke branches, with the file's imports), moved out of DeferredAction.kt as they stood.

package app.auth2

import android.content.Context
import android.net.Uri
import android.print.PrintManager
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import app.dashboard.DashboardItemUi
import app.print.PrintAdapter
import app.ui.customer.CustomerFormState
import app.update.DatabaseBackupManager
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import room.AppDatabase
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Packed offset whose two coordinates are both NaN (unspecified position)
private const val UNSPECIFIED_OFFSET = 9205357640488583168L


    /**
     * Kind 10 stores the scope as the receiver and the sheet state as the argument, the same order
     * in which case 10 casts them back.
     */
    constructor(sheetState: Y.S4_2, scope: CoroutineScope) : this(10, scope, sheetState)

    /**
     * Kind 13 keeps the state holder as the receiver and popUpTo as the argument; saveState is not
     * stored.
     */
    constructor(stateHolder: Y1.l_2, popUpTo: Y1.j_2, saveState: Boolean) : this(13, stateHolder, popUpTo)

    /**
     * Kind 6 holds the scope and the suspend block that case 6 starts in it.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(6, scope, block)

            /**
             * Launches signOutTask with the lambda and returns at once, without waiting for the
             * sign-out to finish.
             */
            0 -> {
                val scope = receiver as CoroutineScope
                val lambda = argument as (() -> Unit)
                scope.launch { signOutTask(lambda) }
                return Unit
            }
            /**
             * The receiver is the new text and the argument is the state that stores it.
             */
            1 -> {
                val str = receiver as String
                (argument as MutableState<String>).value = str
                return Unit
            }
            2 -> {
                val onChange = receiver as ((CustomerFormState) -> Unit)
                onChange.invoke(argument as CustomerFormState)
                return Unit
            }
            /**
             * When a controller is present, its a() runs first; the flag is set to true whether or
             * not there is one.
             */
            3 -> {
                val controller = receiver as Q0.R0?
                val flag = argument as MutableState<Boolean>
                if (controller != null) {
                    (controller as Q0.q0_2).a()
                }
                flag.value = true
                return Unit
            }
            /**
             * Returns a packed offset. A missing selection or a null handle gives
             * UNSPECIFIED_OFFSET, and branch 3 throws instead of returning.
             */
            4 -> {
                val manager = receiver as T.e0_2
                val magnifierSize = ((argument as MutableState<*>).value as m1.l_2).a
                val selection = manager.f()
                val index: Long
                if (selection != null) {
                    val handle = manager.e()
                    val branch = if (handle == null) -1 else T.f0_2.`$SwitchMap$I$S_2`[handle.ordinal]
                    index = when (branch) {
                        -1 -> UNSPECIFIED_OFFSET
                        1 -> T.g0_2.r(manager, magnifierSize, selection.a)
                        2 -> T.g0_2.r(manager, magnifierSize, selection.b)
                        3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    index = UNSPECIFIED_OFFSET
                }
                return v0.b_2(index)
            }
            /**
             * Every lookup in the nested chain below may come back null or fail a check. Any such
             * case falls through to UNSPECIFIED_OFFSET at the end.
             */
            5 -> {
                val manager = receiver as T.y0_2
                val magnifierSize = ((argument as MutableState<*>).value as m1.l_2).a
                val dragPosition = manager.i()
                if (dragPosition != null) {
                    val localDragPosition = dragPosition.a
                    val text = manager.m()
                    if (text != null && text.h_2.length != 0) {
                        val cursorMode = manager.r.value as I.S_2?
                        val branch = if (cursorMode == null) -1 else T.A0_2.`$SwitchMap$I$S_2`[cursorMode.ordinal]
                        if (branch != -1) {
                            // Branches 1 and 2 read the high 32 bits of manager.n().b, and branch
                            // 3 reads the low 32 bits. For a packed value of (5 shl 32) or 9, that
                            // gives 5 and 9.
                            val selectionOffset: Long = if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.n().b and 0xffffffffL
                            } else {
                                manager.n().b shr 32
                            }
                            val targetStart = selectionOffset.toInt()
                            val indexLayout = manager.d
                            if (indexLayout != null) {
                                val cache = indexLayout.d()
                                if (cache != null) {
                                    val indexLayout2 = manager.d
                                    if (indexLayout2 != null) {
                                        val layoutText = indexLayout2.a.a
                                        if (layoutText != null) {
                                            // The offset is mapped through manager.b.s and then
                                            // clamped to the text's length, so for a 10-character
                                            // text a mapped 12 becomes 10.
                                            val transformedOffset = manager.b.s(targetStart).coerceIn(0, layoutText.h_2.length)
                                            // The high 32 bits of cache.d's packed result are read
                                            // back as the float x.
                                            val currentX = Float.fromBits((cache.d(localDragPosition) shr 32).toInt())
                                            val textLayout = cache.a
                                            val paragraph = textLayout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineStart = textLayout.e(line)
                                            val lineEnd = textLayout.f(line)
                                            // min and max are used because lineStart and lineEnd
                                            // may come in either order.
                                            val newX = currentX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                            // The position is kept when m1.l_2.a holds for the
                                            // size and 0L. It is also kept when the clamp moved x
                                            // by no more than half the size's high 32 bits taken
                                            // as an integer. With 100 there, currentX 30 and newX
                                            // 70 differ by 40, which is at most 50, so the
                                            // position is kept; currentX 10 differs by 60, so the
                                            // result is unspecified.
                                            if (m1.l_2.a(magnifierSize, 0L) ||
                                                !(abs(currentX - newX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraph.f(line)
                                                // The y value is the midpoint between the line's f
                                                // and b values, so 20 and 40 give 30.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // The masking keeps a negative y's sign-extended
                                                // bits from overwriting x in the high half.
                                                return v0.b_2(
                                                    (newX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return v0.b_2(UNSPECIFIED_OFFSET)
            }
            /**
             * UNDISPATCHED runs the block on the caller's thread until its first suspension.
             */
            6 -> {
                val scope = receiver as CoroutineScope
                val lambda = argument as (suspend () -> Unit)
                scope.launch(start = CoroutineStart.UNDISPATCHED) { lambda() }
                return Unit
            }
            7 -> {
                val context = receiver as Context
                val uri = argument as Uri
                val printManager = context.getSystemService("print") as PrintManager

                // Any URI whose last segment does not end in .pdf is printed as document.pdf.
                var filename = "document.pdf"
                val last_seg = uri.lastPathSegment
                if (last_seg != null) {
                    // Only the text after the last '/' is kept, so "a/b/Report.PDF" becomes
                    // "Report.PDF"; ignoreCase accepts that upper-case extension.
                    val name = last_seg.substringAfterLast('/', last_seg)
                    if (name.endsWith(".pdf", ignoreCase = true)) filename = name
                }

                // The job name drops ".pdf" with a case-sensitive match, so "Report.pdf" gives
                // "Report" but "Report.PDF" stays whole.
                printManager.print(filename.removeSuffix(".pdf"), PrintAdapter(filename, context, uri), null)
                return Unit
            }
            8 -> {
                val handler = receiver as ((Uri) -> Unit)
                handler.invoke(argument as Uri)
                return Unit
            }
            9 -> {
                return (receiver as W7.o_2).b(argument as CharSequence)
            }
            /**
             * The launch happens only when the state's predicate accepts PartiallyExpanded; true
             * is returned either way.
             */
            10 -> {
                val state = argument as Y.S4_2
                val scope = receiver as CoroutineScope
                if ((state.d.e as (Y.T4_2) -> Boolean).invoke(Y.T4_2.PartiallyExpanded)) {
                    scope.launch(block = Y.h3_2(state, null, 7) as suspend CoroutineScope.() -> Unit)
                }
                return true
            }
            /**
             * Example: with initialOffset -200 and a value of -50, (−50 − (−200)) / 200 gives
             * 0.75. Results are clamped to 0..1.
             */
            11 -> {
                val bar = receiver as Y.U1_2
                val initialOffset = (argument as b0.d0_2).e()
                return ((bar.b.v() - initialOffset) / (0f - initialOffset)).coerceIn(0f, 1f)
            }
            /**
             * Nothing happens when snackbarData equals host.a. Otherwise it is added to host.b,
             * and composition.s(scope, null) runs only when both scope and its composition are
             * non-null.
             */
            12 -> {
                val snackbarData = receiver as Y.p5
                val host = argument as Y.k2_2
                if (snackbarData != host.a) {
                    val items = host.b
                    o6.u_2.u(Y.k3_2(3, snackbarData), items)
                    val scope = host.c
                    if (scope != null) {
                        val composition = scope.a
                        if (composition != null) {
                            composition.s(scope, null)
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val navigationStateHolder = receiver as Y1.l_2
                val dest = argument as Y1.j_2

                // The lock on holder.a keeps a concurrent writer from replacing the back stack
                // between this read and write.
                synchronized(navigationStateHolder.a) {
                    val backStack = navigationStateHolder.b as MutableStateFlow<List<Y1.j_2>>
                    // Keep the entries that come before the popped one
                    backStack.value = backStack.value.takeWhile { it != dest }
                }
                return Unit
            }
            14 -> {
                val invoice = receiver as InvoiceEntity
                val onClick = argument as ((String) -> Unit)
                val number = invoice.number
                // An invoice without a number ignores the click.
                if (number != null) {
                    onClick.invoke(number)
                }
                return Unit
            }
            15 -> {
                val purchase = argument as PurchaseEntity
                val fn = receiver as ((String) -> Unit)
                fn.invoke(purchase.id)
                return Unit
            }
            16 -> {
                (receiver as Z.U).e(argument as AccessibilityManager)
                return Unit
            }
            17 -> {
                val scope = receiver as CoroutineScope
                val state = argument as Y.F6_2
                scope.launch(block = Z.v_2(state, null, 0) as suspend CoroutineScope.() -> Unit)
                return true
            }
            18 -> {
                (receiver as Z1.m_2).e(argument as Y1.j_2, false)
                return Unit
            }
            19 -> {
                val item = argument as DashboardItemUi
                val callback = receiver as ((String) -> Unit)
                callback.invoke(item.id)
                return Unit
            }
            20 -> {
                val holder = receiver as A5.a_2
                val lambda = argument as b0.s0_2
                // The lambda runs only while the holder's counter reads 0.
                if ((holder.h_2 as j0.a_2).get() == 0) {
                    lambda.invoke()
                }
                return Unit
            }
            21 -> {
                val set = receiver as o.K_2
                val composition = argument as b0.y_2

                val myValues = set.b
                val myKeys = set.a

                // Each key word holds eight one-byte slots. A key array shorter than two words
                // gives a negative count, and no value is visited.
                val count = myKeys.size - 2
                if (count >= 0) {
                    var i = 0
                    while (true) {
                        var k = myKeys[i]
                        // A group of eight slots that are not all empty or deleted
                        val isMatch = (k.inv() shl 7) and k and -0x7f7f7f7f7f7f7f80L
                        if (isMatch != -0x7f7f7f7f7f7f7f80L) {
                            // 8 slots are scanned while i is below count; at i == count, (0).inv()
                            // ushr 31 is 1, so that word scans 7.
                            val slots = 8 - ((i - count).inv() ushr 31)
                            for (l in 0 until slots) {
                                // A low byte below 128 marks a filled slot, whose value at index
                                // i*8+l is passed to composition.A.
                                if ((k and 0xffL) < 128L) {
                                    composition.A(myValues[(i shl 3) + l])
                                }
                                k = k shr 8
                            }

                            // A word with fewer than eight slots is always the last one, so the
                            // scan ends there.
                            if (slots != 8) {
                                break
                            }
                        }
                        // This also ends the scan when the last word was skipped because all of
                        // its slots were empty or deleted.
                        if (i == count) break
                        i += 1
                    }
                }
                return Unit
            }
            22 -> {
                val info = receiver as MaterialPriceEntity
                val mutStateOld = argument as MutableState<MaterialPriceEntity>
                mutStateOld.value = info
                return Unit
            }
            23 -> {
                val launcher = receiver as c.l_2
                (argument as MutableState<Boolean>).value = false
                val mediaType = f.c_2.a
                val request = e.f_2()
                request.a = mediaType
                launcher.a(request)
                return Unit
            }
            24 -> {
                val material = argument as MaterialEntity
                val cb = receiver as ((String) -> Unit)
                cb.invoke(material.id)
                return Unit
            }
            26 -> {
                return OkHttpEngineKt.a(receiver as s6.i_2, argument as OutgoingContent)
            }
            27 -> {
                return Url.g(receiver as List<*>, argument as Url)
            }
            28 -> {
                return WebSocketExtensionsConfig.b(receiver as WebSocketExtensionFactory<*, *>, argument as (Any?) -> Unit)
            }
            else -> {
                return kotlinx.serialization.h.c(receiver as String, argument as kotlinx.serialization.h)
            }
