/*
 * Turns a four-argument function call into a new ScheduleUiHelpers by casting each untyped
 * argument to its constructor parameter type; an argument of the wrong type fails with
 * ClassCastException.
 */
package app.autofill;

import android.content.Context;

import kotlin.jvm.functions.Function4;

public final class ClockOutCoroutine implements Function4 {
    @Override
    public final Object invoke(Object contextKeyArg, Object contextArg, Object onDialogArg, Object handleArg) {
        s6.i_2 contextKeyType = (s6.i_2) contextKeyArg;
        Context context = (Context) contextArg;
        LocationEditorLambda onDialog = (LocationEditorLambda) onDialogArg;
        h1.b_2 handle = (h1.b_2) handleArg;
        return new ScheduleUiHelpers(contextKeyType, context, onDialog, handle);
    }
}
