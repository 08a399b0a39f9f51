/*
 * Flips a stored boolean. create copies key, filterUi and variant into a fresh instance and keeps
 * its first argument as preferences, and invokeSuspend writes the negation of filterUi's current
 * value under key through that preferences object. invoke chains the two: it calls create, then
 * invokeSuspend once with n6.F_2.a, and returns that same unit.
 */
package app.timeclock.ui;

import app.util.s3_2;

public final class ToggleVisibilitySuspend extends u6.j_2 implements E6.n_2 {
    public final b0.S0 filterUi;
    public final M1.c_2 key;
    public final int variant;
    /**
     * Set only by create, so invokeSuspend must run on an instance that create returned.
     */
    public Object preferences;

    public ToggleVisibilitySuspend(M1.c_2 key, b0.S0 state, s6.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.key = key;
        this.filterUi = state;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        ToggleVisibilitySuspend lambda;
        switch (this.variant) {
            case 0:
                lambda = new ToggleVisibilitySuspend(this.key, this.filterUi, continuation, 0);
                break;
            case 1:
                lambda = new ToggleVisibilitySuspend(this.key, this.filterUi, continuation, 1);
                break;
            case 2:
                lambda = new ToggleVisibilitySuspend(this.key, this.filterUi, continuation, 2);
                break;
            // Any variant other than 0, 1 or 2 is copied as 3.
            default:
                lambda = new ToggleVisibilitySuspend(this.key, this.filterUi, continuation, 3);
                break;
        }
        lambda.preferences = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleVisibilitySuspend lambda = (ToggleVisibilitySuspend) create((M1.a_2) obj, (s6.d_2) obj2);
        n6.F_2 unit = n6.F_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        s3_2.c(object);
        // Store the inverse of the current value under the key
        ((M1.a_2) this.preferences).e(this.key, Boolean.valueOf(!(Boolean) this.filterUi.getValue()));
        return n6.F_2.a;
    }
}
