/*
 * Prepares the demo, then opens the topic's demo screen. It calls DatabaseFlags.resetAllDatabases,
 * sets both flags, seeds the demo account only when it is missing, and clears the loading state
 * last.
 */
package app.help

import android.content.Context
import androidx.navigation.NavController
import room.AppDatabase
import androidx.compose.runtime.MutableState

suspend fun demoNavigate(
    context: Context,
    navController: NavController,
    topic: HelpTopic,
    loadingState: MutableState<Boolean>
) {
    DatabaseFlags.resetAllDatabases()
    DatabaseFlags.inviteFlagValue.value = true
    DatabaseFlags.resetFlagValue.value = true

    val db = AppDatabase.get(context)
    val existing = db.accountDao().getById("demo-account")
    // Seeding runs only when the demo account is absent, so repeated calls do not seed it again.
    if (existing == null) {
        DemoDataSeeder.seed(db, context)
    }

    navController.navigate(topic.demoRoute, NavigateOptions.SINGLE_TOP)
    loadingState.value = false
}
