package app.approval

/**
 * Holds an id and a name; equality compares both fields.
 */
internal data class TaxonomyRow(val id: String, val name: String)
