/*
 * Packs three no-argument callbacks into one Function0 by storing two captured objects and a flag,
 * then casting them back in invoke according to label. Label 0 forwards a DrawerItem and the flag
 * to a two-argument function. Label 1 resets a state before calling a callback. Any other label
 * may launch a DrawerSuspendLambda in a captured scope.
 */
package app.navigation

import Y.U1_2
import Y.V1_2
import Y.Y1_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several no-argument lambdas sharing one class; [label] selects which body runs.
 */
class ActionLambda : Function0<Any> {
    /**
     * Only 0 and 1 have their own branches in invoke; every other value, including the 2 set by
     * the secondary constructor, runs the drawer branch.
     */
    @JvmField
    val label: Int

    @JvmField
    val flag: Boolean

    @JvmField
    val slotI: Any?

    @JvmField
    val slotJ: Any?

    constructor(slotI: Any?, flag: Boolean, slotJ: Any?, label: Int) {
        this.label = label
        this.slotI = slotI
        this.slotJ = slotJ
        this.flag = flag
    }

    /**
     * Fixes label at 2 so invoke reaches the else branch, whose casts expect slotI to be a U1_2
     * and slotJ a CoroutineScope.
     */
    constructor(flag: Boolean, slotI: U1_2, slotJ: CoroutineScope) : this(slotI, flag, slotJ, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (label) {
            0 -> {
                (slotI as Function2<DrawerItem, Boolean, Any?>).invoke(
                    slotJ as DrawerItem,
                    flag
                )
                return Unit
            }

            1 -> {
                val state = slotI as MutableState<Any?>
                val callback = slotJ as Function1<Any?, Any?>
                // The state is assigned before the callback runs, so the callback already sees it;
                // the callback gets the negated flag, e.g. true becomes false.
                state.value = Y1_2()
                callback.invoke(!flag)
                return Unit
            }

            else -> {
                val drawerState = slotI as U1_2
                val coroutineScope = slotJ as CoroutineScope
                // && short-circuits, so with flag false the check against V1_2.Closed is never
                // evaluated and nothing is launched.
                if (flag && drawerState.a.invoke(V1_2.Closed) as Boolean) {
                    coroutineScope.launch(
                        block = DrawerSuspendLambda(drawerState, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
        }
    }
}
