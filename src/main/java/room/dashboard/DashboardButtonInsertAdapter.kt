package room.dashboard

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

class DashboardButtonInsertAdapter : EntityInsertAdapter<DashboardButtonEntity>() {
    /**
     * Column order here must match the parameter indexes bound below.
     */
    override fun createQuery(): String =
        "INSERT INTO `dashboard_buttons` (`id`,`accountId`,`buttonId`,`position`,`enabled`) VALUES (?,?,?,?,?)"

    override fun bind(statement: c_2, entity: DashboardButtonEntity) {
        statement.y(1, entity.id)
        statement.y(2, entity.accountId)
        statement.y(3, entity.buttonId)
        // b takes the value first and the one-based index second, the reverse of y.
        statement.b(entity.position.toLong(), 4)
        // Booleans are stored as 0/1 integers
        statement.b((if (entity.enabled) 1 else 0).toLong(), 5)
    }
}
