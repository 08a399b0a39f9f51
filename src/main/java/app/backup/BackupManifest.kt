package app.backup

import kotlinx.serialization.Serializable

/** Header of a backup archive. */
@Serializable
data class BackupManifest(
    val formatVersion: Int = CURRENT_FORMAT_VERSION,
    val backupId: String,
    val createdAt: String,
    val appVersionCode: Int,
    val appVersionName: String,
    /** The Room version that produced it. */
    val roomSchemaVersion: Int,
    val accountId: String,
    val tables: MutableList<TableEntry>,
    val totalRows: Int,
    /** Photos referenced by the exported rows. Empty when the archive has no blobs field. */
    val blobs: List<BlobEntry> = emptyList(),
) {
    /* Fills in the current format version and the app's version. */
    constructor(
        backupId: String,
        createdAt: String,
        roomSchemaVersion: Int,
        accountId: String,
        tables: ArrayList<TableEntry>,
        totalRows: Int,
        blobs: List<BlobEntry>,
    ) : this(
        formatVersion = CURRENT_FORMAT_VERSION,
        backupId = backupId,
        createdAt = createdAt,
        appVersionCode = 6,
        appVersionName = "1.0.0-beta.14",
        roomSchemaVersion = roomSchemaVersion,
        accountId = accountId,
        tables = tables,
        totalRows = totalRows,
        blobs = blobs,
    )

    companion object {
        // Used both as the property default and by the secondary constructor. Because it is the
        // default, a manifest decoded without a formatVersion field takes this value, so raising
        // it changes how such archives are read.
        const val CURRENT_FORMAT_VERSION = 2

        /** Per table, the column that holds a picked-file URI. */
        val blobUriFields: Map<String, String> =
            mapOf(
                "org_profile" to "logoUri",
                "certifications" to "attachmentUri",
            )

        /**
         * Archive path of a table's JSONL file.
         * Table names go into paths unchanged: "users" becomes "tables/users.jsonl".
         */
        fun tableFilePath(table: String): String = "tables/" + table + ".jsonl"
    }
}
