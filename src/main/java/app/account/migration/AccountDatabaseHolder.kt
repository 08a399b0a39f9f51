/*
 * Wraps an AppDatabase so the account migration steps take it as one holder argument.
 */
package app.account.migration

import room.AppDatabase

class AccountDatabaseHolder(val database: AppDatabase) {
    companion object
}
