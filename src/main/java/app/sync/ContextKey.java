/*
 * One shared key object, returned by SingletonContextElement.getKey.
 */
package app.sync;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
   public static final ContextKey INSTANCE = new ContextKey();
}
