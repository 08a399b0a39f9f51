/*
 * Attaches a FocusRequester to a FocusRequesterNode: create sets the requester, and update moves
 * the node from the old requester's node list to the new one's.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

internal class FocusRequesterElement(
    val focusRequester: FocusRequester
) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create() = FocusRequesterNode().apply { focusRequester = this@FocusRequesterElement.focusRequester }

    override fun update(node: FocusRequesterNode) {
        // Unlink before reassigning, or the old requester keeps a reference to this node.
        node.focusRequester.nodes.unlink(node)
        node.focusRequester = focusRequester
        focusRequester.nodes.link(node)
    }

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        if (focusRequester != other.focusRequester) return false

        return true
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
