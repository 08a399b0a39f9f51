package app.account.migration

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class SqlStatementRunner(
    private val sql: String,
    private val preparer: RoomRawQuery,
    private val kind: Int,
) : (SQLiteConnection) -> Any {

    override fun invoke(connection: SQLiteConnection): Any =
        when (kind) {
            // Column 0 of every row is read as text, so callers must select the wanted value
            // first, as the sqlite_master and probe queries do.
            0 -> {
                val statement = connection.prepare(sql)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val lambda = preparer.getBindingFunction()
                    lambda.invoke(statement)
                    val results = mutableListOf<String>()
                    while (statement.step()) {
                        results.add(statement.getText(0))
                    }
                    results
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val statement = connection.prepare(sql)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val lambda = preparer.getBindingFunction()
                    lambda.invoke(statement)
                    // Column positions are looked up by name once before stepping. A result of -1
                    // means the column is absent, and the field then gets its default: 0 for the
                    // integer fields, null for type and dflt_value.
                    val cidColumn = getColumnIndex(statement, "cid")
                    val nameColumn = getColumnIndex(statement, "name")
                    val typeColumn = getColumnIndex(statement, "type")
                    val notNullColumn = getColumnIndex(statement, "notnull")
                    val defaultValueColumn = getColumnIndex(statement, "dflt_value")
                    val primaryKeyColumn = getColumnIndex(statement, "pk")
                    val results = mutableListOf<PragmaColumn>()
                    while (statement.step()) {
                        results.add(
                            PragmaColumn(
                                cid = if (cidColumn == -1) 0 else statement.getLong(cidColumn).toInt(),
                                name = if (nameColumn == -1) throw IllegalStateException("Missing value for a NON-NULL column '${"name"}', found NULL value instead.") else statement.getText(nameColumn),
                                type = if (typeColumn == -1 || statement.isNull(typeColumn)) null else statement.getText(typeColumn),
                                notnull = if (notNullColumn == -1) 0 else statement.getLong(notNullColumn).toInt(),
                                dflt_value = if (defaultValueColumn == -1 || statement.isNull(defaultValueColumn)) null else statement.getText(defaultValueColumn),
                                pk = if (primaryKeyColumn == -1) 0 else statement.getLong(primaryKeyColumn).toInt(),
                            )
                        )
                    }
                    results
                } finally {
                    statement.close()
                }
            }

            else -> {
                val statement = connection.prepare(sql)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val lambda = preparer.getBindingFunction()
                    lambda.invoke(statement)
                    // Only the first row is read, and its Long is narrowed with toInt, so values
                    // beyond the Int range wrap. A statement that yields no row, such as an
                    // UPDATE, gives 0.
                    if (statement.step()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }
        }
}
