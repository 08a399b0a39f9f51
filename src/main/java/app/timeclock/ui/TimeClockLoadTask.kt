/*
 * Runs one database load chosen by kind and writes the outcome into Compose states. Some kinds
 * hand work to DaoQueryLambda or AppSyncTask on Dispatchers.IO, while others call DAOs directly in
 * the caller's context. The source state is an input for some kinds, such as a search text, a
 * group list or a customer id, and a second output for kinds 7 and 9.
 */
package app.timeclock.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionEntity
import room.org.OrgRatesEntity
import room.timeclock.TimeClockSettingsEntity

class TimeClockLoadTask(
    // Selects which query runs and which states receive its result.
    private val kind: Int,
    private val source: MutableState<Any?>,
    private val database: AppDatabase,
    private val orgId: String?,
    private val result: MutableState<Any?>
) {
    suspend fun load() {
        when (kind) {
            // Kinds 0 to 3 pass an index to DaoQueryLambda, with kind 3 mapped to index 4. Kind 4
            // sets an empty list for a search text shorter than two characters, such as "a",
            // instead of running AppSyncTask.
            0 -> result.value = withContext(Dispatchers.IO, DaoQueryLambda(database, orgId, null, 0)) as TimeClockSettingsEntity?
            1 -> result.value = withContext(Dispatchers.IO, DaoQueryLambda(database, orgId, null, 1)) as List<*>?
            2 -> result.value = withContext(Dispatchers.IO, DaoQueryLambda(database, orgId, null, 2)) as Double?
            3 -> result.value = withContext(Dispatchers.IO, DaoQueryLambda(database, orgId, null, 4)) as List<*>?
            4 -> if ((source.value as String).length < 2) result.value = emptyList<Any?>() else withContext(Dispatchers.IO, AppSyncTask(source, result, orgId, database, null))
            5 -> {
                val groups = source.value as List<OptionGroupEntity>
                // An empty group list gives an empty map without any query.
                if (groups.isEmpty()) {
                    result.value = emptyMap<Any?, Any?>()
                    return
                }
                // Gathers every group id so that selections for all groups are fetched in one
                // query.
                val groupIds = ArrayList<String>(groups.size)
                val iterator = groups.iterator()
                while (iterator.hasNext()) {
                    groupIds.add((iterator.next() as OptionGroupEntity).id)
                }
                // orgId must be non-null here; the !! throws otherwise, and the same holds for
                // kinds 6, 7, 9, 14 and 15.
                val selections = database.optionGroupSelectionDao().getByGroupIds(orgId!!, groupIds) as List<OptionGroupSelectionEntity>
                // associateBy keeps only the last selection for each optionGroupId in query order.
                result.value = selections.associateBy { it.optionGroupId }
            }
            6 -> result.value = database.orgRatesDao().getCurrentOnce(orgId!!)
            7, 9 -> {
                val rates = database.orgRatesDao().getCurrentOnce(orgId!!)
                // Missing rates give 0.0 for both: source receives the sales tax percent and
                // result the material markup percent.
                source.value = if (rates != null) rates.salesTaxPct else 0.0
                result.value = if (rates != null) rates.materialMarkupPct else 0.0
            }
            8, 10, 12 -> {
                // orgId serves as the store chain id here; a null id, a missing chain or a null
                // name each give an empty string.
                if (orgId == null) {
                    result.value = ""
                    return
                }
                val chain = database.storeChainDao().getById(orgId)
                val name = chain?.name
                result.value = name ?: ""
            }
            11, 13 -> {
                // orgId serves as the store location id, with the same empty-string fallback.
                if (orgId == null) {
                    result.value = ""
                    return
                }
                val location = database.storeLocationDao().getById(orgId)
                val displayName = location?.displayName
                result.value = displayName ?: ""
            }
            14 -> result.value = database.jobDao().listAllActive(orgId!!)
            15 -> {
                // Runs only when a customer id is present and result is still blank, so an
                // existing address is never overwritten.
                if (!(source.value as String).isBlank() && (result.value as String).isBlank()) {
                    val customer = database.customerDao().getById(orgId!!, source.value as String)
                    if (customer != null) {
                        // Blank parts are dropped before joining; for example, a street, an empty
                        // city, a state and a zip give "street, state, zip".
                        val parts = arrayListOf(customer.street, customer.city, customer.stateCode, customer.zip)
                        val nonBlankParts = ArrayList<Any?>()
                        val partIterator = parts.iterator()
                        while (partIterator.hasNext()) {
                            val part = partIterator.next()
                            if (!(part as String).isBlank()) {
                                nonBlankParts.add(part)
                            }
                        }
                        val address = nonBlankParts.joinToString(", ")
                        // If every part is blank, the joined text is empty and result keeps its
                        // current value.
                        if (!address.isBlank()) {
                            result.value = address
                        }
                    }
                }
            }
            else -> result.value = withContext(Dispatchers.IO, DaoQueryLambda(database, orgId, null, 5)) as OrgRatesEntity?
        }
    }
}
