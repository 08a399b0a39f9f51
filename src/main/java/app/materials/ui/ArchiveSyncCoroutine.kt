/*
 * Suspend helpers that save a change to the database, push it through SyncEngine and mirror it in
 * state holders. archiveMaterial pushes the row as reloaded after the write, and saveOrgProfile
 * updates state and shows a snackbar only after the upsert and push. toggleDetailed acts only when
 * enabled is true.
 */
package app.materials.ui

import E6.a_2
import E6.k_2
import J0.A_2
import Y.s5_2
import Y.w_2
import b0.Y_2
import com.example.ellevel.data.sync.SyncFoundation
import com.example.ellevel.data.sync.SyncTransfer
import gestures.DragStartCallback
import gestures.DragStopCallback
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.org.OrgProfileEntity
import app.sync.SyncEngine
import v.X_2
import v.h
import b0.*
import E6.*

suspend fun archiveMaterial(dao: MaterialDao, orgId: String, materialId: String, timestamp: String, archived: Boolean, materialState: Y_2<MaterialEntity?>, repository: SyncEngine,) {
    // The third argument is null when archived is true and timestamp otherwise.
    dao.setArchive(orgId, materialId, if (archived) null else timestamp, timestamp)
    materialState.value = dao.getById(orgId, materialId)
    // If the reload finds no row, the state becomes null and nothing is pushed.
    val updated = materialState.value ?: return
    SyncTransfer.pushMaterial(repository, orgId, updated)
}

suspend fun toggleDetailed(enabled: Boolean, scope: A_2, db: k_2, profileState: Y_2<Any?>, loadFn: CoroutineScope, detailedState: Y_2<Boolean>, key0: a_2, timestamp: Function2<*, *, *>) {
    if (enabled) {
        val precomputed = DragStartCallback(db, profileState, loadFn, detailedState)
        val boundKey0 = DragStopCallback(key0, detailedState, loadFn, profileState, 0)
        // Differs from boundKey0 only in the final argument, 1 instead of 0.
        val boundTimestamp = DragStopCallback(key0, detailedState, loadFn, profileState, 1)
        h.p(
            scope,
            X_2(
                precomputed,
                boundKey0,
                boundTimestamp,
                timestamp,
                null))
    }
}

suspend fun saveOrgProfile(detailedCost: Boolean, db: AppDatabase, repository: SyncEngine, orgId: String, snackbarHostState: s5_2, profileState: Y_2<OrgProfileEntity?>, detailedState: Y_2<Boolean>,) {
    // With no loaded profile, nothing is saved, pushed or shown.
    val current = profileState.value ?: return
    val updated = current.copy(
        updatedAt = w_2.i("toString(...)"),
        detailedCost = detailedCost)
    db.orgProfileDao().upsert(updated)
    SyncFoundation.pushOrgProfile(repository, orgId, updated)
    // Set after the upsert and push, so an exception from either leaves both holders unchanged.
    profileState.value = updated
    detailedState.value = detailedCost
    s5_2.b(
        snackbarHostState,
        if (detailedCost) "Detailed breakdown enabled" else "Simple view enabled",
        null,
        null)
}
