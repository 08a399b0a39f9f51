/*
 * Keeps the state of RemoteSync.pullCutLists between suspensions; invokeSuspend records what it is
 * resumed with and re-enters that function, handing over itself.
 */
package app.sync;

import com.example.ellevel.data.sync.RemoteSync;
import com.example.ellevel.data.sync.SbCutListRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CutListSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbCutListRow row;
   public int index;
   public Object result;
   public int label;

   public CutListSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and leaves the remaining bits untouched.
      this.label |= Integer.MIN_VALUE;
      return RemoteSync.pullCutLists(null, null, null, this);
   }
}
