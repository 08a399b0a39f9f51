package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Renders the change-order detail with the three captured strings and the two callbacks. Both
 * variants forward identical arguments.
 */
public final class MaterialDialogContent implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final String subtitle;
    public final String title;
    public final String detail;

    public MaterialDialogContent(String str, String str2, String str3, Function1 valueCallback, Function1 valueCallback2, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
        this.detail = str3;
        this.onConfirm = valueCallback;
        this.onDismiss = valueCallback2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChangeOrderComposables.ChangeOrderDetail(this.title, this.subtitle, this.detail, this.onConfirm, this.onDismiss, composer, b0.s_2.C(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChangeOrderComposables.ChangeOrderDetail(this.title, this.subtitle, this.detail, this.onConfirm, this.onDismiss, composer2, b0.s_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
