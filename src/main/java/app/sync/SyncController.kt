package app.sync

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.archive.CustomerArchiver
import kotlinx.coroutines.CoroutineScope
import navigator.Navigator
import room.customer.CustomerDao

/**
 * The customer screen's Archive/Unarchive action: restores the customer when [archived], archives
 * it otherwise, reloads it into [customerState] and, after archiving, raises [archiveState] (the
 * archive hint). [accountId] and [customerId] name the row.
 */
class SyncController(
    val archived: Boolean,
    val customerDao: CustomerDao,
    val accountId: String,
    val customerId: String,
    val repository: CustomerArchiver,
    val context: Context,
    val navigator: Navigator,
    val customerState: MutableState<Any?>,
    val archiveState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (archived) repository.unarchive(accountId, customerId) else repository.archive(accountId, customerId)
        customerState.value = customerDao.getById(accountId, customerId)
        Toast.makeText(context, if (archived) "Customer restored" else "Customer archived", Toast.LENGTH_SHORT).show()
        if (!archived) archiveState.value = true
    }
}
