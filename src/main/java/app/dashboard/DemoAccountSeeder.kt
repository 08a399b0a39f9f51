/*
 * Coroutine step that makes sure demo data exists and then starts the quick-start tour. The lookup
 * of the fixed id demo-account keeps the data from being seeded twice, and the tour starts whether
 * or not seeding ran.
 */
package app.dashboard

import android.content.Context
import app.callbacks.TourDefinitions
import app.callbacks.TourPlayer
import app.help.DemoDataSeeder
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

class DemoAccountSeeder(
    private val context: Context,
    private val tourState: TourPlayer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val appDatabase: AppDatabase = AppDatabase.get(context)
        // Seed demo data only when the demo account is not there yet.
        if (appDatabase
                .accountDao()
                .getById("demo-account") == null
        ) {
            DemoDataSeeder.seed(appDatabase, context)
        }
        tourState.start(TourDefinitions.quickStart, 0)
    }
}
