/*
 * Keeps the state of TimeClockSync.pullAuditRows across suspensions; a resume saves the delivered
 * value, sets the sign bit of label, and re-enters that function with itself.
 */
package app.sync;

import com.example.ellevel.data.sync.SbTimeClockAuditRow;
import com.example.ellevel.data.sync.TimeClockSync;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeClockAuditSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbTimeClockAuditRow row;
   public int index;
   public Object result;
   public int label;

   public TimeClockAuditSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 2 becomes -2147483646 here; only the sign bit changes.
      this.label |= Integer.MIN_VALUE;
      return TimeClockSync.pullAuditRows(null, null, null, this);
   }
}
