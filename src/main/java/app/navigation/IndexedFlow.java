package app.navigation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects source through a new ValueMappingCollector tagged with variant. Because each
 * collect call builds a fresh collector, repeated or parallel collections share no collector
 * state.
 */
public final class IndexedFlow implements Flow {
    public final int variant;
    public final Flow source;
    /**
     * Never called here; it is only handed to each new collector.
     */
    public final androidx.datastore.preferences.core.Preferences.Key transform;

    /**
     * variant is stored without a check, so out-of-range values are accepted and take the default
     * branch.
     */
    public IndexedFlow(Flow flow, androidx.datastore.preferences.core.Preferences.Key transform, int variant) {
        this.variant = variant;
        this.source = flow;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The cases differ only in the tag given to the collector. Variants 0 to 13 pass
        // themselves. Any other value, including negatives and anything from 14 up, passes 14, so
        // variant 20 behaves exactly like 14. A new tag needs its own case before default.
        switch (this.variant) {
            // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends as well. Any
            // other result means collection has finished, and it is replaced by Unit, so whatever
            // source.collect returned is dropped.
            case 0: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 0), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 1: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 1), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 2: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 2), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 3: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 3), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 4: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 4), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 5: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 5), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 6: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 6), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 7: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 7), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 8: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 8), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 9: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 9), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 10: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 10), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 11: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 11), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 12: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 12), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            case 13: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 13), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
            // Catches every variant not listed above and maps it to tag 14.
            default: {
                // Call the source flow's collect method to collect elements from the source Flow
                Object collectResult = source.collect(
                        new ValueMappingCollector(flowCollector, transform, 14), continuation);

                // If the result of collection is not COROUTINE_SUSPENDED, return Unit.INSTANCE
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
            }
        }
    }
}
