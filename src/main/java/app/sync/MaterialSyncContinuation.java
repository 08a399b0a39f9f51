/*
 * Continuation of SyncTransfer.pullMaterials: each resume saves the delivered result, sets the
 * sign bit of label, and calls that function again with this object.
 */
package app.sync;

import com.example.ellevel.data.sync.SbMaterialRow;
import com.example.ellevel.data.sync.SyncTransfer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MaterialSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbMaterialRow row;
   public int index;
   public int count;
   public Object result;
   public int label;

   public MaterialSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bitwise OR, so a label that already has the sign bit set stays the same.
      this.label |= Integer.MIN_VALUE;
      return SyncTransfer.pullMaterials(null, null, null, this);
   }
}
