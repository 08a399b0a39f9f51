/*
 * Packs up to three captured values and a case number into one zero-argument function, so a single
 * class can serve many unrelated callbacks. Each call casts the captures to the types its case
 * expects and then acts on them. The cases build a trace from a slot editor, open a store search
 * page, set Compose state, settle pending scroll requests, launch coroutines or enqueue a
 * background upload. Captures are untyped, so the caller must pair each case number with captures
 * of the right types in the right order, or a ClassCastException is thrown when the function runs.
 */
package app.actions3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.backup2.SyncCoroutine
import app.approval.FractionOption
import app.approval.TaxonomyRow
import composer.GroupAnchor
import composer.SlotEditor
import coordination.CounterOwner
import app.ui.customer.ContextLoader
import app.dashboard.RepositoryCallSuspend
import preferences.CustomerPreferences
import repository.SyncRepository
import scroll.BringIntoViewState
import scroll.ScrollLayout
import scroll.ScrollTarget
import scroll.ViewRequest
import source.DashboardRepository
import state.PendingWork
import traces.Trace
import traces.TraceEntry
import tracing.SlotTraces

import java.net.URL
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.example.ellevel.data.sync.BootstrapUploadWorker

import room.jobs.JobEntity
import room.materials.MaterialEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.ScheduleEventStatus
import room.schedule.ScheduleEventType
import room.stores.StoreChainEntity

/**
 * caseIndex picks the branch in invoke, and any value outside 0 to 16 runs the final else branch;
 * what each capture means depends entirely on that case.
 */
class ActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Casts to generic state and function types cannot be checked at runtime, hence the
     * suppression; a wrong capture fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val anchor = firstCapture as GroupAnchor?
                val editor = secondCapture as SlotEditor
                val recorder = thirdCapture as TraceRecorder
                if (anchor != null) {
                    // Moves the editor by the distance from its current group to the anchor's
                    // index: current group 3 and anchor index 8 advance by 5. With no anchor the
                    // editor stays put.
                    editor.advanceBy(editor.indexOf(anchor) - editor.currentGroup)
                }
                val newActions = SlotTraces.collect(editor, null, editor.currentGroup, null)
                // Null when collection returned nothing; this line is the key passed to
                // recorder.entriesFor.
                val lastActionId = newActions.lastOrNull()?.line
                var responseActions = recorder.entriesFor(lastActionId)
                if (lastActionId != null && responseActions.isNotEmpty()) {
                    // The first recorded entry is relinked to the last collected line
                    val firstResponse = responseActions.first()
                    val remaining = responseActions.drop(1)
                    // Only the head is rebuilt, keeping its key with a null middle field; the rest
                    // keep their order, and the Trace lists collected entries before recorded
                    // ones.
                    responseActions = listOf(TraceEntry(firstResponse.key, null, lastActionId)) + remaining
                }
                return Trace(newActions + responseActions)
            }
            1 -> {
                val material = firstCapture as MaterialEntity
                val ctx = secondCapture as Context
                // Both the selected store and its website must be non-null, or a
                // NullPointerException is thrown before any navigation.
                val store = (thirdCapture as MutableState<StoreChainEntity?>).value!!
                val website = store.website!!
                val name = material.name
                val uri = try {
                    val fullUrl = if (website.startsWith("http")) website else "https://$website"
                    URL(fullUrl)
                } catch (e: Exception) {
                    null
                }
                val url = if (uri == null) {
                    "https://www.google.com/search?q=${Uri.encode("$website $name")}"
                } else {
                    val host = uri.host.lowercase()
                    val baseUrl = "${uri.protocol}://${uri.host}"
                    // A name like pvc pipe becomes pvc+pipe here, while urlEncoded keeps
                    // pvc%20pipe for the path-style search.
                    val encodedName = Uri.encode(name).replace("%20", "+")
                    val urlEncoded = Uri.encode(name)
                    // Hosts are checked by substring in order: the first two patterns get their
                    // own search paths, the third gets a store search page, and any other host
                    // gets a web search restricted to that host.
                    when {
                        host.contains("lowes.com") -> "$baseUrl/search?searchTerm=$encodedName"
                        host.contains("homedepot.com") -> "$baseUrl/s/$urlEncoded?NCNI-5"
                        !host.contains("menards.com") -> "https://www.google.com/search?q=site:$host+$encodedName"
                        else -> "$baseUrl/main/search.html?search=$encodedName"
                    }
                }
                // If no activity can handle the view intent, startActivity throws.
                ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            2 -> {
                // A non-empty list raises the flag in the third capture instead of running the
                // callback; an empty list runs the callback.
                if ((firstCapture as List<*>).isNotEmpty()) {
                    (thirdCapture as MutableState<Boolean>).value = true
                } else {
                    (secondCapture as () -> Any?).invoke()
                }
            }
            3 -> {
                (firstCapture as PendingWork).complete()
                val js = secondCapture as CounterOwner
                // Read once, so every retry compares against the same captured value.
                val depth = (thirdCapture as Ref.IntRef).element
                val atomic: AtomicInteger = js.counter
                // Decrement only while the 4-bit field at bit 27 matches the captured value
                while (true) {
                    val oldState = atomic.get()
                    // Example: oldState (2 shl 27) + 5 gives a field of 2, so with depth 2 it
                    // becomes one less, and with depth 1 it is written back unchanged.
                    val events = (oldState ushr 27) and 15
                    val newState = if (events == depth) oldState - 1 else oldState
                    // A failed compare-and-set means another thread changed the counter, so the
                    // loop rereads it and no decrement is lost.
                    if (atomic.compareAndSet(oldState, newState)) {
                        break
                    }
                }
            }
            4 -> {
                val bringIntoViewResponder = firstCapture as BringIntoViewState
                val target = secondCapture as ScrollTarget
                val latestRect = thirdCapture as ScrollLayout
                val requests = bringIntoViewResponder.requests
                // Resolves requests from the end of the vector, resuming each one whose bounds are
                // null or already visible; it stops at the first off-screen request, or when the
                // vector is empty, and leaves the rest pending.
                while (true) {
                    val pending = requests.items
                    val size = pending.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val targetRect = (pending.content[size - 1] as ViewRequest).bounds.invoke()
                    val visible = if (targetRect == null) true else bringIntoViewResponder.isVisible(targetRect)
                    if (!visible) {
                        break
                    }
                    val items = requests.items
                    (items.removeAt(items.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Once the focused bounds are visible the flag is cleared, so later runs stop
                // tracking focus.
                if (bringIntoViewResponder.keepFocusedVisible) {
                    val focusedRect = bringIntoViewResponder.focusedBounds.invoke()
                    if (focusedRect != null && bringIntoViewResponder.isVisible(focusedRect)) {
                        bringIntoViewResponder.keepFocusedVisible = false
                    }
                }
                // Written on every run, even when no request was resumed.
                target.value = bringIntoViewResponder.computeOffset(latestRect, 0L)
            }
            // Cases 5 to 7 store the chosen entity, or an enum constant's name, in the second
            // state and then set the third flag to false.
            5 -> {
                (firstCapture as AssignmentTypeEntity).also { (secondCapture as MutableState<AssignmentTypeEntity>).value = it }
                (thirdCapture as MutableState<Boolean>).value = false
            }
            6 -> {
                ((firstCapture as ScheduleEventStatus).name).also { (secondCapture as MutableState<String>).value = it }
                (thirdCapture as MutableState<Boolean>).value = false
            }
            7 -> {
                ((firstCapture as ScheduleEventType).name).also { (secondCapture as MutableState<String>).value = it }
                (thirdCapture as MutableState<Boolean>).value = false
            }
            // The callback's result is discarded, and this case returns Unit.
            8 -> (firstCapture as (String, Any?) -> Any?).invoke(secondCapture as String, (thirdCapture as JobEntity).id)
            // Cases 9 to 11 only launch a coroutine in the captured scope and return at once;
            // failures surface through that scope, not here.
            9 -> {
                (firstCapture as CoroutineScope).launch(
                    block = SyncCoroutine(secondCapture as SyncRepository, thirdCapture as String, null, 1),
                )
            }
            10 -> {
                (firstCapture as CoroutineScope).launch(
                    block = RepositoryCallSuspend(secondCapture as DashboardRepository, thirdCapture as String, null, 2),
                )
            }
            11 -> {
                (firstCapture as CoroutineScope).launch(
                    block = ContextLoader(secondCapture as Context, thirdCapture as CustomerPreferences, null, 1),
                )
            }
            12 -> {
                val accountId = firstCapture as String
                val bootstrapUploadRepository = secondCapture as WorkManager
                val appContext = thirdCapture as Context
                // With KEEP, a request is dropped while unique work under this name is still
                // pending or running.
                val workRequestBuilder = OneTimeWorkRequest.Builder(BootstrapUploadWorker::class.java).addTag("bootstrap_upload")
                workRequestBuilder.setInputData(workDataOf("accountId" to accountId))
                workRequestBuilder.setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                val request = workRequestBuilder.build()
                bootstrapUploadRepository.enqueueUniqueWork("bootstrap_upload", ExistingWorkPolicy.KEEP, request)
                // The toast shows even when KEEP dropped the request.
                Toast.makeText(appContext, "Upload started in background — you can navigate away.", Toast.LENGTH_LONG).show()
            }
            13 -> {
                val millis = (firstCapture as DatePickerState).selectedDateMillis
                // With no date selected the callback is skipped, but the flag is still cleared.
                if (millis != null) {
                    // Material3 date pickers report the day as UTC midnight, so converting in UTC
                    // keeps that calendar day, and toString gives yyyy-MM-dd.
                    val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
                    (secondCapture as (String) -> Any?).invoke(date)
                }
                (thirdCapture as MutableState<Boolean>).value = false
            }
            14 -> {
                val onSelect = firstCapture as (Set<String>) -> Any?
                val selected = secondCapture as Set<String>
                val tag = thirdCapture as String
                // Toggles membership: with {a, b} selected, tag a yields {b} and tag c yields {a,
                // b, c}.
                onSelect.invoke(if (tag in selected) selected - tag else selected + tag)
            }
            15 -> {
                (secondCapture as FractionOption).also { (firstCapture as (String) -> Any?).invoke(it.value) }
                (thirdCapture as MutableState<Boolean>).value = false
            }
            // Stores the row as the selection and clears the other row state, while the else
            // branch hands its row to a callback before clearing.
            16 -> {
                (firstCapture as TaxonomyRow).also { (secondCapture as MutableState<TaxonomyRow?>).value = it }
                (thirdCapture as MutableState<TaxonomyRow?>).value = null
            }
            else -> {
                (secondCapture as TaxonomyRow).also { (firstCapture as (TaxonomyRow) -> Any?).invoke(it) }
                (thirdCapture as MutableState<TaxonomyRow?>).value = null
            }
        }
        // Every branch except case 0 ends here, so callers of those cases receive Unit.
        return Unit
    }
}
