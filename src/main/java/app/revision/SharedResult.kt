/*
 * Share result that carries a ShareOutcome and an untyped value, which may be null.
 */
package app.revision

data class SharedResult(
    val outcome: ShareOutcome,
    val value: Any?,
) : ShareResult
