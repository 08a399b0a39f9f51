/*
 * Validates input and writes cut lists and their items through CutListDao, then mirrors each
 * change to the remote side through RemoteSync pushes or SyncEngine delete enqueues. In every
 * mutating method the local DAO write comes before the sync call. Creates and list edits push the
 * entity built in memory. Archive, unarchive, item edits and cut-flag changes read the row back
 * from the DAO and push that. Deletes are soft: rows get a deletedAt timestamp locally, and a
 * generic delete keyed by table name and id is queued. Companion helpers reject blank ids, stamp
 * ISO-8601 UTC times and check the length fields.
 */
package app.repository

import app.sync.SyncEngine
import com.example.ellevel.data.sync.RemoteSync
import room.cutlist.CutListDao
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity

/**
 * Cut list CRUD. Every list and item write is followed by a sync push or a delete enqueue.
 */
class CutListService(
    val cutListDao: CutListDao,
    private val syncWriter: SyncEngine
) {
    suspend fun createList(
        accountId: String,
        name: String,
        materialType: String?,
        roomName: String?
    ): String {
        requireAccountId(accountId)
        requireNotBlank(name, "name")
        // One timestamp fills both createdAt and updatedAt, so a new list starts with equal
        // values. A blank material type or room name is stored as null rather than as an empty
        // string.
        val now = nowIso()
        val id = java.util.UUID.randomUUID().toString()
        val entity = CutListEntity(
            id = id, accountId = accountId, jobId = null, name = name.trim(),
            materialType = materialType?.takeIf { it.isNotBlank() },
            roomName = roomName?.takeIf { it.isNotBlank() },
            createdAt = now, updatedAt = now, deletedAt = null, archivedAt = null
        )
        cutListDao.upsertList(entity)
        RemoteSync.pushCutList(syncWriter, accountId, entity)
        return id
    }

    suspend fun updateList(
        accountId: String,
        listId: String,
        name: String,
        materialType: String?,
        roomName: String?
    ) {
        requireAccountId(accountId)
        requireNotBlank(listId, "listId")
        requireNotBlank(name, "name")
        // A missing list raises IllegalStateException instead of creating one. The copy keeps id,
        // jobId, createdAt and the archive and delete stamps from the stored row, and changes only
        // the edited fields and updatedAt.
        val snap = cutListDao.getListSnapshot(accountId, listId)
            ?: throw IllegalStateException("Cut list not found")
        val now = nowIso()
        val updated = snap.copy(
            name = name.trim(),
            materialType = materialType?.takeIf { it.isNotBlank() },
            roomName = roomName?.takeIf { it.isNotBlank() },
            updatedAt = now
        )
        cutListDao.upsertList(updated)
        RemoteSync.pushCutList(syncWriter, accountId, updated)
    }

    suspend fun archiveList(accountId: String, listId: String) {
        requireAccountId(accountId)
        requireNotBlank(listId, "listId")
        val now = nowIso()
        cutListDao.archiveList(accountId, listId, now)
        // The row is read back after the DAO write so the pushed entity carries whatever that
        // update stored. If no row exists for the id, nothing is pushed.
        cutListDao.getListById(listId)?.let { RemoteSync.pushCutList(syncWriter, accountId, it) }
    }

    suspend fun unarchiveList(accountId: String, listId: String) {
        requireAccountId(accountId)
        requireNotBlank(listId, "listId")
        val now = nowIso()
        cutListDao.unarchiveList(accountId, listId, now)
        // Read back and pushed the same way as in archiveList.
        cutListDao.getListById(listId)?.let { RemoteSync.pushCutList(syncWriter, accountId, it) }
    }

    suspend fun deleteList(accountId: String, listId: String) {
        requireAccountId(accountId)
        requireNotBlank(listId, "listId")
        val now = nowIso()
        // Item ids are read before the items are soft-deleted, so the enqueues below cover exactly
        // the items this query returned at that moment. Items are marked before the list, and the
        // list's own delete is enqueued last.
        val activeItemIds = cutListDao.listActiveItemIdsForList(accountId, listId)
        cutListDao.softDeleteItemsForList(accountId, listId, now)
        cutListDao.softDeleteList(accountId, listId, now)
        activeItemIds.forEach { itemId -> syncWriter.enqueueGenericDelete(accountId, "cut_list_items", itemId, now) }
        syncWriter.enqueueGenericDelete(accountId, "cut_lists", listId, now)
    }

    suspend fun addItem(
        accountId: String,
        cutList: CutListEntity,
        hairAdjustment: Int,
        label: String?,
        quantity: Int,
        feetValue: Int?,
        inchesValue: Int?,
        fractionNumerator: Int?,
        fractionDenominator: Int?,
        notes: String?,
        sortOrder: Int
    ): String {
        requireAccountId(accountId)
        // The new item copies listId and jobId from the passed entity, so that entity must belong
        // to the caller's account.
        require(cutList.accountId == accountId) { "Cut list does not belong to this account" }
        require(quantity > 0) { "Quantity must be greater than zero" }
        validateLength(feetValue, inchesValue, fractionNumerator, fractionDenominator)
        val now = nowIso()
        val id = java.util.UUID.randomUUID().toString()
        // Items are numbered per list as the highest existing number plus one. An empty list,
        // where the max is null, gives 1. A list whose highest number is 4 gives 5.
        val itemNumber = (cutListDao.getMaxItemNumber(accountId, cutList.id) ?: 0) + 1
        val entity = CutListItemEntity(
            id = id, accountId = accountId, listId = cutList.id,
            jobId = cutList.jobId, hairAdjustment = hairAdjustment, itemNumber = itemNumber,
            pieceLabel = label?.takeIf { it.isNotBlank() },
            quantity = quantity, lengthFeet = feetValue, lengthInches = inchesValue,
            lengthFractionNumerator = fractionNumerator, lengthFractionDenominator = fractionDenominator,
            notes = notes?.takeIf { it.isNotBlank() }, isCut = false,
            createdAt = now, updatedAt = now, deletedAt = null, sortOrder = sortOrder
        )
        cutListDao.upsertItem(entity)
        RemoteSync.pushCutListItem(syncWriter, accountId, entity)
        return id
    }

    suspend fun updateItem(
        accountId: String,
        itemId: String,
        pieceLabel: String?,
        quantity: Int,
        lengthFeet: Int?,
        lengthInches: Int?,
        lengthFractionNumerator: Int?,
        lengthFractionDenominator: Int?,
        notes: String?,
        hairAdjustment: Int
    ) {
        requireAccountId(accountId)
        requireNotBlank(itemId, "itemId")
        require(quantity > 0) { "Quantity must be greater than zero" }
        validateLength(lengthFeet, lengthInches, lengthFractionNumerator, lengthFractionDenominator)
        val now = nowIso()
        // No existence check is made here. The pushed entity is the row read back after the
        // update, and nothing is pushed if the id has no row.
        cutListDao.updateItem(
            accountId = accountId, itemId = itemId,
            pieceLabel = pieceLabel?.takeIf { it.isNotBlank() },
            quantity = quantity, lengthFeet = lengthFeet, lengthInches = lengthInches,
            fractionNumerator = lengthFractionNumerator, fractionDenominator = lengthFractionDenominator,
            notes = notes?.takeIf { it.isNotBlank() }, hairAdjustment = hairAdjustment, updatedAt = now
        )
        cutListDao.getItemById(itemId)?.let { RemoteSync.pushCutListItem(syncWriter, accountId, it) }
    }

    suspend fun setItemCutFlag(accountId: String, itemId: String, isCut: Boolean) {
        requireAccountId(accountId)
        requireNotBlank(itemId, "itemId")
        val now = nowIso()
        // The cut flag and updatedAt change together, and the stored row is then read back and
        // pushed.
        cutListDao.setItemCutFlag(accountId, itemId, isCut, now)
        cutListDao.getItemById(itemId)?.let { RemoteSync.pushCutListItem(syncWriter, accountId, it) }
    }

    suspend fun deleteItem(accountId: String, itemId: String) {
        requireAccountId(accountId)
        requireNotBlank(itemId, "itemId")
        val now = nowIso()
        // This is a soft delete only. The remote removal is queued under the cut_list_items table
        // name with the same timestamp.
        cutListDao.softDeleteItem(accountId, itemId, now)
        syncWriter.enqueueGenericDelete(accountId, "cut_list_items", itemId, now)
    }

    companion object {
        /**
         * Blank means empty or whitespace only, so " " is rejected just like "", with
         * IllegalArgumentException.
         */
        private fun requireAccountId(accountId: String) = requireNotBlank(accountId, "accountId")
        private fun requireNotBlank(value: String, label: String) {
            if (value.isBlank()) throw IllegalArgumentException("$label cannot be blank")
        }
        private fun nowIso(): String = java.time.Instant.now().toString()
        private fun validateLength(
            feetValue: Int?, inchesValue: Int?, fractionNumerator: Int?, fractionDenominator: Int?
        ) {
            // A denominator does not count as a length on its own. Feet, inches and numerator all
            // null with a denominator of 8 still throws IllegalStateException.
            if (feetValue == null && inchesValue == null && fractionNumerator == null) {
                throw IllegalStateException("At least one length field (feet, inches, or fraction) must be provided")
            }
            // A null denominator skips this check. A denominator of 3 fails it with
            // IllegalArgumentException, while 16 passes.
            if (fractionDenominator != null && fractionDenominator !in listOf(2, 4, 8, 16, 32)) {
                throw IllegalArgumentException("Fraction denominator must be 2, 4, 8, 16, or 32")
            }
        }
    }
}
