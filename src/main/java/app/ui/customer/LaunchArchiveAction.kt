/*
 * Wraps the archive or unarchive step as a no-argument callback. Calling it starts a coroutine in
 * the stored scope whose body is a SyncController built from the stored flag, DAO, repository,
 * context, navigator and states.
 */
package app.ui.customer

import androidx.compose.runtime.MutableState
import android.content.Context
import app.sync.SyncController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigator.Navigator
import app.archive.CustomerArchiver as CustomerRepository
import room.customer.CustomerDao

class LaunchArchiveAction(
    val scope: CoroutineScope,
    val archived: Boolean,
    val customerDao: CustomerDao,
    val customerName: String,
    val customerId: String,
    val repository: CustomerRepository,
    val context: Context,
    val navigator: Navigator,
    val customerState: MutableState<Any?>,
    val archiveState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine, and the last SyncController argument is always
        // null.
        scope.launch(block = SyncController(archived, customerDao, customerName, customerId, repository, context, navigator, customerState, archiveState, null))
    }
}
