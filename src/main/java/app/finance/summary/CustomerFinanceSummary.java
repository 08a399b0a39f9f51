/*
 * Immutable value holding five totals for one customer's invoices and deposits, with equality,
 * hashing and a readable string all built from the same five fields.
 */
package app.finance.summary;

public final class CustomerFinanceSummary {
    public final int openInvoiceCount;
    public final double openBalance;
    public final double totalInvoiced;
    public final double totalPaid;
    public final double unappliedDeposits;

    public CustomerFinanceSummary(int openInvoiceCount, double openBalance, double totalInvoiced, double totalPaid, double unappliedDeposits) {
        this.openInvoiceCount = openInvoiceCount;
        this.openBalance = openBalance;
        this.totalInvoiced = totalInvoiced;
        this.totalPaid = totalPaid;
        this.unappliedDeposits = unappliedDeposits;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof CustomerFinanceSummary))
            return false;
        CustomerFinanceSummary customerFinanceSummary = (CustomerFinanceSummary) other;
        if(openInvoiceCount != customerFinanceSummary.openInvoiceCount)
            return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and keeps 0.0 and -0.0 apart. That
        // matches Double.hashCode in hashCode, so equal summaries always hash alike.
        if(Double.compare(openBalance, customerFinanceSummary.openBalance) != 0)
            return false;
        if(Double.compare(totalInvoiced, customerFinanceSummary.totalInvoiced) != 0)
            return false;
        if(Double.compare(totalPaid, customerFinanceSummary.totalPaid) != 0)
            return false;
        return Double.compare(unappliedDeposits, customerFinanceSummary.unappliedDeposits) == 0;
    }

    @Override
    public final int hashCode() {
        int i;

        // Folds the fields in declaration order with the usual multiplier 31. Overflow wraps as
        // int arithmetic does.
        i = Integer.hashCode(openInvoiceCount);
        i = i * 31 + Double.hashCode(openBalance);
        i = i * 31 + Double.hashCode(totalInvoiced);
        i = i * 31 + Double.hashCode(totalPaid);
        return i * 31 + Double.hashCode(unappliedDeposits);
    }

    @Override
    public final String toString() {
        // For count 2 and amounts 150.0, 400.0, 250.0 and 0.0 the result is
        // CustomerFinanceSummary(openInvoiceCount=2, openBalance=150.0, totalInvoiced=400.0,
        // totalPaid=250.0, unappliedDeposits=0.0).
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("CustomerFinanceSummary(openInvoiceCount=").append(openInvoiceCount).append(", openBalance=").append(openBalance);
        stringBuilder1.append(", totalInvoiced=" + totalInvoiced).append(", totalPaid=").append(totalPaid);
        stringBuilder1.append(", unappliedDeposits=" + unappliedDeposits).append(")");
        return stringBuilder1.toString();
    }
}
