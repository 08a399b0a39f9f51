/*
 * Holds a content provider and an action callback and, when invoked with a composer, forwards both
 * to one of two screens: the time-clock action bar when classId is 0, or DetailSection otherwise.
 * The two constructors differ only in parameter order, and that order alone fixes classId.
 */
package app.timeclock.ui;

import app.ui4.DetailSection;

public final class ActionBinding implements E6.n_2 {
   public final int classId;
   public final E6.a_2 contentProvider;
   public final E6.k_2 onAction;

   public ActionBinding(E6.a_2 contentProvider, E6.k_2 onAction, int variant) {
      this.classId = 0;
      this.contentProvider = contentProvider;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      b0.m_2 composer = (b0.m_2)composerArg;
      ((Number)changedArg).intValue();
      int changedFlags;
      switch(classId) {
      case 0:
         changedFlags = b0.s_2.C(1);
         TimeClockScreensKt2.showActionBar(changedFlags, this.contentProvider, this.onAction, composer);
         break;
      default:
         // Any classId other than 0 lands here, and the second constructor, which takes the
         // callback first, sets it to 1.
         changedFlags = b0.s_2.C(1);
         DetailSection.show(changedFlags, this.contentProvider, this.onAction, composer);
      }

      return n6.F_2.a;
   }

   public ActionBinding(E6.k_2 onAction, E6.a_2 contentProvider, int variant) {
      this.classId = 1;
      this.onAction = onAction;
      this.contentProvider = contentProvider;
   }
}
