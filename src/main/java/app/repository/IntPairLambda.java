/*
 * Suspend lambda that packs two ints into a Pair. Each invoke unboxes the Number arguments,
 * creates a new instance of the same variant holding them, and runs its body directly, returning
 * the pair without suspending.
 */
package app.repository;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class IntPairLambda extends SuspendLambda implements Function3 {
    public int $target;
    public int $amount;
    // Selects which of the two lambdas sharing this class is run.
    public final int variant;

    public IntPairLambda(int i, Continuation continuation, int variant) {
        super(i, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts to Number mean a non-numeric argument fails here with ClassCastException
        // before any lambda is built.
        int target = ((Number) obj).intValue();
        int amount = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        switch (this.variant) {
            case 0: {
                IntPairLambda lambda = new IntPairLambda(3, continuation, 0);
                lambda.$target = target;
                lambda.$amount = amount;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                IntPairLambda lambda = new IntPairLambda(3, continuation, 1);
                lambda.$target = target;
                lambda.$amount = amount;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Both variants return the same result, for example target 5 and amount 3 give
                // Pair(5, 3). throwOnFailure only rethrows a failed result.
                return new Pair(new Integer(this.$target), new Integer(this.$amount));
            default:
                ResultKt.throwOnFailure(obj);
                return new Pair(new Integer(this.$target), new Integer(this.$amount));
        }
    }
}
