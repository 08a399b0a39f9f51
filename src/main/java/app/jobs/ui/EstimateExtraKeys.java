package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Two static keys, each pairing a lambda with its own fixed integer.
 */
public abstract class EstimateExtraKeys {
   public static final ComposableLambda keyA = ComposableLambdaKt.composableLambdaInstance(14584763, false, MainThreadCallback.mainThread);
   public static final ComposableLambda keyB = ComposableLambdaKt.composableLambdaInstance(-588103261, false, JobFormLambdas.deleteDefault);
}
