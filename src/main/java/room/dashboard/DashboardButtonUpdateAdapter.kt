package room.dashboard

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

class DashboardButtonUpdateAdapter : EntityDeleteOrUpdateAdapter<DashboardButtonEntity>() {
    override fun createQuery(): String =
        "UPDATE `dashboard_buttons` SET `id` = ?,`accountId` = ?,`buttonId` = ?,`position` = ?,`enabled` = ? WHERE `id` = ?"

    override fun bind(statement: c_2, entity: DashboardButtonEntity) {
        statement.y(1, entity.id)
        statement.y(2, entity.accountId)
        statement.y(3, entity.buttonId)
        statement.b(entity.position.toLong(), 4)
        // Booleans are stored as 0/1 integers
        statement.b((if (entity.enabled) 1 else 0).toLong(), 5)
        // The sixth parameter fills the WHERE clause. Rows are found by their current id, so this
        // update cannot change an id.
        statement.y(6, entity.id)
    }
}
