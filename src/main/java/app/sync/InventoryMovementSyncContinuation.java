/*
 * Continuation for SyncTransfer.pullInventoryMovements; a resume stores the delivered result, sets
 * the sign bit of label, and re-enters that function with this object last.
 */
package app.sync;

import com.example.ellevel.data.sync.SbInventoryMovementRow;
import com.example.ellevel.data.sync.SyncTransfer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InventoryMovementSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbInventoryMovementRow row;
   public int index;
   public Object result;
   public int label;

   public InventoryMovementSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // With label 2 the field becomes -2147483646, since only the sign bit is added.
      this.label |= Integer.MIN_VALUE;
      return SyncTransfer.pullInventoryMovements(null, null, null, this);
   }
}
