/*
 * Reads and writes each account's email-settings row, creating it with default templates on first
 * access. Each write goes to the Room DAO first and is then passed to DocSyncHandlers with this
 * repository's SyncEngine. The companion lazily builds one shared instance from AppDatabase and
 * can clear it.
 */
package room.email

import android.content.Context
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import java.time.Instant
import room.AppDatabase

/**
 * Defaults use {{...}} placeholders; only the invoice body uses {{docNumber}} and only the deposit
 * request uses {{total}}.
 */
private const val DEFAULT_ESTIMATE_BODY = "Dear {{customerFirstName}},\n\nYour estimate for {{jobName}} is attached.\n\nThank you,\n{{businessName}}"
private const val DEFAULT_INVOICE_BODY = "Dear {{customerFirstName}},\n\nYour invoice {{docNumber}} for {{jobName}} is attached.\n\nThank you,\n{{businessName}}"
private const val DEFAULT_RECEIPT_BODY = "Dear {{customerFirstName}},\n\nYour receipt for {{jobName}} is attached.\n\nThank you,\n{{businessName}}"
private const val DEFAULT_CHANGE_ORDER_BODY = "Dear {{customerFirstName}},\n\nYour change order for {{jobName}} is attached.\n\nThank you,\n{{businessName}}"
private const val DEFAULT_DEPOSIT_RECEIPT_BODY = "Dear {{customerFirstName}},\n\nThank you for your deposit payment for {{jobName}}. Your receipt is attached.\n\nWe appreciate your business!\n\nThank you,\n{{businessName}}"
private const val DEFAULT_DEPOSIT_REQUEST_BODY = "Dear {{customerFirstName}},\n\nA deposit of {{total}} is requested for {{jobName}}. Please remit payment at your earliest convenience.\n\nThank you,\n{{businessName}}"

class EmailSettingsRepository private constructor(private val db: AppDatabase) {

    /**
     * The engine's clock lambda yields the current instant as an ISO-8601 string, matching
     * createdAt and updatedAt.
     */
    private val sync = SyncEngine(db) { Instant.now().toString() }

    suspend fun getOrCreate(accountId: String): EmailSettingsEntity {
        val dao = db.emailSettingsDao()
        val existing = dao.get(accountId)
        // An existing row comes back untouched, so defaults apply only once and nothing is queued
        // for sync.
        if (existing != null) return existing
        val now = Instant.now().toString()
        val settings = EmailSettingsEntity(
            accountId = accountId,
            sendMode = "INTENT",
            fromName = "",
            replyToEmail = null,
            estimateBodyTemplate = DEFAULT_ESTIMATE_BODY,
            invoiceBodyTemplate = DEFAULT_INVOICE_BODY,
            receiptBodyTemplate = DEFAULT_RECEIPT_BODY,
            changeOrderBodyTemplate = DEFAULT_CHANGE_ORDER_BODY,
            depositReceiptBodyTemplate = DEFAULT_DEPOSIT_RECEIPT_BODY,
            depositRequestBodyTemplate = DEFAULT_DEPOSIT_REQUEST_BODY,
            createdAt = now,
            updatedAt = now
        )
        dao.upsert(settings)
        DocSyncHandlers.enqueueEmailSettings(sync, accountId, settings)
        return settings
    }

    suspend fun update(settings: EmailSettingsEntity) {
        // Only updatedAt is restamped; createdAt and all other fields are kept as the caller
        // passed them.
        val toSave = settings.copy(updatedAt = Instant.now().toString())
        db.emailSettingsDao().upsert(toSave)
        DocSyncHandlers.enqueueEmailSettings(sync, toSave.accountId, toSave)
    }

    companion object {
        @Volatile private var INSTANCE: EmailSettingsRepository? = null

        fun get(ctx: Context): EmailSettingsRepository {
            // The volatile read skips the lock once built; the second check inside synchronized
            // stops two threads both constructing.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EmailSettingsRepository(AppDatabase.get(ctx)).also { INSTANCE = it }
            }
        }

        /**
         * The next get then builds a new repository, with its own SyncEngine.
         */
        fun resetInstance() {
            synchronized(this) { INSTANCE = null }
        }
    }
}
