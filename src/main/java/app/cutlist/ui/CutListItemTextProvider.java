/*
 * Supplies one text field of a cut-list item, chosen by kind and passed to s_2.r: the label for 0,
 * quantity for 1, length feet for 2, length inches for 3 and notes for any other kind, with null
 * values replaced by an empty string.
 */
package app.cutlist.ui;

import b0.s_2;
import kotlin.jvm.functions.Function0;
import room.cutlist.CutListItemEntity;

public final class CutListItemTextProvider implements Function0 {
    public final int kind;
    public final CutListItemEntity entity;

    public CutListItemTextProvider(CutListItemEntity entity, int kind) {
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String label = this.entity.getPieceLabel();
                return s_2.r(label == null ? "" : label);
            // Quantity goes straight through String.valueOf, without the empty-string replacement
            // the other kinds apply.
            case 1:
                return s_2.r(String.valueOf(this.entity.getQuantity()));
            case 2:
                Integer feet = this.entity.getLengthFeet();
                // A null feet value gives "" and a value of 6 gives "6"; inches follow the same
                // rule.
                String feetStr = feet == null ? "" : feet.toString() == null ? "" : feet.toString();
                return s_2.r(feetStr);
            case 3:
                Integer inches = this.entity.getLengthInches();
                String inchesStr = inches == null ? "" : inches.toString() == null ? "" : inches.toString();
                return s_2.r(inchesStr);
            default:
                String note = this.entity.getNotes();
                return s_2.r(note == null ? "" : note);
        }
    }
}
