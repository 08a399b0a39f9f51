/*
 * Continuation of RalvaTraOutboxPusher.syncRalvaTraTaskMeasurements: on resume it stores the
 * incoming result, flags label, and re-enters that function, passing null for three arguments and
 * itself last.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraTaskMeasurementRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraTaskMeasurementSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbRalvaTraTaskMeasurementRow row;
   public int index;
   public Object result;
   public int label;

   public RalvaTraTaskMeasurementSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example a label of 2 reads -2147483646 afterwards.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.syncRalvaTraTaskMeasurements(null, null, null, this);
   }
}
