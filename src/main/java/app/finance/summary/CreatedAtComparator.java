/*
 * Orders invoices or deposit ledger entries by their createdAt values: sortKind picks the entity
 * type that both arguments are cast to, and the two values then go to f4_2.c.
 */
package app.finance.summary;

import java.util.Comparator;

import app.util.f4_2;

import room.finance.InvoiceEntity;
import room.finance.deposit.DepositLedgerEntity;

public final class CreatedAtComparator implements Comparator {
    public final int sortKind;

    public CreatedAtComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kind 0 means invoices. Any other value casts to DepositLedgerEntity, so a list whose
        // entries don't match the kind throws ClassCastException.
        switch(sortKind) {
            case 0:
                return f4_2.c(((InvoiceEntity) a).getCreatedAt(), ((InvoiceEntity) b).getCreatedAt());
            default:
                return f4_2.c(((DepositLedgerEntity) a).getCreatedAt(), ((DepositLedgerEntity) b).getCreatedAt());
        }
    }
}
