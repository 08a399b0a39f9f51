/*
 * Keeps suspended state for SupabaseSyncHelpers.pullCrewAssignments; invokeSuspend stores what it
 * is resumed with and calls that function anew, passing null for three arguments and itself last.
 */
package app.sync;

import com.example.ellevel.data.sync.SbCrewAssignmentRow;
import com.example.ellevel.data.sync.SupabaseSyncHelpers;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrewAssignmentSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbCrewAssignmentRow row;
   public int index;
   public Object result;
   public int label;

   public CrewAssignmentSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets just the sign bit; with label 1 the field reads -2147483647 afterwards.
      this.label |= Integer.MIN_VALUE;
      return SupabaseSyncHelpers.pullCrewAssignments(null, null, null, this);
   }
}
