package app.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The settings theme dialog (written from its callers: SettingsScreen, and the restart lambda
 * DeferredFormatAction variant 0): the theme mode (0 follows the system, 1 light, 2 dark, as
 * SyncSettingsContent reads it) and the colour family. A choice is handed on at once; the
 * running app's theme follows the stored preference.
 */
object ThemeSelector {

    private val modeLabels = listOf("System", "Light", "Dark")

    @JvmStatic
    @Composable
    fun SchemeOption(
        scheme: ColorSchemeHolder?,
        themeMode: Int,
        onSetScheme: ((ColorSchemeHolder) -> Unit)?,
        onSetThemeMode: (Int) -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
            title = { Text("Theme") },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    modeLabels.forEachIndexed { mode, label ->
                        Choice(label, themeMode == mode) { onSetThemeMode(mode) }
                    }
                    if (onSetScheme != null) {
                        Text("Colours", style = MaterialTheme.typography.titleSmall)
                        ColorSchemeHolder.entries.forEach { family ->
                            Choice(family.name, family == (scheme ?: ColorSchemeHolder.Blueprint)) { onSetScheme(family) }
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onClick)
            Text(label)
        }
    }
}
