/*
 * Holds the state of LicensingRepository.freeLicenseKey while it is suspended, including a license
 * key record, and resumes that method when the awaited call returns.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.licensing.LicenseKeyEntity;

public final class FreeLicenseKeyContinuation extends ContinuationImpl {
    public LicensingRepository license;
    public String L$0;
    public LicenseKeyEntity key;
    public Object result;
    public int label;
    public final LicensingRepository this$0;

    public FreeLicenseKeyContinuation(LicensingRepository licensingRepository,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, freeLicenseKey continues from this frame at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.freeLicenseKey(null, null, this);
    }
}
