package app.timeclock.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util.ActionItemKt;

/**
 * Draws an ActionItem from the captured texts, flags and action. tag is not stored, and the change
 * bits are always b0.s_2.C(55).
 */
public final class StringActionCallback implements Function2 {
    public final String firstText;
    public final String secondText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;

    public StringActionCallback(String str, String str2, boolean z, boolean z2, Function0 function0, int tag) {
        this.firstText = str;
        this.secondText = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        int $changed = b0.s_2.C(55);
        ActionItemKt.ActionItem(this.firstText, this.secondText, this.firstFlag, this.secondFlag, this.onAction, composer2, $changed);
        return Unit.INSTANCE;
    }
}
