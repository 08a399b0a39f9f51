/*
 * Zero-argument callback that passes the captured invoice's number and then its job id to a
 * two-argument callback, and returns Unit.
 */
package app.ui.customer;

import kotlin.jvm.functions.Function0;

// Helper lambdas
public final class InvoiceNumberJobAction implements Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function2 callback;

    public final room.finance.InvoiceEntity invoice;

    public InvoiceNumberJobAction(kotlin.jvm.functions.Function2 callback, room.finance.InvoiceEntity invoice, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.invoice = invoice;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invoke() {
        // Both getters run on each invocation, so the values come from the invoice as it is at
        // that moment.
        callback.invoke(invoice.getNumber(), invoice.getJobId());
        return kotlin.Unit.INSTANCE;
    }
}
