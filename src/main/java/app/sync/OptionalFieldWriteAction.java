/*
 * Builds a two-argument suspend action that writes up to two string values into a mutable
 * preferences object and then removes both sync timestamp keys. The create step copies the
 * captured flags, values and keys into a fresh instance bound to the preferences object. invoke
 * then runs that instance's body at once and returns Unit.
 */
package app.sync;

import app.preferences.AppPreferences;

public final class OptionalFieldWriteAction extends u6.SuspendLambda implements E6.Function2 {
    public Object preferences;
    public final boolean skipFirst;
    public final String firstValue;
    public final M1.c_2 firstKey;
    public final boolean skipSecond;
    public final String secondValue;
    public final M1.c_2 secondKey;
    public OptionalFieldWriteAction(boolean skipFirst, String firstValue, M1.c_2 firstKey, boolean skipSecond, String secondValue, M1.c_2 secondKey, s6.Continuation continuation) {
        super(2, continuation);
        this.skipFirst = skipFirst;
        this.firstValue = firstValue;
        this.firstKey = firstKey;
        this.skipSecond = skipSecond;
        this.secondValue = secondValue;
        this.secondKey = secondKey;
    }
    @Override
    public final s6.Continuation create(Object obj, s6.Continuation continuation) {
        String str = this.secondValue;
        M1.c_2 preferenceKey = this.secondKey;
        OptionalFieldWriteAction optionalFieldWriteAction = new OptionalFieldWriteAction(this.skipFirst, this.firstValue, this.firstKey, this.skipSecond, str, preferenceKey, continuation);
        // The preferences object passed to create is kept here so that invokeSuspend can cast and
        // write to it.
        optionalFieldWriteAction.preferences = obj;
        return optionalFieldWriteAction;
    }
    @Override
    public final Object invoke(Object obj, Object completion) {
        // The body runs straight through with no suspension point, so Unit is returned directly.
        OptionalFieldWriteAction optionalFieldWriteActionCreate = (OptionalFieldWriteAction) create((M1.a_2) obj, (s6.Continuation) completion);
        n6.Unit unit = n6.Unit.INSTANCE;
        optionalFieldWriteActionCreate.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        t6.CoroutineSingletons coroutineSingletons = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
        n5.s3_2.c(obj);
        M1.a_2 mutablePreferences = (M1.a_2) this.preferences;
        // Each value is written only when its skip flag is off and it is present.
        if (!this.skipFirst) {
            String str = this.firstValue;
            if (str != null) {
                mutablePreferences.f(this.firstKey, str);
            }
        }
        if (!this.skipSecond) {
            String str2 = this.secondValue;
            if (str2 != null) {
                mutablePreferences.f(this.secondKey, str2);
            }
        }
        // Both timestamp keys are removed every time, even when both writes are skipped. For
        // example, with skipFirst true and secondValue "x", only secondKey is written, yet both
        // timestamps are still cleared.
        mutablePreferences.d(AppPreferences.lastSyncedAtKey);
        mutablePreferences.d(AppPreferences.lastPulledAtKey);
        return n6.Unit.INSTANCE;
    }
}
