/*
 * Contract for a suspending-style resolve that takes a Kotlin Continuation.
 */
package app.size;

import kotlin.coroutines.Continuation;

public interface Resolver {
    Object resolve(Continuation callback);
}
