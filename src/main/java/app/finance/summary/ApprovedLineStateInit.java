/*
 * Seeds four editor states from one material line when invoked as a no-argument callback. The id
 * state gets the line's id and the name state gets the unit price as text. The price state gets a
 * value chosen from the captured taxable flag and weight, and the taxable state gets false. The
 * states come from whoever built this object, so the writes show up there.
 */
package app.finance.summary;

import room.estimates.RalvaTraMaterialLineEntity;
import functions.Function0;
import state.MutableState;
import units.Unit;

public final class ApprovedLineStateInit implements Function0 {

    public final RalvaTraMaterialLineEntity line;

    public final boolean taxable;

    public final double weight;

    public final MutableState idState;

    public final MutableState nameState;

    public final MutableState priceState;

    public final MutableState taxableState;

    public ApprovedLineStateInit(RalvaTraMaterialLineEntity line, boolean taxable, double weight, MutableState idState, MutableState nameState, MutableState priceState, MutableState taxableState) {
        this.line = line;
        this.taxable = taxable;
        this.weight = weight;
        this.idState = idState;
        this.nameState = nameState;
        this.priceState = priceState;
        this.taxableState = taxableState;
    }

    @Override
    public final Object invoke() {
        RalvaTraMaterialLineEntity ralvaTraMaterialLineEntity = this.line;
        String id = ralvaTraMaterialLineEntity.getId();
        this.idState.setValue(id);
        String string = String.valueOf(ralvaTraMaterialLineEntity.getUnitPrice());
        this.nameState.setValue(string);
        // A taxable line writes the literal "0"; otherwise the weight's text is written, so weight
        // 2.5 writes "2.5".
        this.priceState.setValue(this.taxable ? "0" : String.valueOf(this.weight));
        this.taxableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
