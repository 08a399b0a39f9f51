/*
 * Coroutine body that walks the list held in a b0.Y_2 state and records one selected id per option
 * group id in an n0.s_2 map. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs invokeSuspend on it.
 */
package app.changeorders.ui;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

import room.optiongroups.OptionGroupSelectionEntity;

/**
 * Copies the selected task id, or else the selected material id, of each option group into the selection map.
 */
public final class OptionSelectionSaveLambda extends u6.j_2 implements E6.n_2 {
    public final int caseIndex;
    public final b0.Y_2 taskSelections;
    public final n0.s_2 selectionMap;

    public OptionSelectionSaveLambda(b0.Y_2 taskSelections, n0.s_2 selectionMap, s6.d_2 cont, int caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.taskSelections = taskSelections;
        this.selectionMap = selectionMap;
    }

    /**
     * The value argument is ignored. Both branches copy the two captured states and take the new
     * continuation, differing only in the caseIndex they keep.
     */
    public final s6.d_2 create(Object value, s6.d_2 cont) {
        switch (caseIndex) {
            case 0:
                return new OptionSelectionSaveLambda(this.taskSelections, this.selectionMap, cont, 0);
            default:
                return new OptionSelectionSaveLambda(this.taskSelections, this.selectionMap, cont, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((OptionSelectionSaveLambda)create((CoroutineScope)p1, (s6.d_2)p2)).invokeSuspend(n6.F_2.a);
    }

    public Object invokeSuspend(Object result) {
        t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
        s3_2.c(result);

        b0.S0 taskSelections = this.taskSelections;
        n0.s_2 selectionMap = this.selectionMap;
        // The state must hold a List of OptionGroupSelectionEntity. An empty list leaves the map
        // untouched.
        for (OptionGroupSelectionEntity optionGroupSelectionEntity : (List<OptionGroupSelectionEntity>) taskSelections.getValue()) {
            String string = optionGroupSelectionEntity.getSelectedTaskId();
            // When both ids are set the task id wins, and the material id is only a fallback.
            if (string == null) {
                string = optionGroupSelectionEntity.getSelectedMaterialId();
            }
            // A group with neither id is skipped, so any entry the map already holds for that
            // group stays as it is rather than being removed.
            if (string == null) continue;
            // put overwrites, so if two entries share an option group id, the later one in the
            // list decides the stored value.
            selectionMap.put(optionGroupSelectionEntity.getOptionGroupId(), string);
        }
        return n6.F_2.a;
    }
}
