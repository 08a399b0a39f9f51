package app.approval;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Set;

import app.ui4.ContactListUi;

/**
 * Both modes are identical. The constructor's int i is never read, and mode comes from i2.
 */
public final class ItemListContent implements Function2 {
    public final int mode;
    public final ArrayList listItems;
    public final Set selectedItems;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final float width;

    public ItemListContent(ArrayList arrayList, Set set, Function1 valueCallback, Modifier modifier, float f, int i, int i2) {
        this.mode = i2;
        this.listItems = arrayList;
        this.selectedItems = set;
        this.onToggle = valueCallback;
        this.modifier = modifier;
        this.width = f;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // Flags are fixed at 3073 whatever changed holds. changed is only cast, so
                    // null or a non-Integer throws.
                    int updatedFlags = b0.s_2.C(3073);
                    ContactListUi.ContactRows(this.listItems, this.selectedItems, this.onToggle, this.modifier, this.width, composer, updatedFlags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    int updatedFlags = b0.s_2.C(3073);
                    ContactListUi.ContactRows(this.listItems, this.selectedItems, this.onToggle, this.modifier, this.width, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
