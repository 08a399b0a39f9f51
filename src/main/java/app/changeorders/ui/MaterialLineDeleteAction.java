/*
 * A zero-argument action that passes the id of one captured ChangeOrderMaterialLineEntity to a
 * captured callback. Both index branches do the same thing, so index does not change the result.
 */
package app.changeorders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import room.changeorders.ChangeOrderMaterialLineEntity;

public final class MaterialLineDeleteAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final ChangeOrderMaterialLineEntity line;

    /**
     * Arguments arrive in a different order from the fields: callback, line, then index.
     */
    public MaterialLineDeleteAction(Function1 callback, ChangeOrderMaterialLineEntity line, int index) {
        this.index = index;
        this.callback = callback;
        this.line = line;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                String id = line.getId();
                // The callback's return value is ignored, and Unit is returned.
                callback.invoke(id);
                break;
            }
            default: {
                String id = line.getId();
                callback.invoke(id);
                break;
            }
        }
        return unit;
    }
}
