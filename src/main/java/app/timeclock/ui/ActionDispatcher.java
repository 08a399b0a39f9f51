/*
 * Routes a value and label pair to one of nine label-style composables, chosen by the classId
 * given at construction, and passes along the composer and a flags value from b0.s_2.C. The
 * constant handed to C differs by case: cases 2, 6 and 7 use 1, and all the others use 7. Each
 * callee gets value first and then label, the same order the constructor takes them in.
 */
package app.timeclock.ui;

import app.certification.ui.CertificationScreens;
import app.feedback.ui.FeedbackScreens;
import app.finance.summary.JobDetailsKt;
import app.invoice.ui.InvoiceComposablesKt;
import app.invoice.ui.InvoiceScreens;
import app.crew.CustomerAccessScreen;
import app.jobs.ui.JobMaterialsScreenKt;
import app.materials.ui.MaterialsScreenKt2;

public final class ActionDispatcher implements E6.n_2 {
   public final int classId;
   public final String label;
   public final String value;

   /**
    * classId is stored as given, with no range check; for example classId 4 sends the pair to
    * InvoiceScreens.showLabelValue.
    */
   public ActionDispatcher(String value, String label, int flags, int classId) {
      this.classId = classId;
      this.value = value;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b0.m_2 composer = (b0.m_2)composerArg;
      ((Number)changedArg).intValue();
      int changedFlags;
      switch(this.classId) {
      case 0:
         changedFlags = b0.s_2.C(7);
         TimeClockScreensKt2.showLabeledText(this.value, this.label, composer, changedFlags);
         break;
      case 1:
         changedFlags = b0.s_2.C(7);
         CertificationScreens.DetailField(this.value, this.label, composer, changedFlags);
         break;
      case 2:
         changedFlags = b0.s_2.C(1);
         FeedbackScreens.ThreadDetail(this.value, this.label, composer, changedFlags);
         break;
      case 3:
         changedFlags = b0.s_2.C(7);
         JobDetailsKt.JobHeader(this.value, this.label, composer, changedFlags);
         break;
      case 4:
         changedFlags = b0.s_2.C(7);
         InvoiceScreens.showLabelValue(this.value, this.label, composer, changedFlags);
         break;
      case 5:
         changedFlags = b0.s_2.C(7);
         InvoiceComposablesKt.showLabeledValue(this.value, this.label, composer, changedFlags);
         break;
      case 6:
         changedFlags = b0.s_2.C(1);
         JobMaterialsScreenKt.JobMaterialsScreen(this.value, this.label, composer, changedFlags);
         break;
      case 7:
         changedFlags = b0.s_2.C(1);
         CustomerAccessScreen.CustomerAccessContent(this.value, this.label, composer, changedFlags);
         break;
      // Reached for classId 8 and for any negative or larger value, so an out-of-range id still
      // renders a MaterialCaption.
      default:
         changedFlags = b0.s_2.C(7);
         MaterialsScreenKt2.MaterialCaption(this.value, this.label, composer, changedFlags);
      }

      return n6.F_2.a;
   }
}
