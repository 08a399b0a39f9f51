/*
 * Immutable pair of an amount and a taxable flag, with value equality, hashing and a readable
 * toString.
 */
package app.finance.summary;

public final class TaxLine {
    public final double amount;
    public final boolean taxable;

    public TaxLine(double amount, boolean taxable) {
        this.amount = amount;
        this.taxable = taxable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxLine)) {
            return false;
        }
        TaxLine taxLine = (TaxLine) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Double.hashCode so that equal objects hash alike.
        return Double.compare(this.amount, taxLine.amount) == 0 && this.taxable == taxLine.taxable;
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(this.amount) * 31) + Boolean.hashCode(this.taxable);
    }

    @Override
    public String toString() {
        return "Line(amount=" + this.amount + ", taxable=" + this.taxable + ")";
    }
}
