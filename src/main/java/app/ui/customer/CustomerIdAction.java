/*
 * Zero-argument callback that passes the captured customer's id to the captured one-argument
 * callback and returns Unit.
 */
package app.ui.customer;

import kotlin.jvm.functions.Function0;

// Helper lambdas
public final class CustomerIdAction implements Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    public final room.customer.CustomerEntity customer;

    public CustomerIdAction(kotlin.jvm.functions.Function1 callback, room.customer.CustomerEntity customer, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.customer = customer;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invoke() {
        // The id is read each time this is invoked, not at construction.
        callback.invoke(customer.getId());
        return kotlin.Unit.INSTANCE;
    }
}
