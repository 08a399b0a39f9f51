package com.example.ellevel.data.sync

import app.sync.SyncEngine
import room.finance.deposit.DepositEntity
import room.finance.deposit.DepositLedgerEntity

// SyncRowMapper's deposit pushes, under the extension names the deposit code calls.

suspend fun SyncEngine.outboxDeposit(accountId: String, row: DepositEntity) =
    SyncRowMapper.outboxDeposit(this, accountId, row)

suspend fun SyncEngine.outboxDepositLedger(accountId: String, row: DepositLedgerEntity) =
    SyncRowMapper.outboxDepositLedger(this, accountId, row)
