/*
 * Parsed scan fields; null prices or unit become JSON null.
 */
package app.diag

data class DiagParsed(
    val name: String,
    val salePrice: String?,
    val regularPrice: String?,
    val identifiers: Map<String, String>,
    val unit: String?,
)
