/*
 * Runs as a suspend function and loads job-related records from the Room database into Compose
 * state holders. The value of dataType picks one of three query sets. The state fields are output
 * slots whose meaning changes with the branch, so callers must read them according to the dataType
 * they built the loader with.
 */
package app.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import room.stores.StoreChainEntity

class JobDataLoader private constructor(
    val dataType: Int,
    val db: AppDatabase,
    val entityId: String,
    val materialType: String,
    val itemId: MutableState<Any?>?,
    val clientId: MutableState<Any?>,
    val clientName: MutableState<Any?>,
    val hours: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Always builds the chain-by-name loader (dataType 2). It is the only constructor that
     * supplies itemId, which receives the chain id.
     */
    constructor(
        db: AppDatabase,
        entityId: String,
        materialType: String,
        itemId: MutableState<Any?>,
        clientId: MutableState<Any?>,
        clientName: MutableState<Any?>,
        hours: MutableState<Any?>
    ) : this(2, db, entityId, materialType, itemId, clientId, clientName, hours)

    /**
     * Leaves itemId null. With dataType 0 or 1, itemId is never read; any other value runs the
     * name lookup but drops the chain id.
     */
    constructor(
        db: AppDatabase,
        entityId: String,
        materialType: String,
        clientId: MutableState<Any?>,
        clientName: MutableState<Any?>,
        hours: MutableState<Any?>,
        dataType: Int
    ) : this(dataType, db, entityId, materialType, null, clientId, clientName, hours)

    override suspend fun invoke(scope: CoroutineScope) {
        when (dataType) {
            0 -> {
                // Store chain by id, its locations, then the chain's name
                clientId.value = db.storeChainDao().getById(entityId)
                // In this branch clientName receives the whole location list rather than a name,
                // and clientId holds the chain entity or null.
                clientName.value = db.storeLocationDao().listByChain(materialType, entityId)
                (clientId.value as StoreChainEntity?)?.let { hours.value = it.name }
            }
            1 -> {
                // Payments, their sum and the numbered invoices (id -> number) of a job
                clientId.value = db.paymentDao().listForJobOnce(entityId, materialType)
                clientName.value = db.paymentDao().sumForJobOnce(entityId, materialType)

                val invoices = db.invoiceDao().listForJobOnce(entityId, materialType)
                // Invoices with blank numbers are dropped, and if two share an id, associate keeps
                // the later one. For example, [(a,"1"),(b," ")] gives {a="1"}.
                hours.value = invoices.filter { !it.number.isBlank() }.associate { it.id to it.number }
            }
            else -> {
                // Store chain by name and its first location
                val chain = db.storeChainDao().findByName(entityId, materialType) ?: return
                // If no chain matches, the early return above leaves every state unchanged. The
                // assignment is skipped when itemId is null.
                itemId?.value = chain.id
                clientId.value = chain.name
                val firstLocation = db.storeLocationDao().listByChain(entityId, chain.id).firstOrNull()
                clientName.value = firstLocation?.id
                // With no location, clientName becomes null and hours becomes the empty string.
                hours.value = firstLocation?.displayName ?: ""
            }
        }
    }
}
