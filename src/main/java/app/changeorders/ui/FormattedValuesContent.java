/*
 * Carries six values captured at construction. Each time invoke runs, it forwards them to
 * ChangeOrderComposables.TotalsSummary with the composer, in the order minimum, maximum, step,
 * current, scale, formatter.
 */
package app.changeorders.ui;

import java.text.NumberFormat;

public final class FormattedValuesContent implements E6.n_2 {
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

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        b0.m_2 composer = (b0.m_2) obj;
        ((Integer) obj2).getClass();
        ChangeOrderComposables.TotalsSummary(this.minimum, this.maximum, this.step, this.current, this.scale, this.formatter, composer, b0.s_2.C(1));
        return n6.F_2.a;
    }
}
