package app.jobs.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Restart lambda for EstimateScreen. Variant 0 comes from the hidden early return and variant 1
 * from the normal end, but both re-invoke with the same captured arguments. The changed value
 * passed in is not stored.
 */
public final class JobSectionContent implements Function2 {
   public final String jobId;
   public final String phase;
   public final boolean flag;
   public final Modifier modifier;
   public final int variant;

   public JobSectionContent(String jobId, String phase, boolean flag, Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.jobId = jobId;
      this.phase = phase;
      this.flag = flag;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
         default: {
            Composer composer = (Composer)composerArg;
            EstimateScreenKt.EstimateScreen(this.jobId, this.phase, this.flag, this.modifier, composer, b0.s_2.C(1));
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            EstimateScreenKt.EstimateScreen(this.jobId, this.phase, this.flag, this.modifier, composer, b0.s_2.C(1));
            return Unit.INSTANCE;
         }
      }
   }
}
