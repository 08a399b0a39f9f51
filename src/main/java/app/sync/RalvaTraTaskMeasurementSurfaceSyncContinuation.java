/*
 * Holds suspended state for RalvaTraOutboxPusher.syncRalvaTraTaskMeasurementSurfaces; a resume
 * writes the delivered value to result, sets the sign bit of label, and calls that function again
 * with itself.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraTaskMeasurementSurfaceRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraTaskMeasurementSurfaceSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbRalvaTraTaskMeasurementSurfaceRow row;
   public int index;
   public Object result;
   public int label;

   public RalvaTraTaskMeasurementSurfaceSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bitwise OR, so the lower bits of label are unchanged and only the sign bit is added.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.syncRalvaTraTaskMeasurementSurfaces(null, null, null, this);
   }
}
