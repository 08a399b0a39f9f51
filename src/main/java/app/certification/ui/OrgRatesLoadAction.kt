/*
 * Starts a one-off background load of an organisation's rates. When invoked, it marks the shared
 * loaded flag and launches an OrgRatesLoadJob on the IO dispatcher in the given scope. The job
 * receives the context, ids, profiles, database, sync engine, thirteen text states and the back
 * callback. The class is itself a no-argument function, so it can be passed anywhere a () -> Unit
 * callback is expected.
 */
package app.certification.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.org.OrgProfileEntity
import room.users.UserProfileEntity
import java.time.Instant

/**
 * Holds every dependency of the job as a constructor property, so each invoke hands the job the
 * same state objects.
 */
class OrgRatesLoadAction(
    val onBack: () -> Unit,
    val syncEngine: SyncEngine,
    val app: Context,
    val loaded: MutableState<Boolean>,
    val valueState: MutableState<String>,
    val valueState2: MutableState<String>,
    val valueState3: MutableState<String>,
    val valueState4: MutableState<String>,
    val valueState5: MutableState<String>,
    val valueState6: MutableState<String>,
    val valueState7: MutableState<String>,
    val valueState8: MutableState<String>,
    val valueState9: MutableState<String>,
    val valueState10: MutableState<String>,
    val valueState11: MutableState<String>,
    val valueState12: MutableState<String>,
    val valueState13: MutableState<String>,
    val orgId: String,
    val scope: CoroutineScope,
    val database: AppDatabase,
    val orgProfile: OrgProfileEntity,
    val userProfile: UserProfileEntity
) : () -> Unit {

    override fun invoke() {
        // Only one run at a time; the flag is set before the job starts
        if (!loaded.value) {
            // Nothing in this class resets the flag, so later invokes do nothing until some other
            // code sets loaded back to false.
            loaded.value = true
            // The timestamp is an ISO-8601 string from Instant.toString, taken at invoke time
            // rather than when the IO job actually runs.
            val now = Instant.now().toString()
            // The job object is passed as the coroutine block, so its arguments must follow
            // OrgRatesLoadJob's constructor order. Dispatchers.IO keeps it off the main thread.
            scope.launch(
                Dispatchers.IO,
                block = OrgRatesLoadJob(
                    app,
                    orgId,
                    userProfile,
                    now,
                    database,
                    syncEngine,
                    orgProfile,
                    valueState,
                    valueState2,
                    valueState3,
                    valueState4,
                    valueState5,
                    valueState6,
                    valueState7,
                    valueState8,
                    valueState9,
                    valueState10,
                    valueState11,
                    valueState12,
                    valueState13,
                    onBack
                )
            )
        }
    }
}
