package app.changeorders.ui;

import java.util.ArrayList;

/**
 * Toggle action that passes the inverse of the captured Z0.a_2 value to
 * ChangeOrderApprovalScreen.updateSelectedIds, together with the item list and flag state. Both
 * kinds run the same code.
 */
public final class SetOrderStatusAction implements E6.a_2 {
    public final int kind;
    public final Z0.a_2 status;
    public final ArrayList items;
    public final b0.Y_2 flagState;

    public SetOrderStatusAction(Z0.a_2 toggleState, ArrayList arrayList, b0.Y_2 mutableState, int i) {
        this.kind = i;
        this.status = toggleState;
        this.items = arrayList;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only On yields false; every other Z0.a_2 value yields true.
                boolean z = this.status != Z0.a_2.On;
                ChangeOrderApprovalScreen.updateSelectedIds(this.items, this.flagState, z);
                break;
            default:
                boolean z2 = this.status != Z0.a_2.On;
                ChangeOrderApprovalScreen.updateSelectedIds(this.items, this.flagState, z2);
                break;
        }
        return n6.F_2.a;
    }
}
