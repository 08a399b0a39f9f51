/*
 * Immutable record of subtotal, tax and total with value equality. The constructor stores the
 * three numbers as given and does not check that total equals subtotal plus tax.
 */
package app.finance.summary;

public final class Totals {
    public final double subtotal;
    public final double tax;
    public final double total;

    public Totals(double subtotal2, double tax2, double total2) {
        this.subtotal = subtotal2;
        this.tax = tax2;
        this.total = total2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Totals)) {
            return false;
        }
        Totals totals = (Totals) other;
        // Fields are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals in step with the Double.hashCode values used below.
        return Double.compare(this.subtotal, totals.subtotal) == 0 && Double.compare(this.tax, totals.tax) == 0 && Double.compare(this.total, totals.total) == 0;
    }

    @Override
    public int hashCode() {
        // The hash chains the fields in order: subtotal's hash times 31, then tax's hash added and
        // the sum times 31, then total's hash added.
        int first = Double.hashCode(this.subtotal) * 31;
        int partial = (first + Double.hashCode(this.tax)) * 31;
        return Double.hashCode(this.total) + partial;
    }

    @Override
    public String toString() {
        return "Totals(subtotal=" + this.subtotal + ", tax=" + this.tax + ", total=" + this.total + ")";
    }
}
