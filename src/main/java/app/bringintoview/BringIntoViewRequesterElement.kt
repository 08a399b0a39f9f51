/*
 * Creates and updates the modifier node that links a layout node to a BringIntoViewRequesterImpl,
 * moving the node between requesters' request lists when the element changes.
 */
package app.bringintoview

import androidx.compose.ui.node.ModifierNodeElement

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterImpl?,
) : ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun create(): BringIntoViewRequesterNode = BringIntoViewRequesterNode().apply {
        this.requester = this@BringIntoViewRequesterElement.requester
    }

    override fun update(node: BringIntoViewRequesterNode) {
        // The node is removed from its old requester before being added to the new one, so it is
        // not left in the old list.
        node.requester?.requests?.remove(node)
        requester?.requests?.add(node)
        node.requester = requester
    }

    override fun hashCode(): Int = requester!!.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BringIntoViewRequesterElement &&
                requester == other.requester
    }
}
