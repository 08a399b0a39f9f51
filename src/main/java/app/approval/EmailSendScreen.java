/*
 * Builds a prompt for adding an email address when none is on file. In order, it shows an icon, a
 * title, a message naming recipientEmail, a text field bound to emailState, a row of two buttons,
 * and a bottom button. The default mode rebuilds a mode-0 instance from the same fields and passes
 * it through j0.i_2.c into F5_2.a, so both modes share one state, one callback object, one scope
 * and one context. Every handler is kept through Q() and n0, and is rebuilt only when one of its
 * inputs reports a change or nothing is stored yet.
 */
package app.approval;

import Y.A0_2;
import Y.F5_2;
import Y.M4_2;
import Y.M6_2;
import Y.N4_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.q4;
import Y.z0_2;
import Y.z2_2;

import android.content.Context;

import app.callbacks.ActionContent;
import app.navigation.ActionRunner;
import app.ui.ImageVectors;

import b0.T0_2;

import kotlinx.coroutines.CoroutineScope;

import z.C0_2;
import z.H0_2;

public final class EmailSendScreen implements E6.n_2 {
    public final int mode;
    public final String recipientEmail;
    public final boolean sendEnabled;
    public final b0.Y_2 emailState;
    public final EmailSendController sendCallbacks;
    public final CoroutineScope scope;
    public final Context context;
    public final boolean isSending;

    /**
     * mode comes from the last argument; z1 is stored as sendEnabled and z2 as isSending.
     */
    public EmailSendScreen(String str, boolean z1, b0.Y_2 mutableState, EmailSendController emailSendController, CoroutineScope coroutineScope, Context context, boolean z2, int i) {
        this.mode = i;
        this.recipientEmail = str;
        this.sendEnabled = z1;
        this.emailState = mutableState;
        this.sendCallbacks = emailSendController;
        this.scope = coroutineScope;
        this.context = context;
        this.isSending = z2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Mode 0 draws the prompt content; any other mode wraps a mode-0 instance in a surface.
        switch (this.mode) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    b0.r_2 skipComposer;
                    // This is the same skip test as in the other branch: when the low two bits
                    // equal 2 and F() is true, only W() is called.
                    if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
                        skipComposer.W();
                    } else {
                        p0.o_2 modifierCompanion = p0.o_2.a;
                        p0.r_2 columnModifier = z.e_2.B(H0_2.d(modifierCompanion, 1.0F), 24);
                        p0.h columnAlignment = p0.c_2.t;
                        z.w_2 columnPolicy = z.v_2.a(z.k_2.h(14), columnAlignment, composer, 54);
                        b0.r_2 impl = (b0.r_2) composer;
                        int keyHash = Long.hashCode(impl.T);
                        b0.m0_2 localMap = impl.m();
                        p0.r_2 materialized = p0.a_2.c(composer, columnModifier);
                        P0.g_2.a.getClass();
                        P0.e_2 nodeConstructor = P0.f_2.b;
                        // The column is opened like every node here: g0, then l or q0 depending on
                        // S, then the five setter calls.
                        impl.g0();
                        if (impl.S) {
                            impl.l(nodeConstructor);
                        } else {
                            impl.q0();
                        }
                        P0.d_2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        P0.d_2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        P0.d_2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, keyHashValue, setKeyHash);
                        P0.c_2 applyKeyHash = P0.f_2.h;
                        b0.s_2.v(composer, applyKeyHash);
                        P0.d_2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, materialized);
                        C0.g_2 icon = ImageVectors.emailIcon();
                        T0_2 colorsKey = A0_2.a;
                        // The icon colour is field a of the A0_2.a lookup; the message below uses
                        // field s of the same lookup.
                        long iconColor = ((z0_2) impl.k(colorsKey)).a;
                        z2_2.b(icon, null, H0_2.n(modifierCompanion, 40), iconColor, composer, 432, 0);
                        T0_2 typographyKey = N6_2.a;
                        a1.N_2 titleStyle = ((M6_2) impl.k(typographyKey)).f;
                        d6_2.b("No email on file", null, 0L, 0L, null, null, null, 0L, null, new l1.k_2(3), 0L, 0,
                                false, 0, 0, titleStyle, composer, 6, 0, 130046);
                        // recipientEmail is spliced in after "saved for ", so a value X reads
                        // "There's no email address saved for X, ...".
                        String message = "There's no email address saved for " + recipientEmail
                                + ", so Brickmoor email can't send this document. Add one now and it'll go out right away.";
                        a1.N_2 messageStyle = ((M6_2) impl.k(typographyKey)).k;
                        d6_2.b(message, null, ((z0_2) impl.k(colorsKey)).s, 0L, null, null, null, 0L, null, new l1.k_2(3), 0L, 0,
                                false, 0, 0, messageStyle, composer, 0, 0, 130042);
                        b0.Y_2 emailState = this.emailState;
                        // The text field is seeded from emailState.getValue() each time this
                        // branch runs.
                        String value = (String) emailState.getValue();
                        boolean sendEnabled = this.sendEnabled;
                        I.e0_2 keyboardOptions = new I.e0_2(0, 6, 7, 115);
                        // The text field and the two non-send buttons receive the negation of
                        // sendEnabled. So when sendEnabled is true, they get false, while the send
                        // content built from sendEnabled gets true.
                        boolean enabled = !sendEnabled;
                        p0.r_2 fieldModifier = H0_2.d(modifierCompanion, 1.0F);
                        impl.c0(-927390762);
                        // The change handler is a StateUpdater over emailState. It is rebuilt and
                        // passed to n0 only when g(emailState) is true or Q() returns the b0.l_2.a
                        // sentinel; otherwise the stored handler is reused.
                        boolean emailChanged = impl.g(emailState);
                        Object rememberedChange = impl.Q();
                        b0.e_2 empty = b0.l_2.a;
                        if (emailChanged || rememberedChange == empty) {
                            rememberedChange = new StateUpdater(emailState, 3);
                            impl.n0(rememberedChange);
                        }
                        E6.k_2 onEmailChange = (E6.k_2) rememberedChange;
                        impl.q(false);
                        a4_2.b(value, onEmailChange, fieldModifier, enabled, false, null, EmailPromptLambdas.emailFieldLabel, null, null, null, null, null, false, null, keyboardOptions,
                                null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 8224688);
                        p0.r_2 rowModifier = z.e_2.F(H0_2.d(modifierCompanion, 1.0F), 0.0F, 4, 0.0F, 0.0F, 13);
                        C0_2 rowPolicy = z.A0_2.a(z.k_2.h(20), p0.c_2.p, composer, 6);
                        int rowKeyHash = Long.hashCode(impl.T);
                        b0.m0_2 rowLocalMap = impl.m();
                        p0.r_2 rowMaterialized = p0.a_2.c(composer, rowModifier);
                        impl.g0();
                        if (impl.S) {
                            impl.l(nodeConstructor);
                        } else {
                            impl.q0();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowPolicy);
                        b0.s_2.z(setLocalMap, composer, rowLocalMap);
                        b0.s_2.p(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                        b0.s_2.v(composer, applyKeyHash);
                        b0.s_2.z(setModifier, composer, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Both row buttons get the same z.k0_2, built from 1.0F and true.
                        z.k0_2 firstWeight = new z.k0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        impl.c0(1854714942);
                        EmailSendController callbacks = this.sendCallbacks;
                        boolean callbacksChanged = impl.g(callbacks);
                        Object rememberedFirstAction = impl.Q();
                        if (callbacksChanged || rememberedFirstAction == empty) {
                            // CompleteAction built with 0 serves the first row button, and with 1
                            // the bottom button. Both are rebuilt only when g(callbacks) is true
                            // or nothing is stored yet.
                            rememberedFirstAction = new CompleteAction(callbacks, 0);
                            impl.n0(rememberedFirstAction);
                        }
                        E6.a_2 onFirstClick = (E6.a_2) rememberedFirstAction;
                        impl.q(false);
                        q4.o(onFirstClick, firstWeight, enabled, null, null, null, null, EmailPromptLambdas.rowButtonContent, composer, 805306368, 504);
                        if (!(1.0F > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        z.k0_2 secondWeight = new z.k0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        impl.c0(1854724462);
                        CoroutineScope scope = this.scope;
                        // The single | operator evaluates every check, so i(scope), g(callbacks),
                        // g(emailState) and i(context) all run even after one of them returns
                        // true. Any one returning true rebuilds the ActionRunner.
                        boolean inputsChanged = impl.i(scope) | impl.g(callbacks) | impl.g(emailState);
                        Context context = this.context;
                        boolean sendInputsChanged = inputsChanged | impl.i(context);
                        Object rememberedSendAction = impl.Q();
                        if (sendInputsChanged || rememberedSendAction == empty) {
                            // The ActionRunner is built from all four checked inputs plus the
                            // value 26.
                            ActionRunner runner = new ActionRunner(scope, callbacks, emailState, context, 26);
                            impl.n0(runner);
                            rememberedSendAction = runner;
                        }
                        E6.a_2 onSend = (E6.a_2) rememberedSendAction;
                        impl.q(false);
                        // The send button's content is an ActionContent built from sendEnabled,
                        // wrapped through j0.i_2.c with the composer.
                        j0.d_2 sendContent = j0.i_2.c(-1439420713, new ActionContent(sendEnabled, 10), composer);
                        // isSending, not the negated flag, goes in the third position, where the
                        // other buttons take the negation of sendEnabled.
                        q4.b(onSend, secondWeight, this.isSending, null, null, null, null, null, sendContent, composer, 805306368, 504);
                        // Closes the button row; the last q(true) in this branch closes the outer
                        // column.
                        impl.q(true);
                        p0.r_2 bottomModifier = H0_2.d(modifierCompanion, 1.0F);
                        impl.c0(-927321735);
                        boolean bottomCallbacksChanged = impl.g(callbacks);
                        Object rememberedBottomAction = impl.Q();
                        if (bottomCallbacksChanged || rememberedBottomAction == empty) {
                            rememberedBottomAction = new CompleteAction(callbacks, 1);
                            impl.n0(rememberedBottomAction);
                        }
                        E6.a_2 onBottomClick = (E6.a_2) rememberedBottomAction;
                        impl.q(false);
                        q4.v(onBottomClick, bottomModifier, enabled, null, null, null, EmailPromptLambdas.bottomButtonContent, composer, 805306416, 504);
                        impl.q(true);
                    }
                    return n6.F_2.a;
                }
            default:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    b0.r_2 skipComposer;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
                        skipComposer.W();
                    } else {
                        T0_2 shapesKey = N4_2.a;
                        b0.r_2 impl = (b0.r_2) composer;
                        // The shape is field e of the N4_2.a lookup, and the background is field p
                        // of the A0_2.a lookup.
                        H.d_2 shape = ((M4_2) impl.k(shapesKey)).e;
                        long background = ((z0_2) impl.k(A0_2.a)).p;
                        boolean isSending = this.isSending;
                        // A fresh mode-0 EmailSendScreen is built from this instance's fields on
                        // each pass through this branch.
                        F5_2.a(null, shape, background, 0L, 6, 0.0F, null,
                                j0.i_2.c(-2126759711, new EmailSendScreen(recipientEmail, sendEnabled, this.emailState, this.sendCallbacks, this.scope, this.context, isSending, 0), composer), composer,
                                12607488, 105);
                    }
                    return n6.F_2.a;
                }
        }
    }
}
