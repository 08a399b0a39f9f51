package app.finance.summary

import app.sync.SyncEngine
import room.AppDatabase

/** The deposit repository under the argument names the finance screens give. */
fun DepositRepository(database: AppDatabase, syncEngine: SyncEngine?): app.repository.DepositRepository =
    app.repository.DepositRepository(database, syncEngine)
