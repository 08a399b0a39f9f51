/*
 * Holds one searchable menu entry: title, route, optional opens value and keywords.
 */
package app.navigation

data class MenuSearchEntry(
    val title: String,
    val route: String,
    val opens: String? = null,
    val keywords: List<String> = emptyList(),
)
