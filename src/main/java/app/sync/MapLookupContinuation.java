/*
 * Carries the suspended state of the static SyncController2.drainUntilConverged, keeping the key,
 * map and three integer counters across suspensions so the drain can pick up at the step it left.
 */
package app.sync;

import java.util.Map;

public final class MapLookupContinuation extends u6.ContinuationImpl {
    public app.sync.SyncController2 current;
    public String key;
    public Map<?, ?> values;
    public int attempt;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final app.sync.SyncController2 controller;
    public MapLookupContinuation(app.sync.SyncController2 syncController2, u6.ContinuationImpl continuation) {
        super(continuation);
        this.controller = syncController2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the step; the re-entry passes a null and 0
        // as arguments, with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return app.sync.SyncController2.drainUntilConverged(this.controller, null, 0, this);
    }
}
