/*
 * Builds a FocusPropertiesNode holding the configuration block, and update hands the new block to
 * the existing node.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

internal class FocusPropertiesElement(val block: FocusProperties.() -> Unit) : ModifierNodeElement<FocusPropertiesNode>() {
    override fun create() = FocusPropertiesNode().apply { block = this@FocusPropertiesElement.block }

    override fun update(node: FocusPropertiesNode) {
        node.block = block
    }

    override fun hashCode(): Int = block.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusPropertiesElement) return false
        // Blocks are compared by reference, so a fresh lambda instance counts as changed and
        // triggers update.
        return block === other.block
    }
}
