/*
 * Resolves a price's store location and then that location's chain. The location name is written
 * first, so the row can show it before the chain lookup finishes.
 */
package lookup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import room.materials.MaterialPriceEntity
import room.stores.StoreChainDao
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao

/** Loads the name of a price's store location and its chain into the row's states (kind 13). */
class StoreLookupTask(
    private val storeLocationDao: StoreLocationDao,
    private val price: MaterialPriceEntity,
    private val storeChainDao: StoreChainDao,
    private val chainState: MutableState<StoreChainEntity?>,
    private val locationNameState: MutableState<String>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val location = storeLocationDao.getById(price.storeLocationId)
        // A location that isn't found leaves an empty name and a null chain, which
        // WebsiteLinkAction treats as having no website to open.
        locationNameState.value = location?.displayName ?: ""
        chainState.value = location?.let { storeChainDao.getById(it.chainId) }
    }
}
