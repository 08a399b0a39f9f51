package app.ui.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.backup2.AboutScreen
import app.backup2.AssignmentTypeUi
import app.backup2.ComingSoonScreen
import app.backup2.EmailSettingsContent
import app.backup2.SkillScreen
import app.backup2.SyncOutboxContent
import app.sample.data.SampleScreens

/**
 * The route contents that ComposableKeys wraps and that capture nothing (no file held them), written
 * from their routes in AppNavHost: each reads its route's argument and shows the settings screen of
 * that route.
 */
object LambdaBodies {
    /** settings/documents/{accountId}: the document (email) settings. */
    @JvmField
    val lambdaBody1: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry -> EmailSettingsContent(entry.arguments?.getString("accountId")!!) }

    /** settings/sync-queue/{accountId}: the sync queue. */
    @JvmField
    val lambdaBody2: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry -> SyncOutboxContent(entry.arguments?.getString("accountId")!!) }

    /** settings/about. */
    @JvmField
    val lambdaBody3: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ -> AboutScreen() }

    /** settings/coming-soon/{feature}. */
    @JvmField
    val lambdaBody4: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry -> ComingSoonScreen(entry.arguments?.getString("feature")!!) }

    /** guide: the guides, by section. */
    @JvmField
    val lambdaBody5: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ -> SampleScreens.GuidesScreen() }

    /** settings/skills/{accountId}: the skills manager. */
    @JvmField
    val lambdaBody6: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry -> SkillScreen(entry.arguments?.getString("accountId")!!) }

    /** settings/assignment-types/{accountId}: the assignment types. */
    @JvmField
    val lambdaBody7: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry -> AssignmentTypeUi.AssignmentTypeScreen(entry.arguments?.getString("accountId")!!) }
}
