package app.help

import android.content.Context
import room.AppDatabase
import room.accounts.AccountEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity
import room.org.OrgProfileEntity
import room.org.OrgRatesEntity
import room.users.UserProfileEntity

/**
 * The demo account's data, written into the demo database file (AppDatabase opens demo.db while
 * DatabaseFlags.isResetEnabled()): the account, its organization, rates and user, the customers
 * and jobs that the guides open (the Chen kitchen and bath job is da000000-...-0001; the tours'
 * customer d1000000-...-0004, the Prescotts, owns da000000-...-0003), then
 * DemoSeeder's change orders, time entries, stock movements and cut lists on those jobs. Every row
 * has a fixed id, so seeding again rewrites the same rows.
 */
object DemoDataSeeder {
    private const val ACCOUNT = "demo-account"
    private const val CREATED = "2025-06-15T14:00:00Z"

    suspend fun seed(db: AppDatabase, context: Context) {
        db.accountDao().upsert(
            AccountEntity(
                ACCOUNT, "alex@northwindbuilders.example", "Alex Rivera", "Northwind Builders", "(555) 555-0100",
                "www.northwindbuilders.example", "100 Example Ave", "Springfield", "ST", "00000", null, CREATED, CREATED, null,
            )
        )
        db.orgProfileDao().upsert(
            OrgProfileEntity(
                id = "d0000001-0000-0000-0000-000000000001", accountId = ACCOUNT, businessName = "Northwind Builders",
                phone = "(555) 555-0100", website = "www.northwindbuilders.example", address1 = "100 Example Ave",
                city = "Springfield", state = "ST", zip = "00000", createdAt = CREATED, updatedAt = CREATED,
            )
        )
        db.orgRatesDao().upsert(
            OrgRatesEntity(
                id = "d0000002-0000-0000-0000-000000000001", accountId = ACCOUNT, salesTaxPct = 8.31, materialMarkupPct = 20.0,
                materialWastePct = 10.0, mileageRate = 0.655, mileageUnit = "mi", defaultLaborRate = 67.5,
                createdAt = CREATED, updatedAt = CREATED,
            )
        )
        db.userProfileDao().upsert(
            UserProfileEntity("d0000003-0000-0000-0000-000000000001", ACCOUNT, "Alex Rivera", "admin", "alex@northwindbuilders.example", CREATED, CREATED)
        )
        val customers = listOf(
            customer("d1000000-0000-0000-0000-000000000001", "Wei & Lin Chen", "12 Maple St"),
            customer("d1000000-0000-0000-0000-000000000002", "Maria Garcia", "48 Oak Ave"),
            customer("d1000000-0000-0000-0000-000000000003", "Sam Patel", "7 Birch Rd"),
            customer("d1000000-0000-0000-0000-000000000004", "Daniel & Laura Prescott", "25 Cedar Ln"),
        )
        customers.forEach { db.customerDao().upsert(it) }
        listOf(
            job("da000000-0000-0000-0000-000000000001", customers[0].id, "Kitchen and Bath Remodel", "Bid in Progress"),
            job("da000000-0000-0000-0000-000000000002", customers[1].id, "Interior Repaint", "Bid Accepted"),
            job("da000000-0000-0000-0000-000000000003", customers[3].id, "Master Suite Refresh", "Work Complete"),
            job("da000000-0000-0000-0000-000000000005", customers[2].id, "Basement Finish", "Closed"),
        ).forEach { db.jobDao().upsert(it) }
        DemoSeeder.seedDemoData(db)
    }

    private fun customer(id: String, name: String, street: String) =
        CustomerEntity(id, ACCOUNT, name, null, "(555) 555-01" + id.takeLast(2), street, "Springfield", "ST", "00000", null, null, CREATED, CREATED, null, null)

    private fun job(id: String, customerId: String, name: String, status: String) =
        JobEntity(id = id, accountId = ACCOUNT, customerId = customerId, jobName = name, notes = null, status = status, createdAt = CREATED, updatedAt = CREATED, deletedAt = null)
}
