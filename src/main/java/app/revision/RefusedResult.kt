/*
 * Share result for a refused share, giving a reason and optionally the blocking record.
 */
package app.revision

data class RefusedResult(
    val reason: String,
    val blockingRecord: String? = null,
) : ShareResult
