/*
 * Acts as a one-argument callback whose action depends on kind: it switches a graphics layer to
 * offscreen compositing, returns a TaxonomyRow's id, or, for any other kind, only checks that the
 * value is a String.
 */
package app.approval

class ActionDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for a non-String value, and the result is
                // always Unit.
                value as String
                return Unit
            }
            1 -> {
                // Renders the layer offscreen; the scope marks the field changed only when it differs.
                (value as androidx.compose.ui.graphics.GraphicsLayerScope).compositingStrategy =
                    androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                return Unit
            }
            2 -> {
                return (value as TaxonomyRow).id
            }
            else -> {
                value as String
                return Unit
            }
        }
    }
}
