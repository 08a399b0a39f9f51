/*
 * Runs one of two save actions when invoked, chosen by the branch code. Branch 19 reads the
 * entered text from stateA, trims it, and, if anything is left, launches SuspendActionRunner on
 * Dispatchers.IO with a fresh random UUID. Every other branch launches UpsertAndSyncCoroutine with
 * first as the RoomEntity and the trimmed text as its new name. Both paths reset their UI state on
 * the calling thread right after the launch, so the reset never waits for the IO work to finish.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.backup2.UpsertAndSyncCoroutine
import app.content.ItemContentLambda
import app.navigation.SuspendActionRunner
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.rooms.RoomDao
import room.rooms.RoomEntity

/**
 * Shared action callback: [branch] selects which action runs and how the
 * captured values are interpreted.
 */
class ActionTask private constructor(
    private val branch: Int,
    private val scope: Any?,
    private val stateA: MutableState<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : () -> Any? {

    /**
     * The caller picks the branch code, and any value other than 19 takes the else path. That path
     * casts first to RoomEntity and fourth to String, so a null fourth or another type makes
     * invoke throw.
     */
    constructor(
        branch: Int,
        stateA: MutableState<Any?>,
        fifth: MutableState<Any?>,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: String?,
        scope: CoroutineScope,
    ) : this(branch, scope, stateA, first, second, third, fourth, fifth)

    /**
     * Fixes the branch at 19 and moves the arguments into the general fields, so invoke reads the
     * job id from first and the dao from second. A null first makes its String cast throw.
     */
    constructor(
        third: ItemContentLambda,
        stateA: MutableState<Any?>,
        fifth: State<Any?>,
        fourth: MutableState<Any?>,
        first: String?,
        scope: CoroutineScope,
        second: RoomDao,
    ) : this(19, scope, stateA, first, second, third, fourth, fifth)

    override fun invoke(): Any? {
        when (branch) {
            19 -> {
                val coroutineScope = scope as CoroutineScope
                val jobId = first as String
                val dao = second as RoomDao
                val item = third as ItemContentLambda
                val errorState = fifth as State<Any?>
                val dialogState = fourth as MutableState<Any?>
                // For example, "  Den " becomes "Den", while whitespace-only input becomes empty
                // and launches nothing.
                val name = (stateA.value as String).trim().toString()
                if (name.length > 0) {
                    // Each call with a non-empty name makes a new id, so repeated calls start
                    // separate runs with different ids.
                    val roomId = UUID.randomUUID().toString()
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = SuspendActionRunner(
                            jobId,
                            name,
                            roomId,
                            dao,
                            item,
                            errorState,
                            null
                        )
                    )
                }
                // Set to false even when the name was empty and nothing was launched.
                dialogState.value = false
            }

            else -> {
                val coroutineScope = scope as CoroutineScope
                val room = first as RoomEntity
                val dao = second as RoomDao
                val item = third as ItemContentLambda
                val jobId = fourth as String
                val editState = fifth as MutableState<Any?>
                val name = (stateA.value as String).trim().toString()
                if (name.length > 0) {
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = UpsertAndSyncCoroutine(
                            room,
                            name,
                            dao,
                            item,
                            jobId,
                            null,
                            0
                        )
                    )
                }
                // Cleared to null whether or not the upsert was launched.
                editState.value = null
            }
        }
        // Returns Unit to satisfy the () -> Any? signature.
        return Unit
    }
}
