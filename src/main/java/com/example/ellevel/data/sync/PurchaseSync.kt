package com.example.ellevel.data.sync

import app.sync.SyncEngine
import room.finance.PurchaseEntity

/** SyncRowMapper's purchase push, under the name the invoicing code calls. */
suspend fun enqueuePurchaseUpsert(engine: SyncEngine, accountId: String, row: PurchaseEntity) =
    SyncRowMapper.outboxPurchase(engine, accountId, row)
