/*
 * Room row holding one account's email settings: send mode, sender details, a body template per
 * document type, timestamp strings and last-modifier fields.
 */
package room.email

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * accountId is the primary key, so each account has at most one row.
 */
@Entity(tableName = "email_settings")
data class EmailSettingsEntity(
    @PrimaryKey val accountId: String,
    val sendMode: String,
    val fromName: String,
    val replyToEmail: String?,
    val bccToUser: Boolean = false,
    val estimateBodyTemplate: String,
    val invoiceBodyTemplate: String,
    val receiptBodyTemplate: String,
    val changeOrderBodyTemplate: String,
    val depositReceiptBodyTemplate: String,
    val depositRequestBodyTemplate: String = "",
    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
