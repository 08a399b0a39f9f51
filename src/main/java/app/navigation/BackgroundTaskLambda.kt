package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineDao

/**
 * The change-order material line view's load effects, chosen by [kind]: 13 loads the line [key]
 * of account [accountId] into [target]; 14 puts the name of the task line that the loaded line
 * (the state [key]) belongs to into [target], null when it belongs to none.
 */
class BackgroundTaskLambda(
    val kind: Int,
    val target: MutableState<*>,
    val dao: Any,
    val key: Any?,
    val accountId: String?,
    val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = target as MutableState<Any?>
        if (kind == 13) {
            val lineId = key as String? ?: return
            state.value = (dao as ChangeOrderMaterialLineDao).getById(accountId ?: return, lineId)
        } else {
            val taskLineId = ((key as MutableState<*>).value as ChangeOrderMaterialLineEntity?)?.taskLineId
            state.value = taskLineId?.let { (dao as ChangeOrderTaskLineDao).getById(accountId ?: return, it)?.name }
        }
    }
}
