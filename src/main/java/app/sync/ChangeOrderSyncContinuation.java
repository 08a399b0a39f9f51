/*
 * Continuation for RalvaTraOutboxPusher.syncChangeOrders: a resume stores the delivered result in
 * the result field, sets the sign bit of label, and runs that function again.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbChangeOrderRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeOrderSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbChangeOrderRow row;
   public int index;
   public int count;
   public Object result;
   public int label;

   public ChangeOrderSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The only non-null argument passed is this object, so its public fields are what carry over
      // into the call.
      return RalvaTraOutboxPusher.syncChangeOrders(null, null, null, this);
   }
}
