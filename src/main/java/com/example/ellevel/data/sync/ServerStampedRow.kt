package com.example.ellevel.data.sync

/** A row the server stamps with `serverUpdatedAt`; the same contract as [app.sync.ServerUpdatedAtProvider]. */
typealias ServerStampedRow = app.sync.ServerUpdatedAtProvider
