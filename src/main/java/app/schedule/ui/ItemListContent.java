/*
 * Draws one row of a list of DeleteHandler items, taking the row from the index passed to invoke.
 * For each row it builds or reuses two CallbackAction objects, one combining the row with onEdit
 * and one with onDelete, and passes them to FooterLambda.itemRow. The four classId branches share
 * one structure and differ only in their c0 keys, their CallbackAction ids and the boolean passed
 * to itemRow.
 */
package app.schedule.ui;

import java.util.ArrayList;

public final class ItemListContent implements E6.p_2 {
    public final E6.k_2 onDelete;
    public final E6.k_2 onEdit;
    /**
     * Rows are read with get(index) directly, so the index passed to invoke must lie in 0..size-1
     * or ArrayList throws IndexOutOfBoundsException.
     */
    public final ArrayList valueRes;

    /**
     * Ids 0 and 2 pass false to itemRow, and 1 and any other value pass true. Each branch also
     * uses its own pair of CallbackAction ids (0/1, 2/3, 4/5, 6/7).
     */
    public final int classId;

    public ItemListContent(ArrayList arrayList, E6.k_2 valueCallback, E6.k_2 valueCallback2, int i) {
        this.classId = i;
        this.valueRes = arrayList;
        this.onEdit = valueCallback;
        this.onDelete = valueCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        n6.F_2 unit = n6.F_2.a;
        // Q results are compared with this marker by identity to detect an empty slot.
        Object empty = b0.l_2.a;
        E6.k_2 onDelete = this.onDelete;
        E6.k_2 onEdit = this.onEdit;
        int i = this.classId;
        ArrayList arrayList = this.valueRes;
        switch (i) {
            case 0: {
                B.c_2 items = (B.c_2) obj;
                int index = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits of mask 6 hold what is known about items: if neither is set, g(items)
                // decides between 4 and 2. Bits of mask 48 work the same way for index, using 32
                // or 16.
                if ((changed & 6) == 0) {
                    changed |= ((b0.r_2) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((b0.r_2) composer).e(index) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                // Example: an incoming changed of 0 with g(items) true and e(index) false gives
                // 0|4|16 = 20, and 20 & 147 = 16, which is not 146, so the second argument is
                // true. Only inputs with bits 2, 16 and 128 set and bit 1 clear produce 146.
                if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.c0(1179276526);
                    composerImpl.c0(-1208880872);
                    // A new click action is built only when g reports true for the row or for
                    // onEdit, or when Q returns the empty marker. Otherwise the object returned by
                    // Q is used as it is.
                    boolean changedClick = composerImpl.g(deleteHandler) | composerImpl.g(onEdit);
                    Object clickAction = composerImpl.Q();
                    if (changedClick || clickAction == empty) {
                        // Even id 0 makes the action call FooterLambda.handleClick(deleteHandler,
                        // onEdit).
                        clickAction = new CallbackAction(deleteHandler, onEdit, 0);
                        composerImpl.n0(clickAction);
                    }
                    E6.a_2 onClick = (E6.a_2) clickAction;
                    // This branch makes three c0 calls and three q(false) calls: an outer pair
                    // around the whole row and an inner pair around each action. Keep that pairing
                    // intact when editing.
                    composerImpl.q(false);
                    composerImpl.c0(-1208876525);
                    boolean changedDelete = composerImpl.g(onDelete) | composerImpl.g(deleteHandler);
                    Object deleteAction = composerImpl.Q();
                    if (changedDelete || deleteAction == empty) {
                        // Odd id 1 with the callback-first constructor makes the action call
                        // onDelete.invoke(deleteHandler).
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 1);
                        composerImpl.n0(deleteAction);
                    }
                    E6.a_2 onDeleteClick = (E6.a_2) deleteAction;
                    composerImpl.q(false);
                    // The false here sets case 0 apart from case 1 and default. Every branch
                    // passes 48 as the last int.
                    FooterLambda.itemRow(deleteHandler, false, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    // When T returns false, W is called instead, and no row is read and no
                    // CallbackAction is looked up or created.
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                B.c_2 items = (B.c_2) obj;
                int index = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((b0.r_2) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((b0.r_2) composer).e(index) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
                    // Same steps as case 0, but with ids 2 and 3, different c0 keys and true
                    // passed to itemRow.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.c0(1180182191);
                    composerImpl.c0(-1208851688);
                    boolean changedClick = composerImpl.g(deleteHandler) | composerImpl.g(onEdit);
                    Object clickAction = composerImpl.Q();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 2);
                        composerImpl.n0(clickAction);
                    }
                    E6.a_2 onClick = (E6.a_2) clickAction;
                    composerImpl.q(false);
                    composerImpl.c0(-1208847341);
                    boolean changedDelete = composerImpl.g(onDelete) | composerImpl.g(deleteHandler);
                    Object deleteAction = composerImpl.Q();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 3);
                        composerImpl.n0(deleteAction);
                    }
                    E6.a_2 onDeleteClick = (E6.a_2) deleteAction;
                    composerImpl.q(false);
                    FooterLambda.itemRow(deleteHandler, true, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 2: {
                B.c_2 items = (B.c_2) obj;
                int index = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((b0.r_2) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((b0.r_2) composer).e(index) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
                    // Same as case 0, including false for itemRow, but with ids 4 and 5 and its
                    // own c0 keys.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.c0(-1755369195);
                    composerImpl.c0(-1303546863);
                    boolean changedClick = composerImpl.g(deleteHandler) | composerImpl.g(onEdit);
                    Object clickAction = composerImpl.Q();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 4);
                        composerImpl.n0(clickAction);
                    }
                    E6.a_2 onClick = (E6.a_2) clickAction;
                    composerImpl.q(false);
                    composerImpl.c0(-1303542516);
                    boolean changedDelete = composerImpl.g(onDelete) | composerImpl.g(deleteHandler);
                    Object deleteAction = composerImpl.Q();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 5);
                        composerImpl.n0(deleteAction);
                    }
                    E6.a_2 onDeleteClick = (E6.a_2) deleteAction;
                    composerImpl.q(false);
                    FooterLambda.itemRow(deleteHandler, false, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                B.c_2 items = (B.c_2) obj;
                int index = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((b0.r_2) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((b0.r_2) composer).e(index) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                if (composerImpl.T(changed & 1, (changed & 147) != 146)) {
                    // Reached for classId 3 and any other value. Ids 6 and 7 act like 0 and 1 in
                    // CallbackAction, and true is passed to itemRow.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.c0(-1754462538);
                    composerImpl.c0(-1303517647);
                    boolean changedClick = composerImpl.g(deleteHandler) | composerImpl.g(onEdit);
                    Object clickAction = composerImpl.Q();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 6);
                        composerImpl.n0(clickAction);
                    }
                    E6.a_2 onClick = (E6.a_2) clickAction;
                    composerImpl.q(false);
                    composerImpl.c0(-1303513300);
                    boolean changedDelete = composerImpl.g(onDelete) | composerImpl.g(deleteHandler);
                    Object deleteAction = composerImpl.Q();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 7);
                        composerImpl.n0(deleteAction);
                    }
                    E6.a_2 onDeleteClick = (E6.a_2) deleteAction;
                    composerImpl.q(false);
                    FooterLambda.itemRow(deleteHandler, true, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
