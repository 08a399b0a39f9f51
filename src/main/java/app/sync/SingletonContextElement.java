/*
 * A coroutine context element with one shared INSTANCE whose key is ContextKey.INSTANCE; fold,
 * get, minusKey and plus each forward to a static method of s4, passing this element along with
 * the caller's arguments.
 */
package app.sync;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import app.util.s4;

public final class SingletonContextElement implements CoroutineContext.Element {
   public static final SingletonContextElement INSTANCE = new SingletonContextElement();

   public SingletonContextElement() {
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return s4.d(this, initial, operation);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return s4.e(this, key);
   }

   @Override
   public CoroutineContext.Key getKey() {
      // Every instance reports the same key object, ContextKey.INSTANCE.
      return ContextKey.INSTANCE;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return s4.l(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return s4.m(context, this);
   }
}
