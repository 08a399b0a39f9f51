/*
 * Shows the job materials screen for a navigation destination. It reads two string arguments from
 * the back stack entry, and `!!` throws if either one is missing.
 */
package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.jobs.ui.JobMaterialsScreen

val JobScreenComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        JobMaterialsScreen(
            jobId         = backStackEntry.arguments?.getString("accountId")!!,
            environmentId = backStackEntry.arguments?.getString("jobId")!!,
        )
}
