package app.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The option a line stands for within its option group, shown above the line. */
@Composable
fun OptionLabel(label: String, modifier: Modifier = Modifier) {
    Text("Option: $label", modifier = modifier, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
}
