package app.approval;



import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import Y.A0_2;
import Y.F5_2;
import Y.M4_2;
import Y.N4_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.q4;
import Y.z2_2;

import android.content.Context;

import app.callbacks.ActionContent;
import app.navigation.ActionRunner;
import app.ui.ImageVectors;

import kotlinx.coroutines.CoroutineScope;

import z.H0_2;

/**
 * Function object drawing the missing-email prompt. The default mode rebuilds a mode-0 copy from
 * these same fields, so a new field must be passed in both places.
 */
public final class EmailSendScreen implements Function2 {
    public final int mode;
    public final String recipientEmail;
    public final boolean sendEnabled;
    public final MutableState emailState;
    public final EmailSendController sendCallbacks;
    public final CoroutineScope scope;
    public final Context context;
    public final boolean isSending;

    /**
     * Argument order differs from field order: the mode comes last, and the two booleans sit at
     * either end (sendEnabled second, isSending seventh).
     */
    public EmailSendScreen(String str, boolean z1, MutableState mutableState, EmailSendController emailSendController, CoroutineScope coroutineScope, Context context, boolean z2, int i) {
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
                    Composer composer = (Composer) composerArg;
                    Composer skipComposer;
                    // Drawing is skipped only when the low two bits of changed equal 2 and F()
                    // returns true. Then W() is called and nothing below runs. Any other value
                    // draws the whole body.
                    if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier columnModifier = z.e_2.B(H0_2.d(modifierCompanion, 1.0F), 24);
                        p0.h columnAlignment = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = z.v_2.a(z.k_2.h(14), columnAlignment, composer, 54);
                        Composer impl = (Composer) composer;
                        // keyHash and localMap are read before g0(). The row block below keeps
                        // this same order: g0, then l or q0 depending on S, then the five setters.
                        int keyHash = impl.getCompoundKeyHash();
                        CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                        Modifier materialized = p0.a_2.c(composer, columnModifier);
                        P0.g_2.a.getClass();
                        Function0 nodeConstructor = P0.f_2.b;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        Function2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, keyHashValue, setKeyHash);
                        Function1 applyKeyHash = P0.f_2.h;
                        b0.s_2.v(composer, applyKeyHash);
                        Function2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, materialized);
                        C0.g_2 icon = ImageVectors.emailIcon();
                        ProvidableCompositionLocal colorsKey = A0_2.a;
                        long iconColor = Y.z0_2.a((ColorScheme) impl.consume(colorsKey));
                        z2_2.b(icon, null, H0_2.n(modifierCompanion, 40), iconColor, composer, 432, 0);
                        ProvidableCompositionLocal typographyKey = N6_2.a;
                        TextStyle titleStyle = ((Typography) impl.consume(typographyKey)).getHeadlineSmall();
                        d6_2.b("No email on file", null, 0L, 0L, null, null, null, 0L, null, new l1.k_2(3), 0L, 0,
                                false, 0, 0, titleStyle, composer, 6, 0, 130046);
                        // Plain concatenation, so a null recipientEmail shows up in the text as
                        // "null".
                        String message = "There's no email address saved for " + recipientEmail
                                + ", so Brickmoor email can't send this document. Add one now and it'll go out right away.";
                        TextStyle messageStyle = ((Typography) impl.consume(typographyKey)).getBodyMedium();
                        d6_2.b(message, null, Y.z0_2.s((ColorScheme) impl.consume(colorsKey)), 0L, null, null, null, 0L, null, new l1.k_2(3), 0L, 0,
                                false, 0, 0, messageStyle, composer, 0, 0, 130042);
                        MutableState emailState = this.emailState;
                        String value = (String) emailState.getValue();
                        boolean sendEnabled = this.sendEnabled;
                        I.e0_2 keyboardOptions = new I.e0_2(0, 6, 7, 115);
                        // The text field and the first and bottom buttons use the inverse of
                        // sendEnabled. The send button instead takes isSending, and sendEnabled
                        // goes only to ActionContent.
                        boolean enabled = !sendEnabled;
                        Modifier fieldModifier = H0_2.d(modifierCompanion, 1.0F);
                        impl.startReplaceGroup(-927390762);
                        boolean emailChanged = impl.changed(emailState);
                        Object rememberedChange = impl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The StateUpdater is rebuilt only when g(emailState) reports a change or
                        // Q() returns the empty marker. Otherwise the stored instance is reused
                        // across runs.
                        if (emailChanged || rememberedChange == empty) {
                            rememberedChange = new StateUpdater(emailState, 3);
                            impl.updateRememberedValue(rememberedChange);
                        }
                        Function1 onEmailChange = (Function1) rememberedChange;
                        impl.endReplaceGroup();
                        a4_2.b(value, onEmailChange, fieldModifier, enabled, false, null, EmailPromptLambdas.emailFieldLabel, null, null, null, null, null, false, null, keyboardOptions,
                                null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 8224688);
                        Modifier rowModifier = z.e_2.F(H0_2.d(modifierCompanion, 1.0F), 0.0F, 4, 0.0F, 0.0F, 13);
                        MeasurePolicy rowPolicy = z.A0_2.a(z.k_2.h(20), Alignment.Companion.getTop(), composer, 6);
                        int rowKeyHash = impl.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = impl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = p0.a_2.c(composer, rowModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowPolicy);
                        b0.s_2.z(setLocalMap, composer, rowLocalMap);
                        b0.s_2.p(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                        b0.s_2.v(composer, applyKeyHash);
                        b0.s_2.z(setModifier, composer, rowMaterialized);
                        // This check is constant: 1.0F is always above zero, so A.a_2.a never
                        // runs. Since 1.0F is below Float.MAX_VALUE, the weight stays 1.0F.
                        if (!(1.0F > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        z.k0_2 firstWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        impl.startReplaceGroup(1854714942);
                        EmailSendController callbacks = this.sendCallbacks;
                        boolean callbacksChanged = impl.changed(callbacks);
                        Object rememberedFirstAction = impl.rememberedValue();
                        // Rebuilt only when callbacks changes. The tag 0 tells this CompleteAction
                        // apart from the bottom button's tag 1.
                        if (callbacksChanged || rememberedFirstAction == empty) {
                            rememberedFirstAction = new CompleteAction(callbacks, 0);
                            impl.updateRememberedValue(rememberedFirstAction);
                        }
                        Function0 onFirstClick = (Function0) rememberedFirstAction;
                        impl.endReplaceGroup();
                        q4.o(onFirstClick, firstWeight, enabled, null, null, null, null, EmailPromptLambdas.rowButtonContent, composer, 805306368, 504);
                        if (!(1.0F > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        z.k0_2 secondWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        impl.startReplaceGroup(1854724462);
                        CoroutineScope scope = this.scope;
                        // Using | rather than || runs all four checks every time. The send action
                        // is rebuilt if any of scope, callbacks, emailState or context differs.
                        boolean inputsChanged = impl.changedInstance(scope) | impl.changed(callbacks) | impl.changed(emailState);
                        Context context = this.context;
                        boolean sendInputsChanged = inputsChanged | impl.changedInstance(context);
                        Object rememberedSendAction = impl.rememberedValue();
                        if (sendInputsChanged || rememberedSendAction == empty) {
                            ActionRunner runner = new ActionRunner(scope, callbacks, emailState, context, 26);
                            impl.updateRememberedValue(runner);
                            rememberedSendAction = runner;
                        }
                        Function0 onSend = (Function0) rememberedSendAction;
                        impl.endReplaceGroup();
                        // ActionContent gets the raw sendEnabled, not the inverted enabled used by
                        // the other controls.
                        ComposableLambda sendContent = j0.i_2.c(-1439420713, new ActionContent(sendEnabled, 10), composer);
                        q4.b(onSend, secondWeight, this.isSending, null, null, null, null, null, sendContent, composer, 805306368, 504);
                        // One q(true) follows each g0() block: this one after the row's two
                        // buttons, the last one after the bottom button. Keep the counts matched.
                        impl.endNode();
                        Modifier bottomModifier = H0_2.d(modifierCompanion, 1.0F);
                        impl.startReplaceGroup(-927321735);
                        boolean bottomCallbacksChanged = impl.changed(callbacks);
                        Object rememberedBottomAction = impl.rememberedValue();
                        if (bottomCallbacksChanged || rememberedBottomAction == empty) {
                            rememberedBottomAction = new CompleteAction(callbacks, 1);
                            impl.updateRememberedValue(rememberedBottomAction);
                        }
                        Function0 onBottomClick = (Function0) rememberedBottomAction;
                        impl.endReplaceGroup();
                        // Same rebuild rule as the first row button, but built with tag 1 and
                        // placed below the row at full width.
                        q4.v(onBottomClick, bottomModifier, enabled, null, null, null, EmailPromptLambdas.bottomButtonContent, composer, 805306416, 504);
                        impl.endNode();
                    }
                    // Both modes return Unit.INSTANCE, whether drawing ran or was skipped.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipComposer;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        ProvidableCompositionLocal shapesKey = N4_2.a;
                        Composer impl = (Composer) composer;
                        H.d_2 shape = ((M4_2) impl.consume(shapesKey)).e;
                        long background = Y.z0_2.p((ColorScheme) impl.consume(A0_2.a));
                        boolean isSending = this.isSending;
                        // Each run wraps a fresh mode-0 EmailSendScreen carrying all seven values
                        // unchanged. The shape and background colour are read just before.
                        F5_2.a(null, shape, background, 0L, 6, 0.0F, null,
                                j0.i_2.c(-2126759711, new EmailSendScreen(recipientEmail, sendEnabled, this.emailState, this.sendCallbacks, this.scope, this.context, isSending, 0), composer), composer,
                                12607488, 105);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
