package app.dashboard.wrap

import dashboard.DashboardButton
import java.util.UUID
import room.dashboard.DashboardButtonDao
import room.dashboard.DashboardButtonEntity

/**
 * Wraps a single [delegate] whose role is selected by [kind]. Built here: the dashboard buttons'
 * repository (kind 26); the other kinds stand in TaggedWrapper.2.kt, left out.
 */
class TaggedWrapper {
    /**
     * Fixed at construction. The DAO constructor sets it to 26, but every suspend method here
     * casts delegate to DashboardButtonDao whatever kind holds.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The delegate stays null and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(dao: DashboardButtonDao) {
        this.kind = 26
        this.delegate = dao
    }

    /**
     * Example: stored rows A(0), B(1), C(2), D(3) with orderedIds [C, X, A] give C, A, then B, D
     * at positions 0 to 3. Unknown ids such as X are dropped by mapNotNull.
     */
    suspend fun reorderButtons(accountId: String, orderedIds: List<String>) {
        val buttons = (this.delegate as DashboardButtonDao).listByAccount(accountId)
        val byId = buttons.associateBy { it.buttonId }
        val orderedSet = orderedIds.toSet()
        val ordered = orderedIds.mapNotNull { byId[it] }
        // Rows absent from orderedIds follow, sorted by position.
        val remaining = buttons
            .filter { !orderedSet.contains(it.buttonId) }
            .sortedBy { it.position }
        val dao = this.delegate as DashboardButtonDao
        // Positions are renumbered densely from 0, so any gaps or ties in the stored positions
        // disappear after one reorder.
        val reordered = (ordered + remaining).mapIndexed { index, entity ->
            entity.copy(position = index)
        }
        dao.upsertAll(reordered)
    }

    suspend fun ensureButtons(accountId: String) {
        val buttons = (this.delegate as DashboardButtonDao).listByAccount(accountId)
        // An account with no rows gets the twelve listed names at positions 0 to 11, all enabled.
        if (buttons.isEmpty()) {
            val dao = this.delegate as DashboardButtonDao
            val names =
                listOf("customers", "commonMaterials", "pricing", "inventory", "outbox", "cutList",
                    "schedule", "timeClock", "stores", "crewManagement", "crewTimeManagement", "feedback")

            val defaults = names.mapIndexed { index, name ->
                DashboardButtonEntity(
                    UUID.randomUUID().toString(),
                    accountId,
                    name,
                    index,
                    true
                )
            }
            dao.upsertAll(defaults)
        } else {
            val existingIds = buttons.map { it.buttonId }.toSet()
            // Stored buttonId values are compared against the DashboardButton keys, and any key
            // with no matching row is appended.
            val buttonKeys = DashboardButton.entries.map { it.key }
            val missing = buttonKeys.filter { !existingIds.contains(it) }
            if (missing.isNotEmpty()) {
                // New rows start after the highest current position. For example, a max of 5 with
                // two missing keys gives positions 6 and 7.
                val nextPosition = (buttons.maxOfOrNull { it.position } ?: -1) + 1
                val added = missing.mapIndexed { index, name ->
                    DashboardButtonEntity(
                        UUID.randomUUID().toString(),
                        accountId,
                        name,
                        nextPosition + index,
                        name == "feedback"
                    )
                }
                val dao = this.delegate as DashboardButtonDao
                dao.upsertAll(added)
            }
        }
    }

    suspend fun resetButtons(accountId: String) {
        val buttons = (this.delegate as DashboardButtonDao).listByAccount(accountId)
        val byId = buttons.associateBy { it.buttonId }
        // Order and positions follow DashboardButton.entries. A key with no stored row is skipped
        // and its index goes unused. Stored rows matching no key keep their old position and
        // enabled state.
        val reset = DashboardButton.entries.mapIndexedNotNull { index, button ->
            byId[button.key]?.copy(position = index, enabled = true)
        }
        val dao = this.delegate as DashboardButtonDao
        dao.upsertAll(reset)
    }

    suspend fun setButtonVisible(accountId: String, buttonId: String, visible: Boolean) {
        val buttons = (this.delegate as DashboardButtonDao).listByAccount(accountId)
        // An unknown buttonId returns without writing anything.
        val entity = buttons.firstOrNull { it.buttonId == buttonId } ?: return
        val dao = this.delegate as DashboardButtonDao
        dao.upsertAll(listOf(entity.copy(enabled = visible)))
    }
}
