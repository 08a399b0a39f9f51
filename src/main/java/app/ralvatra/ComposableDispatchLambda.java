/*
 * Adapts five composable calls to a two-argument Composer callback. Each constructor fixes variant
 * 0 to 4 and stores its values in the shared number, flag, first and second fields. invoke then
 * switches on variant, casts first and second back, and forwards them with the composer. Because
 * first and second are typed Object, a variant works only with the values its own constructor
 * stored; with any other values the casts in invoke fail.
 */
package app.ralvatra;

import T.g0_2;
import T.y0_2;
import Y.v6_2;
import androidx.compose.runtime.Composer;
import app.schedule.ui.CalendarViewsKt3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    public final int variant;
    public final int number;
    public final boolean flag;
    /**
     * first holds a String (variant 0), p0.r_2 (variants 1 and 3), l1.j_2 (variant 2) or w0.t_2
     * (variant 4). second holds whatever partner type that same variant's branch in invoke casts
     * it to.
     */
    public final Object first;
    public final Object second;

    public ComposableDispatchLambda(int number, boolean flag, w0.t_2 first, p0.r_2 second, int i) {
        this.variant = 4;
        this.number = number;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public ComposableDispatchLambda(String first, boolean flag, Function0 second, int number) {
        this.variant = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.number = number;
    }

    public ComposableDispatchLambda(p0.r_2 first, Function0 second, boolean flag, int number) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.number = number;
    }

    public ComposableDispatchLambda(p0.r_2 first, Y.n_2 second, int number, boolean flag, int i) {
        this.variant = 3;
        this.first = first;
        this.second = second;
        this.number = number;
        this.flag = flag;
    }

    public ComposableDispatchLambda(boolean flag, l1.j_2 first, y0_2 second, int number) {
        this.variant = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variants 0 to 2 derive the value from number with bit 0 forced on. A stored
                // number of 6 gives b0.s_2.C(7), and a stored 7 stays 7.
                iUpdateChangedFlags = b0.s_2.C(this.number | 1);
                RalvaTraScreenKt.FilterChip((String) this.first, this.flag, (Function0) this.second, composer, iUpdateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                iUpdateChangedFlags = b0.s_2.C(this.number | 1);
                g0_2.e((p0.r_2) this.first, (Function0) this.second, this.flag, composer2, iUpdateChangedFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                iUpdateChangedFlags = b0.s_2.C(this.number | 1);
                g0_2.g(this.flag, (l1.j_2) this.first, (y0_2) this.second, composer3, iUpdateChangedFlags);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variants 3 and 4 pass the constant 1 instead, and number reaches the callee as
                // an ordinary argument.
                iUpdateChangedFlags = b0.s_2.C(1);
                v6_2.d((p0.r_2) this.first, (Y.n_2) this.second, this.number, this.flag, composer4, iUpdateChangedFlags);
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                iUpdateChangedFlags = b0.s_2.C(1);
                CalendarViewsKt3.DayCell(this.number, this.flag, (w0.t_2) this.first, (p0.r_2) this.second, composer5, iUpdateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
