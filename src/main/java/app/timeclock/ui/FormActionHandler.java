/*
 * Stores a title, subtitle, style state, two content lambdas and a click callback, and on invoke
 * passes all six, plus the composer and a flags value from b0.s_2.C(3073), to
 * TimeEntryDetailSheet.TimeEntryDetailSheet. Both branches of invoke make that identical call, so
 * classId does not change the output.
 */
package app.timeclock.ui;

import Y.S4_2;

public final class FormActionHandler implements E6.n_2 {
   public final int classId;
   public final E6.a_2 leadingContent;
   public final E6.k_2 onClick;
   public final String subtitle;
   public final S4_2 styleState;
   public final E6.a_2 trailingContent;
   public final String title;

   public FormActionHandler(String title, String subtitle, S4_2 styleState, E6.a_2 leadingContent, E6.k_2 onClick, E6.a_2 trailingContent, int flags, int classId) {
      this.classId = classId;
      this.title = title;
      this.subtitle = subtitle;
      this.styleState = styleState;
      this.leadingContent = leadingContent;
      this.onClick = onClick;
      this.trailingContent = trailingContent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int changedFlags;
      if (this.classId != 0) {
         b0.m_2 composer = (b0.m_2)composerArg;
         ((Number)changedArg).intValue();
         // Arguments go in constructor order: title, subtitle, styleState, leadingContent,
         // onClick, trailingContent.
         changedFlags = b0.s_2.C(3073);
         TimeEntryDetailSheet.TimeEntryDetailSheet(this.title, this.subtitle, this.styleState, this.leadingContent, this.onClick, this.trailingContent, composer, changedFlags);
      } else {
         b0.m_2 composer = (b0.m_2)composerArg;
         ((Number)changedArg).intValue();
         changedFlags = b0.s_2.C(3073);
         TimeEntryDetailSheet.TimeEntryDetailSheet(this.title, this.subtitle, this.styleState, this.leadingContent, this.onClick, this.trailingContent, composer, changedFlags);
      }

      return n6.F_2.a;
   }
}
