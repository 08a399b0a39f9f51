package app.sync

/**
 * Supplies the server's updated-at value as a String.
 */
interface ServerUpdatedAtProvider {
    val serverUpdatedAt: String?
}

/** A pulled row as the watermark reads it. */
typealias SyncRow = ServerUpdatedAtProvider
