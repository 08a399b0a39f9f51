/*
 * Implements one two-argument function object whose behaviour is fixed at construction by the
 * integer lambdaType, with four untyped captured values. invoke casts the slots and both arguments
 * to the types that case needs, then acts on them. Cases 0, 11 and 13 launch a coroutine in the
 * captured scope. Case 5 emits a layout node inline. Every other case forwards the slots and p1 to
 * a UI function, and any tag outside 0 to 14 falls through to SelectableList. A slot holding the
 * wrong type for its tag fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
package app.navigation

import app.actions.StateActions
import app.auth2.showJobDetail
import app.certification.ui.StateCallbacks
import app.cutlist.ui.CutListScreens
import app.forms.TextFieldRow
import app.inventory.composables.CategoryEditState
import app.invoice.ui.InvoiceTask
import app.lists.SelectableList
import app.materials.ui.MaterialCard
import app.payroll.PayPreferencesViewModel
import app.repository.CutListSettings
import app.repository.InvoiceRepository
import app.schedule.ui.CrewAssignmentRow
import app.timeclock.ui.DebugLocationsScreen
import app.timeclock.ui.KioskScreens
import app.timeclock.ui.ScreenTask
import app.ui2.InputField
import app.ui3.DataSource
import app.util.ChoiceField
import app.util.ErrorDialog
import app.util.SectionCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.cutlist.CutListItemEntity
import room.materials.MaterialCategoryDao
import room.materials.MaterialEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity

/**
 * Shared two-argument lambda for several call sites. [lambdaType] selects which
 * body runs; the four captured values are held in [slot0]..[slot3].
 */
class DispatchLambda(
    @JvmField val slot0: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val lambdaType: Int,
) : (Any?, Any?) -> Any? {

    // The first Int is ignored.
    constructor(ignored: Int, lambdaType: Int, slot0: Any?, slot1: Any?, slot2: Any?, slot3: Any?) :
        this(slot0, slot1, slot2, slot3, lambdaType)

    // The first Int is ignored.
    constructor(slot2: String, slot0: Any?, slot1: Any?, slot3: Any?, ignored: Int, lambdaType: Int) :
        this(slot0, slot1, slot2, slot3, lambdaType)

    /**
     * Returns Unit on every path, so results of the called functions and launched jobs are
     * discarded. Only cases 0, 5, 11 and 13 read p2; the remaining cases use p1 alone.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (lambdaType) {
            // p1 is the drawer item and p2 its new checked flag, so callers must pass them in that
            // order.
            0 -> {
                val scope = slot0 as CoroutineScope
                val dataSource = slot1 as DataSource
                val key = slot2 as String
                val navController = slot3 as Y1.z_2
                val item = p1 as DrawerItem
                val checked = p2 as Boolean
                // Launched without an explicit context, so the job runs in the captured scope's
                // own context. The job receives the values in a different order from the slots,
                // with checked before item.
                scope.launch(block = ToggleItemJob(dataSource, checked, item, key, navController, null))
            }
            // Several cases pass slot2 first. For example, the String-first constructor called as
            // ("Title", a, b, c, 0, 1) stores "Title" in slot2, and SectionCard receives it as its
            // first argument.
            1 -> SectionCard(
                slot2 as String,
                slot0 as String,
                slot1 as Function0<*>,
                slot3 as Function2<*, *, *>,
                p1 as b0.m_2,
                b0.s_2.C(385),
            )
            // slot0 must be a CrewMemberEntity here. The two Function0 values in slot1 and slot3
            // are passed in that order.
            2 -> KioskScreens.clockEntry(
                slot2 as String,
                slot0 as CrewMemberEntity,
                slot1 as Function0<*>,
                slot3 as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(3457),
            )
            // The two coordinates in slot1 and slot3 are nullable Doubles, so a null slot passes
            // the cast.
            3 -> DebugLocationsScreen(
                slot2 as String,
                slot0 as String,
                slot1 as Double?,
                slot3 as Double?,
                p1 as b0.m_2,
                b0.s_2.C(7),
            )
            4 -> ChoiceField(
                slot2 as String,
                slot0 as String,
                slot1 as List<*>,
                slot3 as Function1<*, *>,
                p1 as b0.m_2,
                b0.s_2.C(391),
            )
            // Unlike the other UI cases, this one builds its layout inline and uses p2 as an Int.
            5 -> {
                val modifier = slot0 as p0.r_2
                val state = slot1 as b0.Y_2
                val content = slot2 as j0.d_2
                val overlay = slot3 as P.c_2
                val composer = p1 as b0.m_2
                val changed = p2 as Int
                val composerImpl = composer as b0.r_2
                // Worked values: changed = 2 gives T(0, false), and changed = 3 gives T(1, true).
                // When T returns false, only W() runs.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Remembered callback that writes into the captured state
                    var stateCallback = composerImpl.Q()
                    val empty = b0.l_2.a
                    // StateCallbacks is created only when Q() returns the value held in empty, and
                    // is then stored with n0. Later passes read the stored object back instead of
                    // building a new one.
                    if (stateCallback === empty) {
                        stateCallback = StateCallbacks(state, 20)
                        composerImpl.n0(stateCallback)
                    }
                    // The remembered callback is attached to the captured modifier before the
                    // node's properties are written.
                    val boxModifier = N0.z_2.m(modifier, stateCallback as Function1<*, *>)
                    val measurePolicy = z.q_2.d(p0.c_2.e, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = P0.f_2.b
                    // Emit the layout node and set its properties
                    composerImpl.g0()
                    // When S is true the node is created from nodeFactory; otherwise q0() is
                    // called instead.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // Five property writes apply measurePolicy, localMap, keyHash and the
                    // materialized modifier. All of them come after the g0/l-or-q0 step and before
                    // content runs.
                    b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, localMap)
                    b0.s_2.p(composerImpl, keyHash, P0.f_2.g)
                    b0.s_2.v(composerImpl, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    // content runs inside the node, ahead of overlay, so overlay is emitted after
                    // it.
                    content.invoke(composerImpl, 0)
                    var stateAction = composerImpl.Q()
                    // Same pattern as above: StateActions(state, 11) is built once and then reused
                    // on later passes.
                    if (stateAction === empty) {
                        stateAction = StateActions(state, 11)
                        composerImpl.n0(stateAction)
                    }
                    overlay.b(stateAction as Function0<*>, composerImpl, 6)
                    // q(true) follows both content and overlay, so any exception thrown by either
                    // of them would skip it.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            // slot0 must be a PayPreferencesViewModel, and slot1 a two-argument function.
            6 -> ErrorDialog(
                slot0 as PayPreferencesViewModel,
                slot1 as Function2<*, *, *>,
                slot2 as Function0<*>,
                slot3 as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            7 -> showJobDetail.onConfirm(
                slot2 as String,
                slot0 as Function0<*>,
                slot1 as Function0<*>,
                slot3 as j0.d_2,
                p1 as b0.m_2,
                b0.s_2.C(3073),
            )
            // Here slot0 is passed first, not slot2, so this case relies on the primary slot
            // order.
            8 -> CutListScreens.itemRow(
                slot0 as CutListItemEntity,
                slot1 as CutListSettings,
                slot2 as Function0<*>,
                slot3 as Function1<*, *>,
                p1 as b0.m_2,
                b0.s_2.C(385),
            )
            9 -> TextFieldRow(
                slot2 as String,
                slot0 as String,
                slot1 as Function1<*, *>,
                slot3 as Function1<*, *>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            10 -> MaterialCard(
                slot0 as MaterialEntity,
                slot1 as Function0<*>,
                slot2 as Function0<*>,
                slot3 as Double?,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            // p1 is the category id and p2 its new name.
            11 -> {
                val scope = slot0 as CoroutineScope
                val dao = slot1 as MaterialCategoryDao
                val key = slot2 as String
                val editState = slot3 as CategoryEditState
                val id = p1 as String
                val newName = p2 as String
                // Unlike cases 0 and 13, this job is launched on Dispatchers.IO. The DAO call
                // therefore runs off the scope's own dispatcher.
                scope.launch(Dispatchers.IO, block = ScreenTask(dao, key, id, newName, editState, null, 14))
            }
            12 -> InputField(
                slot2 as String,
                slot0 as Function1<*, *>,
                slot1 as Function1<*, *>,
                slot3 as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            // p1 is the invoice number and p2 the job id, and the task receives them with
            // navController in between.
            13 -> {
                val scope = slot0 as CoroutineScope
                val repository = slot1 as InvoiceRepository
                val key = slot2 as String
                val navController = slot3 as Y1.z_2
                val invoiceNumber = p1 as String
                val jobId = p2 as String
                scope.launch(block = InvoiceTask(repository, key, invoiceNumber, navController, jobId, null, 5))
            }
            // Three entity slots feed this case, and slot3 must be a Function0.
            14 -> CrewAssignmentRow(
                slot0 as CrewAssignmentEntity,
                slot1 as CrewMemberEntity,
                slot2 as AssignmentTypeEntity,
                slot3 as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            else -> SelectableList(
                slot0 as List<*>,
                slot1 as Function1<*, *>,
                slot2 as Function2<*, *, *>,
                slot3 as p0.r_2,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
        }
        // Reached by every case except 5, which returns at its own end.
        return Unit
    }
}
