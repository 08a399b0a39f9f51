/*
 * Calls one of two option-group composables with arguments captured at construction. Index 0 goes
 * to OrderComposables.showOptionGroupDialog, and any other index goes to
 * JobOptionGroupUi.showOptionGroupWithList. Both receive the same group, list, text, callback, two
 * doubles and entries.
 */
package app.changeorders.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.jobs.ui.JobOptionGroupUi;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import room.optiongroups.OptionGroupEntity;

public final class OptionGroupLambda2 implements Function2 {
    public final int index;
    public final OptionGroupEntity group;
    public final ArrayList items;
    public final String text;
    public final Function1 callback;
    public final double firstValue;
    public final double secondValue;
    public final List entries;

    /**
     * The group, lists, text, callback, both doubles and index are stored and later passed on
     * unchanged to the chosen composable.
     */
    public OptionGroupLambda2(OptionGroupEntity group, ArrayList items, String text, Function1 callback, double firstValue, double secondValue, List entries, int flags, int index) {
        this.index = index;
        this.group = group;
        this.items = items;
        this.text = text;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.entries = entries;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Composer composer = (Composer) p1;
        switch (index) {
            case 0:
                ((Integer) p2).intValue();
                OrderComposables.showOptionGroupDialog(group, items, text, callback, firstValue, secondValue, entries, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ((Integer) p2).intValue();
                // Any index other than 0 lands here and uses a different fixed flag value than
                // branch 0.
                JobOptionGroupUi.showOptionGroupWithList(group, items, text, callback, firstValue, secondValue, entries, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
                break;
        }
        return Unit.INSTANCE;
    }
}
