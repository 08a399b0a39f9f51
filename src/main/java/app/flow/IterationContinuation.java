/*
 * A coroutine continuation for ClearanceChecker.clearanceFor, with fields for an iterator, a
 * revision request, the resume result and the label.
 */
package app.flow;


import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class IterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final ClearanceChecker checker;
   public Iterator iterator;
   public RevisionRequest request;
   public Object result;
   public int label;

   public IterationContinuation(ClearanceChecker c, Continuation completion) {
      super(completion);
      this.checker = c;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption through this continuation
      this.label |= Integer.MIN_VALUE;
      // On resumption, clearanceFor gets null for the request and this continuation.
      return this.checker.clearanceFor(null, this);
   }
}
