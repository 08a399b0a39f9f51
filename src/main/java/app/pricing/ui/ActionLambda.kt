/*
 * Packs several different actions into one two-argument function whose behavior is fixed by the
 * `variant` chosen at construction. Each constructor stores its arguments in the five untyped
 * slots, and each constructor puts them in a different order. `invoke` casts the slots back to the
 * types its branch expects. Variants 0, 8 and 9 launch a coroutine and read `p1`/`p2` as data
 * values. The other branches call a composable and read `p1` as the `Composer`. The variant must
 * match the slot layout its constructor produced; a mismatch only shows up as a
 * `ClassCastException` when `invoke` runs.
 */
package app.pricing.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.approval.FractionMeasureKt
import app.auth2.RestoreScreen
import app.finance.summary.PurchaseLinePickerKt
import app.finance.summary.PurchaseLoader
import app.inventory.composables.MaterialScreens
import app.navigation.SuspendActionRunner
import app.repository.OutboxRepository
import app.sync.SyncEngine
import app.timeclock.ui.ActionCoroutine2
import app.ui.StateCallback
import app.util.CutListScreens
import app.util.UpdateDialogUtils
import com.ellevel.app.data.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialEntity
import room.pricing.PricingCategoryDao
import b0.*
import p0.*
import j0.*

class ActionLambda : Function2<Any?, Any?, Unit> {
    // Three constructors fix this to 6, 0 or 2, and the others take it as a parameter. Any value
    // outside 0–9 reaches the `ChoiceGroup` branch.
    @JvmField
    val variant: Int

    // What each slot holds depends on the branch. For example, `context` is a `CoroutineScope` for
    // variants 0, 8 and 9, a `Modifier` for 2, and a `List` in the fallback branch.
    @JvmField
    val context: Any?

    @JvmField
    val label: Any?

    @JvmField
    val target: Any?

    @JvmField
    val source: Any?

    @JvmField
    val extra: Any?

    constructor(
        firstSlot: Function2<*, *, *>?,
        secondSlot: Function2<*, *, *>?,
        content: j0.d_2?,
        thirdSlot: Function2<*, *, *>?,
        fourthSlot: Function2<*, *, *>?,
        unused: Int,
    ) {
        // Fixes the variant to 6. The four slot lambdas and the content go back to `Y.J2_2.b` in
        // the same order they were given, and the trailing Int is ignored.
        variant = 6
        context = firstSlot
        label = secondSlot
        target = content
        source = thirdSlot
        extra = fourthSlot
    }

    constructor(
        subject: Any?,
        text: String?,
        other: Any?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        unused: Int,
        variant: Int,
    ) {
        // In this layout the text goes to `source` and the third argument to `label`, which is not
        // the parameter order. Variant 1, for example, reads its title back from `source`.
        this.variant = variant
        context = subject
        source = text
        label = other
        target = firstAction
        extra = secondAction
    }

    constructor(
        text: String?,
        subject: Any?,
        other: Any?,
        callback: Function<*>?,
        trailing: Any?,
        unused: Int,
        variant: Int,
    ) {
        this.variant = variant
        source = text
        context = subject
        label = other
        target = callback
        extra = trailing
    }

    constructor(
        scope: CoroutineScope?,
        repository: Any?,
        text: String?,
        navController: Y1.z_2?,
        trailing: Any?,
        variant: Int,
    ) {
        // Suits the launching branches 8 and 9, which both read the scope from `context`, the text
        // from `source` and the navigation controller from `target`.
        this.variant = variant
        context = scope
        label = repository
        source = text
        target = navController
        extra = trailing
    }

    constructor(
        scope: CoroutineScope?,
        dao: PricingCategoryDao?,
        syncEngine: SyncEngine?,
        text: String?,
        state: b0.Y_2<*>?,
    ) {
        // Variant 0 only stores what is known up front. The row id and the new name arrive later
        // as `p1` and `p2`.
        variant = 0
        context = scope
        label = dao
        target = syncEngine
        source = text
        extra = state
    }

    constructor(
        modifier: Modifier?,
        state: b0.Y_2<*>?,
        content: j0.d_2?,
        host: P.c_2?,
        onDismiss: Function0<*>?,
    ) {
        // Fixes the variant to 2 and stores `onDismiss` in `source`; branch 2 reads it back from
        // there.
        variant = 2
        context = modifier
        extra = state
        label = content
        target = host
        source = onDismiss
    }

    // The meaning of `p1` and `p2` changes per branch. Variants 0, 8 and 9 take two data values.
    // Variant 2 takes a `Composer` and an Int flag word. The other composable branches ignore `p2`
    // and pass a constant built by `b0.s_2.C` instead.
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val scope = context as CoroutineScope
                val dao = label as PricingCategoryDao
                val syncEngine = target as SyncEngine
                val text = source as String
                val state = extra as b0.Y_2<*>
                val id = p1 as String
                val newName = p2 as String
                // Runs on `Dispatchers.IO` and returns at once. The returned `Job` is not kept, so
                // only the scope itself can cancel the work.
                scope.launch(
                    Dispatchers.IO,
                    block = SuspendActionRunner(newName, dao, syncEngine, text, state, id, null, 1),
                )
            }

            1 -> {
                val appInfo = context as VersionInfo
                val title = source as String
                val onUpdate = label as () -> Unit
                val onDismiss = target as () -> Unit
                val onLater = extra as () -> Unit
                UpdateDialogUtils.showUpdateDialog(
                    appInfo, title, onUpdate, onDismiss, onLater, p1 as Composer, b0.s_2.C(1),
                )
            }

            2 -> {
                val modifier = context as Modifier
                val state = extra as b0.Y_2<*>
                val content = label as j0.d_2
                val host = target as P.c_2
                val onDismiss = source as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as b0.r_2
                // The second argument is false exactly when the low two bits of `changed` equal 2.
                // For example, `changed` = 2 gives false, while 0 or 3 gives true. When `T`
                // returns false, only `W` is called.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    var stateCallback = composerImpl.Q()
                    // The `StateCallback` is built and handed to `n0` only when the value read
                    // back is `Composer.Empty`. Later passes reuse the stored callback instead of
                    // making a new one.
                    if (stateCallback === Composer.Empty) {
                        stateCallback = StateCallback(state, 18)
                        composerImpl.n0(stateCallback)
                    }
                    val boxModifier = N0.z_2.m(modifier, stateCallback as Function1<*, *>)
                    // Lays out a box node by hand around the content and the host's slot
                    val measurePolicy = z.q_2.d(p0.c_2.e, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, boxModifier)
                    val factory = P0.f_2.b
                    // The `g0` call, the `S`-dependent choice between `l(factory)` and `q0`, and
                    // the five `b0.s_2` setup calls all come before the children. `content` and
                    // `host.b` run after them and before `q(true)`, so both are emitted inside
                    // this group.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, localMap)
                    b0.s_2.p(composerImpl, keyHash, P0.f_2.g)
                    b0.s_2.v(composerImpl, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    content.invoke(composerImpl, 0)
                    host.b(onDismiss, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }

            3 -> {
                val db = context as AppDatabase
                val payload = source as String
                // The request id may be null; this cast accepts a null slot.
                val requestId = label as Long?
                val onDismiss = target as () -> Unit
                val onRestoreFinished = extra as () -> Unit
                RestoreScreen.restoreScreen(
                    db, payload, requestId, onDismiss, onRestoreFinished, p1 as Composer, b0.s_2.C(7),
                )
            }

            4 -> {
                // Width comes from `source` and height from `context`, matching the slot order of
                // the constructor that places the text first.
                val width = source as String
                val height = context as String
                val notes = label as String
                val onClick = target as () -> Unit
                val trailing = extra as (Any?, Any?, Any?) -> Any?
                CutListScreens.CutListCard(
                    width, height, notes, onClick, trailing, p1 as Composer, b0.s_2.C(3073),
                )
            }

            5 -> {
                val status = source as String
                val input = context as String
                val query = label as String
                val onUpdate = target as () -> Unit
                val onSaved = extra as () -> Unit
                PurchaseLinePickerKt.PurchaseLinePicker(
                    status, input, query, onUpdate, onSaved, p1 as Composer, b0.s_2.C(1),
                )
            }

            6 -> {
                val firstSlot = context as (Composer, Int) -> Unit
                val secondSlot = label as (Composer, Int) -> Unit
                val content = target as j0.d_2
                val thirdSlot = source as (Composer, Int) -> Unit
                val fourthSlot = extra as (Composer, Int) -> Unit
                Y.J2_2.b(
                    firstSlot, secondSlot, content, thirdSlot, fourthSlot, p1 as Composer, b0.s_2.C(385),
                )
            }

            7 -> {
                val name = source as String
                val material = context as MaterialEntity
                val onClick = label as () -> Unit
                val onEdit = target as () -> Unit
                val backToMaterials = extra as () -> Unit
                MaterialScreens.MaterialItemCard(
                    name, material, onClick, onEdit, backToMaterials, p1 as Composer, b0.s_2.C(1),
                )
            }

            8 -> {
                val scope = context as CoroutineScope
                val repository = label as OutboxRepository
                val text = source as String
                val navController = target as Y1.z_2
                val appContext = extra as Context
                // Unlike variant 0, this launch names no dispatcher, so it runs on the scope's own
                // context. `p1` carries the invoice number and `p2` the job id.
                val invoiceNumber = p1 as String
                val jobId = p2 as String
                scope.launch(
                    block = ActionCoroutine2(repository, text, invoiceNumber, navController, appContext, jobId, null),
                )
            }

            9 -> {
                val scope = context as CoroutineScope
                val db = label as AppDatabase
                val text = source as String
                val navController = target as Y1.z_2
                val paymentDate = extra as String
                val depositId = p1 as String
                // `p2` must be a boxed `Double`. Passing an Int here would throw
                // `ClassCastException`.
                val amount = p2 as Double
                scope.launch(
                    block = PurchaseLoader(db, text, depositId, amount, navController, paymentDate, null),
                )
            }

            else -> {
                // `ChoiceGroup` takes its arguments in its own order: the constant first, then
                // `onSelect`, the composer, `selected`, `title`, `items` and `modifier`.
                val selected = source as String
                val items = context as List<*>
                val title = label as String
                val onSelect = target as (Any?) -> Unit
                val modifier = extra as Modifier
                FractionMeasureKt.ChoiceGroup(
                    b0.s_2.C(55), onSelect, p1 as Composer, selected, title, items, modifier,
                )
            }
        }
    }
}
