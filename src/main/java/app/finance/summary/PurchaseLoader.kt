/*
 * Holds two suspend helpers for the finance summary. One writes the result of postPurchaseCost
 * into a Compose state. The other builds a SyncEngine and DepositRepository over the database,
 * calls sumAvailableBalance, then navigates to the job detail route.
 */
package app.finance.summary

import app.repository.ActualsValues
import app.repository.DepositRepository
import app.repository.PurchaseCostCalculator
import app.sync.SyncEngine
import app.nav.routes.NavRouteLambda
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import io.ktor.http.a_2
import room.AppDatabase

class PurchaseLoader() {
    suspend fun loadTotals(
        totalsOut: MutableState<ActualsValues?>,
        calculator: PurchaseCostCalculator,
        jobId: String,
        date: String,
        profitOut: Double
    ) {
        totalsOut.value = calculator.postPurchaseCost(jobId, date, profitOut)
    }

    suspend fun loadJobDetail(
        db: AppDatabase,
        jobId: String,
        date: String,
        amount: Double,
        navController: NavController,
        jobName: String
    ) {
        val syncEngine = SyncEngine(db, a_2(16))
        val depositRepo = DepositRepository(db, syncEngine)
        depositRepo.sumAvailableBalance(jobId, date, amount)
        // Navigation runs only after sumAvailableBalance returns, and the route puts jobId and
        // jobName as path segments under finance/job-detail.
        navController.navigate("finance/job-detail/" + jobId + "/" + jobName, NavRouteLambda(13))
    }
}
