/*
 * Suspend helpers that each carry out one UI action against local storage and sync: archiving or
 * unarchiving pricing items, saving new or edited assignment types, toggling a skill on a
 * scheduled event, looking up an outbox id, and setting a crew member's role with a license key.
 * The archive helpers write first and then re-read the row, so the pushed copy holds the stored
 * timestamps. Several helpers put their results into Compose MutableState objects owned by the
 * caller.
 */
package app.pricing.ui

import androidx.compose.runtime.MutableState
import app.backup2.AssignmentTypeUi
import app.repository.CommonUtils
import app.repository.LicensingRepository
import app.repository.ScheduleSyncRepository
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import room.AppDatabase
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewMemberEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Unarchiving writes null as the archive time, archiving writes now, and now is always written as
 * the second timestamp. If getById returns null after the write, nothing is pushed.
 */
private suspend fun archivePricingItem(dao: PricingItemDao, jobId: String, itemId: String, unarchive: Boolean, now: String, syncEngine: SyncEngine) { dao.setArchive(jobId, itemId, if (unarchive) null else now, now); dao.getById(jobId, itemId)?.let { SyncTransfer.pushPricingItem(syncEngine, jobId, it) } }

// Takes the next version number, writes the value in the scope's context and, if asked, hands value, hash and version on.
@Suppress("UNCHECKED_CAST")
private suspend fun bumpSequence(scope: J1.J_2, version: Ref.IntRef, container: J1.z_2, value: Any?, updateCache: Boolean) {
    // The counter is incremented before the closed check, so a call that then throws still uses up
    // a version number.
    version.element = (container.i().b.h_2 as AtomicInteger).incrementAndGet()
    if (scope.b.get()) {
        throw IllegalStateException("This scope has already been closed.")
    }
    withContext(scope.a, E3.l_2(scope, value, null) as suspend CoroutineScope.() -> Unit)
    if (updateCache) {
        // A null value is cached with hash 0, next to the version taken above.
        container.m.d(J1.c_2(value, value?.hashCode() ?: 0, version.element))
    }
}

/**
 * Non-pro users always get null. Pro users get the id of the latest "ESTA" outbox entry for this
 * job and entity, or null if there is none.
 */
private suspend fun loadOutboxId(db: AppDatabase, jobId: String, estaEntityId: String, isPro: Boolean, outboxId: MutableState<String?>) { outboxId.value = if (isPro) db.outboxDao().findLatestByJobAndType(jobId, estaEntityId, "ESTA")?.id else null }

/**
 * keyId is null for non-pro users or when no "ADMIN" key is free. onDismiss runs only after the
 * role update returns, so a throwing update leaves it uncalled.
 */
private suspend fun assignLicenseKey(licensingRepo: LicensingRepository, accountId: String, isPro: Boolean, crewMember: CrewMemberEntity, onDismiss: () -> Unit, role: MutableState<String>) { val keyId = if (isPro) licensingRepo.licenseKeyDao().findFirstAvailable(accountId, "ADMIN")?.id else null; licensingRepo.updateCrewMemberRole(accountId, crewMember.id, role.value, keyId); onDismiss() }

/**
 * Same steps as archivePricingItem, but the id is taken from the given entity.
 */
private suspend fun archiveOutboxPricingItem(dao: PricingItemDao, jobId: String, item: PricingItemEntity, unarchive: Boolean, now: String, syncEngine: SyncEngine) { dao.setArchive(jobId, item.id, if (unarchive) null else now, now); dao.getById(jobId, item.id)?.let { SyncTransfer.pushPricingItem(syncEngine, jobId, it) } }

/**
 * A true selected removes the first event link whose skillId matches, and does nothing if none
 * matches. A false selected adds a new link with a random id and the same timestamp twice.
 */
private suspend fun syncSkillAssignment(scheduleRepository: ScheduleSyncRepository, jobId: String, skill: SkillEntity, selected: Boolean, eventId: String, eventSkills: MutableState<List<ScheduledEventSkillEntity>>) { if (selected) eventSkills.value.firstOrNull { it.skillId == skill.id }?.let { scheduleRepository.removeEventSkill(jobId, it.id) } else { val now = CommonUtils.nowIsoString(); scheduleRepository.addEventSkill(jobId, ScheduledEventSkillEntity(UUID.randomUUID().toString(), jobId, eventId, skill.id, now, now, null)) } }

internal suspend fun saveAssignmentTypeEntity(
    assignmentTypeRepository: ScheduleSyncRepository,
    accountId: String,
    code: String,
    label: String,
    isActive: Boolean,
    prefCount: ArrayList<*>
) {
    // One timestamp fills both time fields. prefCount.size is stored after isActive, so a list of
    // 3 entries stores 3.
    val nowIsoStr = CommonUtils.nowIsoString()
    assignmentTypeRepository.saveAssignmentType(
        accountId,
        AssignmentTypeEntity(
            UUID.randomUUID().toString(),
            accountId,
            code,
            label,
            AssignmentTypeUi.statusColor(label),
            false,
            true,
            isActive,
            prefCount.size,
            nowIsoStr,
            nowIsoStr,
            null
        )
    )
}

/**
 * copy keeps the id and every field not named here. Only updatedAt is refreshed, and the status
 * color is recomputed from the new label.
 */
private suspend fun copyAssignmentType(assignmentTypeRepository: ScheduleSyncRepository, accountId: String, event: AssignmentTypeEntity, code: String, label: String, isActive: Boolean) {
    assignmentTypeRepository.saveAssignmentType(
        accountId,
        event.copy(
            code = code,
            label = label,
            statusColor = AssignmentTypeUi.statusColor(label),
            isActive = isActive,
            updatedAt = CommonUtils.nowIsoString()
        )
    )
}
