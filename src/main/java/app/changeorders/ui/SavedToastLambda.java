package app.changeorders.ui;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

/**
 * Shows a "Saved" toast, then hands the captured string to the callback.
 */
public final class SavedToastLambda extends SuspendLambda implements Function2 {
    public final int caseIndex;
    public final Function1 onSaved;
    public final String savedMessage;
    public final Context context;

    public SavedToastLambda(Context context, Function1 onSaved, String savedMessage, Continuation cont, int caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.context = context;
        this.onSaved = onSaved;
        this.savedMessage = savedMessage;
    }

    /**
     * Makes a new instance for the given continuation and keeps the same context, callback and
     * message.
     */
    public final Continuation create(Object value, Continuation cont) {
        switch (caseIndex) {
            case 0:
                return new SavedToastLambda(this.context, this.onSaved, this.savedMessage, cont, 0);
            default:
                return new SavedToastLambda(this.context, this.onSaved, this.savedMessage, cont, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SavedToastLambda)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        String savedMessage = this.savedMessage;
        Function1 onSaved = this.onSaved;
        Context context = this.context;

        // Duration 0 is Toast.LENGTH_SHORT. The toast text is fixed, and the captured string goes
        // only to the callback. The toast shows first, so it appears even if the callback throws.
        Toast.makeText(context, "Saved", 0).show();
        onSaved.invoke(savedMessage);

        return Unit.INSTANCE;
    }
}
