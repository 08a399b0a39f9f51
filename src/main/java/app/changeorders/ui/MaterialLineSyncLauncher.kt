/*
 * Each call gathers a material line, its raw edit inputs and the screen's state holders and hands
 * them to a ProfileSyncCoroutine, which it starts on the given scope, so the class acts as a
 * no-argument callback. Every constructor argument is forwarded by name without change, so the
 * coroutine works on the very MutableState objects the caller owns. Each invoke builds a new
 * coroutine object and launches it, so two quick calls run two overlapping jobs against the same
 * state.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import app.certification.ui.ProfileSyncCoroutine
import app.sync.SyncEngine

/**
 * Launches [ProfileSyncCoroutine] in [scope] for the given material line.
 */
class MaterialLineSyncLauncher(
    private val scope: CoroutineScope,
    private val entity: ChangeOrderMaterialLineEntity,
    private val location: String,
    private val category: String,
    private val quantity: String,
    private val unit: String,
    private val database: AppDatabase,
    private val repository: SyncEngine,
    private val onSaved: () -> Unit,
    private val saving: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val pendingRefresh: MutableState<Any?>,
    private val pendingReplacement: MutableState<Boolean>,
    private val pendingOption: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val descriptionInput: MutableState<String>,
    private val unitCostInput: MutableState<String>,
    private val markupInput: MutableState<String>,
    private val taxableInput: MutableState<Boolean>,
    private val notesInput: MutableState<String>,
    private val vendorInput: MutableState<String>,
    private val skuInput: MutableState<String>,
    private val optionLabelInput: MutableState<String>
) : Function0<Unit> {
    /**
     * Nothing is checked here: location, category, quantity and unit are forwarded as raw strings,
     * without parsing or validation.
     */
    override fun invoke() {
        val coroutine = ProfileSyncCoroutine(
            entity = entity,
            location = location,
            category = category,
            quantity = quantity,
            unit = unit,
            database = database,
            repository = repository,
            onSaved = onSaved,
            saving = saving,
            error = error,
            pendingRefresh = pendingRefresh,
            pendingReplacement = pendingReplacement,
            pendingOption = pendingOption,
            showDeleteConfirm = showDeleteConfirm,
            descriptionInput = descriptionInput,
            unitCostInput = unitCostInput,
            markupInput = markupInput,
            taxableInput = taxableInput,
            notesInput = notesInput,
            vendorInput = vendorInput,
            skuInput = skuInput,
            optionLabelInput = optionLabelInput
        )
        // launch returns at once, so invoke finishes before the coroutine body runs. The Job is
        // discarded, which leaves cancellation to the scope.
        scope.launch {
            coroutine.invokeSuspend()
        }
        Unit
    }
}
