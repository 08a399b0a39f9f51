package app.sync

import app.sample.data.OutboxWriter
import kotlin.coroutines.CoroutineContext

/** Coroutine context element carrying an [OutboxWriter] sink. */
class SinkContextElement(val sink: OutboxWriter) : CoroutineContext.Element {
    /**
     * The companion doubles as the key, so context[SinkContextElement] returns this element.
     */
    override val key get() = Key
    companion object Key : CoroutineContext.Key<SinkContextElement>
}
