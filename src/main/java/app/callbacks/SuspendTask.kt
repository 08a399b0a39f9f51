/*
 * Runs a suspend block chosen by kind, and only kind 10 has one: it stores the given Uri, as a
 * string, under BackupStorage.BACKUP_TREE_URI in the MutablePreferences passed as the first
 * argument. invoke first calls create to get a fresh instance bound to that argument, then runs
 * invokeSuspend on the new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import app.backup.BackupStorage
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Two-argument suspend blocks for several callers; [kind] selects the block that runs. */
internal class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    val kind: Int
    val input: Any?
    var scope: Any? = null

    constructor(input: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.input = input
    }

    /**
     * For kind 10 a new instance is made with the same input and keeps the first argument in
     * scope, so invoke never changes this instance's scope. Any other kind throws here, before
     * invoke can reach invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            10 -> SuspendTask(input as Uri, completion, 10).also { it.scope = value }
            else -> throw IllegalArgumentException("SuspendTask kind $kind is not in the build")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        return when (kind) {
            // For these kinds the block's result is dropped and Unit is returned; other kinds
            // return whatever invokeSuspend returns.
            0, 1, 2, 5, 8, 9, 10, 12 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            10 -> {
                // Rethrows any failure carried in result before a preference is written.
                result.getOrThrow()
                val prefs = scope as MutablePreferences
                val uri = input as Uri
                prefs[BackupStorage.BACKUP_TREE_URI] = uri.toString()
                Unit
            }
            else -> {
                // The kinds of SuspendTask.2.kt are not in the build.
                throw IllegalArgumentException("SuspendTask kind $kind is not in the build")
            }
        }
    }
}
