/*
 * Holds suspended state for RalvaTraOutboxPusher.pullEstimateSnapshots; on resume it writes the
 * delivered value to result, sets the sign bit of label, and re-enters that function.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbEstimateSnapshotRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EstimateSnapshotSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbEstimateSnapshotRow row;
   public int index;
   public Object result;
   public int label;

   public EstimateSnapshotSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bitwise OR, so applying it twice leaves label as after the first time.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.pullEstimateSnapshots(null, null, null, this);
   }
}
