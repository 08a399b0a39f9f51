/*
 * Immutable value holding total and available counts for the admin and crew groups, with equality,
 * hashing and text form all derived from the four counts.
 */
package app.repository;

public final class LicenseSummary {
    public final int availAdmin;
    public final int availCrew;
    public final int totalAdmin;
    public final int totalCrew;

    /**
     * The parameter order is totalAdmin, availAdmin, totalCrew, availCrew, which differs from the
     * field declaration order, so callers pass each group's total before its available count.
     */
    public LicenseSummary(int totalAdmin, int availAdmin, int totalCrew, int availCrew) {
        this.totalAdmin = totalAdmin;
        this.availAdmin = availAdmin;
        this.totalCrew = totalCrew;
        this.availCrew = availCrew;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LicenseSummary)) return false;
        LicenseSummary o = (LicenseSummary) other;
        return this.totalAdmin == o.totalAdmin
            && this.availAdmin == o.availAdmin
            && this.totalCrew == o.totalCrew
            && this.availCrew == o.availCrew;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier hash over totalAdmin, availAdmin, totalCrew and availCrew in
        // that order. For example, counts 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.availCrew)
            + (Integer.hashCode(this.totalCrew)
                + (Integer.hashCode(this.availAdmin)
                    + (Integer.hashCode(this.totalAdmin) * 31)) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LicenseSummary(totalAdmin=");
        sb.append(this.totalAdmin);
        sb.append(", availAdmin=");
        sb.append(this.availAdmin);
        sb.append(", totalCrew=");
        sb.append(this.totalCrew);
        sb.append(", availCrew=");
        sb.append(this.availCrew);
        sb.append(")");
        return sb.toString();
    }
}
