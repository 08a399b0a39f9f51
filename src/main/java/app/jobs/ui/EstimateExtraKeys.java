/*
 * Holds two shared j0.d_2 values, each built from a lambda, false and a fixed integer.
 */
package app.jobs.ui;

public abstract class EstimateExtraKeys {
   public static final j0.d_2 keyA = new j0.d_2(MainThreadCallback.mainThread, false, 14584763);
   public static final j0.d_2 keyB = new j0.d_2(JobFormLambdas.deleteDefault, false, -588103261);
}
