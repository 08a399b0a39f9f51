/*
 * Carries the suspended state of SyncFoundation.enqueueOrgRatesUpsert, saving the engine, id and
 * rates entity between suspensions.
 */
package app.sync;

import room.org.OrgRatesEntity;

public final class SyncOrgRatesContinuation extends u6.ContinuationImpl {
    public SyncEngine engine;
    public String id;
    public OrgRatesEntity rates;
    public Object result;
    public int label;
    public SyncOrgRatesContinuation(s6.Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the step stays in the lower bits; the call re-enters with three
        // nulls and this continuation.
        this.label |= Integer.MIN_VALUE;
        return com.example.ellevel.data.sync.SyncFoundation.enqueueOrgRatesUpsert(null, null, null, this);
    }
}
