/*
 * Click handler that starts at most one save of a job pricing item at a time. On invoke it checks
 * savingState, sets it true, and launches a coroutine in scope. That coroutine builds a
 * PricingItemSaver from every captured value and calls save. savingState goes to the saver as its
 * last argument, and nothing in this class sets it back to false. Later clicks are therefore
 * ignored until the flag is cleared elsewhere.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobPricingItemDao
import room.jobs.JobPricingItemEntity
import room.pricing.PricingItemEntity
import app.sync.SyncEngine
import app.approval.AreaMeasurement
import app.approval.DoorMeasure
import app.approval.LinearMeasurement

/**
 * Apart from savingState, the class reads none of the form states itself. It only forwards them.
 */
internal class PricingItemSaveAction(
    private val scope: CoroutineScope,
    private val savingState: MutableState<Boolean>,
    private val pricingItem: JobPricingItemEntity?,
    private val pricingItems: List<PricingItemEntity>,
    private val jobId: String,
    private val itemName: String,
    private val unit: String,
    private val pricingDao: JobPricingItemDao,
    private val repository: SyncEngine,
    private val database: AppDatabase,
    private val onSaved: (String?) -> Unit,
    private val description: String?,
    private val nameState: MutableState<String?>,
    private val quantityState: MutableState<Boolean>,
    private val unitState: MutableState<String?>,
    private val costState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val taxState: MutableState<String>,
    private val markupState: MutableState<List<AreaMeasurement>>,
    private val notesState: MutableState<AreaMeasurement>,
    private val formState9: MutableState<LinearMeasurement>,
    private val formState10: MutableState<DoorMeasure>,
    private val formState11: MutableState<String>,
    private val formState12: MutableState<String>,
    private val formState13: MutableState<Boolean>,
    private val formState14: MutableState<String>,
    private val formState15: MutableState<String>,
    private val formState16: MutableState<String?>,
    private val formState17: MutableState<String?>,
    private val formState18: MutableState<String?>,
    private val formState19: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Ignore repeated clicks while a save is already running.
        if (!savingState.value) {
            // The flag is set synchronously, before the coroutine starts. A second click that
            // arrives before the save begins already sees true and does nothing.
            savingState.value = true
            // The save runs in the given scope, so cancelling that scope also cancels a save in
            // progress.
            scope.launch {
                // Arguments go in constructor order, with savingState appended at the end.
                PricingItemSaver(
                    pricingItem,
                    pricingItems,
                    jobId,
                    itemName,
                    unit,
                    pricingDao,
                    repository,
                    database,
                    onSaved,
                    description,
                    nameState,
                    quantityState,
                    unitState,
                    costState,
                    priceState,
                    taxState,
                    markupState,
                    notesState,
                    formState9,
                    formState10,
                    formState11,
                    formState12,
                    formState13,
                    formState14,
                    formState15,
                    formState16,
                    formState17,
                    formState18,
                    formState19,
                    savingState
                ).save()
            }
        }
        return
    }
}
