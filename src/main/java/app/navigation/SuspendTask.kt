package app.navigation

import android.app.Application
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import app.preferences.appDataStore
import app.screen.BlueprintViewModel
import app.screen.BreakEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import room.AppDatabase
import room.jobs.JobEntity
import room.timeclock.TimeClockEntryEntity

/**
 * Suspend blocks selected by [variant]. The value passed to [invoke] is the receiver of the
 * blocks that take one; [invoke] gives nothing back, so the value of variants 9 and 10 is read
 * through [run]. The variants whose names are not joined yet stand in SuspendTask.2.kt, and the
 * copies of library internals R8 merged in stand in SuspendTaskLibraryVariants.kt.
 */
class SuspendTask(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val variant: Int
) : suspend (Any?) -> Unit {

    // Callers pass the decompiled form's continuation, always null, before the variant.
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<*>?, variant: Int) : this(firstArg, secondArg, variant)

    /**
     * firstArg is null for variants that only need secondArg.
     */
    constructor(secondArg: Any?, variant: Int) : this(null, secondArg, variant)

    override suspend fun invoke(p1: Any?) {
        run(p1)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        // Arguments are cast for the chosen variant. Passing values of other types throws
        // ClassCastException.
        when (variant) {
            4 -> {
                val auth = firstArg as AuthRepository
                val userId = auth.getUserId()
                // A null user id leaves the state value unchanged.
                if (userId != null) {
                    val state = secondArg as MutableState<String>
                    state.value = userId
                }
                return kotlin.Unit
            }
            6 -> {
                val model = secondArg as BlueprintViewModel
                val app = model.getApplication<Application>()
                // Waits 1500 ms before subscribing to the flow.
                delay(1500L)
                val flow = app.appDataStore.data
                // Each stored change reports the account again: the one the sign-in gate stored, else
                // the account of the view model's own repository.
                val emit = FlowCollector<Preferences> { prefs ->
                    model.mutableState.value = BreakEffect(prefs[DemoLoginService.objectKey] ?: model.authRepository.getAccountId())
                }
                flow.collect(emit)
                return kotlin.Unit
            }
            9 -> {
                val dao = (firstArg as AppDatabase).timeClockCategoryDao()
                val categoryId = (secondArg as TimeClockEntryEntity).categoryId
                val entity = dao.getByIdOnce(categoryId!!)
                // Null when no category row matches categoryId.
                return entity?.name
            }
            10 -> {
                val dao = (firstArg as AppDatabase).crewMemberDao()
                val value = (secondArg as MutableState<String>).value
                val entity = dao.getByIdOnce(value)
                // Null when no crew member row matches the id.
                return entity?.hourlyRate
            }
            11 -> {
                val screen = firstArg as SnackbarHostState
                val text = "Clocked in to " + (secondArg as JobEntity).jobName
                screen.showSnackbar(text)
                return kotlin.Unit
            }
            25 -> {
                val screen = firstArg as SnackbarHostState
                val text = "Failed to approve change order: " + (secondArg as Exception).message
                screen.showSnackbar(text, duration = SnackbarDuration.Short)
                return kotlin.Unit
            }
            else -> {
                // The variants of SuspendTask.2.kt and SuspendTaskLibraryVariants.kt are not in
                // the build.
                throw IllegalArgumentException("SuspendTask variant $variant is not in the build")
            }
        }
    }
}
