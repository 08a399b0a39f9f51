package usecase

import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueCustomerUpsert
import room.AppDatabase
import room.customer.CustomerEntity

/** Saves a customer from the form: the row is written and queued for sync. */
class CustomerSaveUseCase(val database: AppDatabase, val syncEngine: SyncEngine) {
    suspend fun save(customer: CustomerEntity) {
        database.customerDao().upsert(customer)
        enqueueCustomerUpsert(syncEngine, customer.accountId, customer)
    }
}
