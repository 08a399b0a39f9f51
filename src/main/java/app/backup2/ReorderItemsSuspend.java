/*
 * Suspend lambda that moves one entry of a shared list to a new position, taking a coroutine
 * scope, a from-position, a to-position and a continuation. classId decides whether the positions
 * are B.t_2 or C.o_2 values; both expose the index as field a, and the list is edited the same
 * way. invoke builds a fresh instance holding the two positions and runs invokeSuspend at once, so
 * the move is done before invoke returns.
 */
package app.backup2;

import kotlinx.coroutines.CoroutineScope;

import app.util.ResultUtils;

public final class ReorderItemsSuspend extends u6.j_2 implements E6.p_2 {
    public final int classId;
    public D.U fromItem;
    public final n0.p_2 list;
    public D.U toItem;

    public ReorderItemsSuspend(n0.p_2 items, s6.d_2 continuation, int i) {
        // Arity 4 matches invoke's four arguments: scope, from, to and continuation.
        super(4, continuation);
        this.classId = i;
        this.list = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.classId;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                B.t_2 fromPosition = (B.t_2) obj2;
                B.t_2 toPosition = (B.t_2) obj3;
                s6.d_2 continuation = (s6.d_2) obj4;
                // A new instance per call keeps one call's fromItem and toItem from overwriting
                // the fields of the instance that was invoked.
                ReorderItemsSuspend reorderItemsSuspend = new ReorderItemsSuspend(this.list, continuation, 0);
                reorderItemsSuspend.fromItem = fromPosition;
                reorderItemsSuspend.toItem = toPosition;
                n6.F_2 unit = n6.F_2.a;
                reorderItemsSuspend.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                C.o_2 fromPosition2 = (C.o_2) obj2;
                C.o_2 toPosition2 = (C.o_2) obj3;
                s6.d_2 continuation2 = (s6.d_2) obj4;
                ReorderItemsSuspend reorderItemsSuspend2 = new ReorderItemsSuspend(this.list, continuation2, 1);
                reorderItemsSuspend2.fromItem = fromPosition2;
                reorderItemsSuspend2.toItem = toPosition2;
                n6.F_2 unit2 = n6.F_2.a;
                reorderItemsSuspend2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        n6.F_2 unit = n6.F_2.a;
        n0.p_2 items = this.list;
        switch (i) {
            case 0:
                t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
                ResultUtils.unwrap(obj);
                B.t_2 fromPosition = (B.t_2) this.fromItem;
                // Move the dragged entry from its old index to the target index
                items.add(((B.t_2) this.toItem).a, items.remove(fromPosition.a));
                return unit;
            default:
                t6.a_2 coroutineSingletons2 = t6.a_2.COROUTINE_SUSPENDED;
                ResultUtils.unwrap(obj);
                C.o_2 fromPosition2 = (C.o_2) this.fromItem;
                // Remove first, then insert. With [A, B, C, D], moving from 1 to 3 removes B to
                // give [A, C, D], then inserts at 3 to give [A, C, D, B]. The target index counts
                // positions after the removal.
                items.add(((C.o_2) this.toItem).a, items.remove(fromPosition2.a));
                return unit;
        }
    }
}
