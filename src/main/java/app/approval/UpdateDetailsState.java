/*
 * A coroutine body that loads a set of detail fields into separate UI states whenever a new key
 * value arrives. It compares the value with the last one stored in input. Only on a change does it
 * split each of four measurements into two parts and copy the two notes. It never suspends, and
 * invoke runs it to completion at once.
 */
package app.approval;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateDetailsState extends SuspendLambda implements Function2 {
    public final String value;
    public final DetailLambdas details;
    public final b0.Y_2 input;
    public final b0.Y_2 label1;
    public final b0.Y_2 value1;
    public final b0.Y_2 label2;
    public final b0.Y_2 value2;
    public final b0.Y_2 label3;
    public final b0.Y_2 value3;
    public final b0.Y_2 label4;
    public final b0.Y_2 value4;
    public final b0.Y_2 note;
    public final b0.Y_2 note2;

    /**
     * Constructor order is fixed: the eleven states map in turn to input, label1, value1 and so on
     * up to note2. Swapping two arguments of the same type compiles but writes to the wrong
     * fields.
     */
    public UpdateDetailsState(String str, DetailLambdas detailLambdas, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, b0.Y_2 mutableState4, b0.Y_2 mutableState5, b0.Y_2 mutableState6, b0.Y_2 mutableState7, b0.Y_2 mutableState8, b0.Y_2 mutableState9, b0.Y_2 mutableState10, b0.Y_2 mutableState11, Continuation continuation) {
        super(2, continuation);
        this.value = str;
        this.details = detailLambdas;
        this.input = mutableState;
        this.label1 = mutableState2;
        this.value1 = mutableState3;
        this.label2 = mutableState4;
        this.value2 = mutableState5;
        this.label3 = mutableState6;
        this.value3 = mutableState7;
        this.label4 = mutableState8;
        this.value4 = mutableState9;
        this.note = mutableState10;
        this.note2 = mutableState11;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        b0.Y_2 mutableState = this.note;
        b0.Y_2 mutableState2 = this.note2;
        // The copy shares every state object, so updates made by the new instance reach the same
        // UI state.
        return new UpdateDetailsState(this.value, this.details, this.input, this.label1, this.value1, this.label2, this.value2, this.label3, this.value3, this.label4, this.value4, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.value;
        // A null value leaves all states as they are, as does a value equal to the one already in
        // input.
        if (str != null) {
            List list = FractionMeasureKt.fractionOptions;
            // Because of this check, rerunning with the same value leaves the eight split states
            // and both notes untouched, keeping any changes made to them since.
            if (!str.equals((String) this.input.getValue())) {
                // Input is updated before the fields, so it always holds the value the fields were
                // last loaded from.
                this.input.setValue(str);
                DetailLambdas detailLambdas = this.details;
                // When details is null, every measurement is split from null and both notes are
                // set to null, so one missing object resets all outputs together. For each
                // measurement, the pair's e part goes to labelN and its h part goes to valueN.
                n6.l_2 pair = FractionMeasureKt.splitWholeAndFraction(detailLambdas != null ? detailLambdas.primary : null);
                String str2 = (String) pair.e;
                String str3 = (String) pair.h;
                this.label1.setValue(str2);
                this.value1.setValue(str3);
                // The same split repeats for secondary, tertiary and quaternary. Each result goes
                // to its own label and value pair, in the same order.
                n6.l_2 pair2 = FractionMeasureKt.splitWholeAndFraction(detailLambdas != null ? detailLambdas.secondary : null);
                String str4 = (String) pair2.e;
                String str5 = (String) pair2.h;
                this.label2.setValue(str4);
                this.value2.setValue(str5);
                n6.l_2 pair3 = FractionMeasureKt.splitWholeAndFraction(detailLambdas != null ? detailLambdas.tertiary : null);
                String str6 = (String) pair3.e;
                String str7 = (String) pair3.h;
                this.label3.setValue(str6);
                this.value3.setValue(str7);
                n6.l_2 pair4 = FractionMeasureKt.splitWholeAndFraction(detailLambdas != null ? detailLambdas.quaternary : null);
                String str8 = (String) pair4.e;
                String str9 = (String) pair4.h;
                this.label4.setValue(str8);
                this.value4.setValue(str9);
                // The two notes are copied as is, with no splitting.
                this.note.setValue(detailLambdas != null ? detailLambdas.note : null);
                this.note2.setValue(detailLambdas != null ? detailLambdas.note2 : null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDetailsState updateDetailsState = (UpdateDetailsState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateDetailsState.invokeSuspend(unit);
        return unit;
    }
}
