package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.jobs.ui.JobPricingKt;

/**
 * Calls the composable selected by the case index with the captured arguments.
 */
public final class ComposableInvoker implements Function2 {
    public final int caseIndex;
    public final String first;
    public final String second;
    public final Function0 fourth;
    public final Function1 fifth;
    public final String sixth;
    public final boolean third;
    public final Modifier seventh;

    /**
     * isTablet is accepted but never stored, so it cannot reach invoke.
     */
    public ComposableInvoker(String first, String second, boolean third, Function0 fourth, Function1 fifth, String sixth, Modifier seventh, int isTablet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. The int read
     * from p2 is not passed on.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                Composer c = (Composer) p1;
                int $composable = ((Number) p2).intValue();
                // Cases 0 and 1 pass b0.s_2.C(1572865), while the JobPricingScreen cases pass
                // b0.s_2.C(1). All three screens take the seven captured values in the same order.
                ChangeOrderMaterialsUi.ChangeOrderMaterials(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1572865));
                break;
            }
            case 1: {
                Composer c = (Composer) p1;
                int $composable = ((Number) p2).intValue();
                ChangeOrderTasksKt.ChangeOrderTasksScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1572865));
                break;
            }
            case 2: {
                Composer c = (Composer) p1;
                int $composable = ((Number) p2).intValue();
                JobPricingKt.JobPricingScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1));
                break;
            }
            // Any index other than 0 and 1 lands here, with the same call as case 2.
            default: {
                Composer c = (Composer) p1;
                int $composable = ((Number) p2).intValue();
                JobPricingKt.JobPricingScreen(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, c, b0.s_2.C(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
