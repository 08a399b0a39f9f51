package app.navigation;

import Y.q4;
import androidx.compose.runtime.Composer;
import app.actions2.UpdateSettingItems;
import app.backup2.SettingsComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies for buttons and rows, selected by {@code getId}.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects which body invoke() composes. Ids 0 to 21 have their own case, and every other
     * value, including negative ones, gets the payment button (in ScreenContentLambda.2.java).
     * This file keeps cases 8 and 18; the others stand in ScreenContentLambda.2.java, out of the build.
     */
    public final int getId;
    /**
     * Click handler for the button that each case shows. Case 17 passes it on to the nested
     * content of its sheet.
     */
    public final Function0 action;

    public ScreenContentLambda(int getId, Function0 action) {
        this.getId = getId;
        this.action = action;
    }

    /**
     * Every case opens the same way. When the low two bits of changedFlags are 2 and the composer
     * is skipping, nothing this body reads has changed, so the group is skipped and nothing is
     * emitted. Each case returns Unit because Function2 must return an Object.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.getId) {
            case 8:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        q4.v(this.action, null, false, null, null, null, UpdateSettingItems.checkIntervalItem, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) composerObject;
                    Composer composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        q4.v(this.action, null, false, null, null, null, SettingsComposableLambdas.CancelButton, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
