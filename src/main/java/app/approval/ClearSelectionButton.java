package app.approval;


import androidx.compose.runtime.Composer;
import Y.q4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws a button with salesTaxLambda that answers true through ResetSignal kind 1. Any
 * other kind uses markupLambda and answers false through kind 2.
 */
public final class ClearSelectionButton implements Function2 {
    public final int kind;
    public final SendGuardHandler handler;

    public ClearSelectionButton(SendGuardHandler sendGuardHandler, int i) {
        this.kind = i;
        this.handler = sendGuardHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer c = (Composer) ((Composer) obj);
                // Skipping is possible only when the low two bits of the flags equal 2. In that
                // case the else branch runs instead of drawing.
                if ((((Number) obj2).intValue() & 3) != 2 || !c.getSkipping()) {
                    SendGuardHandler sendGuardHandler = this.handler;
                    // c0 and q(false) are called as a pair around the remember step, and each
                    // branch passes its own key.
                    c.startReplaceGroup(1956960420);
                    boolean zChanged = c.changed(sendGuardHandler);
                    Object objRememberedValue = c.rememberedValue();
                    // The ResetSignal is rebuilt only when the handler changed or the remembered
                    // value is Composer.Companion.getEmpty(), so redraws with the same handler reuse one instance.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ResetSignal(sendGuardHandler, 1);
                        c.updateRememberedValue(objRememberedValue);
                    }
                    c.endReplaceGroup();
                    q4.v((Function0) objRememberedValue, null, false, null, null, null, SalesLambdas.salesTaxLambda, c, 805306368, 510);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) ((Composer) obj);
                if ((((Number) obj2).intValue() & 3) != 2 || !app.sync2.F()) {
                    SendGuardHandler sendGuardHandler2 = this.handler;
                    c2.startReplaceGroup(1956963488);
                    boolean zChanged2 = c2.changed(sendGuardHandler2);
                    Object objRememberedValue2 = app.sync2.Q();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ResetSignal(sendGuardHandler2, 2);
                        c2.updateRememberedValue(objRememberedValue2);
                    }
                    c2.endReplaceGroup();
                    q4.v((Function0) objRememberedValue2, null, false, null, null, null, SalesLambdas.markupLambda, c2, 805306368, 510);
                } else {
                    app.sync2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
