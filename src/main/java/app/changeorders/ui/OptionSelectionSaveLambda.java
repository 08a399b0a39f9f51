package app.changeorders.ui;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

import room.optiongroups.OptionGroupSelectionEntity;

/**
 * Copies the selected task id, or else the selected material id, of each option group into the selection map.
 */
public final class OptionSelectionSaveLambda extends SuspendLambda implements Function2 {
    public final int caseIndex;
    public final MutableState taskSelections;
    public final n0.s_2 selectionMap;

    public OptionSelectionSaveLambda(MutableState taskSelections, n0.s_2 selectionMap, Continuation cont, int caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.taskSelections = taskSelections;
        this.selectionMap = selectionMap;
    }

    /**
     * Returns a fresh instance bound to the new continuation. Both branches copy the same captured
     * states and differ only in the case index.
     */
    public final Continuation create(Object value, Continuation cont) {
        switch (caseIndex) {
            case 0:
                return new OptionSelectionSaveLambda(this.taskSelections, this.selectionMap, cont, 0);
            default:
                return new OptionSelectionSaveLambda(this.taskSelections, this.selectionMap, cont, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((OptionSelectionSaveLambda)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        State taskSelections = this.taskSelections;
        n0.s_2 selectionMap = this.selectionMap;
        for (OptionGroupSelectionEntity optionGroupSelectionEntity : (List<OptionGroupSelectionEntity>) taskSelections.getValue()) {
            String string = optionGroupSelectionEntity.getSelectedTaskId();
            // A selected task id takes priority over a material id. A group with neither is
            // skipped, so its existing map entry stays as it was.
            if (string == null) {
                string = optionGroupSelectionEntity.getSelectedMaterialId();
            }
            if (string == null) continue;
            // Later entries overwrite earlier ones, so if two groups share an id the last one in
            // list order wins.
            selectionMap.put(optionGroupSelectionEntity.getOptionGroupId(), string);
        }
        return Unit.INSTANCE;
    }
}
