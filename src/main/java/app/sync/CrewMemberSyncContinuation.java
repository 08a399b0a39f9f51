/*
 * Holds the state of SupabaseSyncHelpers.pullCrewMembers across suspensions; on resume it records
 * the result and calls that function again with itself as the continuation.
 */
package app.sync;

import com.example.ellevel.data.sync.SbCrewMemberRow;
import com.example.ellevel.data.sync.SupabaseSyncHelpers;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrewMemberSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbCrewMemberRow row;
   public int index;
   public Object result;
   public int label;

   public CrewMemberSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Adds the sign bit only; a label of 2 becomes -2147483646, its low bits still 2.
      this.label |= Integer.MIN_VALUE;
      return SupabaseSyncHelpers.pullCrewMembers(null, null, null, this);
   }
}
