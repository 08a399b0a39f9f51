/*
 * Immutable value holding a split of hours and pay into regular and overtime parts plus a total.
 * It provides field-by-field equality, hashing and a readable toString.
 */
package app.repository;

public final class PayBreakdown {
    public final double overtimeHours;
    public final double overtimePay;
    public final double regularHours;
    public final double regularPay;
    public final double totalPay;

    /**
     * Argument order is regular hours, overtime hours, regular pay, overtime pay, total, which
     * differs from the field order above. Nothing checks that totalPay equals regularPay plus
     * overtimePay.
     */
    public PayBreakdown(double regularHours, double overtimeHours, double regularPay, double overtimePay, double totalPay) {
        this.regularHours = regularHours;
        this.overtimeHours = overtimeHours;
        this.regularPay = regularPay;
        this.overtimePay = overtimePay;
        this.totalPay = totalPay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayBreakdown)) {
            return false;
        }
        PayBreakdown that = (PayBreakdown) other;
        // Double.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0. This
        // matches Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.regularHours, that.regularHours) != 0) {
            return false;
        }
        if (Double.compare(this.overtimeHours, that.overtimeHours) != 0) {
            return false;
        }
        if (Double.compare(this.regularPay, that.regularPay) != 0) {
            return false;
        }
        if (Double.compare(this.overtimePay, that.overtimePay) != 0) {
            return false;
        }
        return Double.compare(this.totalPay, that.totalPay) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes as ((((rH*31+oH)*31+rP)*31+oP)*31+tP), where each term is
        // Double.hashCode of its field; all-zero fields hash to 0.
        int result = Double.hashCode(this.regularHours) * 31;
        int withOvertimeHours = (Double.hashCode(this.overtimeHours) + result) * 31;
        int withRegularPay = (Double.hashCode(this.regularPay) + withOvertimeHours) * 31;
        int withOvertimePay = (Double.hashCode(this.overtimePay) + withRegularPay) * 31;
        return Double.hashCode(this.totalPay) + withOvertimePay;
    }

    @Override
    public final String toString() {
        // Produces, for example, PayBreakdown(regularHours=40.0, overtimeHours=2.5,
        // regularPay=800.0, overtimePay=75.0, totalPay=875.0).
        StringBuilder builder = new StringBuilder("PayBreakdown(regularHours=");
        builder.append(this.regularHours);
        builder.append(", overtimeHours=");
        builder.append(this.overtimeHours);
        builder.append(", regularPay=").append(this.regularPay).append(", overtimePay=");
        return builder.append(this.overtimePay).append(", totalPay=").append(this.totalPay).append(")").toString();
    }
}
