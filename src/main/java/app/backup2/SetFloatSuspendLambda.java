package app.backup2;


import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.s3_2;

public final class SetFloatSuspendLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final Preferences.Key key;
    public final float value;

    public SetFloatSuspendLambda(Preferences.Key preferenceKey, float f, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a new instance and keeps the argument in result, so separate runs
        // never share it.
        SetFloatSuspendLambda setFloatSuspendLambda = new SetFloatSuspendLambda(this.key, this.value, continuation);
        setFloatSuspendLambda.result = obj;
        return setFloatSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFloatSuspendLambda setFloatSuspendLambda = (SetFloatSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so invoke ignores its return and always gives
        // back unit.
        setFloatSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        MutablePreferences filterResult = (MutablePreferences) this.result;
        Float f = new Float(this.value);
        filterResult.e(this.key, f);
        return Unit.INSTANCE;
    }
}
