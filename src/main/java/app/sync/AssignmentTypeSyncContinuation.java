/*
 * Holds the suspended state of SupabaseSyncHelpers.pullAssignmentTypes; when resumed,
 * invokeSuspend records the incoming result and calls that function again with itself as the
 * continuation.
 */
package app.sync;

import com.example.ellevel.data.sync.SbAssignmentTypeRow;
import com.example.ellevel.data.sync.SupabaseSyncHelpers;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssignmentTypeSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbAssignmentTypeRow row;
   public int index;
   public Object result;
   public int label;

   public AssignmentTypeSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
      // while its low bits stay 1.
      this.label |= Integer.MIN_VALUE;
      return SupabaseSyncHelpers.pullAssignmentTypes(null, null, null, this);
   }
}
