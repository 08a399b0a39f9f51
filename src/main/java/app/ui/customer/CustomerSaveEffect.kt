/*
 * Fills screenState.selection with Edit, Archive or Unarchive, and Delete actions when the screen
 * shows an existing customer whose entity is loaded. In every other case it resets screenState. It
 * runs as a disposable effect and returns an object built from screenState as the effect's result.
 */
package app.ui.customer

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import android.content.Context
import app.actions.ButtonAction
import app.certification.ui.ReleaseHandleDisposable
import app.jobs.ui.StateResetAction
import app.navigation.ScreenAction
import app.navigation.ScreenState
import kotlinx.coroutines.CoroutineScope
import navigator.Navigator
import app.archive.CustomerArchiver as CustomerRepository
import room.customer.CustomerDao
import room.customer.CustomerEntity

class CustomerSaveEffect(
    val isExisting: Boolean,
    val screenState: ScreenState,
    val customerState: MutableState<Any?>,
    val onEdit: (String) -> Unit,
    val customerId: String,
    val scope: CoroutineScope,
    val customerDao: CustomerDao,
    val customerName: String,
    val repository: CustomerRepository,
    val context: Context,
    val navigator: Navigator,
    val archiveState: MutableState<Any?>,
    val deleteState: MutableState<Any?>,
) : (DisposableEffectScope) -> Any {
    override fun invoke(disposableEffectScope: DisposableEffectScope): Any {
        // The state must hold null or a CustomerEntity, because any other type makes the cast
        // throw.
        val value = customerState.value as CustomerEntity?
        if (!isExisting || value == null) {
            screenState.reset()
        } else {
            val archivedAt = value.archivedAt
            // A null or blank archivedAt counts as not archived. For example, archivedAt = "  "
            // gives isArchived false and the label Archive, while any non-blank text gives
            // Unarchive.
            val isArchived = !archivedAt.isNullOrBlank()
            screenState.selection.value = listOf(
                ScreenAction(
                    label = "Edit",
                    isDestructive = false,
                    handle = ButtonAction(5, onEdit, customerId),
                ),
                ScreenAction(
                    label = if (isArchived) "Unarchive" else "Archive",
                    isDestructive = false,
                    handle = LaunchArchiveAction(scope, isArchived, customerDao, customerName, customerId, repository, context, navigator, customerState, archiveState),
                ),
                ScreenAction(
                    label = "Delete",
                    isDestructive = true,
                    handle = StateResetAction(deleteState, 18),
                ),
            )
        }
        return ReleaseHandleDisposable(screenState, 1)
    }
}
