/*
 * Plain value holder for one column's description, with a nullable type and a nullable default.
 */
package app.account.migration

data class PragmaColumn(
    val cid: Int,
    val name: String,
    val type: String?,
    val notnull: Int,
    val dflt_value: String?,
    val pk: Int
)
