/*
 * Decides from stored rows whether a job's approved lines are all finished, and saves a newly
 * chosen default email method to the database, the sync engine and on-screen state, then confirms
 * it with a snackbar.
 */
package app.repository

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.ellevel.data.sync.DocSyncHandlers
import room.AppDatabase
import room.email.EmailSettingsEntity
import app.sync.SyncEngine
import java.time.Instant

/**
 * Returns true only when the job has at least one approved line, every unskipped task line has a
 * progress row with a completion time, and every unskipped material line is matched by enough
 * purchased quantity.
 */
suspend fun approvedLinesCheck(repo: JobRepository, accountId: String, jobId: String): Boolean {
    val taskLines = repo.db.ralvaTraTaskLineDao().listByJobOnce(accountId, jobId)
    val materialLines = repo.db.ralvaTraMaterialLineDao().listByJobOnce(accountId, jobId)
    if (taskLines.isEmpty() && materialLines.isEmpty()) return false
    val progressDao = repo.db.ralvaTraProgressDao()
    val purchaseDao = repo.db.purchaseDao()

    // Each unskipped task line costs one progress lookup, and a line with no progress row counts
    // as not done.
    val allTasksDone = taskLines.all { line ->
        if (line.skippedAt != null) return@all true
        val progress = progressDao.getForLine(accountId, "TASK", line.id)
        progress?.completedAt != null
    }

    val purchases = purchaseDao.listForJobOnce(accountId, jobId)
        .filter { it.deletedAt == null }
    // Purchases with no approved line id are ignored, and the rest are summed per line, so rows of
    // 4 and 6 against a line needing 10 cover it.
    val purchasesByLine = purchases
        .filter { !it.approvedLineId.isNullOrBlank() }
        .groupBy { it.approvedLineId!! }
        .mapValues { (_, purchaseRows) -> purchaseRows.sumOf { it.qty } }

    val allMaterialsCovered = materialLines.all { line ->
        if (line.skippedAt != null) return@all true
        val purchasedQty = purchasesByLine[line.id] ?: 0.0
        purchasedQty >= line.qty
    }
    if (!allMaterialsCovered) return false

    return allTasksDone
}

suspend fun applyDefaultEmailMethod(
    options: List<Pair<String, String>>,
    selectedIndex: Int,
    database: AppDatabase,
    syncClient: SyncEngine,
    accountId: String,
    snackbarHostState: SnackbarHostState,
    settingsState: MutableState<EmailSettingsEntity?>,
    defaultMethodState: MutableState<String>,
) {
    // Nothing is saved, pushed or shown while the settings have not loaded.
    val current = settingsState.value ?: return
    val updatedAt = Instant.now().toString()
    val method = options[selectedIndex].first
    val updated = current.copy(defaultMethod = method, updatedAt = updatedAt)
    // The local write comes first, then the push, then the screen state, so if either write
    // throws, both states keep their old values.
    database.emailSettingsDao().upsert(updated)
    DocSyncHandlers.pushEmailSettings(syncClient, accountId, updated)
    settingsState.value = updated
    defaultMethodState.value = method
    val message = if (method == "MAILGUN") "Default set to Tallyforge (Mailgun)" else "Default set to Email app"
    snackbarHostState.showSnackbar(message)
}
