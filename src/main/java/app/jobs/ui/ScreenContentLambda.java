package app.jobs.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
// Composable lambda that calls MaterialScreens.showMaterials with the captured arguments
public final class ScreenContentLambda implements Function2 {
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 key;
    public final Function1 menuState;
    public final Modifier modifier;
    public final int kind;

    public ScreenContentLambda(String label, String subtitle, boolean enabled, Function0 key, Function1 menuState, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.key = key;
        this.menuState = menuState;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both branches make the same call with the same captured arguments, so kind never changes
        // what is shown.
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ((Integer) changed).intValue();
                // The last argument is always built from 1 and does not depend on the incoming
                // changed value.
                MaterialScreens.showMaterials(label, subtitle, enabled, key, menuState, modifier, comp, b0.s_2.C(1));
                break;
            }
            default: {
                Composer comp = (Composer) composer;
                ((Integer) changed).intValue();
                MaterialScreens.showMaterials(label, subtitle, enabled, key, menuState, modifier, comp, b0.s_2.C(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
