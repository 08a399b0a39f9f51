package app.screenactions

import androidx.navigation.NavOptionsBuilder

/**
 * Shared lambda over three string arguments: [tag] selects either a DAO
 * statement run on a connection or a navigation options block. The DAO tags (0–15, 19–28 and
 * the else) stand in ScreenActionLambda.2.kt, out of the build.
 */
class ScreenActionLambda(
    val accountId: String?,
    val jobId: String,
    val entityId: String?,
    val tag: Int
) : (Any?) -> Any? {
    /**
     * tag is fixed at construction and picks one branch. first must be a NavOptionsBuilder for
     * 16–18. Any other type throws ClassCastException.
     */
    override fun invoke(first: Any?): Any? {
        return when (tag) {
            16 -> {
                val navigate = first as NavOptionsBuilder
                val changeOrderId = entityId
                // inclusive = true also removes the addTask destination itself, not just what sits
                // above it.
                navigate.popUpTo("changeOrder/${accountId}/${jobId}/${changeOrderId}/addTask") { inclusive = true }
            }
            17 -> {
                val navigate = first as NavOptionsBuilder
                // Without inclusive, the change-order detail destination stays on the stack and
                // becomes the top entry.
                navigate.popUpTo("changeOrderDetail/${accountId}/${jobId}/${entityId}")
            }
            18 -> {
                val navigate = first as NavOptionsBuilder
                val filterChangeOrderId = entityId
                // A null entityId selects the shorter route with no trailing change-order segment.
                if (filterChangeOrderId != null) {
                    navigate.popUpTo("addJobMaterial/${accountId}/${jobId}/${filterChangeOrderId}") { inclusive = true }
                } else {
                    navigate.popUpTo("addJobMaterial/${accountId}/${jobId}") { inclusive = true }
                }
                // launchSingleTop prevents a second copy when the destination is already on top.
                navigate.launchSingleTop = true
                // The branch ends in an assignment, which is not an expression, so Unit is
                // returned explicitly.
                Unit
            }
            else -> Unit
        }
    }
}
