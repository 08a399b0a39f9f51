package app.navigation

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.actions2.UpdateSettingItems
import app.update.UpdateDownloader

/**
 * The install-permission dialog's confirm button ("Open Settings"): opens the system page where
 * the user lets this app install its own updates, then closes the dialog.
 */
@Composable
fun NavDestinationLambda(context: Context, onDismiss: () -> Unit) {
    TextButton(
        onClick = {
            context.startActivity(UpdateDownloader.unknownSourcesSettingsIntent(context))
            onDismiss()
        },
    ) {
        UpdateSettingItems.installUpdatesItem.invoke(this, currentComposer, 0)
    }
}
