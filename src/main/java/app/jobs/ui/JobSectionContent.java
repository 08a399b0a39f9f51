/*
 * Calls EstimateScreen again with the job id, phase, hidden flag and modifier that EstimateScreen
 * captured when it stored this object. Variant 0 comes from the hidden path and variant 1 from the
 * normal path.
 */
package app.jobs.ui;

public final class JobSectionContent implements E6.n_2 {
   public final String jobId;
   public final String phase;
   public final boolean flag;
   public final p0.r_2 modifier;
   public final int variant;

   public JobSectionContent(String jobId, String phase, boolean flag, p0.r_2 modifier, int changed, int variant) {
      this.variant = variant;
      this.jobId = jobId;
      this.phase = phase;
      this.flag = flag;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Both variants, and any other value, make the identical call. That call passes b0.s_2.C(1),
      // not the changed value the constructor received.
      switch (this.variant) {
         case 0:
         default: {
            b0.m_2 composer = (b0.m_2)composerArg;
            EstimateScreenKt.EstimateScreen(this.jobId, this.phase, this.flag, this.modifier, composer, b0.s_2.C(1));
            return n6.F_2.a;
         }
         case 1: {
            b0.m_2 composer = (b0.m_2)composerArg;
            EstimateScreenKt.EstimateScreen(this.jobId, this.phase, this.flag, this.modifier, composer, b0.s_2.C(1));
            return n6.F_2.a;
         }
      }
   }
}
