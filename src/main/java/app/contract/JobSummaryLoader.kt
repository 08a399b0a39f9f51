/*
 * Fills a job's summary states from the database, and separately gathers store price summaries for
 * one material. `invoke` sets, in order, the name, the contract total and its label, the pending
 * materials subtotal, and the covered amount (payments plus active deposits). It then uses the two
 * totals to suggest half of what remains. `loadStoreSummaries` writes each store's latest price,
 * then groups those prices by the store's chain into display ranges.
 */
package app.contract

import androidx.compose.runtime.MutableState
import app.format.formatPrice
import app.repository.ContractAnchor
import app.repository.ContractKind
import room.AppDatabase
import room.materials.MaterialPriceDao
import room.stores.StoreLocationDao

class JobSummaryLoader(
    private val jobId: String,
    private val companyId: String,
    private val jobNameState: MutableState<String>,
    private val contractTotalState: MutableState<Double>,
    private val estimateLabelState: MutableState<String>,
    private val pendingState: MutableState<Double>,
    private val balanceState: MutableState<Double>,
    private val outputState: MutableState<String>,
    private val db: AppDatabase,
) {

    suspend operator fun invoke() {
        val job = db.jobDao().getByIdScoped(jobId, companyId)
        // A missing job leaves an empty name.
        jobNameState.value = job?.jobName ?: ""

        // Load the contract anchor once.
        val anchor = ContractAnchor.load(jobId, companyId, db)
        // With no anchor the total is 0.0, so no amount is suggested further down.
        contractTotalState.value = anchor?.billableTotal ?: 0.0
        // A null anchor also gets "Contract Total".
        estimateLabelState.value = if (anchor?.kind == ContractKind.ESTIMATE) {
            "Estimate Total"
        } else {
            "Contract Total"
        }

        val totals = db.ralvaTraSnapshotDao().getTotalsForJob(jobId, companyId)
        pendingState.value = totals.materialsSubtotal

        // A deposit is dropped if it has a cancellation time or a CANCELLED or REFUNDED status.
        val deps = db.depositDao().listForJob(jobId, companyId).filter {
            it.cancelledAt == null && it.status != "CANCELLED" && it.status != "REFUNDED"
        }
        val depositTotal = deps.fold(0.0) { acc, d -> acc + d.requiredAmount }
        // Payments 300 plus active deposits of 200 gives 500.
        balanceState.value = db.paymentDao().sumForJobOnce(jobId, companyId) + depositTotal

        // This relies on `contractTotalState` being set above. For example, a total of 2000 with
        // 500 covered leaves 1500, which yields "750.00". When nothing remains, `outputState`
        // keeps its old value.
        val remaining = (contractTotalState.asDouble() - balanceState.value).coerceAtLeast(0.0)
        if (remaining > 0.0) {
            val raw = remaining * 0.5
            // Guard: if 50% is above remaining, snap to remaining.
            val capped = if (raw > remaining) remaining else raw
            // `Locale.US` keeps a dot decimal separator whatever the device locale.
            outputState.value = "%.2f".format(java.util.Locale.US, capped)
        }
    }

    suspend fun loadStoreSummaries(
        materialDao: MaterialPriceDao,
        storeLocationDao: StoreLocationDao,
        materialNameId: String?,
        storeIdsState: MutableState<Set<String>?>,
        pricesState: MutableState<Map<String, Double>>,
        rangesState: MutableState<Map<String, String>>,
    ) {
        // A null or blank id clears all three outputs.
        if (materialNameId.isNullOrBlank()) {
            storeIdsState.value = null
            pricesState.value = emptyMap()
            rangesState.value = emptyMap()
            return
        }
        val prices = materialDao.currentForMaterialAllLocations(companyId, materialNameId)
        // Holds the distinct store ids, or null when there are no prices.
        storeIdsState.value = prices.map { it.storeLocationId }.toSet().ifEmpty { null }
        val byStore = prices.groupBy { it.storeLocationId }
        // `!!` holds because `groupBy` never produces an empty group.
        pricesState.value = byStore.mapValues { (_, items) ->
            items.maxByOrNull { it.effectiveStart }!!.pricePerPackage
        }

        // Collect each store's latest price under the store's chain.
        val byChain = LinkedHashMap<String, MutableList<Double>>()
        for ((storeId, price) in pricesState.value) {
            // A store that is not found, or has no chain, is skipped.
            val chainId = storeLocationDao.getById(storeId)?.chainId ?: continue
            byChain.getOrPut(chainId) { ArrayList() }.add(price)
        }
        rangesState.value = byChain.mapValues { (_, chainPrices) ->
            val low = chainPrices.min()
            val high = chainPrices.max()
            // Chain prices 4.50 and 5.25 show as a "low to high" range; equal prices show once.
            if (low == high) formatPrice(low) else "${formatPrice(low)} to ${formatPrice(high)}"
        }
    }
}
