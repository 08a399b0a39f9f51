/*
 * Bundles a title, a description, an N_2 item and a flags value. On invoke it renders them through
 * EstimateApprovalKt.LabeledValueRows for variant 0, or ChangeOrderApprovalScreen.showTitledText
 * for any other variant, with the same argument order in both.
 */
package app.ralvatra;

import a1.N_2;
import androidx.compose.runtime.Composer;
import app.changeorders.ui.ChangeOrderApprovalScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSectionLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String description;
    public final N_2 item;
    public final int flags;

    public ContentSectionLambda(String str, String str2, N_2 item, int i, int i2, int i3) {
        this.variant = i3;
        this.title = str;
        this.description = str2;
        this.item = item;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the constant 7 to b0.s_2.C no matter what flags holds; flags
                // goes separately as the last argument. The Integer argument of invoke is only
                // checked to be non-null.
                int changed = b0.s_2.C(7);
                EstimateApprovalKt.LabeledValueRows(this.title, this.description, this.item, composer, changed, this.flags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = b0.s_2.C(7);
                ChangeOrderApprovalScreen.showTitledText(this.title, this.description, this.item, composer2, changed2, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
