/*
 * Holds the DocumentSequenceDao while DemoDataSeeder.seedDocumentSequences is suspended and calls
 * that static method again with this frame on resume.
 */
package app.help;

import room.docs.DocumentSequenceDao;

public final class DocumentSequenceContinuation extends coroutines.internal.ContinuationBase {
   public DocumentSequenceDao L$0;
   public int label;
   public Object result;

   public DocumentSequenceContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only bit 31 changes, so label 2 reads -2147483646.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedDocumentSequences(null, this);
   }
}
