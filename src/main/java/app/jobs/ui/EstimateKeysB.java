package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Built once at class load. Each of the six fields pairs a shared lambda with its own fixed
 * integer.
 */
public abstract class EstimateKeysB {
   public static final ComposableLambda keyA;
   public static final ComposableLambda keyB;
   public static final ComposableLambda keyC;
   public static final ComposableLambda keyD;
   public static final ComposableLambda keyE;
   public static final ComposableLambda keyF;

   static {
      keyA = ComposableLambdaKt.composableLambdaInstance(1201902379, false, TaskLambdas.editTextButton);
      keyB = ComposableLambdaKt.composableLambdaInstance(-595590122, false, TaskLambdas.deleteOutlinedButton);
      keyC = ComposableLambdaKt.composableLambdaInstance(-732876250, false, TaskLambdas.systemBarsItem);
      keyD = ComposableLambdaKt.composableLambdaInstance(1099694937, false, TaskLambdas.deleteTextButton);
      keyE = ComposableLambdaKt.composableLambdaInstance(269041303, false, TaskLambdas.cancelCardButton);
      keyF = ComposableLambdaKt.composableLambdaInstance(-1575406030, false, JobFormLambdas.deleteMaterialQuestion);
   }
}
