package app.actions

import androidx.navigation.NavController
import app.repository.OutboxRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The customer detail's documents tab's Edit (ComposableRouteBuilder 3 builds it as kind 13, its
 * only kind): given a document's type and outbox id, looks the document up and opens what it was
 * made from, its change order when it has one, else its job.
 */
class RepositoryTask(
    private val scope: CoroutineScope,
    private val repository: OutboxRepository,
    private val accountId: String,
    private val navController: NavController,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(docType: String, id: String) {
        scope.launch {
            // A document gone meanwhile, or one made for no job, opens nothing.
            val entry = repository.find(accountId, id) ?: return@launch
            val jobId = entry.jobId ?: return@launch
            val changeOrderId = entry.changeOrderId
            navController.navigate(
                if (changeOrderId != null) "changeOrderDetail/$accountId/$jobId/$changeOrderId"
                else "job/$accountId/$jobId"
            )
        }
    }
}
