/*
 * Suspend lambda that hands a captured key and float to the receiver object it is invoked with,
 * finishing in one step without suspending; create stores that receiver in result for
 * invokeSuspend to read.
 */
package app.backup2;

import app.util.s3_2;

public final class SetFloatSuspendLambda extends u6.j_2 implements E6.n_2 {
    public Object result;
    public final M1.c_2 key;
    public final float value;

    public SetFloatSuspendLambda(M1.c_2 preferenceKey, float f, s6.d_2 continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = f;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        SetFloatSuspendLambda setFloatSuspendLambda = new SetFloatSuspendLambda(this.key, this.value, continuation);
        // invokeSuspend casts result to M1.a_2, so it must be set here before the body runs.
        setFloatSuspendLambda.result = obj;
        return setFloatSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFloatSuspendLambda setFloatSuspendLambda = (SetFloatSuspendLambda) create((M1.a_2) obj, (s6.d_2) obj2);
        n6.F_2 unit = n6.F_2.a;
        setFloatSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
        s3_2.c(obj);
        M1.a_2 filterResult = (M1.a_2) this.result;
        // The float is boxed for the e call.
        Float f = new Float(this.value);
        filterResult.e(this.key, f);
        return n6.F_2.a;
    }
}
