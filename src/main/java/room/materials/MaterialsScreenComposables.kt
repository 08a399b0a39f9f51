/*
 * Composable lambdas for the materials screen's top bar, titled "Materials", and a "+" label.
 */
package room.materials

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

private val materialsTitle = @Composable { Text("Materials") }

/**
 * The opt-in covers TopAppBar's experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
val materialsTopBar = @Composable { TopAppBar(materialsTitle) }
val plusLabel = @Composable { Text("+") }
