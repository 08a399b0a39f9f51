/*
 * Holds one account's email settings as a serializable row (sender details, a body template for
 * each document type, timestamps and who last modified it), and exposes a server timestamp through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import app.sync.ServerUpdatedAtProvider
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input; a missing property without a
 * default, such as bccToUser, makes decoding fail.
 */
@Serializable
data class SbEmailSettingsRow(
    val accountId: String,
    val sendMode: String,
    val fromName: String,
    val replyToEmail: String? = null,
    val bccToUser: Int,
    val estimateBodyTemplate: String,
    val invoiceBodyTemplate: String,
    val receiptBodyTemplate: String,
    val changeOrderBodyTemplate: String,
    val depositReceiptBodyTemplate: String,
    val depositRequestBodyTemplate: String = "",
    val createdAt: String,
    val updatedAt: String,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
