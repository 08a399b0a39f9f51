/*
 * Prepares data and then starts a tour: it opens the database on the IO dispatcher, resets all
 * databases and sets the invite and reset flags, and seeds demo data if the demo account is
 * missing. It then clears the loading state.
 */
package app.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.help.DatabaseFlags
import app.help.DemoDataSeeder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase

suspend fun TourLoader(
    ctx: Context,
    tour: TourPlayer,
    spec: Tour,
    firstStep: Int,
    loading: MutableState<Boolean>,
) {
    // Open the database off the main thread first.
    withContext(Dispatchers.IO) {
        AppDatabase.get(ctx)
    }

    // The invite flag ends false only when reset is enabled and invite is disabled, and true
    // otherwise.
    val doReset = DatabaseFlags.isResetEnabled() && !DatabaseFlags.isInviteEnabled()

    if (doReset) {
        DatabaseFlags.resetAllDatabases()
        DatabaseFlags.inviteFlagValue.value = false
        DatabaseFlags.resetFlagValue.value = true
    } else {
        DatabaseFlags.resetAllDatabases()
        DatabaseFlags.inviteFlagValue.value = true
        DatabaseFlags.resetFlagValue.value = true
    }

    val db = AppDatabase.get(ctx)
    val have = db.accountDao().getById("demo-account")

    if (have == null) {
        DemoDataSeeder.seed(db, ctx)
    }

    tour.start(spec, firstStep)
    // This is cleared only after start returns, so an earlier exception leaves loading true.
    loading.value = false
}
