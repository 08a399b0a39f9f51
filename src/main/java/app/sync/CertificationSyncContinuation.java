/*
 * Keeps the state of RemoteSync.pullCertifications between suspensions and re-enters that function
 * on resume, with null for its other three arguments and this object as the continuation.
 */
package app.sync;

import com.example.ellevel.data.sync.RemoteSync;
import com.example.ellevel.data.sync.SbCertificationRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CertificationSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbCertificationRow row;
   public int index;
   public Object result;
   public int label;

   public CertificationSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes here; for example a label of 3 becomes -2147483645.
      this.label |= Integer.MIN_VALUE;
      return RemoteSync.pullCertifications(null, null, null, this);
   }
}
