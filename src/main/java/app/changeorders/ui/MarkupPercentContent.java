package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui4.MarkupIcons;
import room.org.OrgRatesEntity;

/**
 * Composable content for the default-markup hint, fed from the current rates state and name state.
 * Both variants are identical.
 */
public final class MarkupPercentContent implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final Function0 content;
    public final State markupState;
    public final MutableState nameState;

    public MarkupPercentContent(Function0 function0, State state2, MutableState mutableState, int i) {
        this.variant = i;
        this.content = function0;
        this.markupState = state2;
        this.nameState = mutableState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skip recomposition when the inputs are unchanged.
                if ((intValue & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The rates state may still be null. In that case a null percent reaches the hint
                // instead of throwing. A loaded entity passes its material markup percentage boxed
                // as a Double.
                OrgRatesEntity orgRatesEntity = (OrgRatesEntity) this.markupState.getValue();
                MarkupIcons.DefaultMarkupHint(orgRatesEntity != null ? Double.valueOf(orgRatesEntity.getMaterialMarkupPct()) : null, (String) this.nameState.getValue(), this.content, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                OrgRatesEntity orgRatesEntity2 = (OrgRatesEntity) this.markupState.getValue();
                MarkupIcons.DefaultMarkupHint(orgRatesEntity2 != null ? Double.valueOf(orgRatesEntity2.getMaterialMarkupPct()) : null, (String) this.nameState.getValue(), this.content, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
