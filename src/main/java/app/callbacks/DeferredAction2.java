/*
 * Defers one of five index-based operations on a source object until invoke is called, with kind
 * choosing how source is cast and used. The (index, source, kind) constructor accepts any kind,
 * while the AutofillModel constructor fixes kind 3.
 */
package app.callbacks;

import app.autofill.AutofillModel;

import java.util.List;

public final class DeferredAction2 implements E6.a_2 {

    public final int kind;

    public final int index;

    public final Object source;

    public DeferredAction2(int index, Object source, int kind) {
        this.kind = kind;
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The fraction uses float division, e.g. index 2 of a 4-element list gives 0.5; an
                // empty list gives Infinity, or NaN when index is 0.
                List list = (List) this.source;
                return Float.valueOf((float) this.index / list.size());
            case 1:
                return new E.c_2(this.index, 0.0f, (E6.a_2) this.source);
            case 2:
                ((b0.e0_2) this.source).f(this.index);
                return n6.F_2.a;
            case 3:
                return ((AutofillModel) this.source).state.items.itemAt(this.index);
            default:
                Y.x6_2 selectionSnapshot = (Y.x6_2) this.source;
                int current = selectionSnapshot.f();
                int target = this.index;
                // The write happens only when the target differs from the current value, so
                // invoking with the already-current index changes nothing.
                if (target != current) {
                    selectionSnapshot.e(target);
                }
                return n6.F_2.a;
        }
    }

    public DeferredAction2(AutofillModel model, int index) {
        this.kind = 3;
        this.source = model;
        this.index = index;
    }
}
