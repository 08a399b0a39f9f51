/*
 * Continuation for SyncStoreRowsKt.pullStoreChains: each resume stores the incoming result, sets
 * the sign bit of label, and re-enters that function with null for three arguments.
 */
package app.sync;

import com.example.ellevel.data.sync.SbStoreChainRow;
import com.example.ellevel.data.sync.SyncStoreRowsKt;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreChainSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbStoreChainRow row;
   public int index;
   public Object result;
   public int label;

   public StoreChainSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example a label of 3 reads -2147483645 afterwards.
      this.label |= Integer.MIN_VALUE;
      return SyncStoreRowsKt.pullStoreChains(null, null, null, this);
   }
}
