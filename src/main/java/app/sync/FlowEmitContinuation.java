/*
 * Resume point for ValueMappingCollector.emit: it saves the value it is resumed with, flags label,
 * and calls emit on the stored collector with a null value and itself.
 */
package app.sync;

import app.navigation.ValueMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ValueMappingCollector collector;

   public FlowEmitContinuation(ValueMappingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
