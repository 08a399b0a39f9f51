/*
 * Coroutine body that shows a short Android toast reading "Saved" in the captured Context, then
 * passes the captured message string to the onSaved callback. invoke creates a fresh copy through
 * create with the given continuation before running invokeSuspend.
 */
package app.changeorders.ui;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

/**
 * Shows a "Saved" toast, then hands the captured string to the callback.
 */
public final class SavedToastLambda extends u6.j_2 implements E6.n_2 {
    public final int caseIndex;
    public final E6.k_2 onSaved;
    public final String savedMessage;
    public final Context context;

    public SavedToastLambda(Context context, E6.k_2 onSaved, String savedMessage, s6.d_2 cont, int caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.context = context;
        this.onSaved = onSaved;
        this.savedMessage = savedMessage;
    }

    public final s6.d_2 create(Object value, s6.d_2 cont) {
        switch (caseIndex) {
            case 0:
                return new SavedToastLambda(this.context, this.onSaved, this.savedMessage, cont, 0);
            default:
                return new SavedToastLambda(this.context, this.onSaved, this.savedMessage, cont, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SavedToastLambda)create((CoroutineScope)p1, (s6.d_2)p2)).invokeSuspend(n6.F_2.a);
    }

    public Object invokeSuspend(Object result) {
        t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
        s3_2.c(result);
        String savedMessage = this.savedMessage;
        E6.k_2 onSaved = this.onSaved;
        Context context = this.context;

        // The literal 0 is Toast.LENGTH_SHORT. Toast display needs a thread with a Looper,
        // normally the main thread, so this body has to run there.
        Toast.makeText(context, "Saved", 0).show();
        // The callback runs only after the toast is shown, so an exception it throws leaves the
        // toast visible while it propagates out of invokeSuspend.
        onSaved.invoke(savedMessage);

        return n6.F_2.a;
    }
}
