/*
 * Callback that formats the captured amount with two decimals in the US locale and passes the text
 * to b0.s_2.r.
 */
package app.deposit.ui;

import java.util.Arrays;
import java.util.Locale;

public final class FormattedAmount implements E6.a_2 {
    public final double amount;

    public FormattedAmount(double value) {
        this.amount = value;
    }

    @Override
    public final Object invoke() {
        // The US locale always gives a dot separator; for example, 3.456 becomes "3.46".
        return b0.s_2.r(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.amount)}, 1)));
    }
}
