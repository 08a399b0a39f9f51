/*
 * Base for actions described by an offset, a length and a mode, which subclasses carry out through
 * execute with an editor, applier, settings and trace recorder. createHandler returns no anchor
 * unless overridden, and toString gives the simple class name only in mode 0.
 */
package app.actions3

import androidx.datastore.preferences.protobuf.j_2
import composer.GroupAnchor
import composer.NodeApplier
import composer.SlotEditor
import ranges.Span
import app.persistent.SettingsMap

abstract class BaseAction(
    val offset: Int = 0,
    val length: Int = 0,
    var mode: Int = 0
) {
    abstract fun execute(
        renderNode: j_2,
        displayTrait: NodeApplier,
        context: SlotEditor,
        settings: SettingsMap,
        layoutEngine: TraceRecorder
    )

    open fun createHandler(renderNode: j_2): GroupAnchor? = null

    override fun toString(): String {
        return when (mode) {
            0 -> this::class.simpleName.orEmpty()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun rangeEnd1(action: BaseAction): Span = Span(action.offset + action.length, 1, 1, 0)

        @JvmStatic
        fun rangeEnd2(): Span = Span(0, 1, 1, 0)
    }
}
