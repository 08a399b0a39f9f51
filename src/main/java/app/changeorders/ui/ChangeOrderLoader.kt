package app.changeorders.ui

import androidx.compose.runtime.MutableState
import room.changeorders.ChangeOrderDao
import room.changeorders.ChangeOrderEntity

/** Loads a change order from the database into the given state holder. */
class ChangeOrderLoader(
    private val dao: ChangeOrderDao,
    private val jobId: String,
    private val changeOrderId: String,
    private val stateHolder: MutableState<ChangeOrderEntity?>
) {
    /**
     * Whatever getById returns is written as is. A missing row sets the state to null, and the
     * detail screen then shows Loading.
     */
    suspend fun load() {
        val co = dao.getById(jobId, changeOrderId)
        stateHolder.value = co
    }
}
