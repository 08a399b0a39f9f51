/*
 * Holds suspended state for SupabaseSyncHelpers.pullSkills; on resume it writes the delivered
 * value to result, flags label, and calls that function again with this object.
 */
package app.sync;

import com.example.ellevel.data.sync.SbSkillRow;
import com.example.ellevel.data.sync.SupabaseSyncHelpers;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SkillSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbSkillRow row;
   public int index;
   public Object result;
   public int label;

   public SkillSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Adds the sign bit and leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return SupabaseSyncHelpers.pullSkills(null, null, null, this);
   }
}
