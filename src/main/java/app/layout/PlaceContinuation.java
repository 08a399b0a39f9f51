/*
 * A continuation for the static LayoutDelegate.place that records the resume result and the label.
 */
package app.layout;

import coroutines.Continuation;

public final class PlaceContinuation extends Continuation {
   public final LayoutDelegate delegate;
   public int label;
   public Object result;

   public PlaceContinuation(LayoutDelegate delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption through this continuation
      this.label |= Integer.MIN_VALUE;
      LayoutDelegate owner = this.delegate;
      // place receives the owning delegate and this continuation, with null and 0.0F for the other
      // arguments.
      return LayoutDelegate.place(owner, null, 0.0F, 0.0F, null, this);
   }
}
