/*
 * Wraps a "send continuation" request as a no-argument callable that UI code can invoke, for
 * example from a click handler. Each call first checks a shared busy flag and then claims it. It
 * then launches a coroutine in the supplied scope that hands the task line, the identifiers, the
 * DAO, the store, the dispatcher config and every form state holder to enqueueContinuation. The
 * busy flag is the only state this class reads, and while it stays true, repeat calls do nothing.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import app.repository.TaskLineDispatcherConfig
import app.tasks.TaskLineStoreHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineEntity

/**
 * The MutableState fields are the same instances the UI observes, so anything the launched work
 * writes to them shows up in the UI.
 */
class LaunchSendOnce(
	private val scope: CoroutineScope,
	private val busyFlag: MutableState<Boolean>,
	private val accountId: String,
	private val projectId: String,
	private val taskLine: ChangeOrderTaskLineEntity,
	private val jobId: String,
	private val docId: String,
	private val changeOrderId: String,
	private val taskLineDao: ChangeOrderTaskLineDao,
	private val taskLineStore: TaskLineStoreHandler,
	private val dispatcherConfig: TaskLineDispatcherConfig,
	private val lineItemsState: MutableState<List<TaskMaterialTimeLineItem>>,
	private val totalState: MutableState<Double>,
	private val nameState: MutableState<String?>,
	private val rateState: MutableState<String?>,
	private val quantityState: MutableState<String?>,
	private val unitState: MutableState<String?>,
	private val costState: MutableState<String?>,
	private val amountState: MutableState<String?>,
	private val notesState: MutableState<String?>,
	private val statusState: MutableState<SendUi.Status?>,
	private val errorState: MutableState<String?>,
	private val retryState: MutableState<Boolean?>,
	private val dateState: MutableState<String?>,
	private val ownerState: MutableState<String?>,
	private val addressState: MutableState<String?>,
	private val phoneState: MutableState<String?>,
	private val emailState: MutableState<String?>,
	private val approvalState: MutableState<String?>,
	private val revisionState: MutableState<Int?>,
) : ( ) -> Unit {
	override operator fun invoke() {
		// A second tap while the flag is true returns at once, so only one launch happens until
		// something sets the flag back to false.
		if (busyFlag.value) return
		// This is set synchronously on the caller's thread, before the coroutine starts, so a fast
		// second invoke already sees true.
		busyFlag.value = true
		scope.launch {
			// The same busyFlag instance is passed on with the rest, and this class never sets it
			// back to false itself.
			enqueueContinuation(
				accountId = accountId,
				projectId = projectId,
				taskLine = taskLine,
				jobId = jobId,
				docId = docId,
				changeOrderId = changeOrderId,
				taskLineDao = taskLineDao,
				taskLineStore = taskLineStore,
				dispatcherConfig = dispatcherConfig,
				lineItemsState = lineItemsState,
				totalState = totalState,
				nameState = nameState,
				rateState = rateState,
				quantityState = quantityState,
				unitState = unitState,
				costState = costState,
				amountState = amountState,
				notesState = notesState,
				statusState = statusState,
				errorState = errorState,
				retryState = retryState,
				dateState = dateState,
				ownerState = ownerState,
				addressState = addressState,
				phoneState = phoneState,
				emailState = emailState,
				approvalState = approvalState,
				revisionState = revisionState,
				busyFlag = busyFlag,
			)
		}
	}
}
