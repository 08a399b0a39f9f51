/*
 * Immutable value holder whose equality and copy cover all six properties.
 */
package room

data class SeedType(val id: String, val name: String, val category: String, val color: Long, val blocks: Int, val sort: Int)
