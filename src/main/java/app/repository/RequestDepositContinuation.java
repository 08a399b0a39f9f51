/*
 * Saves the Android context, deposit record and repository of DepositRepository.requestDeposit
 * across suspension and re-enters that method when its pending call completes.
 */
package app.repository;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.deposit.DepositEntity;

public final class RequestDepositContinuation extends ContinuationImpl {
    public DepositRepository L$0;
    public Context context;
    public String L$1;
    public DepositEntity deposit;
    public Object result;
    public int label;
    public final DepositRepository this$0;

    public RequestDepositContinuation(DepositRepository depositRepository,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes requestDeposit reuse this frame and the context it holds
        // rather than begin a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestDeposit(null, null, null, this);
    }
}
