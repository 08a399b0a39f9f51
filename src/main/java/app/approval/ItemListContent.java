/*
 * Stores the arguments for ContactListUi.ContactRows and replays them when invoked. The list, the
 * selected set, the toggle callback, the modifier and the width all go through unchanged.
 */
package app.approval;

import java.util.ArrayList;
import java.util.Set;

import app.ui4.ContactListUi;

public final class ItemListContent implements E6.n_2 {
    public final int mode;
    public final ArrayList listItems;
    public final Set selectedItems;
    public final E6.k_2 onToggle;
    public final p0.r_2 modifier;
    public final float width;

    /**
     * mode comes from the last parameter.
     */
    public ItemListContent(ArrayList arrayList, Set set, E6.k_2 valueCallback, p0.r_2 modifier, float f, int i, int i2) {
        this.mode = i2;
        this.listItems = arrayList;
        this.selectedItems = set;
        this.onToggle = valueCallback;
        this.modifier = modifier;
        this.width = f;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches make the same call, so mode does not affect the result.
        switch (this.mode) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    // The flag value is always built from the constant 3073, whatever changed
                    // holds. changed is only checked to be an Integer.
                    int updatedFlags = b0.s_2.C(3073);
                    ContactListUi.ContactRows(this.listItems, this.selectedItems, this.onToggle, this.modifier, this.width, composer, updatedFlags);
                    break;
                }
            default:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    int updatedFlags = b0.s_2.C(3073);
                    ContactListUi.ContactRows(this.listItems, this.selectedItems, this.onToggle, this.modifier, this.width, composer, updatedFlags);
                    break;
                }
        }
        return n6.F_2.a;
    }
}
