/*
 * Passes an OutboxEntry's id or jobId to onIdSelected when invoked, choosing which one by kind,
 * and then returns Unit.
 */
package app.changeorders.ui

import room.outbox.OutboxEntry

// Передаёт id или jobId записи outbox в колбэк; ветка выбирается по kind.
class OutboxEntryClickAction(
    @JvmField val onIdSelected: (String) -> Unit,
    @JvmField val entry: OutboxEntry,
    @JvmField val kind: Int
) : () -> Any {

    override operator fun invoke(): Any {
        when (this.kind) {
            // Kinds 0 and 1 behave the same and send entry.id.
            0 -> {
                val id = this.entry.id
                this.onIdSelected.invoke(id)
            }
            1 -> {
                val id = this.entry.id
                this.onIdSelected.invoke(id)
            }
            else -> {
                // Any other kind sends jobId; a null jobId throws NullPointerException before the
                // callback runs.
                val jobId = this.entry.jobId
                this.onIdSelected.invoke(jobId!!)
            }
        }
        return Unit
    }
}
