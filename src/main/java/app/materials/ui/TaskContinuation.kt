/*
 * Runs one of three coroutine bodies, chosen by a numeric task id. Task 2 collects a material's
 * inventory movements into UI state, task 3 restores the database from a pre-migration snapshot,
 * and task 17 keeps a chosen folder and saves it to preferences. A caller builds an instance
 * holding one task's arguments. invoke then calls create to make a fresh copy bound to the
 * caller's continuation, and runs that copy's invokeSuspend. The argument fields and resumeLabel
 * are shared by all tasks but hold different things per task, so each branch reads them through
 * its own casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.materials.ui

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import app.auth2.DeferredAction
import app.navigation4.NavAndDbActions
import app.inventory.composables.MovementLocationCollector
import app.callbacks.SuspendTask
import app.preferences.AppPreferences
import app.update.DatabaseBackupManager
import app.update.UpdateDecision

import java.io.File



import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import room.materials.InventoryMovementDao
import room.materials.MaterialEntity


/**
 * Coroutine body shared by several screens; [taskId] selects which one runs.
 */
internal class TaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in create and invokeSuspend. Any id other than 2, 3 or 17 makes create
     * and invokeSuspend throw IllegalArgumentException.
     */
    val taskId: Int
    /**
     * For task 2 this is the string passed first to listByMaterial, for task 3 the snapshot
     * folder, and for task 17 the object handed to create.
     */
    var firstArg: Any? = null
    /**
     * For task 2 this is the material, for task 3 the live database file, and for task 17 the
     * folder Uri. thirdArg and receiver follow the same per-task scheme: the state to write or the
     * close function, and the DAO or Context.
     */
    val secondArg: Any?
    val thirdArg: Any?
    var receiver: Any? = null

    // Task 3 keeps the snapshot's schema version here instead of a resume label.
    var resumeLabel: Int = 0

    /**
     * create uses this constructor for task 2. The 2 passed to super is the lambda's arity,
     * matching the two parameters of invoke.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        taskId: Int
    ) : super(2, completion) {
        this.taskId = taskId
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Task 17 constructor. firstArg stays null here and is filled in only by create.
     */
    constructor(
        context: Context?,
        uri: Uri?,
        errorMessage: MutableState<Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 17
        this.receiver = context
        this.secondArg = uri
        this.thirdArg = errorMessage
    }

    /**
     * Task 3 constructor. Because the schema version lives in resumeLabel, create can pass it on
     * to the copy it makes.
     */
    constructor(
        snapshotFolder: File?,
        schemaVersion: Int,
        context: Context?,
        databaseFile: File?,
        closeDatabase: Function0<Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 3
        this.firstArg = snapshotFolder
        this.resumeLabel = schemaVersion
        this.receiver = context
        this.secondArg = databaseFile
        this.thirdArg = closeDatabase
    }

    /**
     * Builds a new instance with the same captured arguments but bound to the given completion.
     * The caller's instance is never run itself, so each start begins at resumeLabel 0, apart from
     * task 3, whose resumeLabel carries the schema version.
     */
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created: TaskContinuation = when (this.taskId) {
            2 -> TaskContinuation(
                this.receiver as InventoryMovementDao?,
                this.firstArg as String?,
                this.secondArg as MaterialEntity?,
                this.thirdArg as MutableState<*>?,
                continuation,
                2
            )
            3 -> TaskContinuation(
                this.firstArg as File?,
                this.resumeLabel,
                this.receiver as Context?,
                this.secondArg as File?,
                this.thirdArg as Function0<Any?>?,
                continuation
            )
            17 -> {
                val folderPick = TaskContinuation(
                    this.receiver as Context?,
                    this.secondArg as Uri?,
                    this.thirdArg as MutableState<Any?>?,
                    continuation
                )
                // Only task 17 keeps the object passed to create, and stores it in firstArg.
                folderPick.firstArg = obj
                folderPick
            }
            else -> throw IllegalArgumentException("TaskContinuation task $taskId is not in the build")
        }
        return created as Continuation<Unit>
    }

    /**
     * Makes a fresh copy through create and starts it immediately with a successful Unit result.
     * The return value is either the task's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        if (this.taskId == 8) {
            (create(coroutineScope, continuation) as TaskContinuation).invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return (create(coroutineScope, continuation) as TaskContinuation).invokeSuspend(Result.success(Unit))
    }

    /** Starts [block] with this continuation as its completion; returns its value or COROUTINE_SUSPENDED. */
    private fun <T> suspendCall(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (this.taskId) {
            2 -> {
                // collect the material's movements into state
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = (this.receiver as InventoryMovementDao?)!!.listByMaterial(
                        (this.firstArg as String?)!!,
                        (this.secondArg as MaterialEntity?)!!.id
                    )
                    val movementLocationCollector = MovementLocationCollector(
                        this.thirdArg as MutableState<Any?>?,
                        0
                    )
                    // This label is set before collection starts. If collect suspends, suspendCall
                    // has made this object the completion, so it re-enters invokeSuspend and must
                    // take the label-1 path.
                    this.resumeLabel = 1
                    if (suspendCall { flow.collect(movementLocationCollector) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
            3 -> {
                // restore the database from the snapshot taken before a schema migration
                val context = this.receiver as Context?
                val databaseFile = this.secondArg as File?
                result.getOrThrow()
                val snapshotFolder = this.firstArg as File?
                val schemaVersion = this.resumeLabel
                // For example, schema version 120 gives "pre_migration_120.db" inside the snapshot
                // folder.
                val snapshotName = "pre_migration_" + schemaVersion + ".db"
                val snapshot = File(snapshotFolder, snapshotName)
                // A missing file and an empty file are both refused the same way, before any
                // attempt to open the snapshot.
                if (!snapshot.exists() || snapshot.length() == 0L) {
                    return UpdateDecision.Refused("That saved copy is no longer on this device.")
                }
                // A null from the first read of the opened snapshot is taken to mean the snapshot
                // cannot be opened. Otherwise the value is used as the snapshot's version.
                val version = DatabaseBackupManager.withEncryptedDatabase(context!!, snapshot, NavAndDbActions(7)) as Int?
                    ?: return UpdateDecision.Refused(
                        "That saved copy cannot be opened on this device. It may be from an older version of the app, from before your data was encrypted."
                    )
                val intact = DatabaseBackupManager.withEncryptedDatabase(context, snapshot, NavAndDbActions(8)) as Boolean?
                if (intact != true) {
                    return UpdateDecision.Refused("That saved copy is damaged and cannot be restored.")
                }
                val canUpgrade = DeferredAction(25, context, snapshot)
                // Worked cases: a version of 125 is Newer and is refused. 121 is Current without
                // calling canUpgrade, because of short-circuiting. 100 calls canUpgrade and
                // becomes Current if that returns true, or Older and refused if it returns false.
                val decision: Any = if (version > 121) {
                    UpdateDecision.Newer
                } else if (version == 121 || canUpgrade.invoke() as Boolean) {
                    UpdateDecision.Current
                } else {
                    UpdateDecision.Older
                }
                if (decision != UpdateDecision.Current) {
                    if (decision == UpdateDecision.Newer) {
                        return UpdateDecision.Refused(
                            "That saved copy is from a newer version of Planora. Update the app first, then restore."
                        )
                    }
                    if (decision != UpdateDecision.Older) {
                        throw NoWhenBranchMatchedException()
                    }
                    return UpdateDecision.Refused(
                        "That saved copy cannot be upgraded to this version of Planora, so restoring it would leave you here. If you have a Planora backup file, use \"Choose a backup file\" above instead."
                    )
                }
                val parent = databaseFile!!.parentFile
                    ?: return UpdateDecision.Refused("Could not reach the app's database folder.")
                val setAsideName = databaseFile.name + ".replaced"
                val setAside = File(parent, setAsideName)
                return try {
                    (this.thirdArg as Function0<Any?>?)!!.invoke()
                    // This clears any set-aside copy left from an earlier attempt, so the rename
                    // below has a free target.
                    setAside.delete()
                    // When no live database exists, nothing is set aside and the snapshot is
                    // copied straight into place.
                    if (databaseFile.exists() && !databaseFile.renameTo(setAside)) {
                        UpdateDecision.Refused("Could not set the current database aside.")
                    } else {
                        try {
                            // Kotlin's copyTo does not overwrite by default. The rename above is
                            // what leaves the target path free.
                            snapshot.copyTo(databaseFile)
                            // SQLite write-ahead log and shared-memory files belong to the
                            // replaced database. Deleting them keeps them from being applied to
                            // the restored copy.
                            File(parent, databaseFile.name + "-wal").delete()
                            File(parent, databaseFile.name + "-shm").delete()
                        } catch (e: Throwable) {
                            // Rollback: the partial copy is removed and the set-aside database is
                            // moved back. The exception is then rethrown so the outer catch logs
                            // it and refuses.
                            databaseFile.delete()
                            setAside.renameTo(databaseFile)
                            throw e
                        }
                        setAside.delete()
                        Log.d("DatabaseBackupManager", "Restored database from schema $schemaVersion snapshot")
                        UpdateDecision.Restored
                    }
                } catch (e: Throwable) {
                    // Any failure in the restore steps is logged here and turned into a Refused
                    // result instead of propagating to the caller.
                    Log.e("DatabaseBackupManager", "Restore failed: " + e.message, e)
                    UpdateDecision.Refused("The restore could not be completed. Your data was left as it was.")
                }
            }
            17 -> {
                // keep access to the chosen folder and save it
                val outcome: Result<Unit>
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a failure from the preferences edit arrives in result. It is
                    // caught into outcome so it is reported the same way as a failure before
                    // suspending.
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val context = this.receiver as Context?
                    val uri = this.secondArg as Uri?
                    outcome = try {
                        // The label is set before the permission call and the edit, so that if the
                        // edit suspends, resuming takes the label-1 path.
                        this.resumeLabel = 1
                        context!!.contentResolver.takePersistableUriPermission(uri!!, 3)
                        val dataStore = AppPreferences.dataStore(context)
                        val folderUriEdit = SuspendTask(uri, null, 10) as suspend (MutablePreferences) -> Unit
                        if (suspendCall { dataStore.edit(folderUriEdit) } === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val folderError = this.thirdArg as MutableState<Any?>?
                val failure = outcome.exceptionOrNull()
                // A failure is shown to the user through the error state with its message
                // appended. On success the state is left unchanged.
                if (failure != null) {
                    val message = "Could not use that folder: " + failure.message
                    folderError!!.value = message
                }
                return Unit
            }
            else -> {
                // The tasks of TaskContinuation.2.kt are not in the build.
                throw IllegalArgumentException("TaskContinuation task $taskId is not in the build")
            }
        }
    }
}
