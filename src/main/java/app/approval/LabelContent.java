package app.approval;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui4.ReasonTextKt;

/**
 * Mode is set by the constructor: the (String, modifier, int) form gives 0, the (ComposableLambda, z.u_2)
 * form gives 1. The int argument is ignored.
 */
public final class LabelContent implements Function2 {
    public final int mode;
    public final Object label;
    public final Object params;

    public LabelContent(ComposableLambda label, z.u_2 params) {
        mode = 1;
        this.label = label;
        this.params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (mode) {
            case 0:
                {
                    String text = (String) this.label;
                    Modifier modifier = (Modifier) this.params;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    ReasonTextKt.PriceSourceNote(text, modifier, composer, b0.s_2.C(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableLambda content = (ComposableLambda) this.label;
                    z.u_2 scope = (z.u_2) this.params;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changed;
                    // content runs only when T() returns true, given the low bit and whether the
                    // low two bits differ from 2. Otherwise W() is called.
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        content.invoke(scope, impl, Integer.valueOf(0));
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public LabelContent(String str, Modifier modifier, int i) {
        this.mode = 0;
        this.label = str;
        this.params = modifier;
    }
}
