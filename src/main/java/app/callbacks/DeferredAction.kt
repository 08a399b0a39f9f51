/*
 * Packs many small UI callbacks into one function object. Each instance stores a branch number and
 * three untyped values, and invoke picks the matching case, casts the values to the types that
 * case expects and runs it. The secondary constructors only reorder their arguments into first,
 * second and third and pick or pass on the branch, so a caller must put each value in the slot its
 * branch reads. Most cases set Compose MutableState values, show a toast or start a coroutine in a
 * passed CoroutineScope and then return Unit, while a few return a computed value. Nothing is kept
 * between calls except what the captured values themselves hold.
 */
package app.callbacks

import android.content.ClipData
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.widget.Toast
import app.kiosk.analytics.Breadcrumbs
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.DemoLoginTask
import app.dashboard.DemoAccountSeeder
import app.navigation.SuspendTask
import app.screen.PullWatermarkReset
import app.screen.StartupTask
import app.ralvatra.OrderLine
import changeorder.ChangeOrderState
import java.io.File
import jobs.formatQuantity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.materials.MaterialLine
import app.repository.TimeEntryRepository
import room.jobs.JobEntity
import room.materials.MaterialEntity
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockCategoryEntity
import app.update.FileStatus
import app.update.SnapshotInfo
import app.update.UpdateDownloader

/** Runs one of several small callbacks, chosen by [branch], using the captured [first], [second] and [third] values. */
@Suppress("UNCHECKED_CAST")
class DeferredAction(val branch: Int, val first: Any?, val second: Any?, val third: Any?, marker: Boolean) : () -> Any? {

    /**
     * Always builds a branch 5 action, with selection in first, counter in second and context in
     * third, so invoke clears the selection, bumps the counter and shows the toast.
     */
    constructor(context: Context, selection: MutableState<*>, counter: MutableState<*>) : this(5, selection, counter, context, false)

    /**
     * Always builds a branch 25 action: changeList goes to first, composer to second and target to
     * third.
     */
    constructor(composer: b0.r_2, changeList: b0.a_2Placeholder, target: b0.E0_2, holder: b0.X_2) : this(25, changeList, composer, target, false)

    /**
     * Takes the branch last and puts state in first, secondValue in second and thirdValue in
     * third. The argument order is not the slot order.
     */
    constructor(thirdValue: Any?, secondValue: Any?, state: MutableState<*>, branch: Int) : this(branch, state, secondValue, thirdValue, false)

    /**
     * The first two arguments swap places: the first argument becomes second and the second
     * becomes first, while the third stays third.
     */
    constructor(secondValue: Any?, firstValue: Any?, thirdValue: Any?, branch: Int) : this(branch, firstValue, secondValue, thirdValue, false)

    /**
     * The Byte parameter is never stored. It only gives this form a signature distinct from the
     * four-argument constructor above, whose parameter types are otherwise the same. Arguments map
     * as (second, third, first).
     */
    constructor(secondValue: Any?, thirdValue: Any?, firstValue: Any?, branch: Int, marker: Byte) : this(branch, firstValue, secondValue, thirdValue, false)

        /**
         * Dispatches on branch, and any value outside 0 to 28, negative ones too, falls to the
         * else case. Each case casts the captured values unchecked, so a value of the wrong type
         * throws ClassCastException when the action runs, not when it is built. Cases 3, 7, 11 and
         * 22 return a computed value and case 21 returns true. The others return Unit.
         */
        override fun invoke(): Any? {
            when (branch) {
                0 -> {
                    val dialogVisible = first as MutableState<Any?>
                    val scope = second as CoroutineScope
                    val context = third as Context
                    // The dialog is hidden before the worker starts, and launch returns at once.
                    // The dialog therefore closes without waiting for ResumeWorker to finish.
                    dialogVisible.value = false
                    scope.launch{
                        StartupTask.ResumeWorker(context)
                    }
                    return Unit
                }
                1 -> {
                    val state = first as Y.U1_2
                    val scope = second as CoroutineScope
                    val controller = third as Y1.z_2
                    // Fire-and-forget: the launched job is not kept, so the caller cannot cancel
                    // or await the reconciliation through this action.
                    scope.launch{
                        SuspendTask.ReconciliationWorker(state, controller)
                    }
                    return Unit
                }
                2 -> {
                    val repository = first as TimeEntryRepository
                    val scope = second as CoroutineScope
                    val id = third as String
                    scope.launch{
                        SuspendTask.SyncWorker(repository, id)
                    }
                    return Unit
                }
                3 -> {
                    val contentState = second as b0.F_2
                    val listState = first as B.F_2
                    val itemScope = third as B.d_2
                    val content = contentState.value as B.j_2
                    // The key map is rebuilt from the current range and content on every call. A
                    // change in either state is picked up the next time the action runs.
                    val range = listState.e.f.value as K6.g_2
                    val keyMap = D.t0_2(range, content)
                    return B.m_2(listState, content, itemScope, keyMap)
                }
                4 -> {
                    val dialogVisible = first as MutableState<Any?>
                    val onDeleted = second as () -> Any?
                    val context = third as Context
                    // The dialog is closed and the toast shown before onDeleted runs. If onDeleted
                    // throws, the dialog stays closed.
                    dialogVisible.value = false
                    Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
                    onDeleted()
                    return Unit
                }
                5 -> {
                    val selection = first as MutableState<Any?>
                    val counter = second as MutableState<Any?>
                    val context = third as Context
                    selection.value = null
                    // counter must already hold a Number, and null would throw here. For example,
                    // 2 becomes 3. The counter then differs from its old value after each
                    // deletion.
                    counter.value = (counter.value as Number).toInt() + 1
                    Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                6 -> {
                    val onSubmit = second as (String, Boolean) -> Any?
                    val text = first as MutableState<Any?>
                    val flag = third as MutableState<Any?>
                    // Surrounding whitespace is removed before submitting, so "  roof  " is passed
                    // as "roof". The flag state must hold a non-null Boolean or the cast throws.
                    val trimmed = (text.value as String).trim()
                    val value = flag.value as Boolean
                    onSubmit(trimmed, value)
                    return Unit
                }
                7 -> {
                    val contentState = first as MutableState<Any?>
                    val keyState = second as MutableState<Any?>
                    val count = third as () -> Any?
                    val content = contentState.value as E6.p_2
                    val key = keyState.value as (Int) -> Any
                    // count is called on each invocation, so the number passed on is read at that
                    // moment and is not fixed when the action was built.
                    val intValue = (count() as Number).toInt()
                    return E.t_2(content, key, intValue)
                }
                8 -> {
                    val selectedId = first as MutableState<Any?>
                    val type = second as TimeClockCategoryEntity
                    val expanded = third as MutableState<Any?>
                    // Records the chosen category's id and then collapses the dropdown. Branches
                    // 9, 10 and 17 do the same for crew members, jobs and materials.
                    selectedId.value = type.id
                    expanded.value = false
                    return Unit
                }
                9 -> {
                    val selectedId = first as MutableState<Any?>
                    val crew = second as CrewMemberEntity
                    val expanded = third as MutableState<Any?>
                    selectedId.value = crew.id
                    expanded.value = false
                    return Unit
                }
                10 -> {
                    val selectedId = first as MutableState<Any?>
                    val job = second as JobEntity
                    val expanded = third as MutableState<Any?>
                    selectedId.value = job.id
                    expanded.value = false
                    return Unit
                }
                11 -> {
                    val node = second as F.h
                    val localRect = F.h.N0(node, first as P0.f0_2, third as D2.b_2)
                    var result: Any? = null
                    // When the rect lookup returns null, the branch returns null and skips the
                    // coordinate work.
                    if (localRect != null) {
                        val inner = node.u
                        if (m1.l_2.a(inner.B, 0L)) {
                            y.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                        }
                        // Negates both packed coordinates.
                        result = localRect.j(inner.Q0(localRect, inner.B, 0L) xor (Long.MIN_VALUE or 0x80000000L))
                    }

                    return result
                }
                12 -> {
                    val done: MutableState<Any?> = first as MutableState<Any?>
                    val callback: (Any?) -> Any? = second as (Any?) -> Any?
                    val info: SnapshotInfo = third as SnapshotInfo
                    // done is set before the callback runs, so the callback already sees the flag
                    // as true. Only schemaVersion is passed on, not the whole SnapshotInfo.
                    done.value = true
                    callback(info.schemaVersion)
                    return Unit
                }
                13 -> {
                    val file: File? = second as File?
                    val context: Context = third as Context
                    val ready: MutableState<Any?> = first as MutableState<Any?>
                    // Nothing happens for a null file. ready is set only when installApk reports
                    // FileStatus.READY, and any other status leaves it unchanged.
                    if (file != null) {
                        if (UpdateDownloader.installApk(context, file) == FileStatus.READY) {
                             ready.value = true
                        }
                    }

                    return Unit
                }
                14 -> {
                    val query: MutableState<Any?> = first as MutableState<Any?>
                    val line: OrderLine = second as OrderLine
                    val selected: MutableState<Any?> = third as MutableState<Any?>
                    // The search query is cleared to an empty string in the same step that stores
                    // the picked line as the selection.
                    query.value = ""
                    selected.value = line
                    return Unit
                }
                15 -> {
                    val line: OrderLine = second as OrderLine
                    val callback: (Any?) -> Any? = third as (Any?) -> Any?
                    val selectedId: MutableState<Any?> = first as MutableState<Any?>
                    // The same lineId goes both into the local selection state and to the
                    // callback, so the two stay in step.
                    selectedId.value = line.lineId
                    callback(line.lineId)
                    return Unit
                }
                16 -> {
                    val scope: CoroutineScope = second as CoroutineScope
                    val context: Context = third as Context
                    val callback: (Any?) -> Any? = first as (Any?) -> Any?
                    scope.launch{
                        // callback receives whatever sessionJson seedAndLogin hands to its lambda.
                        // It runs inside the launched coroutine, not before invoke returns.
                        DemoLoginTask.seedAndLogin(context) { sessionJson ->
                            callback(sessionJson)
                        }
                    }
                    return Unit
                }
                17 -> {
                    val selectedId: MutableState<Any?> = first as MutableState<Any?>
                    val material: MaterialEntity = second as MaterialEntity
                    val expanded: MutableState<Any?> = third as MutableState<Any?>
                    selectedId.value = material.id
                    expanded.value = false
                    return Unit
                }
                18 -> {
                    val dialogVisible: MutableState<Any?> = first as MutableState<Any?>
                    val callback: (Any?) -> Any? = second as (Any?) -> Any?
                    val state: ChangeOrderState = third as ChangeOrderState
                    dialogVisible.value = false
                    callback(state)
                    return Unit
                }
                19 -> {
                    val customerId: String = second as String
                    val onDeleted: () -> Any? = third as () -> Any?
                    val dialogVisible: MutableState<Any?> = first as MutableState<Any?>
                    // The breadcrumb is written before the dialog closes and before onDeleted
                    // runs. For an id "c42" it reads "Delete customer: id=c42".
                    Breadcrumbs.leaveBreadcrumb("user_action", "Delete customer: id=" + customerId)
                    dialogVisible.value = false
                    onDeleted()
                    return Unit
                }
                20 -> {
                    val focus: u0.n_2 = second as u0.n_2
                    val firstFlag: MutableState<Any?> = first as MutableState<Any?>
                    val secondFlag: MutableState<Any?> = third as MutableState<Any?>
                    // Both flags are cleared before the focus call, so state observers see them
                    // false by the time focus is handled.
                    firstFlag.value = false
                    secondFlag.value = false
                    u0.n_2.a(focus)
                    return Unit
                }
                21 -> {
                    val sheetState: Y.S4_2 = first as Y.S4_2
                    val scope: CoroutineScope = second as CoroutineScope
                    val targetState: Y.S4_2 = third as Y.S4_2
                    // The function in sheetState.d.e is called with Expanded and must return a
                    // Boolean. Only when it returns true does the coroutine call the matching
                    // function on targetState. The branch returns true either way.
                    if ((sheetState.d.e as (Any?) -> Any?)(Y.T4_2.Expanded) as Boolean) {
                        scope.launch{
                            (targetState.d.e as (Any?) -> Any?)(Y.T4_2.Expanded)
                        }
                    }
                    return true
                }
                22 -> {
                    val anchor = second as Y.n_2
                    val density = third as m1.c_2
                    val bounds = first as MutableState<Any?>
                    // position packs two 32-bit float bit patterns: the high half holds the first
                    // coordinate and the low half holds the second. Each half is converted through
                    // density.e0 on its own.
                    val position: Long = Y.v6_2.q(anchor)
                    val px = density.e0(Float.fromBits((position shr 32).toInt()))
                    val py = density.e0(Float.fromBits((position and 0xFFFFFFFFL).toInt()))
                    // Masking the low half matters. A negative py has its sign bit set, and
                    // without the mask toLong would sign-extend and overwrite px's bits in the
                    // high half.
                    val packed: Long = (px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xFFFFFFFFL)
                    return (bounds.value as v0.c_2).a(packed)
                }
                23 -> {
                    val state = third as Y.F6_2
                    val scope: CoroutineScope = second as CoroutineScope
                    val visible: MutableState<Any?> = first as MutableState<Any?>
                    // This cast throws unless the state is a Y.H6_2, even though it was captured
                    // as Y.F6_2.
                    val stateImpl = state as Y.H6_2
                    // The work starts and visibility is cleared only when b() returns true.
                    // Otherwise the call does nothing and the state stays visible.
                    if (stateImpl.b()) {
                        scope.launch{
                            StartupTask.run(stateImpl)
                        }
                        visible.value = false
                    }
                    return Unit
                }
                24 -> {
                    val scope: CoroutineScope = second as CoroutineScope
                    val context: Context = third as Context
                    val editorState: EditorState = first as EditorState
                    scope.launch{
                        // Seeding runs in the passed scope. If that scope is cancelled, for
                        // example when it leaves composition, the seeding coroutine is cancelled
                        // with it.
                        DemoAccountSeeder.seedIfEmpty(context, editorState)
                    }
                    return Unit
                }
                25 -> {
                    val composer = second as b0.r_2
                    val changeList = first as c0.a_2
                    val target = third as b0.E0_2
                    val writer = composer.M
                    // The writer's current list is saved before anything is swapped, so the
                    // outermost finally can restore it last.
                    val previousList = writer.b
                    // Swaps in the given change list and target for the nested work and restores them afterwards.
                    try {
                        writer.b = changeList
                        val savedTarget = composer.G
                        val savedInts = composer.o_3
                        val savedMap = composer.v
                        // composer.o_3 and composer.v are cleared for the nested work and restored
                        // in the middle finally block.
                        composer.o_3 = null
                        composer.v = null
                        try {
                            composer.G = target
                            val savedFlag = writer.e
                            try {
                                writer.e = false
                                throw NullPointerException()
                            } finally {
                                // The restore order is the reverse of the save order: writer.e
                                // first, then composer.G, o_3 and v, and finally writer.b. Each
                                // runs even when an exception passes through.
                                writer.e = savedFlag
                            }
                        } finally {
                            composer.G = savedTarget
                            composer.o_3 = savedInts
                            composer.v = savedMap
                        }
                    } finally {
                        writer.b = previousList
                    }
                }
                26 -> {
                    val id: String? = second as String?
                    val onFound: (Any?) -> Any? = first as (Any?) -> Any?
                    val onMissing: () -> Any? = third as () -> Any?
                    if (id != null) {
                        onFound(id)
                    } else {
                        onMissing()
                    }
                    return Unit
                }
                27 -> {
                    val scope: CoroutineScope = second as CoroutineScope
                    val context: Context = third as Context
                    val value: String = first as String
                    scope.launch{
                        // value is passed to ResetWorker exactly as captured. The launched job is
                        // not kept.
                        PullWatermarkReset.ResetWorker(context, value)
                    }
                    return Unit
                }
                28 -> {
                    val clipboardManager = second as Q0.l0_2
                    val lines: List<MaterialLine> = first as List<MaterialLine>
                    val jobState: State<JobEntity?> = third as State<JobEntity?>
                    // A null job, or a job whose name is blank, drops the header. The text then
                    // starts directly with the material lines.
                    val jobEntity: JobEntity? = jobState.value as JobEntity?
                    val jobName: String? = if (jobEntity != null) jobEntity.jobName else null
                    val builder: StringBuilder = StringBuilder()
                    if (jobName != null && !jobName.isBlank()) {
                        builder.append(jobName)
                        builder.append("\n\n")
                    }
                    // Each line becomes the formatted buy quantity, an optional space and unit,
                    // two spaces and the name, then a newline. For buyQty 3, unit "box" and name
                    // "Screws" that gives the formatQuantity text for 3, then " box  Screws", then
                    // a newline. With a null unit the unit part is left out.
                    for (line: MaterialLine in lines) {
                        builder.append(formatQuantity(line.buyQty))
                        val unit: String? = line.unit
                        if (unit != null) {
                            builder.append(" ")
                            builder.append(unit)
                        }
                        builder.append("  ")
                        builder.append(line.name)
                        builder.append('\n')
                    }
                    val plainText = builder.toString()
                    var text: CharSequence = plainText
                    val annotated = a1.g_2(plainText)
                    val clipboard = (clipboardManager as Q0.j_2).a
                    val annotations = annotated.i

                    // The clip stays plain text unless i holds at least one entry. In that case a
                    // SpannableString is built and each entry is added to it as an Annotation
                    // span.
                    if (!(annotations ?: emptyList()).isEmpty()) {
                        val spannable = SpannableString(text)
                        val encoder = Q0.v0_2(0)

                        encoder.b = Parcel.obtain()
                        val spans = annotations ?: emptyList()
                        for (i in 0 until spans.size) {
                            val range = spans[i] as a1.e_2
                            val spanStyle = range.a as a1.F_2
                            val startIndex = range.b
                            val endIndex = range.c
                            // Each entry's bytes go into a fresh Parcel, so one span's encoding
                            // never carries bytes from the one before it.
                            encoder.b.recycle()
                            encoder.b = Parcel.obtain()
                            val foreground = spanStyle.a
                            val background = spanStyle.l
                            val letterSpacing = spanStyle.h
                            val fontSize = spanStyle.b
                            val foregroundColor = foreground.b()
                            val unspecifiedColor = w0.t_2.g
                            // Each attribute is written only when it is set, as a one-byte tag
                            // followed by its value, in a fixed order from tag 1 to tag 12. A span
                            // that sets only a font weight encodes to tag 3 followed by one int.
                            if (!w0.t_2.c(foregroundColor, unspecifiedColor)) {
                                encoder.c(1.toByte())
                                encoder.f(spanStyle.a.b())
                            }
                            val unspecifiedUnit = m1.o_2.c
                            if (!m1.o_2.a(fontSize, unspecifiedUnit)) {
                                encoder.c(2.toByte())
                                encoder.e(fontSize)
                            }
                            val fontWeight = spanStyle.c
                            if (fontWeight != null) {
                                encoder.c(3.toByte())
                                encoder.b.writeInt(fontWeight.e)
                            }
                            val fontStyle = spanStyle.d
                            if (fontStyle != null) {
                                val style = fontStyle.a
                                encoder.c(4.toByte())
                                // Style 0 writes 0, style 1 writes 1, and any other value falls
                                // back to 0.
                                encoder.c((if (style == 0) 0 else if (style == 1) 1 else 0).toByte())
                            }
                            val fontSynthesis = spanStyle.e
                            if (fontSynthesis != null) {
                                val synthesis = fontSynthesis.a
                                encoder.c(5.toByte())
                                if (synthesis == 0) {
                                    encoder.c(0.toByte())
                                } else {
                                    // Besides 0 mapping to 0, the value 65535 writes 1, 1 writes
                                    // 2, 2 writes 3, and any other value writes 0.
                                    encoder.c((if (synthesis == 65535) 1 else if (synthesis == 1) 2 else if (synthesis == 2) 3 else 0).toByte())
                                }
                            }
                            val featureSettings = spanStyle.g
                            if (featureSettings != null) {
                                encoder.c(6.toByte())
                                encoder.b.writeString(featureSettings)
                            }
                            if (!m1.o_2.a(letterSpacing, unspecifiedUnit)) {
                                encoder.c(7.toByte())
                                encoder.e(letterSpacing)
                            }
                            val baselineShift = spanStyle.i
                            if (baselineShift != null) {
                                val shift = baselineShift.a
                                encoder.c(8.toByte())
                                encoder.d(shift)
                            }
                            val transform = spanStyle.j
                            if (transform != null) {
                                encoder.c(9.toByte())
                                encoder.d(transform.a)
                                encoder.d(transform.b)
                            }
                            if (!w0.t_2.c(background, unspecifiedColor)) {
                                encoder.c(10.toByte())
                                encoder.f(background)
                            }
                            val decoration = spanStyle.m
                            if (decoration != null) {
                                encoder.c(11.toByte())
                                encoder.b.writeInt(decoration.a)
                            }
                            val shadow = spanStyle.n
                            if (shadow != null) {
                                encoder.c(12.toByte())
                                encoder.f(shadow.a)
                                val offset = shadow.b
                                // The shadow offset is unpacked the same way as in branch 22: the
                                // high 32 bits and low 32 bits are each read as a float and
                                // written one after the other, followed by shadow.c.
                                encoder.d(Float.fromBits((offset shr 32).toInt()))
                                encoder.d(Float.fromBits((offset and 0xFFFFFFFFL).toInt()))
                                encoder.d(shadow.c)
                            }
                            // The marshalled Parcel bytes are Base64-encoded so they can be stored
                            // as the Annotation's string value, over the entry's start and end
                            // indices.
                            val encoded = Base64.encodeToString(encoder.b.marshall(), 0)
                            spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), startIndex, endIndex, 33)
                        }
                        text = spannable
                    }

                    // The clip always carries the label "plain text". When spans were added, the
                    // SpannableString is passed instead of the bare string.
                    clipboard.setPrimaryClip(ClipData.newPlainText("plain text", text))
                    return Unit
                }
                else -> {
                    val scope: CoroutineScope = second as CoroutineScope
                    val callback: () -> Any? = third as () -> Any?
                    val resetSubmitting: MutableState<Any?> = first as MutableState<Any?>

                    // Running on Dispatchers.Main keeps the state write and the callback on the
                    // main thread, whichever thread invoke was called from. resetSubmitting is
                    // cleared before callback runs.
                    scope.launch(Dispatchers.Main) {
                        resetSubmitting.value = false
                        callback()
                    }
                    return Unit
                }
            }
    }
}
