/*
 * Carries an AppDatabase across suspensions of the static DemoDataSeeder.seedDatabase and resumes
 * that method through invokeSuspend.
 */
package app.help;

import room.AppDatabase;

public final class AppDatabaseContinuation extends coroutines.internal.ContinuationBase {
   public AppDatabase L$0;
   public int label;
   public Object result;

   public AppDatabaseContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set, and the low 31 bits still hold the step number.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedDatabase(null, this);
   }
}
