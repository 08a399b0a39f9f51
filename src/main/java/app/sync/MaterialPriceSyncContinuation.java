/*
 * Holds suspended state for SyncTransfer.pullMaterialPrices; on resume it writes the incoming
 * value to result, flags label, and re-enters that function with itself.
 */
package app.sync;

import com.example.ellevel.data.sync.SbMaterialPriceRow;
import com.example.ellevel.data.sync.SyncTransfer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MaterialPriceSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbMaterialPriceRow row;
   public int index;
   public Object result;
   public int label;

   public MaterialPriceSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 1 becomes -2147483647 here; its low bits are unchanged.
      this.label |= Integer.MIN_VALUE;
      return SyncTransfer.pullMaterialPrices(null, null, null, this);
   }
}
