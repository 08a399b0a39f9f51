package app.schedule.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Re-invokes the day cell renderer with the arguments captured at construction.
 */
public final class SectionContent implements Function2 {
    public final Function0 $onClick;
    public final Function1 $onDismiss;
    public final List $tasks;
    public final Modifier $modifier;
    public final int $day;
    public final boolean $showConnectorTop;

    public SectionContent(int day, boolean z, List list, Modifier modifier, Function0 function0, Function1 valueCallback, int i) {
        this.$day = day;
        this.$showConnectorTop = z;
        this.$tasks = list;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$onDismiss = valueCallback;
        this.$$changed = i;
    }

    /**
     * Before use, the lowest bit is ORed in, so 4 becomes 5.
     */
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Recompose the cell with the captured arguments and forced change flags
        int i = b0.s_2.C(this.$$changed | 1);
        CalendarViewsKt.renderDayCell(this.$day, this.$showConnectorTop, this.$tasks, this.$modifier, this.$onClick, this.$onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
