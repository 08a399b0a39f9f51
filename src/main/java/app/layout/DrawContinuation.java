/*
 * A continuation for LayoutDelegate.draw that records the resume result and the label.
 */
package app.layout;

import coroutines.Continuation;

public final class DrawContinuation extends Continuation {
   public final LayoutDelegate delegate;
   public int label;
   public Object result;

   public DrawContinuation(LayoutDelegate delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption through this continuation
      this.label |= Integer.MIN_VALUE;
      // draw is re-entered with null and 0.0F for every argument except this continuation.
      return this.delegate.draw(null, 0.0F, null, this);
   }
}
