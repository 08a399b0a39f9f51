/*
 * Builds six j0.d_2 values, five from TaskLambdas entries and one from JobFormLambdas, each paired
 * with false and a fixed integer. The static block runs once when the class is initialized.
 */
package app.jobs.ui;

public abstract class EstimateKeysB {
   public static final j0.d_2 keyA;
   public static final j0.d_2 keyB;
   public static final j0.d_2 keyC;
   public static final j0.d_2 keyD;
   public static final j0.d_2 keyE;
   public static final j0.d_2 keyF;

   static {
      keyA = new j0.d_2(TaskLambdas.editTextButton, false, 1201902379);
      keyB = new j0.d_2(TaskLambdas.deleteOutlinedButton, false, -595590122);
      keyC = new j0.d_2(TaskLambdas.systemBarsItem, false, -732876250);
      keyD = new j0.d_2(TaskLambdas.deleteTextButton, false, 1099694937);
      keyE = new j0.d_2(TaskLambdas.cancelCardButton, false, 269041303);
      keyF = new j0.d_2(JobFormLambdas.deleteMaterialQuestion, false, -1575406030);
   }
}
