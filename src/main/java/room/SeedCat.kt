/*
 * Immutable value holder whose data-class equality compares all five properties.
 */
package room

data class SeedCat(val id: String, val name: String, val icon: String, val billable: Int, val sort: Int)
