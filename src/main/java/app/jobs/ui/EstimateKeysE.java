/*
 * Builds eleven j0.d_2 values, ten from TaskLambdas entries and one from JobFormLambdas, each
 * paired with false and a fixed integer.
 */
package app.jobs.ui;

public abstract class EstimateKeysE {
   public static final j0.d_2 keyA;
   public static final j0.d_2 keyB;
   public static final j0.d_2 keyC;
   public static final j0.d_2 keyD;
   public static final j0.d_2 keyE;
   public static final j0.d_2 keyF;
   public static final j0.d_2 keyG;
   public static final j0.d_2 keyH;
   public static final j0.d_2 keyI;
   public static final j0.d_2 keyJ;
   public static final j0.d_2 keyK;

   static {
      // The static block assigns every field in declaration order when the class is first
      // initialized. Reading any one key therefore builds all eleven.
      keyA = new j0.d_2(TaskLambdas.editTaskButton, false, 1722352790);
      keyB = new j0.d_2(TaskLambdas.deleteItemButton, false, 2098799425);
      keyC = new j0.d_2(TaskLambdas.addMaterialsButton, false, 127808041);
      keyD = new j0.d_2(TaskLambdas.materialsText, false, 1671735500);
      keyE = new j0.d_2(TaskLambdas.noMaterialsCard, false, -458807283);
      keyF = new j0.d_2(TaskLambdas.dividerItem2, false, 340914728);
      keyG = new j0.d_2(JobFormLambdas.removeMaterialLabel, false, 1783796990);
      keyH = new j0.d_2(TaskLambdas.timeEntriesText, false, 1430038187);
      keyI = new j0.d_2(TaskLambdas.noTimeEntriesCard, false, 312317302);
      keyJ = new j0.d_2(TaskLambdas.dividerItem, false, 46023889);
      keyK = new j0.d_2(TaskLambdas.systemBarsItem2, false, 1188340874);
   }
}
