/*
 * Dispatches on index: the two shared instances, 0 and 1, do nothing, and any other index
 * invalidates focus on the given TargetNode.
 */
package app.focus

class ActionLambda(val index: Int) : (Any?) -> Any? {

    override fun invoke(modifier: Any?): Any? = when (index) {
        0 -> Unit
        1 -> Unit
        else -> (modifier as TargetNode).invalidateFocus()
    }

    companion object {
        val IGNORE_FOCUS = ActionLambda(0)
        val HANDLE_FOCUS = ActionLambda(1)
    }
}
