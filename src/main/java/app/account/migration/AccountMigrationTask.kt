/*
 * Reports whether any table still holds a row with accountId 'local-default'. It returns true at
 * the first such row and false when no table has one. Tables and accountId columns are found the
 * same way as in the id migration.
 */
package app.account.migration

object AccountMigrationTask {
    suspend operator fun invoke(holder: AccountDatabaseHolder): Boolean {
        val dao = holder.database.accountMigrationDao()
        val tables = dao.queryTableNames(
            androidx.sqlite.db.SimpleSQLiteQuery("""
SELECT name FROM sqlite_master
WHERE type='table'
  AND name NOT LIKE 'android_%'
  AND name NOT LIKE 'sqlite_%'
  AND name NOT LIKE 'room_%'""".trimIndent())
        )
        for (tableName in tables) {
            val columns = dao.queryTableInfo(
                androidx.sqlite.db.SimpleSQLiteQuery("PRAGMA table_info($tableName)")
            )
            if (columns.any { it.name == "accountId" }) {
                // The probe selects the constant '1' so queryTableNames can read its single column
                // as text. LIMIT 1 stops at the first match, because only whether the list is
                // empty matters.
                val rows = dao.queryTableNames(
                    androidx.sqlite.db.SimpleSQLiteQuery(
                        """
        SELECT '1'
        FROM $tableName
        WHERE accountId='local-default'
          AND (
              rowid IS NOT NULL
          )
        LIMIT 1
        """.trimIndent(),
                    )
                )
                if (rows.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }
}
