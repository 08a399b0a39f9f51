package app.timeclock.ui;


import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.s3_2;

/**
 * A suspend block that flips a Boolean preference by writing the negation of filterUi's current
 * value under key.
 */
public final class ToggleVisibilitySuspend extends SuspendLambda implements Function2 {
    public final State filterUi;
    public final Preferences.Key key;
    public final int variant;
    public Object preferences;

    public ToggleVisibilitySuspend(Preferences.Key key, State state, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.key = key;
        this.filterUi = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
            default:
                lambda = new ToggleVisibilitySuspend(this.key, this.filterUi, continuation, 3);
                break;
        }
        lambda.preferences = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend runs directly and Unit is always returned, whatever it produces.
        ToggleVisibilitySuspend lambda = (ToggleVisibilitySuspend) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Store the inverse of the current value under the key
        ((MutablePreferences) this.preferences).e(this.key, Boolean.valueOf(!(Boolean) this.filterUi.getValue()));
        return Unit.INSTANCE;
    }
}
