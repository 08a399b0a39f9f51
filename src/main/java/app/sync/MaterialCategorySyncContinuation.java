/*
 * Keeps the state of SyncTransfer.pullMaterialCategories across suspensions; invokeSuspend records
 * the result and calls that function again, passing null for its first three arguments.
 */
package app.sync;

import com.example.ellevel.data.sync.SbMaterialCategoryRow;
import com.example.ellevel.data.sync.SyncTransfer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MaterialCategorySyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbMaterialCategoryRow row;
   public int index;
   public Object result;
   public int label;

   public MaterialCategorySyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE adds bit 31 and keeps all other bits of label.
      this.label |= Integer.MIN_VALUE;
      return SyncTransfer.pullMaterialCategories(null, null, null, this);
   }
}
