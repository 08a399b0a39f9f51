/*
 * Composable body for a DrawerItem header, chosen by variant. Variant 0 shows only the item's
 * label through Y.d6_2.b; any other variant passes the icon and label to Y.z2_2.b. Both branches
 * skip the group when the low two bits of changed equal 2 and the composer reports skipping.
 */
package app.navigation;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final DrawerItem holder;
    public final int variant;

    public HeaderContent(DrawerItem holder, int i) {
        this.variant = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only variant 0 selects the label-only branch below; every non-zero value uses the icon
        // branch.
        if (this.variant != 0) {
            Composer currentComposer = (Composer) composer;

            if ((((Number) changed).intValue() & 0x3) == 0x2 && ((Composer) currentComposer).getSkipping()) {
                ((Composer) currentComposer).skipToGroupEnd();
            } else {
                DrawerItem item = this.holder;
                // The label is the second argument, next to the icon.
                Y.z2_2.b(item.getIcon(), item.getLabel(), null, 0L, currentComposer, 0, 0xC);
            }
            return Unit.INSTANCE;
        } else {
            Composer currentComposer = (Composer) composer;

            if ((((Number) changed).intValue() & 0x3) == 0x2 && ((Composer) currentComposer).getSkipping()) {
                ((Composer) currentComposer).skipToGroupEnd();
            } else {
                DrawerItem item = this.holder;
                Y.d6_2.b(item.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
            }
            return Unit.INSTANCE;
        }
    }

}
