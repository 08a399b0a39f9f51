/*
 * State holder for RalvaTraOutboxPusher.syncChangeOrderTaskLines; on resume it records the result,
 * flags label with the sign bit, and re-enters that function with itself.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbChangeOrderTaskLineRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeOrderTaskLineSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbChangeOrderTaskLineRow row;
   public int index;
   public int count;
   public Object result;
   public int label;

   public ChangeOrderTaskLineSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 2 becomes -2147483646 here: the sign bit is added and the low bits still read
      // 2.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.syncChangeOrderTaskLines(null, null, null, this);
   }
}
