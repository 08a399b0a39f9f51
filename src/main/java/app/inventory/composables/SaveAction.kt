package app.inventory.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import app.certification.ui.CertificationSaveJob
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import room.materials.MaterialDao

// Starts the save job in the given scope, but only while the form is valid
class SaveAction(
        val isEnabled: Boolean,
        val scope: CoroutineScope,
        val materialName: String?,
        val dao: MaterialDao,
        val materialCache: SyncEngine,
        val database: AppDatabase,
        val context: Context,
        val onSaved: (String) -> Unit,
        val nameState: MutableState<String>,
        val codeState: MutableState<String>,
        val typeState: MutableState<String>,
        val unitState: MutableState<String>,
        val priceState: MutableState<String>,
        val stockState: MutableState<String>,
        val activeState: MutableState<Boolean>,
        val notesState: MutableState<String>,
        val extraState: MutableState<String>) : Function0<Unit> {
    /**
     * Runs when the save button is tapped. Every call that passes the check launches its own job.
     */
    override fun invoke() {
        // isEnabled is canSave as it stood when this action was built. A call made while the form
        // was invalid does nothing.
        if (isEnabled) {
            // The job belongs to the caller's scope and ends when that scope is cancelled.
            // R8's merged job class is CertificationSaveJob.saveMaterial; it hands onSaved the new material's id.
            scope.launch { CertificationSaveJob().saveMaterial(context, materialName!!, dao,
                    database, materialCache, onSaved, nameState, codeState, typeState,
                    unitState, priceState, stockState, activeState, notesState, extraState) }
        }
    }
}
