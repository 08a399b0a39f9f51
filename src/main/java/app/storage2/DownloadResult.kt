package app.storage2

/** The answer of a free-space check: [DownloadSuccess] or [InsufficientSpace]. */
interface DownloadResult

/** The space asked for is there. */
object DownloadSuccess : DownloadResult
