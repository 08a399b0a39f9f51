/*
 * Immutable value holding the subtotal, tax, markup and total for one line. Equality, hashing and
 * toString are based on those four numbers.
 */
package app.jobs.ui;


public final class LineTotals {
   public final double subtotal;
   public final double tax;
   public final double markup;
   public final double total;

   public LineTotals(double subtotal, double tax, double markup, double total) {
      this.subtotal = subtotal;
      this.tax = tax;
      this.markup = markup;
      this.total = total;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof LineTotals)) {
         return false;
      }

      LineTotals that = (LineTotals)other;
      // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==. This
      // keeps equals consistent with hashCode.
      if (Double.compare(this.subtotal, that.subtotal) != 0) {
         return false;
      }

      if (Double.compare(this.tax, that.tax) != 0) {
         return false;
      }

      if (Double.compare(this.markup, that.markup) != 0) {
         return false;
      }

      return Double.compare(this.total, that.total) == 0;
   }

   @Override
   public int hashCode() {
      // The fields are combined in declaration order with multiplier 31, so swapping the tax and
      // markup values gives a different hash.
      return ((Double.hashCode(this.subtotal) * 31 + Double.hashCode(this.tax)) * 31 + Double.hashCode(this.markup)) * 31 + Double.hashCode(this.total);
   }

   @Override
   public String toString() {
      // The printed name is LineCalc, not the class name.
      StringBuilder builder = new StringBuilder("LineCalc(subtotal=");
      builder.append(this.subtotal);
      builder.append(", tax=");
      builder.append(this.tax);
      // The markup value and the ", markup=" and ", total=" labels are passed together to Y.w_2.v;
      // total itself is appended next.
      Y.w_2.v(this.markup, ", markup=", ", total=", builder);
      builder.append(this.total);
      builder.append(")");
      return builder.toString();
   }
}
