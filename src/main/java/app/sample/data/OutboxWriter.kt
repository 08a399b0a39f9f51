package app.sample.data

/**
 * A sink that outbox writes can be redirected to. While a [app.sync.SinkContextElement] carrying
 * one is in the coroutine context, new local rows are handed to the sink instead of being stored.
 */
interface OutboxWriter
