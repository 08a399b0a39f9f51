/*
 * Keeps the state of RemoteSync.pullTimeEntries between suspensions; on resume it stores the
 * delivered result, sets the sign bit of label, and re-enters that function with this object.
 */
package app.sync;

import com.example.ellevel.data.sync.RemoteSync;
import com.example.ellevel.data.sync.SbTimeEntryRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeEntrySyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbTimeEntryRow row;
   public int index;
   public int count;
   public Object result;
   public int label;

   public TimeEntrySyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 3 becomes -2147483645, its low bits still 3.
      this.label |= Integer.MIN_VALUE;
      return RemoteSync.pullTimeEntries(null, null, null, this);
   }
}
