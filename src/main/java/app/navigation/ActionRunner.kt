/*
 * Packs a branch number and four untyped slots into one zero-argument function object, so a single
 * class can serve as many different click, confirm and side-effect callbacks. The constructors
 * fill the slots, and some put them in a different order from their parameters. For example, the
 * scope in the first constructor and the density in the animation constructor both land in
 * `first`. `invoke` switches on `kind`, casts each slot back to the type that branch expects, then
 * sets holders, calls callbacks or launches coroutines. Only kind 10 returns a Boolean; every
 * other branch returns Unit, and a slot of the wrong type fails only when `invoke` runs.
 */
package app.navigation

import Y.B1_2
import Y.S4_2
import Y.T4_2
import Y.U1_2
import Y.h3_2
import Y.s5_2
import Y1.z_2
import actions.ContextAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.core.content.FileProvider
import androidx.room.o_2
import b0.Y_2
import b0.f0_2
import c.l_2
import com.ellevel.app.data.update.VersionInfo
import controllers.ScreenController
import crew.CrewAssignmentTask
import cutlist.CutListTask
import app.kiosk.analytics.Breadcrumbs
import effects.CompletionCallback
import effects.SnackbarTask
import entries.EntryTask
import entries.EntryViewModel
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listing.ListEntry
import messages.MessageTask
import motion.MotionTask
import r.B_2
import r.C_2
import r.c0_2
import r.d_2
import r.j0_2
import room.cutlist.CutListItemEntity
import room.email.EmailOutboxEntity
import room.jobs.JobEntity
import room.schedule.CrewAssignmentEntity
import room.stores.StoreChainEntity
import room.time.TimeEntryEntity
import screens.ScreenTask
import update.UpdateTask
import validation.FieldValidator
import viewmodel.CrewViewModel
import viewmodel.CutListViewModel
import viewmodel.ItemViewModel
import viewmodel.TimeEntryViewModel

/**
 * Zero-argument action; [kind] selects what is done with the four captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner : () -> Any {
    /**
     * Picks the branch in `invoke`. Values 0 through 27 each have their own branch, and any other
     * value falls through to the final branch.
     */
    val kind: Int
    /**
     * The four slots carry no fixed meaning; each branch reads and casts them in its own order, so
     * a constructor call must place values where that branch looks for them.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(kind: Int, second: Any?, third: Any?, fourth: Any?, scope: CoroutineScope) {
        this.kind = kind
        this.second = second
        // The scope is the last parameter but is stored in `first`, because every
        // coroutine-launching branch reads its scope from `first`.
        first = scope
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always builds kind 6. The confirm callback goes into `fourth` and the three holders into
     * `first` to `third`, which is the order the kind 6 branch casts them in.
     */
    constructor(onConfirm: () -> Unit, first: Y_2<Any?>, second: Y_2<Any?>, third: Y_2<Any?>) {
        kind = 6
        fourth = onConfirm
        this.first = first
        this.second = second
        this.third = third
    }

    // The last animation spec is not kept.
    constructor(state: U1_2, density: m1.c_2, first: c0_2, second: c0_2, unused: c0_2) {
        // State goes into `second` and density into `first`, matching the order in which branch 14
        // reads them.
        kind = 14
        this.second = state
        this.first = density
        third = first
        fourth = second
    }

    /**
     * General form with `kind` as the last parameter, unlike the first constructor, where it comes
     * first and the scope is rearranged.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val state = second as U1_2
                val target = third as z_2
                val onDone = fourth as () -> Unit
                // The scope, state, target and callback come from the first constructor, which
                // moved the scope into `first`.
                scope.launch(block = BackgroundTask(state, target, onDone, null, 0))
                Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val text = third as String
                val entity = fourth as EmailOutboxEntity
                scope.launch(block = BackgroundTask(context, text, entity, null, 2))
                Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val viewModel = second as TimeEntryViewModel
                val text = third as String
                val entity = fourth as TimeEntryEntity
                scope.launch(block = BackgroundTask(viewModel, text, entity, null, 4))
                Unit
            }
            3 -> {
                val entity = first as StoreChainEntity
                val name = second as Y_2<Any?>
                val website = third as Y_2<Any?>
                val shown = fourth as Y_2<Any?>
                name.value = entity.name
                website.value = entity.website ?: ""
                shown.value = true
                Unit
            }
            4 -> {
                val timestamp = first as f0_2
                val text = second as Y_2<Any?>
                val selection = third as Y_2<Any?>
                val shown = fourth as Y_2<Any?>
                // Records the current wall-clock time through `f` before clearing the text and
                // selection and hiding the view.
                timestamp.f(System.currentTimeMillis())
                text.value = ""
                selection.value = null
                shown.value = false
                Unit
            }
            5 -> {
                val latitude = first as Double?
                val longitude = second as Double?
                val label = third as String
                val context = fourth as Context
                // Latitude 1.5, longitude 2.5 and label Shop give geo:1.5,2.5?q=1.5,2.5(Shop); the
                // label is inserted as given, without encoding.
                val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)")
                val intent = Intent("android.intent.action.VIEW", uri)
                // Any exception from `startActivity` is swallowed, so the action then simply has
                // no effect.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // No app can show the location.
                }
                Unit
            }
            6 -> {
                val onConfirm = fourth as () -> Unit
                val dialogShown = first as Y_2<Any?>
                val confirmed = second as Y_2<Any?>
                val enabled = third as Y_2<Any?>
                // The dialog is hidden and `confirmed` set before the check, so both happen even
                // when `onConfirm` is skipped. `enabled` must hold a non-null Boolean or the cast
                // throws.
                dialogShown.value = false
                confirmed.value = true
                if (enabled.value as Boolean) {
                    onConfirm()
                }
                Unit
            }
            7 -> {
                val entry = first as ListEntry
                val onTask = second as (String) -> Unit
                val onOther = third as (String) -> Unit
                val selected = fourth as Y_2<Any?>
                val id = entry.id
                selected.value = id
                // Only the exact, case-sensitive string "TASK" goes to `onTask`. The selection is
                // updated first in either case.
                if (entry.type == "TASK") {
                    onTask(id)
                } else {
                    onOther(id)
                }
                Unit
            }
            8 -> {
                val scope = first as CoroutineScope
                val pending = second as Y_2<Any?>
                val context = third as Context
                val info = fourth as VersionInfo
                // The pending value is cleared before the update task starts, so it is already
                // null while that coroutine runs.
                pending.value = null
                scope.launch(block = UpdateTask(context, info, null, 4))
                Unit
            }
            9 -> {
                val entity = second as JobEntity
                val scope = first as CoroutineScope
                val pending = third as Y_2<Any?>
                val snackbarHostState = fourth as s5_2
                // The breadcrumb and the clearing of the pending value happen synchronously; only
                // the snackbar work runs in the coroutine.
                Breadcrumbs.record("user_action", "Delete job: jobId=" + entity.id)
                pending.value = null
                scope.launch(block = SnackbarTask(snackbarHostState, null, 5))
                Unit
            }
            10 -> {
                // Valid when the first field is filled, the e-mail is empty or well-formed,
                // the third field passes validation and the last one is empty or two characters.
                var valid = false
                // The checks short-circuit, so `FieldValidator` runs only after the first field
                // and the e-mail pass. A last field of "CA" or "" is accepted; "C" or "CAN" is
                // rejected.
                if (!((first as Y_2<Any?>).value as String).isBlank()) {
                    val email = (second as Y_2<Any?>).value as String
                    if ((email.isBlank() || Patterns.EMAIL_ADDRESS.matcher(email).matches())
                        && FieldValidator.isValid((third as Y_2<Any?>).value as String)
                    ) {
                        val code = (fourth as Y_2<Any?>).value as String
                        if (code.isBlank() || code.length == 2) {
                            valid = true
                        }
                    }
                }
                valid
            }
            11 -> {
                val scope = first as CoroutineScope
                val editing = second as Y_2<Any?>
                val viewModel = third as CutListViewModel
                val text = fourth as String
                // When nothing is being edited, no task starts. The `editing` holder itself is
                // handed to the task, along with its current item.
                val item = editing.value as CutListItemEntity?
                if (item != null) {
                    scope.launch(block = CutListTask(viewModel, text, item, editing, null, 1))
                }
                Unit
            }
            12 -> {
                val sheetState = first as S4_2
                val firstSpec = second as c0_2
                val secondSpec = third as c0_2
                val thirdSpec = fourth as c0_2
                // Copies the three specs onto the sheet state's `e`, `f` and `c` fields in that
                // order.
                sheetState.e = firstSpec
                sheetState.f = secondSpec
                sheetState.c = thirdSpec
                Unit
            }
            13 -> {
                val sheetState = second as S4_2
                val scope = first as CoroutineScope
                val animatable = third as r.c_2
                val onDismiss = fourth as () -> Unit
                // If the sheet is expanded and its anchors include `PartiallyExpanded`, two
                // coroutines run and `invoke` returns early without `onDismiss`. Otherwise
                // `onDismiss` is wired to run once the launched job completes.
                if (sheetState.d.h.value == T4_2.Expanded) {
                    val anchors = sheetState.d.h()
                    if (anchors.a.containsKey(T4_2.PartiallyExpanded)) {
                        scope.launch(block = MotionTask(animatable, null, 15))
                        scope.launch(block = h3_2(sheetState, null, 0))
                        // Returns from `invoke` itself, skipping the launch below.
                        return Unit
                    }
                }
                scope.launch(block = h3_2(sheetState, null, 1))
                    .invokeOnCompletion(CompletionCallback(5, onDismiss))
                Unit
            }
            14 -> {
                val state = second as U1_2
                val density = first as m1.c_2
                val firstSpec = third as c0_2
                val secondSpec = fourth as c0_2
                // Stores the density in the state's `c` holder and the two kept specs in `d` and
                // `e`.
                state.c.value = density
                state.d = firstSpec
                state.e = secondSpec
                Unit
            }
            15 -> {
                val amount = first as Double?
                val onSubmit = second as (String, Double) -> Unit
                val text = third as String
                val pending = fourth as Y_2<Any?>
                // A null amount does nothing at all: the pending value stays set and `onSubmit` is
                // not called.
                if (amount != null) {
                    pending.value = null
                    onSubmit(text, amount)
                }
                Unit
            }
            16 -> {
                val scope = first as CoroutineScope
                val viewModel = second as EntryViewModel
                val firstText = third as String
                val secondText = fourth as String
                scope.launch(block = EntryTask(viewModel, firstText, secondText, null, 3))
                Unit
            }
            17 -> {
                val scope = first as CoroutineScope
                val shown = second as Y_2<Any?>
                val viewModel = third as ItemViewModel
                val text = fourth as String
                // Hides before launching, so the view closes even though the item work runs later.
                shown.value = false
                scope.launch(block = o_2(viewModel, text, null, 7))
                Unit
            }
            18 -> {
                val text = first as String
                val selected = second as Y_2<Any?>
                val shown = third as Y_2<Any?>
                val pending = fourth as Y_2<Any?>
                // Stores the chosen text, hides the view and clears the pending value, all
                // synchronously.
                selected.value = text
                shown.value = false
                pending.value = null
                Unit
            }
            19 -> {
                val shown = first as Y_2<Any?>
                val context = second as Context
                val launcher = third as l_2<Uri>
                val photoUri = fourth as Y_2<Any?>
                shown.value = false
                // `mkdirs` result is ignored because the folder may already exist.
                // `createTempFile` gives each photo a unique name starting with shelf_ and ending
                // in .jpg, and throws if the file cannot be created.
                val imagesDir = File(context.cacheDir, "images")
                imagesDir.mkdirs()
                val photoFile = File.createTempFile("shelf_", ".jpg", imagesDir)
                // The authority is the package name plus ".fileprovider", so a FileProvider with
                // exactly that authority must be declared for the app.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photoFile)
                // The URI is stored before the launcher is called, so whatever handles the
                // launcher's result can read which file was targeted.
                photoUri.value = uri
                launcher.a(uri)
                Unit
            }
            20 -> {
                val scope = first as CoroutineScope
                val shown = second as Y_2<Any?>
                val context = third as Context
                val snackbarHostState = fourth as s5_2
                shown.value = false
                scope.launch(block = MessageTask(context, snackbarHostState, null, 16))
                Unit
            }
            21 -> {
                val start = first as Float
                val animation = second as C_2
                val end = third as Float
                val spec = fourth as B_2
                // Boxed `Float.equals` compares bit patterns, so NaN equals NaN while 0.0 and -0.0
                // differ. When both bounds are unchanged, nothing is rebuilt.
                if (!start.equals(animation.e) || !end.equals(animation.h)) {
                    animation.e = start
                    animation.h = end
                    // Builds a new `j0_2` from the spec and both bounds, then sets the three flags
                    // that follow it.
                    animation.j = j0_2(spec, d_2.j, start, end, null)
                    animation.n.b.value = true
                    animation.k = false
                    animation.l = true
                }
                Unit
            }
            22 -> {
                val datePickerState = first as B1_2
                val startDate = second as Y_2<Any?>
                val endDate = third as Y_2<Any?>
                val shown = fourth as Y_2<Any?>
                // A null selection leaves both dates untouched and only hides the picker.
                val millis = datePickerState.b()
                if (millis != null) {
                    // The epoch milliseconds are read as a UTC calendar day and written as an ISO
                    // yyyy-MM-dd string.
                    startDate.value = Instant.ofEpochMilli(millis.toLong()).atZone(ZoneOffset.UTC).toLocalDate()
                        .toString()
                    // Keep the end date from falling before the start date.
                    if ((endDate.value as String) < (startDate.value as String)) {
                        endDate.value = startDate.value as String
                    }
                }
                shown.value = false
                Unit
            }
            23 -> {
                val scope = first as CoroutineScope
                val viewModel = second as CrewViewModel
                val text = third as String
                val entity = fourth as CrewAssignmentEntity
                // The only branch that passes a dispatcher; the crew task runs on `Dispatchers.IO`
                // instead of the scope's own dispatcher.
                scope.launch(Dispatchers.IO, block = CrewAssignmentTask(viewModel, text, entity, null, 3))
                Unit
            }
            24 -> {
                val entity = first as JobEntity
                val jobId = second as Y_2<Any?>
                val customerId = third as Y_2<Any?>
                val shown = fourth as Y_2<Any?>
                jobId.value = entity.id
                // The customer is copied from the job only when none is set, so a customer chosen
                // earlier is never overwritten.
                if ((customerId.value as String).isBlank()) {
                    customerId.value = entity.customerId
                }
                shown.value = false
                Unit
            }
            25 -> {
                val scope = first as CoroutineScope
                val shown = second as Y_2<Any?>
                val context = third as Context
                val text = fourth as String
                shown.value = false
                // Hides the view first, then starts the context action with the given text.
                scope.launch(block = ContextAction(context, text, null, 3))
                Unit
            }
            26 -> {
                val scope = first as CoroutineScope
                val controller = second as ScreenController
                val state = third as Y_2<Any?>
                val context = fourth as Context
                // Passes the state holder and context to the screen task, which runs on the
                // captured scope.
                scope.launch(block = ScreenTask(controller, state, context, null))
                Unit
            }
            27 -> {
                val onSelect = first as (String) -> Unit
                val text = second as String
                val selected = third as Y_2<Any?>
                val shown = fourth as Y_2<Any?>
                // The callback runs before the local selection and visibility change, so it sees
                // the holders' previous values.
                onSelect(text)
                selected.value = text
                shown.value = false
                Unit
            }
            else -> {
                // Handles every `kind` outside 0 to 27. It calls the callback with null, empties
                // the text and sets both flags to false.
                val onSelect = first as (String?) -> Unit
                val text = second as Y_2<Any?>
                val firstFlag = third as Y_2<Any?>
                val secondFlag = fourth as Y_2<Any?>
                onSelect(null)
                text.value = ""
                val off = false
                firstFlag.value = off
                secondFlag.value = off
                Unit
            }
        }
    }
}
