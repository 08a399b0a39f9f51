/*
 * Binds a DashboardButtonEntity into a new dashboard_buttons row. The DAO's upsert adapter tries
 * this insert first.
 */
package room.dashboard

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class DashboardButtonInsertAdapter : EntityInsertAdapter<DashboardButtonEntity>() {
    override fun createQuery(): String =
        "INSERT INTO `dashboard_buttons` (`id`,`accountId`,`buttonId`,`position`,`enabled`) VALUES (?,?,?,?,?)"

    /**
     * Indexes 1 to 5 follow the column list in the INSERT text. Reordering either one without the
     * other would write values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: DashboardButtonEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.buttonId)
        // position is widened to Long for binding and read back with toInt().
        statement.bindLong(4, entity.position.toLong())
        // Booleans are stored as 0/1 integers
        statement.bindLong(5, (if (entity.enabled) 1 else 0).toLong())
    }
}
