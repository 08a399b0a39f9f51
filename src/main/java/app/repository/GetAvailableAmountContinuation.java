/*
 * Saves the user id and currency code of DepositRepository.getAvailableAmount across suspension
 * and resumes that method when its pending call completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAvailableAmountContinuation extends ContinuationImpl {
    public Object currencyCode;
    public String userId;
    public String L$0;
    public Object result;
    public int label;
    public final DepositRepository this$0;

    public GetAvailableAmountContinuation(DepositRepository depositRepository,
                                          ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals getAvailableAmount to continue with this frame from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAvailableAmount(null, null, this);
    }
}
