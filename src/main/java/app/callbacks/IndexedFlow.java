/*
 * Wraps an upstream Flow so that every collection passes through a MappingCollector. collect
 * builds a new MappingCollector around the caller's collector, with a mode number derived from
 * kind. It then lets the upstream flow collect into that wrapper under the caller's continuation
 * and returns either the suspension marker or Unit. Both fields are final and collect keeps
 * nothing between calls, so one IndexedFlow can be collected repeatedly.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Implements Flow directly; collect adds no context checks or exception handling of its own around
 * the upstream call.
 */
public final class IndexedFlow implements Flow {
    /**
     * Mode selector, not the mode itself: kinds 0 to 4 give the same number as the mode, kinds 5
     * to 24 give kind plus one, and any other value, negatives included, gives mode 26.
     */
    public final int kind;
    /**
     * Source flow; each collect call subscribes to it exactly once.
     */
    public final Flow upstream;

    /**
     * The flow comes first and the kind second; no kind is rejected here, and an out-of-range kind
     * only reaches the default branch when collect runs.
     */
    public IndexedFlow(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Normal completion value, used whenever the upstream collect returns without suspending.
        Unit unit = Unit.INSTANCE;
        // The branches differ only in the mode handed to MappingCollector; a new kind needs its
        // own case, since the default catches every unlisted value.
        switch (this.kind) {
            // Kinds 0 to 4 keep their own number, e.g. kind 2 builds MappingCollector(collector,
            // 2).
            case 0:
                // A fresh wrapper per call keeps separate or overlapping collections of this flow
                // from sharing one MappingCollector.
                MappingCollector mappingCollector = new MappingCollector(collector, 0);
                // The upstream flow emits into the wrapper, which holds the downstream collector,
                // and runs under the caller's continuation.
                Object collect = this.upstream.collect(mappingCollector, continuation);
                // COROUTINE_SUSPENDED must be passed back unchanged so that the caller suspends as
                // well and is resumed later through its continuation; any other result means
                // collection finished, and that result is replaced with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(collector, 1);
                Object collect2 = this.upstream.collect(mappingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(collector, 2);
                Object collect3 = this.upstream.collect(mappingCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(collector, 3);
                Object collect4 = this.upstream.collect(mappingCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : unit;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(collector, 4);
                Object collect5 = this.upstream.collect(mappingCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : unit;
            // From kind 5 on, the mode is one higher, so no kind yields mode 5: kind 5 gives 6 and
            // kind 12 gives 13.
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(collector, 6);
                Object collect6 = this.upstream.collect(mappingCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : unit;
            case 6:
                MappingCollector mappingCollector7 = new MappingCollector(collector, 7);
                Object collect7 = this.upstream.collect(mappingCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : unit;
            // Kind 7 passes mode 8, so code that reads a wrapper's mode cannot assume it equals
            // the kind that built it.
            case 7:
                MappingCollector mappingCollector8 = new MappingCollector(collector, 8);
                Object collect8 = this.upstream.collect(mappingCollector8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : unit;
            case 8:
                MappingCollector mappingCollector9 = new MappingCollector(collector, 9);
                Object collect9 = this.upstream.collect(mappingCollector9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : unit;
            case 9:
                MappingCollector mappingCollector10 = new MappingCollector(collector, 10);
                Object collect10 = this.upstream.collect(mappingCollector10, continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : unit;
            case 10:
                MappingCollector mappingCollector11 = new MappingCollector(collector, 11);
                Object collect11 = this.upstream.collect(mappingCollector11, continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : unit;
            case 11:
                MappingCollector mappingCollector12 = new MappingCollector(collector, 12);
                Object collect12 = this.upstream.collect(mappingCollector12, continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : unit;
            case 12:
                MappingCollector mappingCollector13 = new MappingCollector(collector, 13);
                Object collect13 = this.upstream.collect(mappingCollector13, continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : unit;
            case 13:
                MappingCollector mappingCollector14 = new MappingCollector(collector, 14);
                Object collect14 = this.upstream.collect(mappingCollector14, continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : unit;
            case 14:
                MappingCollector mappingCollector15 = new MappingCollector(collector, 15);
                Object collect15 = this.upstream.collect(mappingCollector15, continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : unit;
            case 15:
                MappingCollector mappingCollector16 = new MappingCollector(collector, 16);
                Object collect16 = this.upstream.collect(mappingCollector16, continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : unit;
            case 16:
                MappingCollector mappingCollector17 = new MappingCollector(collector, 17);
                Object collect17 = this.upstream.collect(mappingCollector17, continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : unit;
            case 17:
                MappingCollector mappingCollector18 = new MappingCollector(collector, 18);
                Object collect18 = this.upstream.collect(mappingCollector18, continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : unit;
            case 18:
                MappingCollector mappingCollector19 = new MappingCollector(collector, 19);
                Object collect19 = this.upstream.collect(mappingCollector19, continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : unit;
            case 19:
                MappingCollector mappingCollector20 = new MappingCollector(collector, 20);
                Object collect20 = this.upstream.collect(mappingCollector20, continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : unit;
            case 20:
                MappingCollector mappingCollector21 = new MappingCollector(collector, 21);
                Object collect21 = this.upstream.collect(mappingCollector21, continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : unit;
            case 21:
                MappingCollector mappingCollector22 = new MappingCollector(collector, 22);
                Object collect22 = this.upstream.collect(mappingCollector22, continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : unit;
            case 22:
                MappingCollector mappingCollector23 = new MappingCollector(collector, 23);
                Object collect23 = this.upstream.collect(mappingCollector23, continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : unit;
            case 23:
                MappingCollector mappingCollector24 = new MappingCollector(collector, 24);
                Object collect24 = this.upstream.collect(mappingCollector24, continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : unit;
            // Kind 24 is the highest listed kind and yields mode 25.
            case 24:
                MappingCollector mappingCollector25 = new MappingCollector(collector, 25);
                Object collect25 = this.upstream.collect(mappingCollector25, continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : unit;
            // Every other value lands here with mode 26, e.g. kind 25, kind 100 or kind -1.
            default:
                MappingCollector mappingCollector26 = new MappingCollector(collector, 26);
                Object collect26 = this.upstream.collect(mappingCollector26, continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : unit;
        }
    }
}
