/*
 * Resumes JobStatusChecker.checkStatusByName in the same pattern: invokeSuspend records the
 * result, sets the label's sign bit and re-enters checkStatusByName with two nulls and this
 * object.
 */
package app.inventory.continuations;

public final class StringSaveContinuation extends u6.c_2 {
   public int label;
   public String name;
   public Object result;
   /**
    * Fixed at construction, so each resume reaches the same checker instance.
    */
   public final JobStatusChecker checker;

   public StringSaveContinuation(JobStatusChecker checker, u6.c_2 completion) {
      super(completion);
      this.checker = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells checkStatusByName that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.checker.checkStatusByName(null, null, this);
   }
}
