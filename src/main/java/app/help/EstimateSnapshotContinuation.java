/*
 * Keeps the dialog, two untyped locals, an estimate snapshot DAO, its material-line DAO and an int
 * while MaterialDeleteDialog.importEstimateSnapshots is suspended, and re-enters that method on
 * resume.
 */
package app.help;

import room.estimates.EstimateSnapshotDao;
import room.estimates.EstimateSnapshotMaterialLineDao;

public final class EstimateSnapshotContinuation extends coroutines.internal.ContinuationBase {
   public MaterialDeleteDialog L$0;
   public Object L$1;
   public Object L$2;
   public EstimateSnapshotMaterialLineDao L$3;
   public EstimateSnapshotDao L$4;
   /**
    * The saved int local is held apart from the object slots.
    */
   public int I$0;
   public int label;
   public Object result;
   public final MaterialDeleteDialog this$0;

   public EstimateSnapshotContinuation(MaterialDeleteDialog dialog, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets the sign bit without touching the step number.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.importEstimateSnapshots(null, this);
   }
}
