package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Two static keys, each pairing a shared lambda with its own fixed integer.
 */
public abstract class EstimateKeysC {
   public static final ComposableLambda keyA = ComposableLambdaKt.composableLambdaInstance(825020244, false, TaskLambdas.addMaterialButton);
   public static final ComposableLambda keyB = ComposableLambdaKt.composableLambdaInstance(-1285916885, false, JobFormLambdas.deleteTitle);
}
