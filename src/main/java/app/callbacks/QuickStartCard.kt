/*
 * Shows the quick start tour's title above two buttons. The filled button sets the loading flag
 * and launches loadDemoAccount on tourState in the caller's scope, passing the same flag along. No
 * code here sets the flag back to false, so the button stays disabled until something else clears
 * it. The outlined button hands onItemClick a fixed item whose route is "guide".
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardItemUi
import app.dashboard.GuideButtonContent
import app.help.loadDemoAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dashboard's card above its tiles: Start Quick Start loads the demo account and plays the
 * quick start tour on it; Full Guide opens the guides (route guide) as a dashboard tile would.
 */
@Composable
fun QuickStartCard(
    scope: CoroutineScope,
    context: Context,
    tourState: TourPlayer,
    onItemClick: (DashboardItemUi) -> Unit,
) {
    // remember keeps the flag across recompositions, but it starts again at false whenever the
    // card re-enters composition.
    val loading = remember { mutableStateOf(false) }
    val tour = TourDefinitions.quickStart
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = tour.title, style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The flag is set before the launch, so the next recomposition disables the button
                // against a second load.
                Button(
                    onClick = {
                        loading.value = true
                        scope.launch { tourState.loadDemoAccount(context, loading) }
                    },
                    enabled = !loading.value,
                    content = GuideButtonContent.quickStartContent,
                )
                OutlinedButton(
                    onClick = { onItemClick(DashboardItemUi("guide", "Full Guide", "guide", Icons.Filled.Info)) },
                    content = GuideButtonContent.fullGuideContent,
                )
            }
        }
    }
}
