/*
 * Loads the demo account and starts the quick-start tour on the receiving TourPlayer. Unlike
 * demoNavigate, the reset and flag setting run only when DatabaseFlags.isResetEnabled() returns
 * false.
 */
package app.help

import android.content.Context
import app.callbacks.TourDefinitions
import app.callbacks.TourPlayer
import room.AppDatabase
import androidx.compose.runtime.MutableState

suspend fun TourPlayer.loadDemoAccount(
    context: Context,
    loadingState: MutableState<Boolean>
) {
    if (!DatabaseFlags.isResetEnabled()) {
        DatabaseFlags.resetAllDatabases()
        DatabaseFlags.inviteFlagValue.value = true
        DatabaseFlags.resetFlagValue.value = true
    }

    val db = AppDatabase.get(context)
    val existing = db.accountDao().getById("demo-account")

    if (existing == null) {
        DemoDataSeeder.seed(db, context)
    }

    // Index 0 starts the tour at its first step, and loadingState is cleared only after start
    // returns.
    start(TourDefinitions.quickStart, 0)
    loadingState.value = false
}
