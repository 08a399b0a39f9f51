package app.tasks

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.repository.OutboxRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The customer detail's documents tab's Delete (ComposableRouteBuilder 3 builds it as kind 8, its
 * only kind): soft-deletes the document's outbox entry, queues the delete for sync and says so.
 */
class ContextRepositoryTask(
    private val scope: CoroutineScope,
    private val repository: OutboxRepository,
    private val accountId: String,
    private val navController: NavController,
    private val context: Context,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(docType: String, id: String) {
        scope.launch {
            repository.softDelete(accountId, id)
            Toast.makeText(context, "Document deleted", Toast.LENGTH_SHORT).show()
        }
    }
}
