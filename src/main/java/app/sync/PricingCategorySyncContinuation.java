/*
 * Continuation for SyncTransfer.pullPricingCategories: on resume it saves the delivered value,
 * sets the sign bit of label, and re-enters that function with null for three arguments.
 */
package app.sync;

import com.example.ellevel.data.sync.SbPricingCategoryRow;
import com.example.ellevel.data.sync.SyncTransfer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PricingCategorySyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbPricingCategoryRow row;
   public int index;
   public Object result;
   public int label;

   public PricingCategorySyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example a label of 2 becomes -2147483646; only the sign bit changes.
      this.label |= Integer.MIN_VALUE;
      return SyncTransfer.pullPricingCategories(null, null, null, this);
   }
}
