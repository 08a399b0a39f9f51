/*
 * Binds a DisappearingItemsAnimator to a DisappearingItemsNode: d builds a node holding the
 * animator, h moves an existing node to a different one, and equality and hashing use only the
 * animator.
 */
package app.db.tasks

internal class DisappearingItemsElement(
    val animator: DisappearingItemsAnimator
) : P0.Y_2<DisappearingItemsNode>() {
    override fun d(): DisappearingItemsNode = DisappearingItemsNode().also {
        it.animator = animator
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is DisappearingItemsElement && animator == other.animator)

    override fun h(node: DisappearingItemsNode) {
        // The node only switches to the new animator while it is attached.
        if (node.animator != animator && node.e.t_3) {
            // Same reset as DisappearingItemsNode.G0, done before the new animator claims the
            // node.
            with(node.animator) {
                reset()
                currentOwner = null
                currentIndex = -1
            }

            animator.activeNode = node
            node.animator = animator
        }
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String =
        "DisplayingDisappearingItemsElement(animator=$animator)"
}
