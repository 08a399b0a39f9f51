/*
 * Holds one snapshot file's parsed schema version, size and timestamp.
 */
package app.update

import java.io.File

data class SnapshotInfo(
    val schemaVersion: Int,
    val file: File,
    val sizeBytes: Long,
    val takenAtMillis: Long
)
