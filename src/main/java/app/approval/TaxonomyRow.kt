/*
 * Pairs an id with a display name for one taxonomy entry.
 */
package app.approval

data class TaxonomyRow(val id: String, val name: String)
