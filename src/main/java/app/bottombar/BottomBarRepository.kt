package app.bottombar

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import room.bottombar.BottomBarButtonDao
import room.bottombar.BottomBarButtonEntity

class BottomBarRepository(
    val dao: BottomBarButtonDao,
) {

    /**
     * Callers that run at once (the shell of each open screen, the bar's settings) take turns, so
     * the one that finds no rows has stored the defaults before the next one looks (off the main
     * thread, so a turn never waits on it).
     */
    suspend fun ensureDefaults(accountId: String) = withContext(Dispatchers.IO) { defaultsLock.withLock {
        val existing = dao.listByAccount(accountId)
        // A new account gets the full default set, with only the first five enabled.
        if (existing.isEmpty()) {
            dao.upsertAll(defaultButtons(accountId))
            return@withLock
        }

        val existingIds = existing.map { it.buttonId }.toSet()
        val allTabIds = BottomBarTab.entries.map { it.buttonId }
        val missing = allTabIds.filterNot { existingIds.contains(it) }

        if (missing.isNotEmpty()) {
            // Append missing buttons at the end with proper order
            val maxOrder = existing.maxOfOrNull { it.position } ?: -1
            // existing is non-empty here, so maxOrder is a real position: with a max of 4 and two
            // missing tabs, they get 5 and 6.
            val newEntities = missing.mapIndexed { index, buttonId ->
                BottomBarButtonEntity(
                    id = UUID.randomUUID().toString(),
                    accountId = accountId,
                    buttonId = buttonId,
                    position = maxOrder + 1 + index,
                    enabled = false, // Missing buttons are disabled by default
                )
            }
            dao.upsertAll(newEntities)
        }
    } }

    suspend fun mergeWithDefaults(accountId: String) {
        val existingList = dao.listByAccount(accountId)
        val existingMap = existingList.associateBy { it.buttonId }
        val defaults = defaultButtons(accountId)
        // Only stored buttons are rebased. Defaults with no stored row are skipped, and stored
        // rows absent from the defaults keep their values.
        val merged = defaults.mapNotNull { default ->
            val existing = existingMap[default.buttonId] ?: return@mapNotNull null
            // Rebase order/enabled state to defaults, keep id/accountId
            existing.copy(position = default.position, enabled = default.enabled)
        }
        dao.upsertAll(merged)
    }

    suspend fun setButtonEnabled(accountId: String, buttonId: String, enabled: Boolean) {
        if (!enabled) {
            // If disabled -> hide (order preserved)
            dao.setEnabled(accountId, buttonId, false)
            return
        }
        // If enabled -> move to end with a new order
        val list = dao.listByAccount(accountId)
        val current = list.find { it.buttonId == buttonId } ?: return
        // current was found, so list is non-empty and the 0 fallback is never used. With positions
        // 0..4 the re-enabled button gets 5, leaving a gap where it was.
        val maxOrder = list.maxOfOrNull { it.position } ?: 0
        val updated = current.copy(position = maxOrder + 1, enabled = true)
        dao.upsertAll(listOf(updated))
    }

    suspend fun reorderButtons(accountId: String, order: List<String>) {
        // Apply the given ordering to the listed buttons
        val existing = dao.listByAccount(accountId)
        val map = existing.associateBy { it.buttonId }
        val orderedEnabled = order.mapNotNull { map[it] }

        // Keep unlisted buttons after the listed ones, adjust their positions sequentially
        val disabled = existing.filterNot { order.contains(it.buttonId) }
            .sortedBy { it.position }

        val combined = orderedEnabled + disabled
        // Positions are rewritten as 0..n-1, which closes gaps. Ids in order with no stored row
        // are dropped.
        val withNewPositions = combined.mapIndexed { index, entity ->
            entity.copy(position = index)
        }
        dao.upsertAll(withNewPositions)
    }

    companion object {
        private val defaultsLock = Mutex()

        fun defaultButtons(accountId: String): List<BottomBarButtonEntity> {
            return listOf(
                BottomBarTab.Customers,
                BottomBarTab.Schedule,
                BottomBarTab.Home,
                BottomBarTab.TimeClock,
                BottomBarTab.Settings,
                BottomBarTab.Materials,
                BottomBarTab.Pricing,
                BottomBarTab.CutList,
                BottomBarTab.Rooms,
                BottomBarTab.CrewManagement,
                BottomBarTab.CrewTimeManagement,
                BottomBarTab.Feedback,
            ).mapIndexed { index, tab ->
                BottomBarButtonEntity(
                    id = UUID.randomUUID().toString(),
                    accountId = accountId,
                    buttonId = tab.buttonId,
                    position = index,
                    enabled = index < 5,
                )
            }
        }
    }
}
