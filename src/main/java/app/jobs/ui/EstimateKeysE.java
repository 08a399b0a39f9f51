package app.jobs.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Built once at class load. The eleven fields each pair one shared lambda with its own integer,
 * and no integer is repeated. Several fields reuse TaskLambdas entries that differ only by suffix,
 * such as dividerItem and dividerItem2.
 */
public abstract class EstimateKeysE {
   public static final ComposableLambda keyA;
   public static final ComposableLambda keyB;
   public static final ComposableLambda keyC;
   public static final ComposableLambda keyD;
   public static final ComposableLambda keyE;
   public static final ComposableLambda keyF;
   public static final ComposableLambda keyG;
   public static final ComposableLambda keyH;
   public static final ComposableLambda keyI;
   public static final ComposableLambda keyJ;
   public static final ComposableLambda keyK;

   static {
      keyA = ComposableLambdaKt.composableLambdaInstance(1722352790, false, TaskLambdas.editTaskButton);
      keyB = ComposableLambdaKt.composableLambdaInstance(2098799425, false, TaskLambdas.deleteItemButton);
      keyC = ComposableLambdaKt.composableLambdaInstance(127808041, false, TaskLambdas.addMaterialsButton);
      keyD = ComposableLambdaKt.composableLambdaInstance(1671735500, false, TaskLambdas.materialsText);
      keyE = ComposableLambdaKt.composableLambdaInstance(-458807283, false, TaskLambdas.noMaterialsCard);
      keyF = ComposableLambdaKt.composableLambdaInstance(340914728, false, TaskLambdas.dividerItem2);
      keyG = ComposableLambdaKt.composableLambdaInstance(1783796990, false, JobFormLambdas.removeMaterialLabel);
      keyH = ComposableLambdaKt.composableLambdaInstance(1430038187, false, TaskLambdas.timeEntriesText);
      keyI = ComposableLambdaKt.composableLambdaInstance(312317302, false, TaskLambdas.noTimeEntriesCard);
      keyJ = ComposableLambdaKt.composableLambdaInstance(46023889, false, TaskLambdas.dividerItem);
      keyK = ComposableLambdaKt.composableLambdaInstance(1188340874, false, TaskLambdas.systemBarsItem2);
   }
}
