/*
 * Continuation whose resume calls RalvaTraOutboxPusher.syncEstimateMaterialLines, not a
 * snapshot-named function; it stores the result, flags label, and passes itself as the last
 * argument.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbEstimateSnapshotMaterialLineRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EstimateSnapshotMaterialLineSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbEstimateSnapshotMaterialLineRow row;
   public int index;
   public Object result;
   public int label;

   public EstimateSnapshotMaterialLineSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 3 becomes -2147483645: the sign bit is added and the low bits still read 3.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.syncEstimateMaterialLines(null, null, null, this);
   }
}
