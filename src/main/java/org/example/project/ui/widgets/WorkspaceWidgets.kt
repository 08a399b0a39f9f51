package org.example.project.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A workspace card's heading: its title and a line saying what the card is for. */
@Composable
fun WorkspaceSectionHeader(title: String, subtitle: String) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/** The card's action. */
@Composable
fun WorkspaceActionButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(text) }
}
