package app.focus

import androidx.compose.ui.node.ModifierNodeElement

class DelegatingElement(
    val owner: NodeHolder
) : ModifierNodeElement<TargetNode>() {

    override fun create(): TargetNode {
        // Returns the owner's existing node instead of a new one, so both share state.
        return owner.node
    }

    override fun update(node: TargetNode) {
        // The node is shared with the owner; nothing to update.
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode() = owner.node.hashCode()
}
