/*
 * Holds two j0.d_2 values, each built from a TaskLambdas entry, false and a fixed integer.
 */
package app.jobs.ui;

public abstract class EstimateKeysD {
   public static final j0.d_2 keyA = new j0.d_2(TaskLambdas.nothingToBuyText, false, -608891378);
   public static final j0.d_2 keyB = new j0.d_2(TaskLambdas.copyListButton, false, 303767355);
}
