/*
 * Two-argument content lambda that forwards a composer to one of four row or grid functions. Which
 * function is called depends on the variant set by the constructor that built the object. Each
 * constructor stores its arguments in the same Object-typed fields, so item, query, onArchive and
 * onSelect hold different types per variant. invoke casts them back to match.
 */
package app.ui.customer;

import java.time.LocalDate;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import room.customer.CustomerEntity;
import room.cutlist.CutListEntity;

// Composable content lambdas; the fields hold different types per variant
public final class DispatchAction implements Function2 {
    /**
     * 0 is the customer row, 1 the customer search bar, 2 the cut-list row, and 3 (or any other
     * value) the calendar grid.
     */
    public final int variant;

    public final java.lang.Object item;

    public final java.lang.Object query;

    public final boolean isOwner;

    public final java.lang.Object onArchive;

    public final Function0 onEdit;

    public final java.lang.Object onSelect;

    /**
     * Variant 1: query is the search text, and item is the Function1 passed as the search bar's
     * second argument.
     */
    public DispatchAction(java.lang.String query, Function1 item, Function0 onEdit, Function1 onSelect, boolean isOwner, Function0 onArchive, int discriminator) {
        variant = 1;
        this.query = query;
        this.item = item;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.isOwner = isOwner;
        this.onArchive = onArchive;
    }

    /**
     * Variant 3: item and query are both LocalDate, and onArchive holds the Map given to the grid.
     */
    public DispatchAction(LocalDate item, LocalDate query, boolean isOwner, Map onArchive, Function0 onEdit, p0.r_2 onSelect, int discriminator) {
        variant = 3;
        this.item = item;
        this.query = query;
        this.isOwner = isOwner;
        this.onArchive = onArchive;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
    }

    /**
     * Variant 0: the fields line up one to one with CustomerRow's parameters.
     */
    public DispatchAction(CustomerEntity item, java.lang.String query, boolean isOwner, Function0 onEdit, Function0 onArchive, Function0 onSelect, int discriminator) {
        variant = 0;
        this.item = item;
        this.query = query;
        this.isOwner = isOwner;
        this.onEdit = onEdit;
        this.onArchive = onArchive;
        this.onSelect = onSelect;
    }

    /**
     * Variant 2: query holds a Function0, which is passed last to CutListRow.
     */
    public DispatchAction(CutListEntity item, boolean isOwner, Function0 onEdit, Function0 onArchive, Function0 onSelect, Function0 query, int discriminator) {
        variant = 2;
        this.item = item;
        this.isOwner = isOwner;
        this.onEdit = onEdit;
        this.onArchive = onArchive;
        this.onSelect = onSelect;
        this.query = query;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // Each case's casts must match what the constructor for that variant stored; a mismatch
        // throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    ((java.lang.Integer) p2).intValue();
                    // The second argument is only cast to Integer, and its value is not passed on;
                    // each call instead ends with b0.s_2.C(1).
                    app.ui.customer.CustomersScreenKt.CustomerRow((CustomerEntity) item, (java.lang.String) query, isOwner, onEdit, (Function0) onArchive, (Function0) onSelect, composer, b0.s_2.C(1));
                    break;
                }
            case 1:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    ((java.lang.Integer) p2).intValue();
                    app.ui.customer.CustomersScreenKt.CustomerSearchBar((java.lang.String) query, (Function1) item, onEdit, (Function1) onSelect, isOwner, (Function0) onArchive, composer, b0.s_2.C(1));
                    break;
                }
            case 2:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    ((java.lang.Integer) p2).intValue();
                    app.util.CutListScreens.CutListRow((CutListEntity) item, isOwner, onEdit, (Function0) onArchive, (Function0) onSelect, (Function0) query, composer, b0.s_2.C(1));
                    break;
                }
            // Reached for variant 3, and for any variant value other than 0, 1 or 2.
            default:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    ((java.lang.Integer) p2).intValue();
                    app.schedule.ui.CalendarViewsKt3.CalendarGrid((LocalDate) item, (LocalDate) query, isOwner, (Map) onArchive, onEdit, (p0.r_2) onSelect, composer, b0.s_2.C(1));
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
