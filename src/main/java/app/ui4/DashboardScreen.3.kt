// DashboardScreen.renderSplitPane, moved out of DashboardScreen.kt as it stood (with its import): app/actions2/SyncStepLambda.java
// calls it, and it and app/timeclock/ui/SectionsContent.kt are not yet in the build.
import app.timeclock.ui.SectionsContent
    @Composable
    fun renderSplitPane(
        assumeControl: () -> Unit,
        courtesy: () -> Unit,
    ) {
        MaterialComponents.card(
            Modifier.fillMaxWidth(1.0f),
            content = SectionsContent(assumeControl, courtesy, 2),
        )
    }
