/*
 * Holds two j0.d_2 values, each built from a lambda, false and a fixed integer.
 */
package app.jobs.ui;

public abstract class EstimateKeysC {
   public static final j0.d_2 keyA = new j0.d_2(TaskLambdas.addMaterialButton, false, 825020244);
   public static final j0.d_2 keyB = new j0.d_2(JobFormLambdas.deleteTitle, false, -1285916885);
}
