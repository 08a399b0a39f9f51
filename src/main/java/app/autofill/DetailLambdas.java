/*
 * Holds a shared lookup key and a ClockOutCoroutine instance, plus two helpers that only use
 * ScheduleUiHelpers on API 28 and above. rememberScheduleUiHelpers builds the helper during
 * composition and caches it in the composer's slot, returning null on older platforms.
 * addContextItems then either passes the channel and callback to that helper or invokes the
 * callback directly. In both paths it then calls J.b_2.a when both descriptions are present.
 */
package app.autofill;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.channel2.DualChannel;

import app.cutlist.ui.DefaultStateFactory;

import b0.T0_2;

import kotlin.jvm.functions.Function1;

public abstract class DetailLambdas {
    /**
     * Read through the composer in rememberScheduleUiHelpers; its default comes from
     * DefaultStateFactory(8).
     */
    public static final T0_2 CONTEXT_KEY;
    public static final ClockOutCoroutine CLOCK_OUT;

    static {
        CONTEXT_KEY = new T0_2(new DefaultStateFactory(8));
        CLOCK_OUT = new ClockOutCoroutine();
    }

    public static final void addContextItems(DualChannel ch, Context context, boolean dark, CharSequence contentDescription, a1.M_2 textDescription, AccountSeeder uiHelpers, Function1 callback) {
        // Fallback: below API 28, when a description is null, or when the helper is missing or not
        // a ScheduleUiHelpers, the callback alone fills the channel.
        if (Build.VERSION.SDK_INT < 28 || contentDescription == null || textDescription == null || uiHelpers == null || !(uiHelpers instanceof ScheduleUiHelpers)) {
            callback.invoke(ch);
            // Both descriptions are checked again here because the fallback may have been reached
            // through a null one.
            if (textDescription != null && contentDescription != null) {
                J.b_2.a(ch, context, dark, contentDescription, textDescription.a);
            }
            return;
        }
        ((ScheduleUiHelpers) uiHelpers).addItems(ch, contentDescription, textDescription.a, callback);
        J.b_2.a(ch, context, dark, contentDescription, textDescription.a);
    }

    public static final AccountSeeder rememberScheduleUiHelpers(LocationEditorLambda onDialog, h1.b_2 config, b0.m_2 composer, int changed) {
        b0.r_2 composerImpl = (b0.r_2) composer;
        // Every exit below, including the early return, calls q(false) after this c0 call, so any
        // new return path must keep that pairing.
        composerImpl.c0(430530635);
        if (Build.VERSION.SDK_INT < 28) {
            composerImpl.q(false);
            return null;
        }
        Context localContext = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
        s6.i_2 contextKey = (s6.i_2) composerImpl.k(CONTEXT_KEY);
        // recreate the helpers when the context, the key or the config changed
        boolean invalid = (composerImpl.g(contextKey) | composerImpl.g(localContext) | (
                (changed & 112 ^ 48) > 32 && composerImpl.g(config) || (changed & 48) == 32
        ));
        // The first two g calls are joined with a non-short-circuit |, so each one runs even when
        // an earlier one is already true.
        Object slot = composerImpl.Q();
        // A new helper is stored when an input changed or the slot still holds b0.l_2.a; otherwise
        // the instance cached by an earlier call is returned.
        if (invalid || slot == b0.l_2.a) {
            slot = new ScheduleUiHelpers(contextKey, localContext, onDialog, config);
            composerImpl.n0(slot);
        }
        composerImpl.q(false);
        return (AccountSeeder) slot;
    }
}
