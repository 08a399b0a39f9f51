/*
 * A continuation for LayoutDelegate.measure that holds a value callback, the label and the resume
 * result.
 */
package app.layout;

import callbacks.ValueCallback;

import coroutines.Continuation;

public final class MeasureContinuation extends Continuation {
   public final LayoutDelegate delegate;
   public ValueCallback callback;
   public int label;
   public Object result;

   public MeasureContinuation(LayoutDelegate delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption through this continuation
      this.label |= Integer.MIN_VALUE;
      // measure is re-entered with null and 0.0F for every argument except this continuation.
      return this.delegate.measure(null, 0.0F, null, this);
   }
}
