/*
 * Flow wrapper that, on each collect, wraps the downstream collector in a new FilteringCollector.
 * That collector gets the stored tag and a mode taken from the variant, and the source flow is
 * then collected into it. If the source returns the suspension marker, it is passed up unchanged;
 * otherwise Unit is returned.
 */
package app.ui.customer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Flow that wraps each collector in a FilteringCollector carrying a tag
public final class TaggedFlow implements Flow {
    public final int variant;

    public final Flow source;

    public final java.lang.String tag;

    public TaggedFlow(Flow source, java.lang.String tag, int variant) {
        this.variant = variant;
        this.source = source;
        this.tag = tag;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object collect(@org.jetbrains.annotations.NotNull
    FlowCollector collector, @org.jetbrains.annotations.NotNull
    Continuation completion) {
        java.lang.Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.customer.FilteringCollector tagged_collector;
        // Variant 0 gives the collector mode 0, and any other variant value gives mode 1.
        switch (variant) {
            case 0:
                tagged_collector = new app.ui.customer.FilteringCollector(collector, tag, 0);
                break;
            default:
                tagged_collector = new app.ui.customer.FilteringCollector(collector, tag, 1);
                break;
        }
        java.lang.Object none = source.collect(tagged_collector, completion);
        // Passing the suspension marker up unchanged lets the calling coroutine resume later; any
        // other value means collection has finished.
        if (none == suspended) {
            return none;
        }
        return kotlin.Unit.INSTANCE;
    }
}
