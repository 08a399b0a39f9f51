package app.inventory.continuations;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StringSaveContinuation extends ContinuationImpl {
   public int label;
   public String name;
   public Object result;
   public final JobStatusChecker checker;

   public StringSaveContinuation(JobStatusChecker checker, ContinuationImpl completion) {
      super(completion);
      this.checker = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells checkStatusByName that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Both regular arguments are null, so this continuation, holding name and result, is the
      // only non-null input on resume.
      return this.checker.checkStatusByName(null, null, this);
   }
}
