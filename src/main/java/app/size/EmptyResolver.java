/*
 * Resolver that always yields ViewSize.UNSPECIFIED, without suspending or using the continuation.
 */
package app.size;

import kotlin.coroutines.Continuation;

public final class EmptyResolver implements Resolver {

    @Override
    public Object resolve(Continuation callback) {
        return ViewSize.UNSPECIFIED;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof EmptyResolver && ViewSize.UNSPECIFIED.equals(ViewSize.UNSPECIFIED));
    }

    @Override
    public int hashCode() {
        // The hash follows UNSPECIFIED and is the same for every instance.
        return ViewSize.UNSPECIFIED.hashCode();
    }
}
