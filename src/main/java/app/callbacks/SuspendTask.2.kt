// SuspendTask's kinds other than 10 (their constructors, create branches and invokeSuspend branches, with the file's imports), moved out of SuspendTask.kt as they stood.

package app.callbacks

import android.content.Context
import android.net.Uri
import app.backup.BackupInfoKeys
import app.backup.BackupOutcome
import app.backup.BackupStorage
import app.settings.ViewSettings
import app.tasks.SuspendBlock
import app.timeclock.ui.ActionAdapter
import app.ui4.RoomBlock
import app.update.UpdateDownloader
import com.ellevel.app.data.update.VersionInfo
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import room.users.CertificationEntity

    /**
     * create uses this constructor for kinds 14 and 15 and sets scope from value afterwards. Until
     * then scope stays unset.
     */
    constructor(kind: Int, input: Function1<*, *>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.input = input
    }

    /**
     * This constructor always gives kind 13. The kind-13 branch of invokeSuspend reads the block
     * back from input, and create fills in scope afterwards.
     */
    constructor(block: Function2<*, *, *>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        kind = 13
        input = block
    }

    /**
     * This constructor carries scope and input from the start. create uses it for kinds 1, 2, 4,
     * 5, 8 and 11, which reuse this instance's scope instead of value.
     */
    constructor(scope: Any?, input: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.scope = scope
        this.input = input
    }

            /**
             * create builds a fresh instance for each run. Kinds built without a scope get value
             * as their scope after construction, the other kinds copy this instance's scope, and
             * the final line builds kind 15.
             */
            0 -> SuspendTask(input as Collection<*>, completion, 0).also { it.scope = value }
            1 -> SuspendTask(scope as EditorState, input as String?, completion, 1)
            2 -> SuspendTask(scope as Function1<*, *>, input as String?, completion, 2)
            3 -> SuspendTask(input as Context, completion, 3).also { it.scope = value }
            4 -> SuspendTask(scope as Context, input as VersionInfo, completion, 4)
            5 -> SuspendTask(scope as Function1<*, *>, input as CertificationEntity, completion, 5)
            6 -> SuspendTask(input as J1.U, completion, 6).also { it.scope = value }
            7 -> SuspendTask(input as R.j_2, completion, 7).also { it.scope = value }
            8 -> SuspendTask(scope as b0.Y_2, input as b0.e0_2, completion, 8)
            9 -> SuspendTask(input as androidx.lifecycle.r_2, completion, 9).also { it.scope = value }
            11 -> SuspendTask(scope as Context, input as Uri, completion, 11)
            12 -> SuspendTask(input as BackupOutcome, completion, 12).also { it.scope = value }
            13 -> SuspendTask(input as Function2<*, *, *>, completion).also { it.scope = value }
            14 -> SuspendTask(14, input as ActionAdapter, completion).also { it.scope = value }
            else -> SuspendTask(15, input as Function1<*, *>, completion).also { it.scope = value }

    /**
     * Every branch calls result.getOrThrow() first, so a failed result is rethrown before any work
     * is done. Each branch then casts scope and input to the types create stored for the same
     * kind.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
            0 -> {
                result.getOrThrow()
                val selectedIds: Collection<*> = input as Collection<*>
                val u = scope as M1.a_2
                // The set read under handledKey counts as empty when absent, and selectedIds is
                // added to it before it is written back. For example, handled {a} plus selected
                // {b, c} gives {a, b, c}, and ids already handled are not added twice because the
                // result is a Set.
                val handledKey = PreferenceKeys.handledIds
                val handled = u.c(handledKey) as Set<*>?
                u.f(handledKey, (handled ?: emptySet<Any?>()) + selectedIds)
                val activeKey = PreferenceKeys.activeId
                // Both active keys are passed to u.d only when the value read under activeKey is
                // one of the selected ids.
                if (selectedIds.contains(u.c(activeKey))) {
                    u.d(activeKey)
                    u.d(PreferenceKeys.activeExtra)
                }
                Unit
            }
            1 -> {
                result.getOrThrow()
                val i = scope as EditorState
                // A null query is still written to searchQuery, but it skips the sheet check
                // below.
                val value = input as String?
                i.searchQuery.value = value
                if (value != null) {
                    val matches: Function1<Any?, Any?> = HandleMatcher(value, 0)
                    val sheetVisible = i.sheetVisible
                    // The sheet is hidden and dismissed only when it is showing and the current
                    // session's handle satisfies the HandleMatcher built from this query.
                    if (sheetVisible.value as Boolean) {
                        val session = i.currentSession()
                        if (session != null && matches(session.handle) as Boolean) {
                            sheetVisible.value = false
                            i.dismiss()
                        }
                    }
                }
                Unit
            }
            2 -> {
                result.getOrThrow()
                (scope as Function1<Any?, Any?>).invoke(input as String?)
                Unit
            }
            3 -> {
                result.getOrThrow()
                val ctx: Context = input as Context
                // runCatching turns any failure of RoomBlock.load into a null result.
                runCatching { RoomBlock.load(ctx) }.getOrNull()
            }
            4 -> {
                result.getOrThrow()
                val ctx = scope as Context
                // The result is null when no downloaded APK is found, or when the file from the
                // second lookup fails the SHA-256 check against the version's apkSha256. Otherwise
                // it is the file from the first lookup.
                val existing = UpdateDownloader.findDownloadedApk(ctx)
                var verified: File? = null
                if (existing != null) {
                    val expectedSha256 = (input as VersionInfo).apkSha256
                    val current = UpdateDownloader.findDownloadedApk(ctx)
                    if (current != null && UpdateDownloader.verifySha256(current, expectedSha256)) {
                        verified = existing
                    }
                }
                verified
            }
            5 -> {
                result.getOrThrow()
                (scope as Function1<Any?, Any?>).invoke((input as CertificationEntity).id)
                Unit
            }
            6 -> {
                result.getOrThrow()
                val state = scope as J1.U
                // The right-hand side is evaluated only when the state is a J1.c_2, so input is
                // cast only in that case. Any other state yields false.
                state is J1.c_2 && state.a <= (input as J1.c_2).a
            }
            7 -> {
                result.getOrThrow()
                val pt = scope as CoroutineScope
                val tracker = input as R.j_2
                // The slot is emptied first, and its previous job is handed to the new job's
                // block. The new job is then stored only into an empty slot.
                val old = tracker.b.getAndSet(null) as Job?
                val newJob = pt.launch(block = SuspendBlock(old, tracker, null, 27) as suspend CoroutineScope.() -> Unit)
                var swapped = true
                // The loop yields true once newJob is stored. If another value fills the slot
                // first, it yields false and leaves that value in place.
                while (!tracker.b.compareAndSet(null, newJob)) {
                    // Keep retrying only while the slot is still empty
                    if (tracker.b.get() != null) {
                        swapped = false
                        break
                    }
                }
                swapped
            }
            8 -> {
                result.getOrThrow()
                // f(0) runs only when showHairFlags is off.
                if (!((scope as b0.Y_2).value as ViewSettings).showHairFlags) {
                    (input as b0.e0_2).f(0)
                }
                Unit
            }
            9 -> {
                result.getOrThrow()
                val lifecycleScope = scope as CoroutineScope
                val owner = input as androidx.lifecycle.r_2
                val lifecycle = owner.e
                // A state ordered at or above INITIALIZED passes the owner to lifecycle.a. A lower
                // state cancels lifecycleScope's context instead.
                if (lifecycle.b().compareTo(androidx.lifecycle.p_2.INITIALIZED) >= 0) {
                    lifecycle.a(owner)
                } else {
                    lifecycleScope.coroutineContext.cancel()
                }
                Unit
            }
            11 -> {
                result.getOrThrow()
                val ctx = scope as Context
                // Every pick overwrites the same cache file, backup_restore/picked.bwbak, so only
                // the latest copy is kept. mkdirs returns false when the folder already exists,
                // and that result is ignored.
                val dir = File(ctx.cacheDir, "backup_restore")
                dir.mkdirs()
                val target = File(dir, "picked.bwbak")
                // A null stream from openInputStream becomes an IOException with a message for the
                // user. The use blocks close both streams even when the copy throws.
                val stream = ctx.contentResolver.openInputStream(input as Uri)
                    ?: throw IOException("That file could not be opened.")
                stream.use { i ->
                    target.outputStream().buffered().use { o -> i.copyTo(o) }
                }
                target
            }
            12 -> {
                result.getOrThrow()
                val prefs = scope as M1.a_2
                val outcome = input as BackupOutcome
                // Seven fields of the outcome are written, each under its own BackupInfoKeys key.
                prefs.e(BackupInfoKeys.KEY_ID, outcome.backupId)
                prefs.e(BackupInfoKeys.KEY_CREATED, outcome.createdAtMillis)
                prefs.e(BackupInfoKeys.KEY_FILE, outcome.fileName)
                prefs.e(BackupInfoKeys.KEY_ROWS, outcome.totalRows)
                prefs.e(BackupInfoKeys.KEY_TABLES, outcome.tableCount)
                prefs.e(BackupInfoKeys.KEY_SIZE, outcome.sizeBytes)
                prefs.e(BackupInfoKeys.KEY_SCHEMA, outcome.roomSchemaVersion)
                Unit
            }
            13 -> {
                result.getOrThrow()
                // The !! throws when the scope's context has no ContinuationInterceptor. The block
                // and the wait below both run on that interceptor.
                val parent = (scope as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val bridge = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block on the current thread and runs it up to its first
                // suspension. GlobalScope keeps the block outside the caller's job.
                GlobalScope.launch(
                    parent,
                    CoroutineStart.UNDISPATCHED,
                    androidx.room.o_2(bridge, input as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit
                )
                // runBlocking's value is returned as soon as it finishes. getCompleted is reached
                // only when the deferred has completed before another wait starts, and it rethrows
                // the block's failure.
                while (!bridge.isCompleted) {
                    try {
                        return runBlocking(parent, SuspendStep(bridge, null, 19) as suspend CoroutineScope.() -> Any?)
                    } catch (err: InterruptedException) {
                        // Interrupted: block again until the deferred completes
                    }
                }
                bridge.getCompleted()
            }
            14 -> {
                result.getOrThrow()
                // Kinds 14 and 15 both pass the scope's c() result to input and return whatever
                // input returns.
                val connection = (scope as e2.u_2).c()
                (input as ActionAdapter).invoke(connection)
            }
            else -> {
                result.getOrThrow()
                val connection = (scope as e2.u_2).c()
                (input as Function1<Any?, Any?>).invoke(connection)
            }
