/*
 * Draws each animator item that has a layer; F0 makes this node the animator's activeNode, and G0
 * resets the animator and clears its owner and index.
 */
package app.db.tasks

class DisappearingItemsNode : p0.q_2(), P0.m_2 {
    lateinit var animator: DisappearingItemsAnimator

    override fun A0(drawScope: P0.I_2) {
        val canvasScope = drawScope.e
        @Suppress("LoopToCallChain")
        for (index in 0..<animator.items.size) {
            val item = animator.items[index]
            val layer = item.layer ?: continue
            val offset = item.finalOffset
            val topLeft = layer.t
            // finalOffset and the layer's t pack x high and y low; an offset x of 100 with a t x
            // of 40 gives 60.
            val x = (offset shr 32).toInt().toFloat() - (topLeft shr 32).toInt()
            val y = (offset and 0xFFFFFFFFL).toInt().toFloat() - (topLeft and 0xFFFFFFFFL).toInt()
            (canvasScope.h.h_2 as u.d_2).r(x, y)
            // The finally block calls r with the negated values even when drawing throws.
            try {
                o5.p0_2.a(drawScope, layer)
            } finally {
                (canvasScope.h.h_2 as u.d_2).r(-x, -y)
            }
        }

        drawScope.b()
    }

    override fun F0() {
        animator.activeNode = this
    }

    override fun G0() {
        animator.reset()
        animator.currentOwner = null
        animator.currentIndex = -1
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is DisappearingItemsNode && animator == other.animator)

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String =
        "DisplayingDisappearingItemsNode(animator=$animator)"
}
