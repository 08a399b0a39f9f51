/*
 * Keeps the state of LicensingRepository.changeCrewRole while the method is suspended, three
 * strings and one object among it, then re-enters the method with the awaited result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeCrewRoleContinuation extends ContinuationImpl {
    public LicensingRepository owner;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final LicensingRepository outer;

    public ChangeCrewRoleContinuation(LicensingRepository licensingRepository,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.outer = licensingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and changeCrewRole uses the rest of label to know where to
        // continue.
        this.label |= Integer.MIN_VALUE;
        return this.outer.changeCrewRole(null, null, null, null, this);
    }
}
