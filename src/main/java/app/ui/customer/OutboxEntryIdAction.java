/*
 * Zero-argument callback that passes the captured outbox entry's id to a one-argument callback and
 * returns Unit.
 */
package app.ui.customer;

import kotlin.jvm.functions.Function0;

// Helper lambdas
public final class OutboxEntryIdAction implements Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    public final room.outbox.OutboxEntry entry;

    public OutboxEntryIdAction(kotlin.jvm.functions.Function1 callback, room.outbox.OutboxEntry entry, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.entry = entry;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invoke() {
        // The id is read when this is invoked, and the variant field plays no part in this path.
        callback.invoke(entry.getId());
        return kotlin.Unit.INSTANCE;
    }
}
