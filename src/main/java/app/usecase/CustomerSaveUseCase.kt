package app.usecase

import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueCustomerUpsert
import room.AppDatabase
import room.customer.CustomerEntity

/** Saves a customer row and queues it for sync. */
class CustomerSaveUseCase(private val database: AppDatabase, private val engine: SyncEngine) {
    suspend fun execute(customer: CustomerEntity) {
        database.customerDao().upsert(customer)
        enqueueCustomerUpsert(engine, customer.accountId, customer)
    }
}
