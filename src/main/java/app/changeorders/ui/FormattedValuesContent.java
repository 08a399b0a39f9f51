package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.text.NumberFormat;

/**
 * Renders the totals summary from the five captured doubles and the formatter. There is a single
 * body, so the trailing constructor int is not stored.
 */
public final class FormattedValuesContent implements Function2 {
    public final double current;
    public final NumberFormat formatter;
    public final double maximum;
    public final double minimum;
    public final double scale;
    public final double step;

    public FormattedValuesContent(double d, double d2, double d3, double d4, double d5, NumberFormat numberFormat, int i) {
        this.minimum = d;
        this.maximum = d2;
        this.step = d3;
        this.current = d4;
        this.scale = d5;
        this.formatter = numberFormat;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChangeOrderComposables.TotalsSummary(this.minimum, this.maximum, this.step, this.current, this.scale, this.formatter, composer, b0.s_2.C(1));
        return Unit.INSTANCE;
    }
}
