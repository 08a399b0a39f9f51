/*
 * Resumes BootstrapUploadWorker.upload: each resume stores the incoming result, flags label, and
 * re-enters upload on the worker given at construction, passing itself back.
 */
package app.sync;

import com.example.ellevel.data.sync.BootstrapUploadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BootstrapUploadContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final BootstrapUploadWorker worker;

   public BootstrapUploadContinuation(BootstrapUploadWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps all its other bits.
      this.label |= Integer.MIN_VALUE;
      return this.worker.upload(this);
   }
}
