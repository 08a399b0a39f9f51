/*
 * Finishes an edit of one cut-list item: branch 0 writes every field of the held entity back
 * through the service as an update, any other branch deletes the item by its id, and in both cases
 * the shared loading state is then reset to null.
 */
package app.cutlist.ui


import androidx.compose.runtime.MutableState
import app.repository.CutListService
import room.cutlist.CutListItemEntity
class CutListItemSaver(
    private val branch: Int,
    private val repository: CutListService,
    private val projectId: String,
    private val cutListItem: CutListItemEntity,
    private val loadingState: MutableState<Any?>
) {
    /**
     * If the service call throws, the exception leaves save before the loading state is cleared,
     * so it keeps its old value.
     */
    suspend fun save() {
        if (branch == 0) {
            repository.updateItem(
                accountId = projectId,
                itemId = cutListItem.id,
                pieceLabel = cutListItem.pieceLabel,
                quantity = cutListItem.quantity,
                lengthFeet = cutListItem.lengthFeet,
                lengthInches = cutListItem.lengthInches,
                lengthFractionNumerator = cutListItem.lengthFractionNumerator,
                lengthFractionDenominator = cutListItem.lengthFractionDenominator,
                notes = cutListItem.notes,
                hairAdjustment = cutListItem.hairAdjustment
            )
        } else {
            repository.deleteItem(projectId, cutListItem.id)
        }
        loadingState.value = null
    }
}
