/*
 * Builds four j0.d_2 values in a static block from JobFormLambdas and TaskLambdas entries, each
 * paired with false and a fixed integer.
 */
package app.jobs.ui;

public abstract class EstimateKeysA {
   public static final j0.d_2 keyA;
   public static final j0.d_2 keyB;
   public static final j0.d_2 keyC;
   public static final j0.d_2 keyD;

   static {
      keyA = new j0.d_2(JobFormLambdas.jobNameRequired, false, -120163580);
      keyB = new j0.d_2(JobFormLambdas.notesTitle, false, 474029869);
      keyC = new j0.d_2(TaskLambdas.cancelOutlinedButton, false, 1737595464);
      keyD = new j0.d_2(TaskLambdas.saveButton, false, -1885336310);
   }
}
