/*
 * Resumes MaterialDeleteDialog.importApprovedProgress after each suspension and keeps its loop
 * state between calls: an Iterator, a progress DAO, a String, an int and three untyped values.
 */
package app.help;

import java.util.Iterator;

import room.estimates.RalvaTraProgressDao;

public final class ApprovedProgressContinuation extends coroutines.internal.ContinuationBase {
   public MaterialDeleteDialog L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public RalvaTraProgressDao L$4;
   public String L$5;
   /**
    * The iterator is saved so that a resumption can go on from the element it had reached.
    */
   public Iterator L$6;
   public int I$0;
   public int label;
   public Object result;
   public final MaterialDeleteDialog this$0;

   public ApprovedProgressContinuation(MaterialDeleteDialog dialog, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting bit 31 leaves the step number in the low 31 bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.importApprovedProgress(null, this);
   }
}
