package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Two static keys, each pairing a shared lambda with its own fixed integer.
 */
public abstract class EstimateKeysD {
   public static final ComposableLambda keyA = ComposableLambdaKt.composableLambdaInstance(-608891378, false, TaskLambdas.nothingToBuyText);
   public static final ComposableLambda keyB = ComposableLambdaKt.composableLambdaInstance(303767355, false, TaskLambdas.copyListButton);
}
