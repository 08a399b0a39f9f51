/*
 * Wraps a source Flow so that each collection passes the source's values through a
 * MappingCollector built for the held MainActivity. The kind chooses the collector's mode: kind 0
 * builds mode 0, and any other kind builds mode 1. Results from the source's collect are passed
 * straight back to the caller.
 */
package app.screen;

import com.example.ellevel.MainActivity;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ActivityFlow implements Flow {
    public final int kind;
    public final MainActivity activity;
    public final Flow source;

    public ActivityFlow(Flow flow, MainActivity mainActivity, int i) {
        this.kind = i;
        this.source = flow;
        this.activity = mainActivity;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.kind) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, this.activity, 0);
                Object collect = this.source.collect(mappingCollector, continuation);
                // When the source's collect suspends, it returns the COROUTINE_SUSPENDED marker.
                // That marker must go back to the caller unchanged so the caller can resume later.
                // Any other result means collection finished, and Unit is returned.
                obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Unit unit = Unit.INSTANCE;
                if (collect == obj) {
                    return collect;
                }
                return unit;
            default:
                // Every kind other than 0 lands here. The branch behaves like kind 0: its test is
                // inverted, but it gives the same two outcomes.
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, this.activity, 1);
                Object collect2 = this.source.collect(mappingCollector2, continuation);
                obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Unit unit2 = Unit.INSTANCE;
                if (collect2 != obj) {
                    return unit2;
                }
                return collect2;
        }
    }
}
