package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.schedule.ui.EventEditorScreenKt;
import app.ui4.DetailScreens;

/**
 * Calls the composable selected by the case index with the captured arguments.
 */
public final class ScreenContentInvoker implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final n6.f_2 sixth;
    public final n6.f_2 seventh;
    public final n6.f_2 eighth;
    public final int caseIndex;
    public final int flags;

    /**
     * The ninth argument is stored as flags. Stored values must match the types cast in invoke for
     * the chosen case, or invoke throws ClassCastException.
     */
    public ScreenContentInvoker(Object first, Object second, Object third, Object fourth, Object fifth, n6.f_2 sixth, n6.f_2 seventh, n6.f_2 eighth, int isTablet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = isTablet;
    }

    /**
     * The int read from p2 is never used. Only the stored flags reach the called screen.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                String param0 = (String) first;
                String param1 = (String) second;
                String param2 = (String) third;
                String param3 = (String) fourth;
                String param4 = (String) fifth;
                Function0 param5 = (Function0) sixth;
                Function0 param6 = (Function0) seventh;
                Function0 param7 = (Function0) eighth;

                Composer c = (Composer) p1;
                int $composable = ((Number) p2).intValue();
                // Passes flags with its lowest bit set. For example, flags 4 gives b0.s_2.C(5).
                ChangeOrderMaterialsScreen.ChangeOrderMaterialsContent(param0, param1, param2, param3, param4, param5, param6, param7, c, b0.s_2.C(flags | 1));
                break;
            case 1:
                String cust = (String) first;
                String loc = (String) second;
                String svc = (String) third;
                String dates = (String) fourth;
                String lines = (String) fifth;
                Function0 onSave = (Function0) sixth;
                Function0 onNav = (Function0) seventh;
                Function0 onDelete = (Function0) eighth;

                Composer composer = (Composer) p1;
                int composable = ((Number) p2).intValue();
                // Unlike the other cases, this one passes b0.s_2.C(1) and hands flags over
                // unchanged as a separate last argument.
                int changed = b0.s_2.C(1);
                EventEditorScreenKt.EventEditorScreen(cust, loc, svc, dates, lines, onSave, onNav, onDelete, composer, changed, flags);
                break;
            // Every index other than 0 and 1 lands here. The fields must then hold Y1.z_2, Modifier,
            // Alignment and Function1 values in this order.
            default:
                Y1.z_2 nav = (Y1.z_2) first;
                Modifier modifier = (Modifier) second;
                Alignment arrangement = (Alignment) third;
                Function1 cb = (Function1) fourth;
                Function1 onBack = (Function1) fifth;
                Function1 onAdd = (Function1) sixth;
                Function1 onView = (Function1) seventh;
                Function1 onRefresh = (Function1) eighth;

                Composer c1 = (Composer) p1;
                int $composable1 = ((Number) p2).intValue();
                DetailScreens.DetailScreen(nav, modifier, arrangement, cb, onBack, onAdd, onView, onRefresh, c1, b0.s_2.C(flags | 1));
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * This constructor always builds case 1. Its ninth argument is ignored and the tenth becomes
     * flags, whereas the other constructor uses the ninth for flags and the tenth for the case
     * index.
     */
    public ScreenContentInvoker(String first, String second, String third, String fourth, String fifth, Function0 sixth, Function0 seventh, Function0 eighth, int ignored, int flags) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = flags;
    }
}
