package app.backup

import java.io.File

/**
 * One entity's export, closed (flushed + closed) so its SHA-256 is final.
 */
data class ClosedExport(
    val name: String,
    val file: File,
    val rows: Int,
    val sha256: String,
) {
    /**
     * Same fields as the generated toString, but labelled Closed rather than ClosedExport.
     */
    override fun toString(): String = "Closed(name=$name, file=$file, rows=$rows, sha256=$sha256)"
}
