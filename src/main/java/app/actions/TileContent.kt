package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A dashboard tile's face (DashboardScreen.renderTile puts it in the tile's card), written from its
 * call: the icon, with the count as a badge when there is one, above the title.
 */
fun TileContent(count: Int, icon: ImageVector, title: String): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (count > 0) {
            BadgedBox(badge = { Badge { Text(count.toString()) } }) { Icon(icon, contentDescription = null) }
        } else {
            Icon(icon, contentDescription = null)
        }
        Text(title, Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
    }
}
