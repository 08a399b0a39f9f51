/*
 * Frame for MaterialDeleteDialog.bulkImport. It holds the database, three strings and two sets
 * across suspensions so the import can continue where it paused.
 */
package app.help;

import java.util.Set;

import room.AppDatabase;

public final class BulkImportContinuation extends coroutines.internal.ContinuationBase {
   public AppDatabase L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public Set L$4;
   public Set L$5;
   public int label;
   public Object result;
   public final MaterialDeleteDialog this$0;

   public BulkImportContinuation(MaterialDeleteDialog dialog, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // All seven ordinary arguments are passed as null, so only this frame carries data into the
      // resumed call.
      return this.this$0.bulkImport(null, null, null, null, null, null, null, this);
   }
}
