package app.jobs.effects

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.optiongroups.OptionGroupEntity

/**
 * The option screen's effect keyed on its groups: loads the stored selection of each group of
 * [groupsState] for account [accountId] into [selectionsState].
 */
class GroupItemsEffect(
    val kind: Int,
    val groupsState: State<*>,
    val selectionsState: MutableState<Any?>,
    val accountId: String,
    val database: AppDatabase,
    val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val groupIds = (groupsState.value as List<*>).map { (it as OptionGroupEntity).id }
        selectionsState.value = database.optionGroupSelectionDao().getByGroupIds(accountId, groupIds)
    }
}

/**
 * The option screen's rates effect: the account's current sales tax into [taxState] and its
 * material markup into [markupState] (the order in which the totals take them).
 */
class JobTotalsEffect(
    val kind: Int,
    val taxState: MutableState<Any?>,
    val markupState: MutableState<Any?>,
    val accountId: String,
    val database: AppDatabase,
    val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rates = database.orgRatesDao().getCurrentOnce(accountId) ?: return
        taxState.value = rates.salesTaxPct
        markupState.value = rates.materialMarkupPct
    }
}

/** A Scaffold's snackbar slot: the host of [state]. */
class SnackbarHostSlot(val state: SnackbarHostState, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) { SnackbarHost(state) }
    }
}
