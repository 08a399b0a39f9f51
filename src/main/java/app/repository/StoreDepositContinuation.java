/*
 * Resumption frame for DepositRepository.storeDeposit, holding the context, a ContractAnchor, many
 * object slots, two doubles and an int between suspension points. Unlike the other frames here, it
 * wraps a completed outcome in kotlin.Result before returning it.
 */
package app.repository;

import android.content.Context;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreDepositContinuation extends ContinuationImpl {
    public Context context;
    public String L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public ContractAnchor pi;
    public double D$0;
    public double D$1;
    public int I$0;
    public Object result;
    public int label;
    public final DepositRepository this$0;

    public StoreDepositContinuation(DepositRepository depositRepository,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // storeDeposit returns a Serializable that is either the suspension marker or a finished
        // value.
        Serializable outcome = this.this$0.storeDeposit(null, null, null, 0.0d, null, this);
        // Only a finished value is boxed in Result. The marker must reach the caller unchanged,
        // because the caller compares it by identity to know the coroutine is still suspended.
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new Result(outcome);
        }
        return outcome;
    }
}
