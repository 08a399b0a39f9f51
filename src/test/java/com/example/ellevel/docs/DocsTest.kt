package com.example.ellevel.docs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.work.impl.WorkManagerImpl
import com.ellevel.app.send.SendCoaWorker
import com.ellevel.app.send.SendDocumentWorker
import com.ellevel.app.send.SendEstaWorker
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import room.AppDatabase
import room.customer.CustomerEntity
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.docs.DocSnapshotEntity
import room.email.EmailOutboxEntity
import room.email.EmailSettingsRepository
import room.users.UserProfileEntity
import room.finance.deposit.DepositEntity
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraProgressEntity
import room.estimates.RalvaTraTaskLineEntity
import app.invoice.InvoiceRepo
import room.estimates.RalvaTraSnapshotEntity
import app.repository.DepositRepository
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import room.finance.PaymentEntity
import room.org.OrgRatesEntity
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import room.outbox.OutboxEntry
import standin.supabase.StandInBackend
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Documents and money from the program's start, through home's Outbox tile and Customers: the outbox, sending again, payments, PDFs, a customer's documents, deposits, purchases and invoices. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.docssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class DocsTest {
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend?.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun sent(account: String, id: String, type: String, number: String, status: String, archivedAt: String?) = OutboxEntry(
        id = id, accountId = account, docType = type, docNumber = number, jobId = "job-1", customerId = null, changeOrderId = null,
        fileUri = "file:///$number.pdf", targetEmail = "client@example.com", status = status, sentVia = null,
        createdAt = Instant.now().toString(), updatedAt = Instant.now().toString(),
    ).copy(archivedAt = archivedAt)

    private fun snapshot(account: String, number: String, job: String, now: String) = DocSnapshotEntity(
        id = "s-$number", accountId = account, jobId = "j-$number", customerId = null, docType = "INV", docNumber = number,
        jobName = job, customerName = "Bo", subtotal = 250.0, tax = 0.0, total = 250.0, balanceDue = 250.0, depositApplied = null,
        createdAt = now, updatedAt = now, deletedAt = null,
    )

    /** Taps [text], then waits until the screen shows [next]. */
    private fun tap(activity: android.app.Activity, text: String, next: String) {
        Launcher.click(activity, text)
        check(Launcher.waitUntil { Launcher.texts(activity).contains(next) }) { Launcher.screenText(activity) }
    }

    /** Ada, a customer of [account], with her jobs [jobs] (id to name), locked (approved) when [locked]. */
    private suspend fun ada(db: AppDatabase, account: String, customer: String, now: String, vararg jobs: Pair<String, String>, locked: Boolean = false) {
        db.customerDao().upsert(CustomerEntity(customer, account, "Ada", "ada@example.com", null, null, null, null, null, null, null, now, now, null, null))
        for ((id, name) in jobs) {
            db.jobDao().upsert(JobEntity(id, account, customer, name, null, "Bid Accepted", now, now, null, lockedAt = if (locked) now else null))
        }
    }

    /** Scrolls the screen's list on; false, so that a wait goes on. */
    private fun scrollDown(activity: android.app.Activity): Boolean {
        Launcher.nodes(activity).firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return false
    }

    /** A job's approved work: a current snapshot of [total] with one material line [name]. */
    private suspend fun approve(db: AppDatabase, account: String, job: String, customer: String, name: String, qty: Double, unitPrice: Double, now: String) {
        db.ralvaTraSnapshotDao().upsert(RalvaTraSnapshotEntity(
            id = "s-$job", accountId = account, jobId = job, customerId = customer, docNumber = "EST-$job", sourcePhase = "estimate",
            salesTaxPctUsed = 0.0, materialMarkupPctUsed = 0.0, laborSubtotal = 0.0, materialsSubtotal = qty * unitPrice, jobTotal = qty * unitPrice,
            createdAt = now, updatedAt = now,
        ))
        db.ralvaTraMaterialLineDao().upsert(RalvaTraMaterialLineEntity(
            id = "m-$job", accountId = account, snapshotId = "s-$job", jobId = job, sourceJobMaterialId = null, position = 0, name = name,
            roomName = null, qty = qty, unit = "ea", unitPrice = unitPrice, baseSubtotal = qty * unitPrice, taxAmount = 0.0, markupPctUsed = 0.0,
            markupAmount = 0.0, lineTotal = qty * unitPrice, taxable = false, notes = null, createdAt = now, updatedAt = now,
        ))
    }

    @Test
    fun aCustomersDocumentsAreListedByJobAndOneOpens() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-docs", now, "j-deck" to "Deck", "j-shed" to "Shed")
            db.outboxDao().upsert(sent(account, "o-deck", "INV", "INV-5001", "SENT", null).copy(customerId = "c-docs", jobId = "j-deck"))
            db.outboxDao().upsert(sent(account, "o-shed", "EST", "EST-5002", "SENT", null).copy(customerId = "c-docs", jobId = "j-shed"))
            db.docSnapshotDao().upsert(snapshot(account, "INV-5001", "Deck", now).copy(customerId = "c-docs", jobId = "j-deck", customerName = "Ada"))
        }
        tap(activity, "Customers", "Ada")
        tap(activity, "Ada", "Documents")
        tap(activity, "Documents", "Add document")
        // The tab hands on the customer, which is no job: the screen asks for one.
        tap(activity, "Add document", "Choose a job.")
        tap(activity, "Shed", "Kund: Ada  •  EST-5002  •  EST  •  SENT")
        tap(activity, "Deck", "Kund: Ada  •  INV-5001  •  INV  •  SENT")
        assertTrue(Launcher.screenText(activity), !Launcher.texts(activity).contains("Kund: Ada  •  EST-5002  •  EST  •  SENT"))
        // A row opens its document's PDF in the device's viewer.
        Launcher.click(activity, "Kund: Ada  •  INV-5001  •  INV  •  SENT")
        var chooser: Intent? = null
        Launcher.waitUntil { chooser = shadowOf(app).nextStartedActivity; chooser != null }
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        assertTrue(view.data.toString(), view.data.toString().endsWith("INV-5001-Ada-Deck.pdf"))
    }

    /**
     * A job's estimate (EST): none yet, the job's View Estimate says so; each Submit Selections makes one, numbered from
     * the account's EST sequence; View Estimate then shows the latest read-only, its PDF (EstimatePdf) opens in the
     * viewer and Share hands it to Android's chooser.
     */
    @Test
    fun aJobsEstimateIsNumberedShownReadOnlyAndSharedAsPdf() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-est", now, "j-est" to "Porch")
            db.optionGroupDao().upsert(OptionGroupEntity("og-est", account, "j-est", groupLevel = "task", label = "Flooring", createdAt = now, updatedAt = now))
            for ((name, price) in listOf("Demolition" to 50.0, "Oak floor" to 100.0, "Tile floor" to 80.0))
                db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "e-$name", accountId = account, jobId = "j-est", name = name, unit = "Each", unitPrice = price, taxable = false, qty = 1.0, lineTotal = price, optionGroupId = "og-est".takeIf { name != "Demolition" }, createdAt = now, updatedAt = now))
        }
        tap(activity, "Customers", "Ada")
        tap(activity, "Ada", "Porch")
        tap(activity, "Porch", "Totals")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("View Estimate") || scrollDown(activity) }) { Launcher.screenText(activity) }
        // Asked for before any estimate is made: the read-only view says there is none.
        tap(activity, "View Estimate", "No saved copy of this document was found.")
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Schedule Event opens a new event for this job.
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Schedule Event") || scrollDown(activity) }) { Launcher.screenText(activity) }
        tap(activity, "Schedule Event", "New Event")
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).contains("Porch"))
        activity.onBackPressedDispatcher.onBackPressed()
        fun estimates() = runBlocking { db.outboxDao().listAllActiveOnce(account) }.filter { it.docType == "EST" }.map { it.docNumber }.sorted()
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Choose options") || scrollDown(activity) }) { Launcher.screenText(activity) }
        tap(activity, "Choose options", "Flooring")
        for ((choice, made) in listOf("Tile floor" to 1, "Oak floor" to 2)) {
            tap(activity, choice, "Submit Selections")
            Launcher.click(activity, "Submit Selections")
            check(Launcher.waitUntil { estimates().size == made }) { Launcher.screenText(activity) }
        }
        assertEquals(listOf("EST-1", "EST-2"), estimates())
        activity.onBackPressedDispatcher.onBackPressed()
        check(Launcher.waitUntil { Launcher.texts(activity).contains("View Estimate") || scrollDown(activity) }) { Launcher.screenText(activity) }
        Launcher.click(activity, "View Estimate")
        check(Launcher.waitUntil { Launcher.texts(activity).any { it.contains("EST-2") } && Launcher.texts(activity).any { it.contains("Oak floor") } }) { Launcher.screenText(activity) }
        tap(activity, "View PDF", "Share")
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).any { it.endsWith("EST-2-Ada-Porch.pdf") })
        Launcher.click(activity, "Share")
        // The chooser (a notification permission request the screens made may come before it).
        var chooser: Intent? = null
        check(Launcher.waitUntil { chooser = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null })
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val pdf = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(pdf.toString(), pdf.toString().endsWith("EST-2-Ada-Porch.pdf") && app.contentResolver.openInputStream(pdf)!!.use { String(it.readNBytes(5)) } == "%PDF-")
    }

    @Test
    fun depositsAreRequestedRecordedPaidAndRefundedWithinWhatIsAvailable() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-dep", now, "j-dep" to "Kitchen", locked = true)
            approve(db, account, "j-dep", "c-dep", "Cabinets", 1.0, 1500.0, now)
        }
        fun deposits() = runBlocking { db.depositDao().listForJob(account, "j-dep") }
        tap(activity, "Customers", "Ada")
        tap(activity, "Ada", "Kitchen")
        // The job's Finances, once the customer's Finances tab has left the screen.
        tap(activity, "Kitchen", "Purchases")
        Launcher.waitUntil { Launcher.texts(activity).count { it == "Finances" } == 1 }
        tap(activity, "Finances", "New deposit")
        tap(activity, "New deposit", "Request a deposit")
        // The form finds the job's approved work (its lock) once it has loaded.
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("Approve and lock the job first.") }) { Launcher.screenText(activity) }
        tap(activity, "Request a deposit", "Send request")
        // More than the contract leaves is refused with the form's message.
        Launcher.type(activity, "Amount", "2000")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Exceeds remaining job balance ($1,500.00 available)") }) { Launcher.screenText(activity) }
        Launcher.type(activity, "Amount", "1000")
        // With the job's approval withdrawn meanwhile, the saved request can't be sent and the form says so;
        // sent again once the job is approved, that deposit goes, and no second one is recorded.
        runBlocking { db.ralvaTraSnapshotDao().softDelete(account, "s-j-dep", now) }
        Launcher.click(activity, "Send request")
        check(Launcher.waitUntil { Launcher.texts(activity).any { it.startsWith("Approve and lock this job") } }) { Launcher.screenText(activity) }
        runBlocking { approve(db, account, "j-dep", "c-dep", "Cabinets", 1.0, 1500.0, now) }
        tap(activity, "Send request", "$1,000.00")
        val asked = deposits().single()
        assertEquals(listOf(1000.0, 0.0, "PENDING"), listOf(asked.requiredAmount, asked.receivedAmount, asked.status))
        assertTrue(runBlocking { db.outboxDao().listAllActiveOnce(account) }.any { it.docType == "DEP" && it.jobId == "j-dep" })

        // A deposit received: what remains of the contract is 500.
        tap(activity, "Request deposit", "Received funds")
        tap(activity, "Received funds", "Record deposit")
        Launcher.type(activity, "Amount", "300")
        tap(activity, "Record deposit", "+$300.00")
        // The deposits panel loads apart from the ledger, so its cards may come after the ledger's entry.
        check(Launcher.waitUntil { Launcher.texts(activity).contains("$1,000.00") }) { Launcher.screenText(activity) }
        val received = deposits().single { it.id != asked.id }
        assertEquals(listOf(300.0, 300.0, "RECEIVED"), listOf(received.requiredAmount, received.receivedAmount, received.status))

        // A payment on the deposit asked for: the form offers what is still owed.
        tap(activity, "$1,000.00", "Record payment")
        tap(activity, "Record payment", "Date received")
        Launcher.type(activity, "Amount", "400")
        tap(activity, "Save", "Partially Received")
        assertEquals(400.0, deposits().single { it.id == asked.id }.receivedAmount, 0.001)
        // With no date given, the first payment is dated now, as a deposit recorded received is.
        assertTrue(deposits().single { it.id == asked.id }.receivedAt != null)

        // A refund above what the deposit holds is refused with the form's message; one within it is recorded.
        Launcher.click(activity, "$1,000.00")
        Launcher.waitUntil { !Launcher.texts(activity).contains("Refund") }
        tap(activity, "$300.00", "Refund")
        tap(activity, "Refund", "Refund amount")
        Launcher.type(activity, "Refund amount", "500")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Only $300.00 is available to refund") }) { Launcher.screenText(activity) }
        Launcher.type(activity, "Refund amount", "100")
        Launcher.waitUntil { !Launcher.texts(activity).contains("Only $300.00 is available to refund") }
        // The dialog's Refund (its window comes after the screen's, whose card shows a Refund too).
        val confirm = Launcher.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Refund" } == true }
        generateSequence(confirm) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        check(Launcher.waitUntil { Launcher.texts(activity).contains("-$100.00") }) { Launcher.screenText(activity) }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("$200.00", "Refund")))
        val ledger = runBlocking { db.depositLedgerDao().listForJobOnce(account, "j-dep") }.map { it.applicationType to it.appliedAmount }
        assertEquals(setOf("RECEIVED" to 300.0, "RECEIVED" to 400.0, "REFUND" to 100.0), ledger.toSet())
        assertEquals(600.0, runBlocking { DepositRepository(db, null).sumAvailableBalance(account, "j-dep") }, 0.001)
        // The job's finances count the deposits received, less the refund, as paid, and list the ledger.
        repeat(2) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); Launcher.settle() }
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Paid", "$600.00", "Refund  -100.00")) }) { Launcher.screenText(activity) }
    }

    @Test
    fun aPurchaseIsMadeAgainstAnApprovedLineAndTheJobsFinancesShowItsMoney() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-buy", now, "j-buy" to "Porch", locked = true)
            approve(db, account, "j-buy", "c-buy", "Cabinets", 2.0, 150.0, now)
            db.invoiceDao().upsert(InvoiceEntity("i-buy", account, "j-buy", "c-buy", "INV-7001", "SENT", 120.0, 0.0, 120.0, 120.0, now, now))
            // The job's other money: an approved change order of 50, a payment of 50 and a deposit of 200 received, which
            // the account applies (Rates' "Apply deposits to invoices automatically", on in its rates row).
            db.ralvaTraSnapshotDao().upsert(RalvaTraSnapshotEntity(id = "s-co-buy", accountId = account, jobId = "j-buy", customerId = "c-buy",
                docNumber = "COA-1", sourcePhase = "CHANGE_ORDER", changeOrderId = "co-buy", salesTaxPctUsed = 0.0, materialMarkupPctUsed = 0.0,
                laborSubtotal = 50.0, materialsSubtotal = 0.0, jobTotal = 50.0, createdAt = now, updatedAt = now))
            db.changeOrderDao().upsert(ChangeOrderEntity("co-buy", account, "j-buy", 1, "Shelf", null, "approved", now, now, now, null))
            db.paymentDao().upsert(PaymentEntity("pay-buy", account, "i-buy", "j-buy", "c-buy", "PAYMENT", "CASH", 50.0, null, receivedAt = now, createdAt = now, updatedAt = now))
            DepositRepository(db, null).recordDeposit(app, account, "j-buy", 200.0, 200.0, null, null, "CASH", null, null, null)
            db.orgRatesDao().upsert(OrgRatesEntity("r-buy", account, depositAutoApply = true, createdAt = now, updatedAt = now))
        }
        tap(activity, "Customers", "Ada")
        tap(activity, "Ada", "Porch")
        tap(activity, "Porch", "Approved Work")
        tap(activity, "Approved Work", "Cabinets")
        tap(activity, "Purchases", "Add purchase")
        // Two purchases; the second's quantity left empty, which the form counts as one.
        for (qty in listOf("1", "")) {
            tap(activity, "Add purchase", "Approved line: Cabinets")
            Launcher.type(activity, "Qty", qty)
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { Launcher.texts(activity).contains("Add purchase") }) { Launcher.screenText(activity) }
        }
        val purchases = runBlocking { db.purchaseDao().listForJobOnce(account, "j-buy") }
        assertEquals(List(2) { listOf<Any?>("Cabinets", 1.0, 150.0, "m-j-buy") }, purchases.map { listOf(it.name, it.qty, it.unitCostPaid, it.approvedLineId) })
        // The job's purchases list both, and their cost.
        check(Launcher.waitUntil { Launcher.texts(activity).count { it == "Cabinets" } == 2 && Launcher.texts(activity).contains("$300.00") }) { Launcher.screenText(activity) }

        // The job's finances: the approved work with its change order, what was invoiced, what was paid (the payment and
        // the deposit), and the ledger: the deposit, and the two purchases drawn on it up to what it held.
        repeat(2) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); Launcher.settle() }
        Launcher.waitUntil { Launcher.texts(activity).count { it == "Finances" } == 1 }
        tap(activity, "Finances", "Invoiced")
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("$350.00", "$120.00", "$250.00", "Deposit received  +200.00", "Cabinets  -150.00", "Cabinets  -50.00")) }) { Launcher.screenText(activity) }
        // Its links open what they name: the job's purchases and their cost, its change orders, its deposits' ledger, the job.
        for ((link, shown) in listOf("Approved costs" to "$300.00", "Change orders" to "Change Order #1", "Held deposits" to "Ledger", "Job" to "Approved Work")) {
            tap(activity, link, shown)
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            check(Launcher.waitUntil { Launcher.texts(activity).contains("Invoiced") }) { Launcher.screenText(activity) }
        }
    }

    @Test
    fun anInvoiceIsMadeFromAJobsEstimateWithItsBillablePurchases() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-inv", now, "j-inv" to "Deck", locked = true)
            approve(db, account, "j-inv", "c-inv", "Boards", 10.0, 12.0, now)
            db.outboxDao().upsert(sent(account, "o-est", "EST", "EST-8001", "SENT", now).copy(customerId = "c-inv", jobId = "j-inv"))
        }
        tap(activity, "Outbox", "Deck")
        tap(activity, "Deck", "Create invoice")
        // Nothing billable yet: no invoice can be made.
        tap(activity, "Create invoice", "0 tasks and 0 purchases ready")
        val create = Launcher.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Create invoice" } == true }
        assertTrue(Launcher.screenText(activity), generateSequence(create) { it.parent }.any { it.config.contains(SemanticsProperties.Disabled) })
        // Two purchases on the approved line (10 boards) come in, 11 boards; the invoice bills 10 at the line's price.
        runBlocking {
            for ((id, qty) in listOf("p-inv" to 6.0, "p-inv2" to 5.0)) db.purchaseDao().upsert(PurchaseEntity(
                id = id, accountId = account, jobId = "j-inv", name = "Boards", qty = qty, unitCostPaid = 9.0, vendorId = null, vendorName = null,
                unit = "ea", taxable = false, approvedLineId = "m-j-inv", notes = null, purchasedAt = now, createdAt = now, updatedAt = now, voidReason = null,
            ))
        }
        check(Launcher.waitUntil { Launcher.texts(activity).contains("0 tasks and 2 purchases ready") }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Create invoice")
        check(Launcher.waitUntil { runBlocking { db.invoiceDao().listForJobOnce(account, "j-inv") }.isNotEmpty() }) { Launcher.screenText(activity) }
        val invoice = runBlocking { db.invoiceDao().listForJobOnce(account, "j-inv") }.single()
        assertEquals(120.0, invoice.total, 0.001)
        check(Launcher.waitUntil { runBlocking { db.outboxDao().listAllActiveOnce(account) }.any { it.docType == "INV" && it.docNumber == invoice.number } }) { Launcher.screenText(activity) }
        val bought = runBlocking { db.purchaseDao().listForJobOnce(account, "j-inv") }
        assertEquals(listOf(invoice.id, invoice.id), bought.filter { it.approvedLineId != null }.map { it.invoicedInvoiceId })
        // The board past the approved quantity is split off, to be billed on its own.
        assertEquals(listOf<Any?>(1.0, null), bought.filter { it.approvedLineId == null }.flatMap { listOf(it.qty, it.invoicedInvoiceId) })
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Invoice created") }) { Launcher.screenText(activity) }
        // What is left to bill is that board alone.
        check(Launcher.waitUntil { Launcher.texts(activity).contains("0 tasks and 1 purchases ready") }) { Launcher.screenText(activity) }
        // The job's own Invoice shows it read-only.
        tap(activity, "Customers", "Add customer")
        Launcher.click(activity, "Ada")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("Add customer") }) { Launcher.screenText(activity) }
        tap(activity, "Deck", "Totals")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Invoice") || scrollDown(activity) }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Invoice")
        check(Launcher.waitUntil { Launcher.texts(activity).any { it.contains(invoice.number) } }) { Launcher.screenText(activity) }
    }

    @Test
    fun aCompletedTaskIsBilledOnceThoughTheJobIsInvoicedTwice() {
        val db = AppDatabase.get(app)
        val (account, now) = "acct-twice" to Instant.now().toString()
        runBlocking {
            ada(db, account, "c-twice", now, "j-twice" to "Fence", locked = true)
            approve(db, account, "j-twice", "c-twice", "Posts", 4.0, 10.0, now)
            // One task of the approved work, from a pricing item, completed.
            db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "pi-twice", accountId = account, jobId = "j-twice", name = "Build fence",
                unit = "ea", unitPrice = 300.0, taxable = false, qty = 1.0, lineTotal = 300.0, createdAt = now, updatedAt = now))
            db.ralvaTraTaskLineDao().upsert(RalvaTraTaskLineEntity(id = "t-twice", accountId = account, snapshotId = "s-j-twice", jobId = "j-twice",
                sourcePricingItemId = "pi-twice", position = 0, name = "Build fence", roomName = null, scopeText = null, qty = 1.0, unit = "ea",
                unitPrice = 300.0, lineTotal = 300.0, taxable = false, createdAt = now, updatedAt = now))
            db.ralvaTraProgressDao().upsert(RalvaTraProgressEntity(id = "pr-twice", accountId = account, jobId = "j-twice", snapshotId = "s-j-twice",
                lineType = "TASK", lineId = "t-twice", completedAt = now, createdAt = now, updatedAt = now))
            // Invoiced, then invoiced again later as the invoice screen does: the second bills nothing of it.
            val invoices = listOf("INV-9101", "INV-9102").map { InvoiceRepo(db, null).createFromJob(account, "j-twice", it, "complete") }
            assertEquals(listOf(300.0, 0.0), invoices.map { db.invoiceDao().getByIdScoped(account, it)!!.total })
            assertEquals(invoices[0], db.jobPricingItemDao().getById(account, "pi-twice")!!.invoicedInvoiceId)
        }
    }

    @Test
    fun theOutboxListsTheSendsAndDeletesOne() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            db.outboxDao().upsert(sent(account, "o-sent", "INV", "INV-1001", "SENT", now))
            db.outboxDao().upsert(sent(account, "o-failed", "EST", "EST-1002", "FAILED", now))
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        Launcher.click(activity, "Outbox")
        Launcher.waitUntil { Launcher.screenText(activity).contains("EST-1002") }
        val screen = Launcher.screenText(activity)
        assertTrue(screen, screen.contains("INV-1001  •  INV  •  SENT") && screen.contains("EST-1002  •  EST  •  FAILED"))

        // A row's Delete soft-deletes its entry.
        val icon = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        fun deleted() = listOf("o-sent", "o-failed").mapNotNull { id -> runBlocking { db.outboxDao().getByIdIncludeDeleted(id) }?.deletedAt }
        Launcher.waitUntil { deleted().isNotEmpty() }
        assertTrue(deleted().size == 1)
    }

    /** A row's Archive moves its entry to the Archived list, its archive time kept and pushed; there its Unarchive brings it back. */
    @Test
    fun anOutboxEntryIsArchivedFromItsRowAndUnarchivedUnderArchived() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        runBlocking {
            db.outboxDao().upsert(sent(account, "o-keep", "INV", "INV-9001", "SENT", null).copy(createdAt = "2020-01-01T00:00:00Z"))
            db.outboxDao().upsert(sent(account, "o-arch", "EST", "EST-9002", "SENT", null))
        }
        fun rows() = Launcher.texts(activity).filter { it.endsWith("  •  SENT") }
        fun archivedAt() = runBlocking { db.outboxDao().getByIdIncludeDeleted("o-arch") }!!.archivedAt
        fun pushedArchivedAt(): String {
            runBlocking { SyncEngine(db).requestSync(account) }
            return backend!!.rows("outbox").single { it["id"]?.jsonPrimitive?.content == "o-arch" }["archivedAt"].toString()
        }
        // Home's Outbox tile opens on the archived sends; the Archived switch turns to the active ones, the newest first.
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        tap(activity, "Outbox", "Archived")
        tap(activity, "Archived", "EST-9002  •  EST  •  SENT")
        Launcher.click(activity, "Archive")
        check(Launcher.waitUntil { rows() == listOf("INV-9001  •  INV  •  SENT") }) { Launcher.screenText(activity) }
        assertTrue(archivedAt() != null)
        assertNotEquals("null", pushedArchivedAt())
        tap(activity, "Archived", "EST-9002  •  EST  •  SENT")
        assertEquals(Launcher.screenText(activity), 1, rows().size)
        Launcher.click(activity, "Unarchive")
        check(Launcher.waitUntil { rows().isEmpty() }) { Launcher.screenText(activity) }
        assertEquals(null, archivedAt())
        assertEquals("null", pushedArchivedAt())
        tap(activity, "Archived", "EST-9002  •  EST  •  SENT")
        assertEquals(Launcher.screenText(activity), 2, rows().size)
    }

    @Test
    fun twoPaymentsOnAnInvoiceFromItsOutboxEntryLowerItsBalanceAndSendReceipts() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            ada(db, account, "c-pay", now, "j-pay" to "Kitchen")
            db.invoiceDao().upsert(InvoiceEntity("i-pay", account, "j-pay", "c-pay", "INV-2001", "SENT", 100.0, 0.0, 100.0, 100.0, now, now))
            db.outboxDao().upsert(sent(account, "o-inv", "INV", "INV-2001", "SENT", now).copy(customerId = "c-pay", jobId = "j-pay"))
        }
        fun payments() = runBlocking { db.paymentDao().listForInvoiceOnce(account, "i-pay") }
        fun balance() = runBlocking { db.invoiceDao().getByIdOnce(account, "i-pay") }!!.balanceDue
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        tap(activity, "Outbox", "Kitchen")
        tap(activity, "Kitchen", "Record payment")
        tap(activity, "Record payment", "Save payment")
        // No amount: refused with the repository's message, nothing recorded.
        Launcher.click(activity, "Save payment")
        Launcher.waitUntil { Launcher.texts(activity).contains("amount must be greater than zero.") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).contains("amount must be greater than zero."))
        assertTrue(payments().isEmpty())
        for ((amount, left) in listOf("40" to 60.0, "60" to 0.0)) {
            Launcher.type(activity, "Amount", amount)
            Launcher.click(activity, "Save payment")
            // The receipt is made; SEND NOW emails it to the customer, and the form goes back to the invoice.
            check(Launcher.waitUntil { Launcher.texts(activity).contains("SEND NOW") }) { Launcher.screenText(activity) + payments() }
            Launcher.click(activity, "SEND NOW")
            var chooser: Intent? = null
            check(Launcher.waitUntil { chooser = shadowOf(app).nextStartedActivity; chooser != null }) { Launcher.screenText(activity) }
            assertEquals(left, balance(), 0.001)
            val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf("ada@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            check(Launcher.waitUntil { !Launcher.texts(activity).contains("Save payment") && Launcher.texts(activity).contains("Record payment") }) { Launcher.screenText(activity) }
            if (left > 0) tap(activity, "Record payment", "Save payment")
        }
        assertEquals(listOf(40.0, 60.0), payments().map { it.amount }.sorted())
        assertEquals("PAID", runBlocking { db.invoiceDao().getByIdOnce(account, "i-pay") }!!.status)
        // The customer's Finances tab shows the invoice paid off.
        tap(activity, "Customers", "Last job: Kitchen")
        tap(activity, "Last job: Kitchen", "Finances")
        tap(activity, "Finances", "Balance due: $0.00")
    }

    @Test
    fun aFailedSendIsSentAgainAndOneWithoutAnAddressIsRefused() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            db.outboxDao().upsert(sent(account, "o-noaddr", "INV", "INV-4001", "FAILED", now).copy(targetEmail = null))
            db.outboxDao().upsert(sent(account, "o-addr", "INV", "INV-4002", "FAILED", now))
            db.docSnapshotDao().upsert(snapshot(account, "INV-4001", "Deck", now))
            db.docSnapshotDao().upsert(snapshot(account, "INV-4002", "Fence", now))
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        Launcher.click(activity, "Outbox")
        fun resend(row: String, outcome: String) {
            Launcher.waitUntil { Launcher.texts(activity).contains(row) }
            Launcher.click(activity, row)
            // The entry has loaded (Resend on) once the header shows its title.
            check(Launcher.waitUntil { Launcher.texts(activity).any { it.startsWith("Invoice • ") } }) { Launcher.screenText(activity) }
            Launcher.click(activity, "Resend")
            Launcher.waitUntil { Launcher.screenText(activity).contains(outcome) }
            assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains(outcome))
            Launcher.click(activity, "OK")
        }
        // No address on the entry and no customer: refused with the code's message, nothing started.
        resend("Deck", "was not sent: it needs a saved copy, an email address")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        resend("Fence", "is on its way again.")
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("client@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("SENT", runBlocking { db.outboxDao().getByIdIncludeDeleted("o-addr") }!!.status)
    }

    @Test
    fun aStoredInvoiceIsRenderedAsPdfAndShared() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            db.outboxDao().upsert(sent(account, "o-pdf", "INV", "INV-3001", "SENT", now))
            db.docSnapshotDao().upsert(snapshot(account, "INV-3001", "Porch", now))
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        tap(activity, "Outbox", "Porch")
        tap(activity, "Porch", "Total")
        // The viewer names the rendered PDF; Share hands it to Android's chooser.
        tap(activity, "View", "Share")
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).any { it.endsWith("INV-3001-Bo-Porch.pdf") })
        Launcher.click(activity, "Share")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(".pdf"))
    }

    /**
     * App email: the account's email settings row says MAILGUN (no screen in the build sets it), the user's profile has an
     * address. The workers wait for a network that reaches the internet (connected and validated), as the device reports
     * it. WorkManager, made by the sandbox's first launch, watches that launch's ConnectivityManager, and Robolectric
     * drops the callback it registered there after each test: its tracker reads the network's state anew.
     */
    private fun appEmail(db: AppDatabase, account: String, now: String) {
        val tracker = WorkManagerImpl.getInstance(app).trackers.networkStateTracker
        val cm = WorkManagerImpl.getInstance(app).trackers.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        tracker.state = tracker.readSystemState()
        runBlocking {
            val settings = EmailSettingsRepository.get(app)
            settings.update(settings.getOrCreate(account).copy(sendMode = "MAILGUN"))
            db.userProfileDao().upsert(UserProfileEntity(account, account, "Owner", "OWNER", "owner@example.com", now, now))
        }
    }

    /** A signed-in run with app email: its activity, account, database, start time, and how many messages the stand-in held before it. */
    private data class AppEmailRun(val activity: android.app.Activity, val account: String, val db: AppDatabase, val now: String, val before: Int)

    private fun signedInWithAppEmail(): AppEmailRun {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        appEmail(db, account, now)
        return AppEmailRun(activity, account, db, now, backend!!.sentEmails.size)
    }

    /** The first attachment of each message sent to the stand-in since [before] whose file name starts with [type]. */
    private fun sentWith(before: Int, type: String) = backend!!.sentEmails.drop(before).filter { m ->
        m["attachments"]!!.jsonArray.any { it.jsonObject["filename"]!!.jsonPrimitive.content.startsWith(type) }
    }

    /**
     * A change order approved on its detail (Send for Approval, then the approval) offers its COA's SEND NOW
     * (CoaSendNowPrompt); with app email SendCoaWorker takes the COA's PDF to the backend's send-email function, to the
     * customer, and its outbox entry is marked sent.
     */
    @Test
    fun anApprovedChangeOrdersSendNowEmailsItsApprovalThroughTheWorker() {
        val (activity, account, db, now, before) = signedInWithAppEmail()
        runBlocking {
            ada(db, account, "c-coa", now, "j-coa" to "Deck", locked = true)
            db.changeOrderDao().upsert(ChangeOrderEntity("co-1", account, "j-coa", 1, "Railing", null, "draft", now, null, now, null))
            db.changeOrderTaskLineDao().upsert(ChangeOrderTaskLineEntity("t-1", account, "j-coa", "co-1", null, null, "Rail", "Each", 90.0, false, null, null, null, 2.0, 180.0, now, now, null))
        }
        for ((text, next) in listOf("Customers" to "Ada", "Ada" to "Deck", "Deck" to "Change orders", "Change orders" to "Change Order #1",
                "Change Order #1" to "Send for Approval", "Send for Approval" to "Send", "Send" to "Approved total", "Approve" to "Approve and lock this change order?")) {
            tap(activity, text, next)
        }
        Launcher.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Approve" } == true }
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("COA created", "SEND NOW")) }) { Launcher.screenText(activity) }
        Launcher.click(activity, "SEND NOW")
        check(Launcher.waitUntil { sentWith(before, "COA").isNotEmpty() }) { "sent: " + backend!!.sentEmails.drop(before) }
        assertEquals(listOf("ada@example.com"), sentWith(before, "COA").map { it["to"]!!.jsonPrimitive.content })
        fun coa() = runBlocking { db.outboxDao().listAllActiveOnce(account) }.single { it.docType == "COA" }
        check(Launcher.waitUntil { coa().status == "SENT" }) { coa().toString() }
        assertEquals("MAILGUN", coa().sentVia)
        // Its email row is marked sent with the time it went.
        fun mail() = runBlocking { db.emailOutboxDao().listAllOnce(account) }.single { it.docType == "COA" }
        check(Launcher.waitUntil { mail().status == "SENT" }) { mail().toString() }
        assertTrue(mail().toString(), mail().sentAt != null)
    }

    /**
     * Approve & Lock makes the approved estimate's document (ESTA); the approved work that opens offers its SEND NOW
     * (EstaSendNowPrompt), and with app email SendEstaWorker takes the ESTA, with the estimate while it is unsent, to the
     * backend's send-email function, to the customer; both outbox entries are marked sent.
     */
    @Test
    fun anApprovedEstimatesSendNowEmailsItsEstaWithTheUnsentEstimateThroughTheWorker() {
        val (activity, account, db, now, before) = signedInWithAppEmail()
        runBlocking {
            ada(db, account, "c-esta", now, "j-esta" to "Porch")
            for ((id, name) in listOf("p-sand" to "Sand", "p-stain" to "Stain")) {
                db.jobPricingItemDao().upsert(JobPricingItemEntity(id = id, accountId = account, jobId = "j-esta", name = name, unit = "Each", unitPrice = 80.0, taxable = false, qty = 1.0, lineTotal = 80.0, createdAt = now, updatedAt = now))
            }
            // The estimate, kept but not yet sent.
            db.docSnapshotDao().upsert(snapshot(account, "EST-7", "Porch", now).copy(docType = "EST", jobId = "j-esta", customerId = "c-esta"))
            db.outboxDao().upsert(sent(account, "o-est", "EST", "EST-7", "QUEUED", null).copy(jobId = "j-esta", customerId = "c-esta", fileUri = "s-EST-7"))
        }
        for ((text, next) in listOf("Customers" to "Ada", "Ada" to "Porch", "Porch" to "Approve & Lock", "Approve & Lock" to "All materials", "Approve" to "SEND NOW")) {
            tap(activity, text, next)
        }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Approved Work", "ESTA created")))
        Launcher.click(activity, "SEND NOW")
        check(Launcher.waitUntil { sentWith(before, "ESTA").isNotEmpty() }) { "sent: " + backend!!.sentEmails.drop(before) }
        fun docs() = runBlocking { db.outboxDao().listAllActiveOnce(account) }.filter { it.jobId == "j-esta" }
        val esta = docs().single { it.docType == "ESTA" }
        val mail = sentWith(before, "ESTA").single()
        assertEquals("ada@example.com", mail["to"]!!.jsonPrimitive.content)
        val files = mail["attachments"]!!.jsonArray.map { it.jsonObject["filename"]!!.jsonPrimitive.content }
        assertTrue(files.toString(), files.size == 2 && files[0].startsWith("EST-7") && files[1].startsWith(esta.docNumber))
        check(Launcher.waitUntil { docs().all { it.status == "SENT" } }) { docs().toString() }
        assertEquals(listOf("MAILGUN", "MAILGUN"), docs().map { it.sentVia })
    }

    /**
     * An ESTA's or a COA's send that the mail service keeps refusing (its recipient rejected) is given up at its fifth
     * attempt, as the other document sends are: its email row and its outbox entry are marked failed, and the work ends,
     * not retried.
     */
    @Test
    fun anEstaOrCoaSendTheMailServiceKeepsRefusingFailsAtItsFifthAttempt() {
        val (_, account, db, now, before) = signedInWithAppEmail()
        backend!!.rejectedRecipients += "bounce@example.com"
        for ((type, worker) in listOf("ESTA" to SendEstaWorker::class.java, "COA" to SendCoaWorker::class.java)) {
            runBlocking {
                db.docSnapshotDao().upsert(snapshot(account, "$type-9", "Porch", now).copy(docType = type, jobId = "j-rej"))
                db.outboxDao().upsert(sent(account, "o-$type", type, "$type-9", "QUEUED", null).copy(jobId = "j-rej", changeOrderId = "co-rej", fileUri = "s-$type-9"))
                db.emailOutboxDao().upsert(EmailOutboxEntity(id = "e-$type", accountId = account, docType = type, docNumber = "$type-9", jobId = "j-rej",
                    customerId = null, changeOrderId = "co-rej", toEmail = "bounce@example.com", subject = "Your $type", body = "Attached", sendMode = "MAILGUN",
                    localAttachmentUri = "s-$type-9", cloudAttachmentPath = null, status = "QUEUED", attempts = 4, lastError = null, providerMessageId = null,
                    idempotencyKey = "k-$type", createdAt = now, lastAttemptAt = null, sentAt = null))
            }
            val work = OneTimeWorkRequest.Builder(worker).setInputData(workDataOf("emailOutboxId" to "e-$type", "accountId" to account)).build()
            WorkManager.getInstance(app).enqueue(work)
            fun state() = WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
            check(Launcher.waitUntil { state().isFinished }) { type + " " + state() + runBlocking { db.emailOutboxDao().getById(account, "e-$type") } }
            assertEquals(WorkInfo.State.FAILED, state())
            val mail = runBlocking { db.emailOutboxDao().getById(account, "e-$type") }!!
            assertEquals("FAILED" to 5, mail.status to mail.attempts)
            assertEquals("FAILED", runBlocking { db.outboxDao().getByIdIncludeDeleted("o-$type") }!!.status)
        }
        assertEquals(before, backend!!.sentEmails.size)
    }

    /** With app email, an ESTA for a customer with no address whose gate is skipped is refused with the prompt's message and stays unsent. */
    @Test
    fun anEstasSendNowToACustomerWithNoAddressIsRefusedWhenTheGateIsSkipped() {
        val (activity, account, db, now, before) = signedInWithAppEmail()
        runBlocking {
            db.customerDao().upsert(CustomerEntity("c-cy", account, "Cy", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("j-cy", account, "c-cy", "Shed", null, "Lead", now, now, null))
            db.jobPricingItemDao().upsert(JobPricingItemEntity(id = "p-roof", accountId = account, jobId = "j-cy", name = "Roof", unit = "Each", unitPrice = 90.0, taxable = false, qty = 1.0, lineTotal = 90.0, createdAt = now, updatedAt = now))
        }
        for ((text, next) in listOf("Customers" to "Cy", "Cy" to "Shed", "Shed" to "Approve & Lock", "Approve & Lock" to "All materials",
                "Approve" to "SEND NOW", "SEND NOW" to "No email on file",
                "Skip" to "No email address on file for this customer, so Northpine email can't send it. The ESTA is in the Outbox.")) {
            tap(activity, text, next)
        }
        assertEquals(before, backend!!.sentEmails.size)
        assertEquals(listOf("QUEUED"), runBlocking { db.outboxDao().listAllActiveOnce(account) }.filter { it.jobId == "j-cy" }.map { it.status })
    }

    /**
     * The app-email send mode (the account's email settings row says MAILGUN; no screen in the build sets it): Document
     * Settings shows it and offers BCC to the user's own address, switched on here. A payment's receipt then goes out
     * through SendDocumentWorker, run by WorkManager, to the stand-in's send-email function, with its PDF attached, the
     * user as reply-to and BCC, and its outbox entry is marked sent. A customer without an address is asked for one
     * first (an address that is no email keeps Send off); the address given is saved and the receipt goes to it.
     */
    @Test
    fun withAppEmailReceiptsGoThroughTheWorkersToTheBackendsSendEmailAndAMissingAddressIsAskedFor() {
        val (activity, account, db, now, before) = signedInWithAppEmail()
        runBlocking {
            ada(db, account, "c-mail", now, "j-mail" to "Attic")
            db.customerDao().upsert(CustomerEntity("c-none", account, "Cy", null, null, null, null, null, null, null, null, now, now, null, null))
            db.jobDao().upsert(JobEntity("j-none", account, "c-none", "Garage", null, "Bid Accepted", now, now, null))
            for ((job, customer, number) in listOf(Triple("j-mail", "c-mail", "INV-6001"), Triple("j-none", "c-none", "INV-6002"))) {
                db.invoiceDao().upsert(InvoiceEntity("i-$job", account, job, customer, number, "SENT", 100.0, 0.0, 100.0, 100.0, now, now))
                db.outboxDao().upsert(sent(account, "o-$job", "INV", number, "SENT", now).copy(customerId = customer, jobId = job))
            }
        }
        // Document Settings says the documents go by app email, and offers BCC to the user's own address with it: on.
        for (text in listOf("Settings", "Document Settings")) {
            check(Launcher.waitUntil { Launcher.texts(activity).contains(text) || scrollDown(activity) }) { Launcher.screenText(activity) }
            Launcher.click(activity, text)
        }
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("App email", "owner@example.com")) }) { Launcher.screenText(activity) }
        val bcc = Launcher.nodes(activity).last { it.config.contains(SemanticsProperties.ToggleableState) }
        assertTrue(Launcher.screenText(activity), !bcc.config.contains(SemanticsProperties.Disabled))
        bcc.config[SemanticsActions.OnClick].action!!.invoke()
        check(Launcher.waitUntil { runBlocking { db.emailSettingsDao().get(account) }!!.bccToUser }) { Launcher.screenText(activity) }
        Launcher.click(activity, "Home")
        fun pay(job: String) {
            check(Launcher.waitUntil { Launcher.texts(activity).contains(job) }) { Launcher.screenText(activity) }
            tap(activity, job, "Record payment")
            tap(activity, "Record payment", "Save payment")
            Launcher.type(activity, "Amount", "40")
            Launcher.click(activity, "Save payment")
        }
        tap(activity, "Outbox", "Garage")
        // Cy has no address: the gate asks for one; what is no email address can't be sent.
        pay("Garage")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("No email on file") }) { Launcher.screenText(activity) }
        Launcher.type(activity, "Email", "cy.example.com")
        Launcher.settle(2)
        val send = Launcher.nodes(activity).last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Send" } == true }
        assertTrue(Launcher.screenText(activity), generateSequence(send) { it.parent }.any { it.config.contains(SemanticsProperties.Disabled) })
        Launcher.type(activity, "Email", "cy@example.com")
        Launcher.click(activity, "Send")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("No email on file") && !Launcher.texts(activity).contains("Save payment") }) { Launcher.screenText(activity) }
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        pay("Attic")
        check(Launcher.waitUntil { !Launcher.texts(activity).contains("Save payment") }) { Launcher.screenText(activity) }

        // WorkManager runs the two sends; the stand-in received each receipt with its PDF.
        check(Launcher.waitUntil { backend!!.sentEmails.size >= before + 2 }) { "sent: " + backend!!.sentEmails + WorkManager.getInstance(app).getWorkInfosByTag(SendDocumentWorker::class.java.name).get() }
        val mails = backend!!.sentEmails.drop(before)
        assertEquals(setOf("cy@example.com", "ada@example.com"), mails.map { it["to"]!!.jsonPrimitive.content }.toSet())
        // Replies go to the user, who gets a copy (BCC).
        assertEquals(listOf("owner@example.com" to "owner@example.com"), mails.map { it["from"]!!.jsonPrimitive.content to it["bcc"]?.jsonPrimitive?.content }.distinct())
        assertTrue(mails.toString(), mails.all { m -> m["attachments"]!!.jsonArray.single().jsonObject["filename"]!!.jsonPrimitive.content.let { it.startsWith("RCT") && it.endsWith(".pdf") } })
        // Each message's text is the account's receipt template (Document Settings' row keeps it), filled in for its job.
        assertEquals(setOf("Attic", "Garage"), mails.map { Regex("Your receipt for (.*) is attached").find(it["text"]!!.jsonPrimitive.content)?.groupValues?.get(1) }.toSet())
        assertEquals("cy@example.com", runBlocking { db.customerDao().getById(account, "c-none") }!!.email)
        fun receipts() = runBlocking { db.outboxDao().listAllActiveOnce(account) }.filter { it.docType == "RCT" }
        check(Launcher.waitUntil { receipts().size == 2 && receipts().all { it.status == "SENT" } }) { receipts().toString() }
        assertEquals(listOf("MAILGUN", "MAILGUN"), receipts().map { it.sentVia })
        // Their numbers come from the account's receipt sequence.
        assertEquals(setOf("RCT-1", "RCT-2"), receipts().map { it.docNumber }.toSet())
        assertTrue(runBlocking { db.emailOutboxDao().listAllOnce(account) }.filter { it.docType == "RCT" }.map { it.status } == listOf("SENT", "SENT"))
        // The outbox's active sends show both receipts sent.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Launcher.waitUntil { Launcher.texts(activity).contains("Archived") }
        tap(activity, "Archived", "Attic")
        check(Launcher.waitUntil { Launcher.texts(activity).count { it.contains("RCT  •  SENT") } == 2 }) { Launcher.screenText(activity) }
    }
}
