/*
 * Immutable holder for three amounts; equality, hashing and the text form are all built from the
 * same three doubles.
 */
package app.repository;

public final class ActualsValues {
    public final double base;
    public final double tax;
    public final double taxableBase;

    /**
     * Parameters come in the order base, taxableBase, tax, which is not the field order, so
     * positional callers must follow this signature.
     */
    public ActualsValues(double base, double taxableBase, double tax) {
        this.base = base;
        this.taxableBase = taxableBase;
        this.tax = tax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActualsValues)) {
            return false;
        }
        ActualsValues actualsValues = (ActualsValues) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        return Double.compare(this.base, actualsValues.base) == 0 && Double.compare(this.taxableBase, actualsValues.taxableBase) == 0 && Double.compare(this.tax, actualsValues.tax) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.tax) + (Double.hashCode(this.base) * 31 + Double.hashCode(this.taxableBase)) * 31;
    }

    @Override
    public final String toString() {
        return "Actuals(base=" + this.base + ", taxableBase=" + this.taxableBase + ", tax=" + this.tax + ")";
    }
}
