package app.cutlist.ui

import androidx.compose.runtime.MutableState
import app.backup2.AssignmentTypeUi
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.schedule.AssignmentTypeEntity
import java.time.Instant
import java.util.UUID

/**
 * The assignment type dialog's save (name, category, blocks schedule), written from
 * AssignmentTypeUi's calls: kind 3 adds a custom type after [target]'s custom types, kind 2 saves
 * [target], the edited type. Either way the dialog's [state] is closed and the row is pushed.
 */
class AssignmentTypeSaveContent(
    val kind: Int,
    val state: MutableState<*>,
    val repo: ScheduleSyncRepository,
    val target: Any,
    val companyId: String,
    val scope: CoroutineScope,
) : (String, String, Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(name: String, category: String, blocksSchedule: Boolean) {
        val now = Instant.now().toString()
        val entity = if (kind == 3) {
            AssignmentTypeEntity(
                UUID.randomUUID().toString(), companyId, name, category, AssignmentTypeUi.statusColor(category),
                false, true, blocksSchedule, (target as List<*>).size, now, now, null,
            )
        } else {
            (target as AssignmentTypeEntity).copy(
                name = name, category = category, color = AssignmentTypeUi.statusColor(category),
                blocksSchedule = blocksSchedule, updatedAt = now,
            )
        }
        scope.launch { repo.saveAssignmentType(companyId, entity) }
        if (kind == 3) (state as MutableState<Boolean>).value = false else (state as MutableState<Any?>).value = null
    }
}
