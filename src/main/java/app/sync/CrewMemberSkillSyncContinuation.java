/*
 * Continuation of SupabaseSyncHelpers.pullCrewMemberSkills: each resume writes the delivered value
 * to result, sets the sign bit of label, and re-enters that function with this object.
 */
package app.sync;

import com.example.ellevel.data.sync.SbCrewMemberSkillRow;
import com.example.ellevel.data.sync.SupabaseSyncHelpers;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrewMemberSkillSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public Iterator iterator;
   public SbCrewMemberSkillRow row;
   public int index;
   public Object result;
   public int label;

   public CrewMemberSkillSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Because this is a bitwise OR, repeating it leaves label unchanged once the sign bit is
      // already set.
      this.label |= Integer.MIN_VALUE;
      return SupabaseSyncHelpers.pullCrewMemberSkills(null, null, null, this);
   }
}
