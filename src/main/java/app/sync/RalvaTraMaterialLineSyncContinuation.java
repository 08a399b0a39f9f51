/*
 * Holds suspended state for RalvaTraOutboxPusher.pullApprovedMaterialLines; invokeSuspend writes
 * the incoming result to the result field, flags label, and calls that function again with itself.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraMaterialLineRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraMaterialLineSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbRalvaTraMaterialLineRow row;
   public int index;
   public Object result;
   public int label;

   public RalvaTraMaterialLineSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE; repeating it leaves label unchanged once the sign bit is set.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.pullApprovedMaterialLines(null, null, null, this);
   }
}
