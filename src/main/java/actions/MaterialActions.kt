package actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Navigator
import room.materials.MaterialDao

/**
 * The material detail's Archive/Unarchive button: sets or clears the material's archive stamp and
 * leaves the screen through [navigator] once it is archived.
 */
class ArchiveMaterialAction(
    private val scope: CoroutineScope,
    private val materialDao: MaterialDao,
    private val ownerId: String?,
    private val materialKey: String,
    private val archived: Boolean,
    private val archivedState: MutableState<Boolean?>,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val accountId = ownerId ?: return@launch
            val now = java.time.Instant.now().toString()
            materialDao.setArchive(accountId, materialKey, if (archived) null else now, now)
            archivedState.value = !archived
            if (!archived) navigator.back()
        }
    }
}

/** A button that opens what [state] shows (kind 9: the delete confirmation; 10: the price dialog). */
class StateClickAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
