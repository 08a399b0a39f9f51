/*
 * Saves a CertificationDao while DemoDataSeeder.seedCertifications is suspended and calls that
 * method again with this frame once it resumes.
 */
package app.help;

import room.users.CertificationDao;

public final class CertificationContinuation extends coroutines.internal.ContinuationBase {
   public CertificationDao L$0;
   public int label;
   public Object result;

   public CertificationContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // An OR with Integer.MIN_VALUE sets only the top bit of label.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCertifications(null, this);
   }
}
