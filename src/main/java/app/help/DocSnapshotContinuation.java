/*
 * Suspension frame for MaterialDeleteDialog.importDocSnapshots. Its twenty-one L$ slots hold the
 * dialog, several strings, a DocSnapshotDao and untyped locals, so the import can pause at an
 * awaited call and go on with the same values.
 */
package app.help;

import room.docs.DocSnapshotDao;

public final class DocSnapshotContinuation extends coroutines.internal.ContinuationBase {
   public MaterialDeleteDialog L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public String L$5;
   public String L$6;
   public String L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public Object L$11;
   public Object L$12;
   public Object L$13;
   public Object L$14;
   public String L$15;
   public Object L$16;
   public Object L$17;
   public Object L$18;
   public Object L$19;
   /**
    * The DAO is kept in the last slot, L$20, after the twenty other saved locals.
    */
   public DocSnapshotDao L$20;
   public int label;
   public Object result;
   public final MaterialDeleteDialog this$0;

   public DocSnapshotContinuation(MaterialDeleteDialog dialog, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit leaves the step index in the low 31 bits.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.importDocSnapshots(null, this);
   }
}
