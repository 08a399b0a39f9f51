package app.tasks

import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope
import room.schedule.AssignmentTypeEntity

/**
 * The assignment type delete that app.actions2.ActionLambda 19 launches (kind 4), which no file
 * held, written from its call: soft-deletes the type and pushes the deleted row.
 */
fun RepositoryCoroutine(
    repository: ScheduleSyncRepository,
    accountId: String,
    assignmentType: AssignmentTypeEntity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = { repository.deleteAssignmentType(accountId, assignmentType.id) }
