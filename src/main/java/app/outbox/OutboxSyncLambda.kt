/*
 * Builds a lambda in one of three modes and runs it through invoke, which casts the untyped fields
 * back to the types the chosen constructor received. Mode 0 forwards ten stored strings plus the
 * call argument to OutboxDao_Impl.runStatement. Mode 1 takes a boolean, sets a flag state to
 * false, consumes a pending string from shared state and launches OutboxResultTask with it. Mode 2
 * takes a list receiver and adds summary, action, card and toggle entries, then two conditional
 * entries, then one row per item in the current list. A field means something different in each
 * mode, so a constructor and its branch in invoke must change together.
 */
package app.outbox

import B.j_2
import B.v_2
import E6.k_2
import L3.s_2
import android.content.Context
import app.actions.OutboxActionsContent
import app.cards.SyncCardContent
import app.lists.ItemTypeFunction
import app.rows.OutboxRowContent
import app.summary.SummaryContent
import app.tasks.OutboxResultTask
import app.toggles.ToggleContent
import b0.S0
import b0.Y_2
import app.persistent.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n6.F_2
import room.outbox.OutboxDao_Impl
import room.sync.SyncOutboxCounts
import room.sync.SyncOutboxDao
import x2.C_2

// One class for three lambdas; kind picks which one runs and how the fields are read.
class OutboxSyncLambda : k_2 {
    /**
     * Set only by the constructors: 1 by the first, 2 by the second and 0 by the third; invoke
     * runs mode 2 for any value other than 0 and 1.
     */
    @JvmField val kind: Int
    @JvmField val label: String
    /**
     * These nine fields hold a different type in each mode; for example title is a String in modes
     * 0 and 1 but a Y_2 in mode 2, and scope is a String, a CoroutineScope or a Y_2 depending on
     * the mode.
     */
    @JvmField val title: Any?
    @JvmField val scope: Any?
    @JvmField val flag: Any?
    @JvmField val pendingState: Any?
    @JvmField val context: Any?
    @JvmField val store: Any?
    @JvmField val options: Any?
    @JvmField val state: Any?
    @JvmField val dataSource: Any?

    constructor(
        store: k_2,
        options: k_2,
        dataSource: s_2,
        context: Context,
        flag: Y_2,
        pendingState: Y_2,
        state: Y_2,
        label: String,
        title: String,
        scope: CoroutineScope,
    ) {
        // Mode 1 constructor: invoke reads flag as the state set to false, pendingState as the
        // state holding the pending string, and scope as the scope to launch in.
        kind = 1
        this.scope = scope
        this.flag = flag
        this.pendingState = pendingState
        this.context = context
        this.label = label
        this.store = store
        this.options = options
        this.state = state
        this.dataSource = dataSource
        this.title = title
    }

    /**
     * Covers the cast of OutboxResultTask to a suspend function type, which cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each cast below throws ClassCastException if a field holds another type; fields are vals
        // set only together with kind by one constructor, so each branch sees the types its
        // constructor took.
        when (kind) {
            0 -> {
                // p1 must be an m2.a_2; the strings go in field order title, scope, flag,
                // pendingState, context, store, options, state, dataSource, matching the third
                // constructor's parameter order, and runStatement's result is returned as is.
                return OutboxDao_Impl.runStatement(
                    label, title as String, scope as String, flag as String, pendingState as String, context as String, store as String, options as String, state as String, dataSource as String,
                    p1 as m2.a_2
                )
            }
            1 -> {
                val coroutineScope = scope as CoroutineScope
                val visibleState = flag as Y_2
                val pendingValueState = pendingState as Y_2
                val localContext = context as Context
                val onFirst = store as k_2
                val onSecond = options as k_2
                val resultState = state as Y_2
                val host = dataSource as s_2
                val text = title as String
                val booleanValue = p1 as Boolean
                // Set before the pending check, so the flag ends false even when there is nothing
                // to launch.
                visibleState.setValue(false)
                val pendingValue = pendingValueState.getValue() as String?
                if (pendingValue != null) {
                    // Cleared before launching, so a second call made while the task runs reads
                    // null and launches nothing; only the value read here reaches the task.
                    pendingValueState.setValue(null)
                    // Launches with the scope's default context and start; the boolean argument,
                    // label and title go to the task together with the stored k_2, Y_2 and s_2
                    // values.
                    coroutineScope.launch(
                        block = OutboxResultTask(
                            booleanValue,
                            localContext,
                            label,
                            pendingValue,
                            onFirst,
                            onSecond,
                            resultState,
                            host,
                            text,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return F_2.a
            }
            else -> {
                val topState = title as Y_2
                val countsState = scope as Y_2
                val coroutineScope = flag as CoroutineScope
                val dao = pendingState as SyncOutboxDao
                val localContext = context as Context
                val itemsState = store as Y_2
                val controller = options as C_2
                val holder = state as S0
                val toggleState = dataSource as Y_2
                val lazyScope = p1 as v_2
                // Entries are added in the order of these calls; each d_2 wraps its content with
                // its own integer key, and every call passes null and 3 in the same positions.
                val summary = SummaryContent(topState, countsState, 16)
                v_2.a(lazyScope, null, d_2(summary, true, -1680293915), 3)
                // The trailing 0 here, 2 at the failed-actions entry and the six-argument form
                // further down select different OutboxActionsContent constructors over the same
                // scope, dao, label, context and states.
                val actions = OutboxActionsContent(coroutineScope, dao, label, localContext, countsState, itemsState, 0)
                v_2.a(lazyScope, null, d_2(actions, true, 680117340), 3)
                val card = SyncCardContent(19, label, controller, localContext, holder, false)
                v_2.a(lazyScope, null, d_2(card, true, -204618467), 3)
                val toggle = ToggleContent(toggleState, 5)
                v_2.a(lazyScope, null, d_2(toggle, true, -1089354274), 3)
                val moreActions = OutboxActionsContent(coroutineScope, localContext, label, dao, countsState, itemsState)
                v_2.a(lazyScope, null, d_2(moreActions, true, -1974090081), 3)
                // Read once when invoke runs: with a failed count of 0 the entry is omitted, with
                // 3 it is added right after the second actions entry.
                if ((countsState.getValue() as SyncOutboxCounts).failed > 0) {
                    val failedActions = OutboxActionsContent(coroutineScope, dao, label, localContext, countsState, itemsState, 2)
                    v_2.a(lazyScope, null, d_2(failedActions, true, 808618368), 3)
                }
                // The second SyncCardContent is added only while the toggle state reads true,
                // after any failed-actions entry.
                if (toggleState.getValue() as Boolean) {
                    v_2.a(
                        lazyScope,
                        null,
                        d_2(SyncCardContent(toggleState, coroutineScope, localContext, label, 20), true, 228037431),
                        3
                    )
                }
                // The list is read once so the size passed to r and the list given to
                // ItemTypeFunction and OutboxRowContent agree; the receiver must also be a j_2 or
                // the cast throws.
                val value = itemsState.getValue() as List<*>
                val size = value.size
                (lazyScope as j_2).r(
                    size,
                    null,
                    ItemTypeFunction(27, value),
                    d_2(
                        OutboxRowContent(
                            value,
                            coroutineScope,
                            dao,
                            localContext,
                            label,
                            countsState,
                            itemsState
                        ), true, 802480018
                    )
                )
                return F_2.a
            }
        }
    }

    /**
     * Mode 2 constructor; label is the fifth parameter here, the eighth in the first constructor
     * and the first in the third, so callers must match each order.
     */
    constructor(
        title: Y_2,
        scope: Y_2,
        flag: CoroutineScope,
        pendingState: SyncOutboxDao,
        label: String,
        context: Context,
        store: Y_2,
        options: C_2,
        state: S0,
        dataSource: Y_2,
    ) {
        kind = 2
        this.title = title
        this.scope = scope
        this.flag = flag
        this.pendingState = pendingState
        this.label = label
        this.context = context
        this.store = store
        this.options = options
        this.state = state
        this.dataSource = dataSource
    }

    /**
     * Mode 0 constructor: the ten strings are stored in parameter order and handed back to
     * runStatement in that same order.
     */
    constructor(
        label: String,
        title: String,
        scope: String,
        flag: String,
        pendingState: String,
        context: String,
        store: String,
        options: String,
        state: String,
        dataSource: String,
    ) {
        kind = 0
        this.label = label
        this.title = title
        this.scope = scope
        this.flag = flag
        this.pendingState = pendingState
        this.context = context
        this.store = store
        this.options = options
        this.state = state
        this.dataSource = dataSource
    }
}
