/*
 * Continuation for RalvaTraOutboxPusher.pullApprovedSnapshots; on resume it records what it is
 * given, flags label, and calls that function again with null for the first three arguments.
 */
package app.sync;

import com.example.ellevel.data.sync.RalvaTraOutboxPusher;
import com.example.ellevel.data.sync.SbRalvaTraSnapshotRow;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RalvaTraSnapshotSyncContinuation extends ContinuationImpl {
   public SupabaseSyncRepository repository;
   public String id;
   public Iterator iterator;
   public SbRalvaTraSnapshotRow row;
   public int index;
   public Object result;
   public int label;

   public RalvaTraSnapshotSyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Adds only the sign bit and keeps the remaining bits of label.
      this.label |= Integer.MIN_VALUE;
      return RalvaTraOutboxPusher.pullApprovedSnapshots(null, null, null, this);
   }
}
