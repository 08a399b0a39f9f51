/*
 * Keeps the state of RalvaTraOutboxPusher.syncRalvaTraTaskLines across suspensions; invokeSuspend
 * saves the result and re-enters that function with this object as the continuation.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraTaskLineRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraTaskLineSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbRalvaTraTaskLineRow row;
   public int index;
   public Object result;
   public int label;

   public RalvaTraTaskLineSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 3 becomes -2147483645, since only bit 31 is set.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.syncRalvaTraTaskLines(null, null, null, this);
   }
}
