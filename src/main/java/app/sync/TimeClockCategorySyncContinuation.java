/*
 * Continuation of TimeClockSync.pullCategoryRows: each resume records the value given, sets the
 * sign bit of label, and re-enters that function with null for three arguments.
 */
package app.sync;

import com.example.ellevel.data.sync.SbTimeClockCategoryRow;
import com.example.ellevel.data.sync.TimeClockSync;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeClockCategorySyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbTimeClockCategoryRow row;
   public int index;
   public Object result;
   public int label;

   public TimeClockCategorySyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example a label of 1 reads -2147483647 afterwards.
      this.label |= Integer.MIN_VALUE;
      return TimeClockSync.pullCategoryRows(null, null, null, this);
   }
}
