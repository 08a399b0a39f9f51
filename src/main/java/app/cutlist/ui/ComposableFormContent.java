/*
 * Draws a form's submit button as a Compose lambda that takes a Composer and a change mask. On
 * each composition it remembers a kind-2 SubmitFormAction holding the callback and the three
 * states. It then reads the input state and passes the action, a boolean and the
 * SettingsComposableLambdas.SaveButton content to q4.v.
 */
package app.cutlist.ui;

import Y.q4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.backup2.SettingsComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Draws a submit button whose click runs a SubmitFormAction of the same kind. The button is
 * enabled only while inputState holds non-blank text. This file keeps kind 2 (the default); kinds 0
 * and 1 stand in ComposableFormContent.2.java, out of the build.
 */
public final class ComposableFormContent implements Function2 {
    /**
     * Read only as the switch selector in invoke.
     */
    public final int kind;
    public final Function3 onSubmit;
    public final MutableState inputState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    public ComposableFormContent(Function3 onSubmit, MutableState inputState, MutableState secondaryState, MutableState tertiaryState, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.inputState = inputState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        boolean result = false;
        // The switch has only a default branch, so every kind value draws the same button.
        switch (this.kind) {
            default:
                Composer composer3 = (Composer) arg1;
                int flag0 = ((Number) arg2).intValue();
                // When the low two bits of the change mask equal 2 and the composer reports
                // skipping, the body is skipped to the group end; otherwise the button is
                // composed.
                if ((flag0 & 3) == 2 && ((Composer) composer3).getSkipping()) {
                    ((Composer) composer3).skipToGroupEnd();
                } else {
                    ((Composer) composer3).startReplaceGroup(-1377122730);
                    // All three changed calls must run on every composition, in the same order,
                    // which is why their results are joined with the non-short-circuit | rather
                    // than ||.
                    boolean callback_changed3 = ((Composer) composer3).changed(this.onSubmit);
                    boolean input_changed3 = ((Composer) composer3).changed(this.inputState);
                    boolean result_changed1c = (callback_changed3 | input_changed3);
                    boolean result_changed2c = (result_changed1c | ((Composer) composer3).changed(this.secondaryState));
                    Object remC = ((Composer) composer3).rememberedValue();
                    // A new action is built on the first composition, when the slot still holds
                    // the empty marker, or when any compared input changed; tertiaryState is not
                    // compared, so a new tertiaryState object on its own keeps the old action and
                    // its old reference.
                    if (result_changed2c || remC == Composer.Companion.getEmpty()) {
                        remC = new SubmitFormAction(this.onSubmit, this.inputState, this.secondaryState, this.tertiaryState, 2);
                        ((Composer) composer3).updateRememberedValue(remC);
                    }
                    Function0 actionC = (Function0) remC;
                    ((Composer) composer3).endReplaceGroup();
                    // Read after endReplaceGroup on every composition, so the boolean follows the
                    // current text: "  " gives false and " a " gives true.
                    String inputC = (String) this.inputState.getValue();
                    if (!StringsKt.isBlank(inputC)) {
                        result = true;
                    }
                    q4.v(actionC, null, result, null, null, null, SettingsComposableLambdas.SaveButton, (Composer) composer3, 805306368, 506);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
