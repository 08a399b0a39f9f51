/*
 * No-argument callback that reads the captured entity's id and hands it to onSelect, then returns
 * F_2.a.
 */
package app.deposit.ui;

import n6.F_2;

import room.finance.deposit.DepositEntity;

public final class DepositEntityAction implements E6.a_2 {
    /**
     * Chooses a switch branch, but every branch does the same work.
     */
    public final int kind;
    public final E6.k_2 onSelect;
    public final DepositEntity entity;

    public DepositEntityAction(E6.k_2 onSelect, DepositEntity entity, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        String id;
        // Every kind, including unknown values, takes the same path: read the id and pass it to
        // onSelect. The result does not depend on kind. The entity must be non-null by then,
        // because each branch calls getId on it.
        switch (this.kind) {
            case 0:             id = this.entity.getId();
                                this.onSelect.invoke(id);
                                break;
            case 1:             id = this.entity.getId();
                                this.onSelect.invoke(id);
                                break;
            case 2:             id = this.entity.getId();
                                onSelect.invoke(id);
                                break;
            case 3:             id = this.entity.getId();
                                this.onSelect.invoke(id);
                                break;
            default:            id = this.entity.getId();
                                this.onSelect.invoke(id);
                                break;
        }
        return F_2.a;
    }

}
