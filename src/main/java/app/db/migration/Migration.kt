/*
 * Describes one step from startVersion to endVersion: subclasses implement the abstract migrate,
 * and the connection overload hands off to it only for an f2.a_2 connection, passing its e.
 */
package app.db.migration

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(db: n2.a_2)

    open fun migrate(connection: m2.a_2) {
        if (connection is f2.a_2) {
            migrate(connection.e)
        } else {
            // For any other connection type this overload must be overridden, or every call ends
            // here.
            throw n6.k_2(
                "Migration functionality with a provided SQLiteDriver requires overriding " +
                    "the migrate(SQLiteConnection) function.",
                0
            )
        }
    }
}
