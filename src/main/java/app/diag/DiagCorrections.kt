/*
 * Holds user-entered name, price, SKU and unit, serialized as userCorrections.
 */
package app.diag

data class DiagCorrections(
    val name: String,
    val price: String,
    val sku: String,
    val unit: String,
)
