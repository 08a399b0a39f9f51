package com.ellevel.app.data.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata recorded for a backup.
 *
 * Fields:
 *   backedUpFromVersionCode  — versionCode of the app the backup was taken from.
 *   backedUpFromVersionName  — Human-readable version name of that app.
 *   updatingToVersionCode    — versionCode of the build being updated to.
 *   timestamp                — When the backup was written.
 *   syncCompletedBeforeBackup — Whether a sync was completed before the backup was taken.
 */
@Serializable
@SerialName("com.ellevel.app.data.update.ExternalBackupManager.BackupMetadata")
data class BackupMetadata(
    val backedUpFromVersionCode: Int,
    val backedUpFromVersionName: String,
    val updatingToVersionCode: Int,
    val timestamp: String,
    val syncCompletedBeforeBackup: Boolean,
    /** Optional verify token stored with the backup. */
    val verifyToken: String? = null,
    /** Optional salt stored with the backup. */
    val salt: String? = null
)
