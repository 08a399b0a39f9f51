/*
 * Carries a suspended JobStatusChecker.checkStatus call. On resume, invokeSuspend stores the
 * result, flags the label and calls checkStatus again with null arguments and this object as its
 * continuation.
 */
package app.inventory.continuations;

import room.AppDatabase;

public final class DatabaseLoadContinuation extends u6.c_2 {
   public int label;
   public JobStatusChecker savedChecker;
   public AppDatabase database;
   public String key;
   public Object result;
   /**
    * Final and set once, so every resume calls back into the same JobStatusChecker.
    */
   public final JobStatusChecker checker;

   public DatabaseLoadContinuation(JobStatusChecker checker, u6.c_2 completion) {
      super(completion);
      this.checker = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells checkStatus that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.checker.checkStatus(null, null, null, this);
   }
}
