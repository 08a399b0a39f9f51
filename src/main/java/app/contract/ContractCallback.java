/*
 * A no-argument function that, when invoked, picks a fixed value by kindId and passes it to a
 * stored one-argument callback. This lets one class stand in for many small UI actions. For kinds
 * 4 and 7 it does not invoke the callback but returns a new object built around it. Every other
 * kind invokes the callback and returns Unit.
 */
package app.contract;

import io.ktor.http.parsing.ParserDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o6.y_2;

public final class ContractCallback implements Function0 {
    public final int kindId;
    public final Function1 callback;

    public ContractCallback(int kindId, Function1 callback) {
        this.kindId = kindId;
        this.callback = callback;
    }

    /**
     * Fixes kindId at 4, so invoke returns a Y.U1_2 built from Y.V1_2.Closed and the callback.
     */
    public ContractCallback(Function1 callback) {
        this.kindId = 4;
        Y.V1_2 initialValue = Y.V1_2.Closed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: kindId 9 passes "month"; kinds 8 to 11 pass year, month, week and day in that
        // order. Kinds 3 and 13 both pass false, and any id outside 0 to 14 passes y_2.e, as kind
        // 12 does.
        switch (this.kindId) {
            case 0:
                this.callback.invoke("received");
                break;
            case 1:
                this.callback.invoke(new Y.O1_2(1));
                break;
            case 2:
                this.callback.invoke(new Y.O1_2(0));
                break;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 4:
                // Returns at once without invoking the callback, so the Unit return at the end is
                // not reached for this kind.
                return new Y.U1_2(Y.V1_2.Closed, this.callback);
            case 5:
                this.callback.invoke(null);
                break;
            case 6:
                this.callback.invoke("guide");
                break;
            case 7:
                // Kind 7 also returns early, with the result of ParserDslKt.a applied to the
                // callback.
                return ParserDslKt.a(this.callback);
            case 8:
                this.callback.invoke("year");
                break;
            case 9:
                this.callback.invoke("month");
                break;
            case 10:
                this.callback.invoke("week");
                break;
            case 11:
                this.callback.invoke("day");
                break;
            case 12:
                this.callback.invoke(y_2.e);
                break;
            case 13:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 14:
                this.callback.invoke(Boolean.TRUE);
                break;
            default:
                this.callback.invoke(y_2.e);
                break;
        }
        return Unit.INSTANCE;
    }
}
