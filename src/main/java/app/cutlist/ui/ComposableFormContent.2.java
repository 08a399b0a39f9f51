// ComposableFormContent's kinds 0 and 1 (the cut list dialogs' submit buttons, over
// CutListDialogLambdas), with the file's imports, moved out of ComposableFormContent.java as they
// stood; kind 2, the assignment type dialog's Save, stays there in the build.
package app.cutlist.ui;

import Y.q4;
import app.backup2.SettingKeys;
import functions.Function0;
import functions.Function2;
import functions.Function3;
import state.Composer;
import state.ComposerImpl;
import state.MutableState;
import text.StringsKt;
import units.Unit;

/**
 * Draws a submit button whose click runs a SubmitFormAction of the same kind. The button is
 * enabled only while inputState holds non-blank text.
 */
public final class ComposableFormContent implements Function2 {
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
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer) arg1;
                int flag1 = ((Number) arg2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. Otherwise the button is redrawn.
                if ((flag1 & 3) == 2 && ((ComposerImpl) composer1).getSkipping()) {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                } else {
                    String input = (String) this.inputState.getValue();
                    // isBlank treats empty and whitespace-only text alike, so "   " keeps the
                    // button disabled.
                    if (!StringsKt.isBlank(input)) {
                        result = true;
                    }
                    ((ComposerImpl) composer1).c0(-426858618);
                    // Every key goes through changed() on every pass, joined with | rather than
                    // ||, because each call also records its key. Short-circuiting would leave
                    // later comparisons out of step.
                    boolean callback_changed = ((ComposerImpl) composer1).changed(this.onSubmit);
                    boolean input_changed = ((ComposerImpl) composer1).changed(this.inputState);
                    boolean result_changed1 = (callback_changed | input_changed);
                    boolean result_changed2 = (result_changed1 | ((ComposerImpl) composer1).changed(this.secondaryState));
                    boolean result_changed3 = (result_changed2 | ((ComposerImpl) composer1).changed(this.tertiaryState));
                    Object rem = ((ComposerImpl) composer1).rememberedValue();
                    // The action is rebuilt when any key changed or nothing has been remembered
                    // yet, meaning the slot still holds b0.l_2.a. So the button never keeps an
                    // action bound to an outdated callback or state.
                    if (result_changed3 || rem == b0.l_2.a) {
                        rem = new SubmitFormAction(this.onSubmit, this.inputState, this.secondaryState, this.tertiaryState, 0);
                        ((ComposerImpl) composer1).updateRememberedValue(rem);
                    }
                    Function0 action = (Function0) rem;
                    ((ComposerImpl) composer1).q(false);
                    // result is the enabled flag. Apart from the action's kind, the content lambda
                    // is the only per-kind difference in what is drawn.
                    q4.v(action, null, result, null, null, null, CutListDialogLambdas.submitButtonContent, (Composer) composer1, 805306368, 506);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                int flag2 = ((Number) arg2).intValue();
                if ((flag2 & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    String inputB = (String) this.inputState.getValue();
                    if (!StringsKt.isBlank(inputB)) {
                        result = true;
                    }
                    ((ComposerImpl) composer2).c0(1680781098);
                    boolean callback_changed2 = ((ComposerImpl) composer2).changed(this.onSubmit);
                    boolean input_changed2 = ((ComposerImpl) composer2).changed(this.inputState);
                    boolean result_changed1b = (callback_changed2 | input_changed2);
                    boolean result_changed2b = (result_changed1b | ((ComposerImpl) composer2).changed(this.secondaryState));
                    boolean result_changed3b = (result_changed2b | ((ComposerImpl) composer2).changed(this.tertiaryState));
                    Object remB = ((ComposerImpl) composer2).rememberedValue();
                    if (result_changed3b || remB == b0.l_2.a) {
                        remB = new SubmitFormAction(this.onSubmit, this.inputState, this.secondaryState, this.tertiaryState, 1);
                        ((ComposerImpl) composer2).updateRememberedValue(remB);
                    }
                    Function0 actionB = (Function0) remB;
                    ((ComposerImpl) composer2).q(false);
                    q4.v(actionB, null, result, null, null, null, CutListDialogLambdas.confirmButtonContent, (Composer) composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
