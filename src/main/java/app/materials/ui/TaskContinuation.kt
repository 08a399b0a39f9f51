@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.materials.ui

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import app.callbacks.SuspendTask
import app.preferences.AppPreferences



import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope


/**
 * Coroutine body shared by several screens; [taskId] selects which one runs.
 */
internal class TaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch that both create and invokeSuspend run. Each constructor fixes it, so one
     * instance always runs the same task.
     */
    val taskId: Int
    /**
     * The slots hold each task's captured values, and their meaning differs per task. create must
     * pass them back in the positions that the task's branch reads from. firstArg and receiver
     * also carry locals across a suspension in tasks 6, 8, 13 and 15.
     */
    var firstArg: Any? = null
    val secondArg: Any?
    val thirdArg: Any?
    var receiver: Any? = null

    // Task 3 keeps the snapshot's schema version here instead of a resume label.
    var resumeLabel: Int = 0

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
     * Builds a fresh instance with resumeLabel 0 for each start and copies the captured slots.
     * Only task 3 copies resumeLabel, because there it holds the schema version. obj is the
     * CoroutineScope; only tasks 6, 8, 15, 17 and 22 keep it.
     */
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created: TaskContinuation = when (this.taskId) {
            // firstArg is overwritten with the scope. Task 17 reads only receiver, secondArg and
            // thirdArg.
            17 -> {
                val folderPick = TaskContinuation(
                    this.receiver as Context?,
                    this.secondArg as Uri?,
                    this.thirdArg as MutableState<Any?>?,
                    continuation
                )
                folderPick.firstArg = obj
                folderPick
            }
            else -> throw IllegalArgumentException("TaskContinuation task $taskId is not in the build")
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        // Task 8's body only returns when it suspends, because it loops until cancelled. Its
        // caller therefore always sees a suspension.
        if (this.taskId == 8) {
            (create(coroutineScope, continuation) as TaskContinuation).invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return (create(coroutineScope, continuation) as TaskContinuation).invokeSuspend(Result.success(Unit))
    }

    /** Starts [block] with this continuation as its completion; returns its value or COROUTINE_SUSPENDED. */
    private fun <T> suspendCall(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    /**
     * Runs once on first start with resumeLabel 0, then again on each resumption. resumeLabel
     * records which suspension point the result belongs to. getOrThrow rethrows a failure of that
     * call, and a label a task never sets throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any suspending call returns this marker when it suspended. Returning it hands control
        // back, and the same instance is resumed through this method later.
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (this.taskId) {
            17 -> {
                // keep access to the chosen folder and save it
                val outcome: Result<Unit>
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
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
                        // Set before the permission call; only the datastore edit can suspend.
                        this.resumeLabel = 1
                        // Mode 3 is read (1) plus write (2) access, and the grant persists across
                        // restarts. A SecurityException here, or a failed edit, ends up in
                        // outcome.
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
                // Success does not clear an earlier error message.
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