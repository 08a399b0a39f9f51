/*
 * Shows two linked dropdowns that let the user pick a store chain for an account and then one of
 * that chain's locations, both read from the Room database. When a material id is given, it loads
 * that material's latest price at each location. It then lists only the chains and locations that
 * have a price, and shows prices beside their names; a chain shows the lowest price among its
 * locations. The caller owns the selection: ids and typed names go out through callbacks, and the
 * shown selection is looked up from the ids passed back in. Choosing or typing a chain clears the
 * location, and a lone remaining location, or a lone chain under a material filter, is selected
 * automatically.
 */
package app.approval

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import room.AppDatabase
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.stores.StoreLocationDao
import room.materials.MaterialPriceDao
import room.materials.MaterialPriceEntity
import java.text.NumberFormat
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChainSection(
    chains: List<StoreChainEntity>,
    selectedChain: StoreChainEntity?,
    enabled: Boolean,
    onChainSelected: (StoreChainEntity) -> Unit,
    onChainTextChanged: ((String) -> Unit)?,
    chainPrices: Map<String, Double>
) {
    var expanded by remember { mutableStateOf(false) }
    // Synced with the selection, so the text resets when the selected chain changes from outside;
    // typed text is kept otherwise.
    var chainName by remember { mutableStateOf(selectedChain?.name ?: "") }
    // True while the user types, so the menu only lists matching chains
    var filtering by remember { mutableStateOf(false) }
    // While the user types, the caller clears the selection, so selectedChain turns null; the
    // filtering check keeps the typed text instead of wiping it.
    LaunchedEffect(selectedChain) {
        if (selectedChain != null || !filtering) {
            chainName = selectedChain?.name ?: ""
        }
    }
    // Opening or closing from the anchor ends filtering, so the menu lists every chain again.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = it
            filtering = false
        }
    ) {
        OutlinedTextField(
            value = chainName,
            onValueChange = { newName ->
                chainName = newName
                filtering = true
                expanded = true
                onChainTextChanged?.invoke(newName)
            },
            enabled = enabled,
            placeholder = { Text("Chain name") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor().width(200.dp),
            singleLine = true
        )
        // Case-insensitive substring match: typing "mar" keeps "Northside Market", and empty text
        // keeps every chain because contains("") is true.
        val shown = if (filtering) {
            chains.filter { it.name.contains(chainName, ignoreCase = true) }
        } else {
            chains
        }
        // The menu stays hidden while disabled, even if expanded is still true.
        ExposedDropdownMenu(
            expanded = expanded && enabled,
            onDismissRequest = { expanded = false }
        ) {
            shown.forEach { chain ->
                val price = chainPrices[chain.id]
                // A chain's price is the cheapest among its priced locations; a chain without an
                // entry shows its name alone.
                DropdownMenuItem(
                    text = {
                        Text(if (price == null) chain.name else "${chain.name} · ${formatCurrency(price)}")
                    },
                    onClick = {
                        chainName = chain.name
                        onChainSelected(chain)
                        expanded = false
                        filtering = false
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationSection(
    locations: List<StoreLocationEntity>,
    selectedLocation: StoreLocationEntity?,
    enabled: Boolean,
    onLocationSelected: (StoreLocationEntity) -> Unit,
    onLocationTextChanged: ((String) -> Unit)?,
    locationPrices: Map<String, Double>
) {
    var expanded by remember { mutableStateOf(false) }
    // Because remember is keyed on selectedLocation, any change of it, including to null,
    // recreates this state and drops typed text, unlike ChainSection.
    var displayName by remember(selectedLocation) { mutableStateOf(selectedLocation?.displayName ?: "") }
    // True while the user types, so the menu only lists matching locations
    var filtering by remember { mutableStateOf(false) }
    // Computed once so the box, the icon and the menu agree; expanded can stay true while
    // disabled, and the menu reappears once the field is enabled again.
    val menuExpanded = expanded && enabled
    ExposedDropdownMenuBox(
        expanded = menuExpanded,
        onExpandedChange = {
            if (enabled) {
                expanded = it
                filtering = false
            }
        }
    ) {
        OutlinedTextField(
            value = displayName,
            onValueChange = { newName ->
                displayName = newName
                filtering = true
                expanded = true
                onLocationTextChanged?.invoke(newName)
            },
            enabled = enabled,
            placeholder = { Text("Location address (e.g., Enfield High St)") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded) },
            modifier = Modifier.menuAnchor().width(280.dp),
            singleLine = true
        )
        // Uses the same case-insensitive substring filter as the chains, matched on displayName.
        val shown = if (filtering) {
            locations.filter { it.displayName.contains(displayName, ignoreCase = true) }
        } else {
            locations
        }
        ExposedDropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { expanded = false }
        ) {
            shown.forEach { location ->
                val price = locationPrices[location.id]
                DropdownMenuItem(
                    text = {
                        Text(
                            if (price == null) location.displayName
                            else "${location.displayName} · ${formatCurrency(price)}"
                        )
                    },
                    onClick = {
                        displayName = location.displayName
                        onLocationSelected(location)
                        expanded = false
                        filtering = false
                    }
                )
            }
        }
    }
}

@Composable
fun StoreSelectionField(
    accountId: String,
    selectedChainId: String?,
    selectedLocationId: String?,
    onChainSelected: (String?) -> Unit,
    onLocationSelected: (String?) -> Unit,
    onNameChanged: ((String) -> Unit)? = null,
    onLocationNameChanged: ((String) -> Unit)? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    materialId: String? = null,
    refreshKey: Int = 0,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The database and DAO handles are remembered, so recompositions reuse them.
    val db = remember { AppDatabase.get(context) }
    val chainDao = remember { db.storeChainDao() }
    val locationDao = remember { db.storeLocationDao() }
    val materialDao = remember { db.materialPriceDao() }

    // Locations that have a price for the material; null means no material filter
    var pricedLocationIds by remember { mutableStateOf<Set<String>?>(null) }
    // Latest price keyed by location id; empty when there is no material.
    var locationPrices by remember { mutableStateOf<Map<String, Double>>(emptyMap()) }
    // Lowest location price keyed by chain id.
    var chainPrices by remember { mutableStateOf<Map<String, Double>>(emptyMap()) }

    // Reruns when the account, material or refreshKey changes; bumping refreshKey forces a reload
    // with the same account and material.
    LaunchedEffect(accountId, materialId, refreshKey) {
        // With no material, all filters and prices are cleared, so every chain and location shows
        // without a price.
        if (materialId == null) {
            pricedLocationIds = null
            locationPrices = emptyMap()
            chainPrices = emptyMap()
            return@LaunchedEffect
        }
        val prices = materialDao.getLatestPrices(accountId, materialId)
        // If the DAO returns two rows for one location, associate keeps the later one.
        val byLocation = prices.associate { it.storeLocationId to it.price }
        val byChain = mutableMapOf<String, Double>()
        // Example: locations L1 at 3.50 and L2 at 2.75 in chain C give byChain[C] = 2.75; a
        // location id the DAO can't find is skipped.
        for ((locationId, price) in byLocation) {
            val chainId = locationDao.getById(locationId)?.chainId ?: continue
            val cheapest = byChain[chainId]
            if (cheapest == null || price < cheapest) {
                byChain[chainId] = price
            }
        }
        // These are written only after every lookup has finished, so the chain and location
        // filters never act on a partial result.
        pricedLocationIds = byLocation.keys
        locationPrices = byLocation
        chainPrices = byChain
    }

    var chains by remember { mutableStateOf<List<StoreChainEntity>>(emptyList()) }

    // pricedLocationIds starts as null, so chains first load unfiltered and then reload once
    // prices arrive. Under a filter, a chain is kept only if it owns at least one priced location;
    // an empty price set leaves no chains.
    LaunchedEffect(accountId, pricedLocationIds) {
        val ids = pricedLocationIds
        val all = chainDao.getAll(accountId)
        chains = if (ids == null) {
            all
        } else {
            val chainIds = locationDao.getAll(accountId).filter { it.id in ids }.map { it.chainId }.toSet()
            all.filter { it.id in chainIds }
        }
    }

    var locations by remember { mutableStateOf<List<StoreLocationEntity>>(emptyList()) }

    // With no selected chain the location list is empty, which also blocks the location auto-pick
    // below.
    LaunchedEffect(selectedChainId, pricedLocationIds) {
        val ids = pricedLocationIds
        locations = if (selectedChainId == null) {
            emptyList()
        } else {
            val all = locationDao.getByChain(accountId, selectedChainId)
            if (ids == null) all else all.filter { it.id in ids }
        }
    }

    // A chain is auto-picked only when nothing is selected and a material filter has left exactly
    // one chain; rerunning on enabled repeats this check when the field is re-enabled.
    LaunchedEffect(chains, pricedLocationIds, enabled) {
        if (selectedChainId == null && pricedLocationIds != null && chains.size == 1) {
            onChainSelected(chains.first().id)
        }
    }

    // Once a chain is chosen and only one location remains, that location is picked without user
    // input.
    LaunchedEffect(locations, enabled) {
        if (selectedLocationId == null && locations.size == 1) {
            onLocationSelected(locations.first().id)
        }
    }

    // These are resolved from the loaded lists, so an id missing from the current, possibly
    // filtered, list shows as no selection.
    val selectedChain = chains.find { it.id == selectedChainId }
    val selectedLocation = locations.find { it.id == selectedLocationId }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Picking a chain clears the location id and its text, because the old location may belong
        // to another chain. Typing only reaches the caller when onNameChanged is given; otherwise
        // ChainSection still filters locally.
        ChainSection(
            chains = chains,
            selectedChain = selectedChain,
            enabled = enabled,
            onChainSelected = { chain ->
                onChainSelected(chain.id)
                onLocationSelected(null)
                onNameChanged?.invoke(chain.name)
                onLocationNameChanged?.invoke("")
            },
            onChainTextChanged = onNameChanged?.let { nameChanged ->
                { text: String ->
                    onChainSelected(null)
                    // Typing invalidates both ids and clears the location name before the caller
                    // gets the new chain text.
                    onLocationSelected(null)
                    onLocationNameChanged?.invoke("")
                    nameChanged(text)
                }
            },
            chainPrices = chainPrices
        )

        // The location field is enabled once a chain is selected or, without one, when
        // supportingText is not blank.
        LocationSection(
            locations = locations,
            selectedLocation = selectedLocation,
            enabled = enabled && (selectedChainId != null || !supportingText.isNullOrBlank()),
            onLocationSelected = { location ->
                onLocationSelected(location.id)
                onLocationNameChanged?.invoke(location.displayName)
            },
            onLocationTextChanged = onLocationNameChanged,
            locationPrices = locationPrices
        )
    }
}

/**
 * Formats in the default locale's currency; for example, 2.5 shows as £2.50 under en_GB.
 */
private fun formatCurrency(value: Double): String {
    return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(value)
}

/** The material's current price at each store location: its rows' storeLocationId and price. */
private suspend fun MaterialPriceDao.getLatestPrices(accountId: String, materialId: String) = currentForMaterialAllLocations(accountId, materialId)
/**
 * price maps to pricePerPackage, so every shown price is per package.
 */
private val MaterialPriceEntity.price get() = pricePerPackage

/** The account's active locations of one chain. */
private suspend fun StoreLocationDao.getByChain(accountId: String, chainId: String) = listByChain(accountId, chainId)
