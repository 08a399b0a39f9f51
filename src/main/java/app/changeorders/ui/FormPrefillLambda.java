/*
 * Runs one of three short coroutine bodies, chosen by index, that copy loaded data into Compose
 * form state. invoke builds a fresh copy through create and runs invokeSuspend on it directly,
 * passing Unit. No body calls a suspending function, so each run finishes before invoke returns.
 * create passes the same four MutableState references into each copy, so writes reach the states
 * given to the constructor. Branches 0 and 2 fill text fields from an entity once, using
 * firstState as a done flag, while branch 1 reacts to two lists.
 */
package app.changeorders.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.jobs.ui.MaterialEditorKt;
import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import room.changeorders.ChangeOrderEntity;
import room.jobs.JobEntity;

/**
 * Extends SuspendLambda with arity 2 (see the super call) and takes a CoroutineScope and a
 * Continuation; what each state slot holds depends on index.
 */
public final class FormPrefillLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 fills from a ChangeOrderEntity, 1 compares two lists, and 2 or any other value fills from
     * a JobEntity.
     */
    public final int index;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public FormPrefillLambda(int index, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * Copies keep the same four state references. An index other than 0 or 1 becomes 2, which
     * selects the same default branch in invokeSuspend, so behaviour is unchanged.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        int index = this.index;
        switch (index) {
            case 0:
                return new FormPrefillLambda(0, firstState, secondState, thirdState, fourthState, continuation);
            case 1:
                return new FormPrefillLambda(1, firstState, secondState, thirdState, fourthState, continuation);
            default:
                return new FormPrefillLambda(2, firstState, secondState, thirdState, fourthState, continuation);
        }
    }

    /**
     * Each call runs on a new instance from create. The return value of invokeSuspend is dropped
     * and Unit is returned.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (index) {
            case 0: {
                FormPrefillLambda formPrefillLambda = (FormPrefillLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                formPrefillLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FormPrefillLambda formPrefillLambda = (FormPrefillLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                formPrefillLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                FormPrefillLambda formPrefillLambda = (FormPrefillLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                formPrefillLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        MutableState thirdState = this.thirdState;
        // Held as the read-only State type because every branch only reads secondState.
        State secondState = this.secondState;
        MutableState fourthState = this.fourthState;
        MutableState firstState = this.firstState;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Rethrows if result holds a failure; invoke passes Unit, so on that path it
                // returns normally.
                ResultKt.throwOnFailure(result);
                // firstState works as a done flag: once it is true, later runs skip, so later
                // changes to thirdState and fourthState are not overwritten.
                if (!((Boolean) firstState.getValue()).booleanValue()) {
                    ChangeOrderEntity changeOrderEntity = (ChangeOrderEntity) secondState.getValue();
                    // A null entity leaves the flag false, so a later run can still fill the
                    // fields once a value arrives. For example, a first run with null does
                    // nothing, and a second run with an entity whose notes are null sets the title
                    // and writes an empty string to fourthState.
                    if (changeOrderEntity != null) {
                        // Here the flag is set before the fields, while branch 2 sets it after
                        // them; both write all three in the same run.
                        firstState.setValue(Boolean.TRUE);
                        thirdState.setValue(changeOrderEntity.getTitle());
                        String notes = changeOrderEntity.getNotes();
                        if (notes == null) {
                            notes = "";
                        }
                        fourthState.setValue(notes);
                    }
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                // If either list is empty, the first path is taken; only two non-empty lists set
                // thirdState. For example, [a] and [] with thirdState false calls
                // setItemMenuState(fourthState, false), while [a] and [b] set thirdState true.
                // After that, an empty list no longer reaches setItemMenuState.
                if (((List) firstState.getValue()).isEmpty() || ((List) secondState.getValue()).isEmpty()) {
                    if (!((Boolean) thirdState.getValue()).booleanValue()) {
                        MaterialEditorKt.setItemMenuState(fourthState, false);
                    }
                } else {
                    thirdState.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // Index 2 and any unmatched index follow the same once-only pattern as branch 0,
                // but read a JobEntity's name and notes.
                if (!((Boolean) firstState.getValue()).booleanValue()) {
                    JobEntity jobEntity = (JobEntity) secondState.getValue();
                    if (jobEntity != null) {
                        thirdState.setValue(jobEntity.getJobName());
                        String jobNotes = jobEntity.getNotes();
                        if (jobNotes == null) {
                            jobNotes = "";
                        }
                        fourthState.setValue(jobNotes);
                        // Set last, after both fields are written.
                        firstState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
        }
    }
}
