package app.backup

/**
 * Table names go into paths unchanged: "users" becomes "tables/users.jsonl".
 */
object BackupManifestCompanion {
    /** Archive path of a table's JSONL file. */
    fun tableFilePath(table: String): String = "tables/" + table + ".jsonl"
}
