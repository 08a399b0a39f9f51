/*
 * Top-level suspend helpers that each apply a boolean flag. They store a signed URL or null in a
 * state holder, emit one of two event kinds and then clear the state, set enabled flags through
 * repositories, stamp entities with the current time before saving, drive animations, and run a
 * table operation that may end with database maintenance. The functions share no state and can be
 * called independently.
 */
package app.db.tasks

import app.repository.ScheduleSyncRepository
import app.repository.StorageRepo
import app.repository.CutListService
import app.bottombar.BottomBarRepository
import app.dashboard.wrap.TaggedWrapper
import app.ui4.ConnectionSql
import androidx.room.G_2
import androidx.room.P_2
import androidx.room.O_2
import androidx.room.F_2
import kotlinx.coroutines.delay
import r.c_2
import r.c0_2
import r.w_2
import z0.b_2
import t.g_2
import t.y_2
import x.h
import x.j_2
import x.k_2
import x.l_2
import x.m_2
import b0.Y_2
import room.bottombar.BottomBarButtonEntity
import room.cutlist.CutListItemEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.SkillEntity

suspend fun signCertState(state: Y_2<String?>, source: String, flag: Boolean) {
    // When flag is false, StorageRepo is never called and the state is set to null.
    val url = if (flag) {
        val signer = StorageRepo
        signer.signCertUrl(source)
    } else {
        null
    }
    state.value = url
}

suspend fun clearCartEvent(state: Y_2<l_2?>, flow: j_2?, flag: Boolean) {
    // If the state is already null, nothing is emitted and nothing is written.
    val value = state.value ?: return
    if (flow != null) {
        val event: h = if (flag) m_2(value) else k_2(value)
        flow.b(event)
    }
    // The state is cleared even when flow is null and no event was sent.
    state.value = null
}

suspend fun setBottomButtonEnabled(repo: BottomBarRepository, listId: String, button: BottomBarButtonEntity, flag: Boolean) {
    repo.setButtonEnabled(listId, button.buttonId, flag)
}

suspend fun setTaggedButtonEnabled(wrapper: TaggedWrapper, first: String, second: String, flag: Boolean) {
    wrapper.setButtonEnabled(first, second, flag)
}

suspend fun setCutItemFlag(service: CutListService, listId: String, item: CutListItemEntity, flag: Boolean) {
    service.setItemCutFlag(listId, item.id, flag)
}

suspend fun saveAssignment(service: ScheduleSyncRepository, listId: String, entity: AssignmentTypeEntity, flag: Boolean) {
    // Instant.toString gives ISO-8601 UTC text, such as 2020-01-01T00:00:00Z.
    val s2 = java.time.Instant.now().toString()
    // Only isEnabled and updatedAt change; other fields carry over.
    val entity1 = entity.copy(isEnabled = flag, updatedAt = s2)
    service.saveAssignmentType(listId, entity1)
}

suspend fun saveSkillEntry(service: ScheduleSyncRepository, listId: String, entity: SkillEntity, flag: Boolean) {
    val s2 = java.time.Instant.now().toString()
    val entity1 = entity.copy(isEnabled = flag, updatedAt = s2)
    service.saveSkill(listId, entity1)
}

suspend fun disappearAnimation(item: DisappearingItem, flag: Boolean, w: w_2, b: b_2) {
    try {
        if (flag) {
            item.progress.e(0.0f)
        }
        item.progress.c(1.0f, w, block = ClockOutCoroutine(b, item, 0))
    } finally {
        val t1 = DisappearingItem.stable
        item.setAnimating(false)
    }
}

suspend fun delayedClear(source: g_2, flow: j_2, event: l_2, flag: Boolean) {
    delay(y_2.a)
    flow.b(event)
    // The flag decides whether L or H records the emitted event.
    if (flag) {
        source.L = event
    } else {
        source.H = event
    }
}

suspend fun animateFloat(animated: c_2, flag: Boolean, spec: c0_2, onEnd: () -> Unit) {
    val target = if (flag) 1.0f else 0.0f
    animated.c(target, spec)
    // onEnd runs only after c returns normally, so it is skipped if c throws or is cancelled.
    onEnd()
}

suspend fun refreshTables(holder: G_2, flag: Boolean, tables: Array<String>, db: P_2) {
    if (!db.a()) {
        holder.getInvalidationTracker().a()
    }
    db.b(O_2.IMMEDIATE, F_2(flag, tables, null))
    // When db.a() is true, the checkpoint and vacuum below are skipped.
    if (db.a()) {
        return
    }
    // SQLite's FULL checkpoint copies write-ahead-log pages into the main database before VACUUM
    // rebuilds the file.
    ConnectionSql.execSql(db, "PRAGMA wal_checkpoint(FULL)")
    ConnectionSql.execSql(db, "VACUUM")
    val tracker = holder.getInvalidationTracker()
    tracker.c.e(tracker.f, tracker.g)
}
