/*
 * Resume point for RemoteSync.pullCutListItems: a resume stores the delivered result, sets the
 * sign bit of label, and calls that function again with this object.
 */
package app.sync;

import com.example.ellevel.data.sync.RemoteSync;
import com.example.ellevel.data.sync.SbCutListItemRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CutListItemSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbCutListItemRow row;
   public int index;
   public Object result;
   public int label;

   public CutListItemSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example a label of 1 turns into -2147483647; only the sign bit changes.
      this.label |= Integer.MIN_VALUE;
      return RemoteSync.pullCutListItems(null, null, null, this);
   }
}
