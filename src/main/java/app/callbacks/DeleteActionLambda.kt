/*
 * Runs one of five click actions from a single callable object, with kind choosing which. Each
 * constructor stores its arguments in five untyped slots, and invoke casts them back to the types
 * that kind expects. Kinds 0 and 4 check and set a busy state before launching a coroutine, kinds
 * 1 and 2 launch a coroutine straight away, and kind 3 makes a direct call with no coroutine.
 * Because the slots are Any?, a slot holding the wrong type fails only when invoke runs, with a
 * ClassCastException.
 */
package app.callbacks

import android.content.Context
import app.help.DemoNavigateCoroutine
import app.help.HelpTopic
import app.navigation.SyncActionCoroutine
import app.repository.CutListService
import app.repository.TimeClockService
import app.sample.data.CutListSyncLambda
import app.util.FeatureHubScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.cutlist.CutListEntity
import room.timeclock.TimeClockCategoryEntity

/** Click handlers sharing one class; [kind] selects the action. */
class DeleteActionLambda(
    val target: Any?,
    val scope: Any?,
    val payload: Any?,
    val context: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                val busy = payload as b0.Y_2
                val appContext = context as Context
                val editor = extra as EditorState
                val tour = target as CategoryItem
                // The busy flag stops a second tap from launching another ActionLauncher while the
                // flag is still true. It is set before the launch and handed to the coroutine.
                if (!(busy.value as Boolean)) {
                    busy.value = true
                    coroutineScope.launch(block = ActionLauncher(appContext, editor, tour, 0, busy, null))
                }
                Unit
            }
            // No busy guard here, so each invocation launches a new SyncActionCoroutine.
            1 -> {
                (scope as CoroutineScope).launch(
                    block = SyncActionCoroutine(
                        target as TimeClockService, payload as String, context as TimeClockCategoryEntity,
                        extra as Y.s5_2, null, 5,
                    ),
                )
                Unit
            }
            // Also unguarded, although the busy state in payload is passed into CutListSyncLambda.
            2 -> {
                (scope as CoroutineScope).launch(
                    block = CutListSyncLambda(
                        target as CutListService, context as String, extra as CutListEntity, payload as b0.Y_2,
                        null, 0,
                    ),
                )
                Unit
            }
            // Runs synchronously. source.g() is read once, and its i() result (null when g()
            // returns null) goes into the first rebuild of the request. handler.p then receives
            // the result of the second rebuild, which also carries options.d().
            3 -> {
                val holder = target as i7.c_2
                val owner = scope as U6.T_2
                val request = payload as i7.a_2
                val source = context as K7.M_2
                val options = extra as a7.p_2
                val handler = holder.j as G2.l_2
                val current = source.g()
                handler.p(
                    owner,
                    i7.a_2.a(
                        i7.a_2.a(request, null, false, null, current?.i(), 31), null, options.d(), null,
                        null, 59,
                    ),
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here, and the five-argument constructor for
                // this case uses 4. It has the same guard as kind 0, but the flag is read through
                // FeatureHubScreens.readFlag, and the same state is passed on to
                // DemoNavigateCoroutine.
                val busy = payload as b0.Y_2
                if (!FeatureHubScreens.readFlag(busy)) {
                    busy.value = true
                    (scope as CoroutineScope).launch(
                        block = DemoNavigateCoroutine(
                            context as Context, target as Y1.z_2, extra as HelpTopic, payload as b0.Y_2, null,
                        ),
                    )
                }
                Unit
            }
        }
    }

    /**
     * Parameter order differs from the primary constructor: target is fourth here but fills the
     * first slot. Kinds 0 and 3 have no secondary constructor and must be built through the
     * primary one.
     */
    constructor(
        scope: CoroutineScope,
        payload: b0.Y_2,
        context: Context,
        target: Y1.z_2,
        extra: HelpTopic,
    ) : this(target, scope, payload, context, extra, 4)

    /**
     * Kind 2: context is the String and payload the busy state, matching the casts in invoke.
     */
    constructor(
        scope: CoroutineScope,
        target: CutListService,
        context: String,
        extra: CutListEntity,
        payload: b0.Y_2,
    ) : this(target, scope, payload, context, extra, 2)

    /**
     * Kind 1: payload carries the String and context the category entity.
     */
    constructor(
        scope: CoroutineScope,
        target: TimeClockService,
        payload: String,
        context: TimeClockCategoryEntity,
        extra: Y.s5_2,
    ) : this(target, scope, payload, context, extra, 1)
}
