package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Built once at class load. Each field pairs a shared lambda with its own fixed integer and false.
 */
public abstract class EstimateKeysA {
   public static final ComposableLambda keyA;
   public static final ComposableLambda keyB;
   public static final ComposableLambda keyC;
   public static final ComposableLambda keyD;

   static {
      keyA = ComposableLambdaKt.composableLambdaInstance(-120163580, false, JobFormLambdas.jobNameRequired);
      keyB = ComposableLambdaKt.composableLambdaInstance(474029869, false, JobFormLambdas.notesTitle);
      keyC = ComposableLambdaKt.composableLambdaInstance(1737595464, false, TaskLambdas.cancelOutlinedButton);
      keyD = ComposableLambdaKt.composableLambdaInstance(-1885336310, false, TaskLambdas.saveButton);
   }
}
