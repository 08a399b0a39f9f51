/*
 * Rewrites an existing dashboard_buttons row from an entity. The DAO's upsert adapter uses it when
 * the insert meets an existing id.
 */
package room.dashboard

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class DashboardButtonUpdateAdapter : EntityDeleteOrUpdateAdapter<DashboardButtonEntity>() {
    /**
     * id is both set and matched. Since both come from the same entity, the row keeps its id and
     * only the other columns change.
     */
    override fun createQuery(): String =
        "UPDATE `dashboard_buttons` SET `id` = ?,`accountId` = ?,`buttonId` = ?,`position` = ?,`enabled` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DashboardButtonEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.buttonId)
        statement.bindLong(4, entity.position.toLong())
        // Booleans are stored as 0/1 integers
        statement.bindLong(5, (if (entity.enabled) 1 else 0).toLong())
        // Binds the sixth placeholder, the WHERE id, so only the row whose id equals entity.id is
        // touched.
        statement.bindText(6, entity.id)
    }
}
