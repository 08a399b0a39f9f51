/*
 * Resume point for RalvaTraOutboxPusher.pullApprovedProgress: each resume stores the delivered
 * value, sets the sign bit of label, and re-enters that function, handing over this object.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraProgressRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraProgressSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbRalvaTraProgressRow row;
   public int index;
   public int count;
   public Object result;
   public int label;

   public RalvaTraProgressSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 1 reads -2147483647 afterwards, its low bits still 1.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.pullApprovedProgress(null, null, null, this);
   }
}
