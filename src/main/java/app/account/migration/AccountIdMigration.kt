package app.account.migration

object AccountIdMigration {
    suspend operator fun invoke(
        holder: AccountDatabaseHolder,
        newAccountId: String,
    ) {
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
                // Default-account dashboard buttons whose buttonId the new account already has are
                // deleted first, so the update cannot leave two rows with the same buttonId under
                // the new account.
                if (tableName == "dashboard_buttons") {
                    dao.executeUpdate(
                        androidx.sqlite.db.SimpleSQLiteQuery("""
DELETE FROM dashboard_buttons
WHERE accountId='local-default'
  AND buttonId IN (
      SELECT buttonId
      FROM dashboard_buttons
      WHERE accountId=?
  )""".trimIndent(), arrayOf(newAccountId))
                    )
                }
                // newAccountId is bound as a parameter, but the table name is interpolated because
                // SQL parameters cannot name a table.
                dao.executeUpdate(
                    androidx.sqlite.db.SimpleSQLiteQuery(
                        "UPDATE $tableName SET accountId=? WHERE accountId='local-default'",
                        arrayOf(newAccountId),
                    )
                )
            }
        }
    }
}
