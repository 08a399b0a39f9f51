/*
 * Builds a two-argument suspend action that applies a single key and value pair to a mutable
 * preferences object by calling e on it. The action also carries a variant number from 0 to 4.
 * create copies the key, value and variant into a new instance bound to the preferences object.
 * invoke then runs that copy at once and returns Unit. All five variants perform the same write.
 */
package app.sync;

public final class PairedFieldSaveAction extends u6.SuspendLambda implements E6.Function2 {
    public Object preferences;
    public final int variant;
    public final M1.c_2 key;
    public final String value;
    /**
     * The parameter order is key, value, continuation, then variant, which differs from the order
     * of the fields.
     */
    public PairedFieldSaveAction(M1.c_2 preferenceKey, String str, s6.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.key = preferenceKey;
        this.value = str;
    }
    @Override
    public final s6.Continuation create(Object obj, s6.Continuation continuation) {
        // Cases 0 through 3 keep their variant number, and every other value falls to default,
        // which fixes it at 4. For example, a variant of 7 or -1 is copied as 4, and the write it
        // performs is unchanged.
        int variant = this.variant;
        String str = this.value;
        M1.c_2 preferenceKey = this.key;
        switch (variant) {
            case 0:
                PairedFieldSaveAction pairedFieldSaveAction = new PairedFieldSaveAction(preferenceKey, str, continuation, 0);
                // Binds the new instance to the preferences object received here, and
                // invokeSuspend later casts that object.
                pairedFieldSaveAction.preferences = obj;
                return pairedFieldSaveAction;
            case 1:
                PairedFieldSaveAction pairedFieldSaveAction2 = new PairedFieldSaveAction(preferenceKey, str, continuation, 1);
                pairedFieldSaveAction2.preferences = obj;
                return pairedFieldSaveAction2;
            case 2:
                PairedFieldSaveAction pairedFieldSaveAction3 = new PairedFieldSaveAction(preferenceKey, str, continuation, 2);
                pairedFieldSaveAction3.preferences = obj;
                return pairedFieldSaveAction3;
            case 3:
                PairedFieldSaveAction pairedFieldSaveAction4 = new PairedFieldSaveAction(preferenceKey, str, continuation, 3);
                pairedFieldSaveAction4.preferences = obj;
                return pairedFieldSaveAction4;
            default:
                PairedFieldSaveAction pairedFieldSaveAction5 = new PairedFieldSaveAction(preferenceKey, str, continuation, 4);
                pairedFieldSaveAction5.preferences = obj;
                return pairedFieldSaveAction5;
        }
    }
    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each branch builds a bound copy through create, runs its body synchronously with Unit,
        // and returns Unit, so the result does not depend on the variant.
        int variant = this.variant;
        M1.a_2 mutablePreferences = (M1.a_2) obj;
        s6.Continuation continuation = (s6.Continuation) completion;
        switch (variant) {
            case 0:
                PairedFieldSaveAction pairedFieldSaveActionCreate = (PairedFieldSaveAction) create(mutablePreferences, continuation);
                n6.Unit unit = n6.Unit.INSTANCE;
                pairedFieldSaveActionCreate.invokeSuspend(unit);
                return unit;
            case 1:
                PairedFieldSaveAction pairedFieldSaveActionCreate2 = (PairedFieldSaveAction) create(mutablePreferences, continuation);
                n6.Unit unit2 = n6.Unit.INSTANCE;
                pairedFieldSaveActionCreate2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PairedFieldSaveAction pairedFieldSaveActionCreate3 = (PairedFieldSaveAction) create(mutablePreferences, continuation);
                n6.Unit unit3 = n6.Unit.INSTANCE;
                pairedFieldSaveActionCreate3.invokeSuspend(unit3);
                return unit3;
            case 3:
                PairedFieldSaveAction pairedFieldSaveActionCreate4 = (PairedFieldSaveAction) create(mutablePreferences, continuation);
                n6.Unit unit4 = n6.Unit.INSTANCE;
                pairedFieldSaveActionCreate4.invokeSuspend(unit4);
                return unit4;
            default:
                PairedFieldSaveAction pairedFieldSaveActionCreate5 = (PairedFieldSaveAction) create(mutablePreferences, continuation);
                n6.Unit unit5 = n6.Unit.INSTANCE;
                pairedFieldSaveActionCreate5.invokeSuspend(unit5);
                return unit5;
        }
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch casts the bound preferences object and calls e with the stored key and
        // value, then returns Unit with no suspension. The switch only chooses between identical
        // code paths.
        int variant = this.variant;
        n6.Unit unit = n6.Unit.INSTANCE;
        M1.c_2 preferenceKey = this.key;
        String str = this.value;
        switch (variant) {
            case 0:
                t6.CoroutineSingletons coroutineSingletons = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
                n5.s3_2.c(obj);
                ((M1.a_2) this.preferences).e(preferenceKey, str);
                return unit;
            case 1:
                t6.CoroutineSingletons coroutineSingletons2 = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
                n5.s3_2.c(obj);
                ((M1.a_2) this.preferences).e(preferenceKey, str);
                return unit;
            case 2:
                t6.CoroutineSingletons coroutineSingletons3 = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
                n5.s3_2.c(obj);
                ((M1.a_2) this.preferences).e(preferenceKey, str);
                return unit;
            case 3:
                t6.CoroutineSingletons coroutineSingletons4 = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
                n5.s3_2.c(obj);
                ((M1.a_2) this.preferences).e(preferenceKey, str);
                return unit;
            default:
                t6.CoroutineSingletons coroutineSingletons5 = t6.CoroutineSingletons.COROUTINE_SUSPENDED;
                n5.s3_2.c(obj);
                ((M1.a_2) this.preferences).e(preferenceKey, str);
                return unit;
        }
    }
}
