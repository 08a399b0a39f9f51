/*
 * Runs one of three submit actions, chosen by the variant given at construction. Each calls
 * onSubmit first and then updates the shared state.
 */
package app.auth2;

import androidx.compose.runtime.MutableState;
import app.approval.StoreSelectionContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitFormAction implements Function0 {
    public final int variant;

    public SubmitFormAction(int variant, Function1 onSubmit, MutableState emailState, MutableState isLoadingState) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
        this.isLoadingState = isLoadingState;
    }

    public final Function1 onSubmit;
    public final MutableState emailState;
    public final MutableState isLoadingState;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Passes the current email, which must be a String or null, before marking loading
                // true. So onSubmit runs while the loading flag still holds its old value.
                this.onSubmit.invoke((String) this.emailState.getValue());
                this.isLoadingState.setValue(Boolean.TRUE);
                break;
            case 1:
                this.onSubmit.invoke("");
                this.emailState.setValue("");
                this.isLoadingState.setValue(Boolean.FALSE);
                break;
            default:
                this.onSubmit.invoke(null);
                this.emailState.setValue("");
                // Hands isLoadingState itself to StoreSelectionContent.setLocationExpanded with
                // false, instead of setting it here as variant 1 does.
                StoreSelectionContent.setLocationExpanded(this.isLoadingState, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
