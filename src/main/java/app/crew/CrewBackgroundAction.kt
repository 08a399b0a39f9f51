/*
 * Packs one of four coroutine launches into a single no-argument callback. Each constructor fixes
 * kind and stores its own arguments in the untyped slots first to fourth. invoke switches on kind,
 * casts the slots back to the types that constructor stored, and launches a job in scope. Each
 * constructor maps its arguments to the slots differently, so invoke's casts must stay in step
 * with each mapping. A mismatch fails with ClassCastException only when the callback runs, not
 * when it is built.
 */
package app.crew

import actions.ArchiveSyncCoroutine
import android.content.Context
import b0.Y_2
import catalog.ActionCoroutine
import app.kiosk.analytics.Breadcrumbs
import items.ItemContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.LicensingRepository
import app.repository.ScheduleSyncRepository
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.schedule.CrewMemberEntity
import room.schedule.SkillEntity
import storage.MaterialInsertCoroutine

/** One callback class for several background actions; [kind] selects the one that runs. */
internal class CrewBackgroundAction : () -> Unit {
    /**
     * Set by the constructors to 0, 1, 2 or 3. invoke handles 0 to 2 by value and sends every
     * other value, which here means 3, to its last branch.
     */
    val kind: Int
    /**
     * Kinds 0 to 2 pass it through to their coroutine even when it is null. Kind 3 launches
     * nothing while it is null.
     */
    val id: String?
    val scope: CoroutineScope
    /**
     * Kind 2 launches only when this is true. The other kinds hand it to their coroutine instead
     * of checking it.
     */
    val enabled: Boolean
    /**
     * What each slot holds depends on kind. For kind 0, first holds the crew member, second the
     * repository, third the completion callback and fourth the role state.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        id: String?,
        scope: CoroutineScope,
        enabled: Boolean,
        repository: ScheduleSyncRepository,
        name: String,
        skill: SkillEntity,
        state: Y_2<Boolean>,
    ) {
        // Only this constructor sets kind 3, the value that invoke's else branch expects.
        kind = 3
        this.id = id
        this.scope = scope
        this.enabled = enabled
        first = repository
        second = name
        third = skill
        fourth = state
    }

    /**
     * Returns as soon as the job is launched. The Job from launch is dropped, so the work can only
     * be cancelled through scope.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Change a crew member's role
                val entity = first as CrewMemberEntity
                val roleState = fourth as Y_2<String>
                val repository = second as LicensingRepository
                val onDone = third as () -> Unit
                // Logs the stored role and the role state's current value before the launch, so
                // the breadcrumb is recorded before the coroutine runs.
                Breadcrumbs.addBreadcrumb("licensing", "Change role: memberId=${entity.id}, ${entity.role} -> ${roleState.value}")
                val job = ArchiveSyncCoroutine(enabled, repository, id, entity, onDone, roleState, null, 3)
                // No dispatcher is given, so this job runs in scope's own context. Kinds 1 and 3
                // move to Dispatchers.IO instead.
                scope.launch(block = job as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                // Material coroutine on the IO dispatcher
                val dao = first as MaterialDao
                val name = second as String
                val state = fourth as Y_2<Boolean>
                val content = third as ItemContentLambda
                val generated = Y.w_2.i("toString(...)")
                val io = Dispatchers.IO
                val job = MaterialInsertCoroutine(dao, id, name, enabled, generated, state, content, null)
                scope.launch(io, block = job as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                // Material coroutine, only when enabled
                val entity = first as MaterialEntity
                val dao = fourth as MaterialDao
                val content = second as ItemContentLambda
                val context = third as Context
                // When enabled is false, kind 2 does nothing at all.
                if (enabled) {
                    val job = ActionCoroutine(entity, dao, content, id, context, null)
                    scope.launch(block = job as suspend CoroutineScope.() -> Unit)
                }
            }
            else -> {
                // Skill coroutine on the IO dispatcher, only when an id is set
                val repository = first as ScheduleSyncRepository
                val name = second as String
                val skill = third as SkillEntity
                val state = fourth as Y_2<Boolean>
                // Copied to a local so the null check below narrows its type for the constructor
                // call.
                val id = this.id
                if (id != null) {
                    val io = Dispatchers.IO
                    val job = ArchiveSyncCoroutine(enabled, repository, name, id, skill, state, null, 5)
                    scope.launch(io, block = job as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    constructor(
        scope: CoroutineScope,
        dao: MaterialDao,
        id: String?,
        name: String,
        enabled: Boolean,
        state: Y_2<Boolean>,
        content: ItemContentLambda,
    ) {
        kind = 1
        this.scope = scope
        first = dao
        this.id = id
        second = name
        this.enabled = enabled
        fourth = state
        third = content
    }

    constructor(
        entity: CrewMemberEntity,
        scope: CoroutineScope,
        roleState: Y_2<String>,
        enabled: Boolean,
        repository: LicensingRepository,
        id: String?,
        onDone: () -> Unit,
    ) {
        kind = 0
        first = entity
        this.scope = scope
        fourth = roleState
        this.enabled = enabled
        second = repository
        this.id = id
        third = onDone
    }

    constructor(
        enabled: Boolean,
        scope: CoroutineScope,
        entity: MaterialEntity,
        dao: MaterialDao,
        content: ItemContentLambda,
        id: String?,
        context: Context,
    ) {
        kind = 2
        this.enabled = enabled
        this.scope = scope
        first = entity
        fourth = dao
        second = content
        this.id = id
        third = context
    }
}
