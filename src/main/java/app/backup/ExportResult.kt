package app.backup

import java.io.File

/** Result of an export: the archive and its manifest. */
data class ExportResult(
    val archive: File,
    val manifest: BackupManifest,
) {
    /**
     * Labelled Result rather than ExportResult; the manifest prints through its own toString.
     */
    override fun toString(): String = "Result(archive=$archive, manifest=$manifest)"
}
