/*
 * Shows one work order's material line as text under a Back button. The database handle and line
 * DAO are created once per composition. A coroutine keyed on the work order fills a state list
 * that the column renders.
 */
package app.ui.ralvatra

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.autofill.ComposableContainer
import room.AppDatabase

@Composable
fun RalvaTraMaterialScreen(
    jobNumber: String,
    jobName: String,
    workOrderId: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val lineDao = remember { db.ralvaTraMaterialLineDao() }
    // Holds null until the first load finishes, so only the Back button shows. After that it holds
    // zero or one line, because listOfNotNull drops a missing record.
    val lines = remember { mutableStateOf<List<Any>?>(null) }

    // Reload the material lines whenever the work order changes
    LaunchedEffect(workOrderId) {
        lines.value = listOfNotNull(lineDao.getById(workOrderId))
    }

    ComposableContainer(null) {
        Column {
            TextButton(onClick = onBack, content = BackButtonContent.INSTANCE_TEXT_BUTTON)
            lines.value?.forEach { line ->
                Text(line.toString())
            }
        }
    }
}
