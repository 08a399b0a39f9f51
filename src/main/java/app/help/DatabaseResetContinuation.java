/*
 * Frame for MaterialDeleteDialog.resetDatabase. It holds the dialog and an AppDatabase while the
 * reset is suspended, and calls resetDatabase again on the bound dialog when resumed.
 */
package app.help;

import room.AppDatabase;

public final class DatabaseResetContinuation extends coroutines.internal.ContinuationBase {
   public MaterialDeleteDialog L$0;
   public AppDatabase L$1;
   public int label;
   public Object result;
   public final MaterialDeleteDialog this$0;

   public DatabaseResetContinuation(MaterialDeleteDialog dialog, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set and the step is kept.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resetDatabase(null, this);
   }
}
