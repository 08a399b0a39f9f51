package app.pricing2

import java.util.LinkedHashMap

/**
 * Data extracted from a shelf tag.
 */
data class ShelfTagData(
    /** Raw text from the tag. */
    val rawText: String,
    /** Product name from the tag. */
    val productName: String,
    /** Identifiers found on the tag. */
    val identifiers: LinkedHashMap<String, String>,
    val salePrice: String?,
    val regularPrice: String?,
    val unit: String?,
    val promoLabels: List<String>,
    val promoEndDates: List<String>
)
