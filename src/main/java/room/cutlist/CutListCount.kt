/*
 * Pairs a list id with two counts, total and cut.
 */
package room.cutlist

data class CutListCount(
    val listId: String,
    val total: Int,
    val cut: Int,
)
