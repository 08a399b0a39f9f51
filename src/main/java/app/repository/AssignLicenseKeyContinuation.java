/*
 * Holds the suspended state of LicensingRepository.assignLicenseKey, keeping the crew profile id
 * and repository between steps, and resumes that method when the awaited work returns.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssignLicenseKeyContinuation extends ContinuationImpl {
    public LicensingRepository license;
    public String crewProfileId;
    public Object L$0;
    public Object result;
    public int label;
    public final LicensingRepository this$0;

    public AssignLicenseKeyContinuation(LicensingRepository licensingRepository,
                                        ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resume, so assignLicenseKey reuses this frame instead of starting
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.assignLicenseKey(null, null, null, this);
    }
}
